package network;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.YapayZeka;

/**
 * The chat API's answer: the reply (choices[0].message.content) joins the conversation and replaces
 * the waiting message; a failure or an error status shows the error message instead. Either way the
 * input comes back.
 */
public final class ChatCallback implements Callback {
    public final int mode;
    public final YapayZeka chat;

    public ChatCallback(int mode, YapayZeka chat) {
        this.mode = mode;
        this.chat = chat;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // A network failure shows the same message as an error status.
        chat.showMessage(chat.getString(R.string.string_text_unknown_error));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // try-with-resources closes the response on every path, the early return included.
        try (response) {
            // An error status leaves the conversation unchanged.
            if (!response.isSuccessful()) {
                chat.showMessage(chat.getString(R.string.string_text_unknown_error));
                return;
            }
            JSONObject message = new JSONObject(response.body().string())
                    .getJSONArray("choices").getJSONObject(0).getJSONObject("message");
            ((JSONArray) chat.conversation.messages).put(message);
            chat.showMessage(message.getString("content"));
        } catch (JSONException e) {
            chat.showMessage(chat.getString(R.string.string_text_unknown_error));
        }
    }
}
