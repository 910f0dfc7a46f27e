/*
 * Handles clicks on the chat screen: mode 0 closes the activity and any other mode sends the typed
 * message. A send needs a network, at least two characters of input, an unblocked chat and no
 * reply in flight. If those hold, it either spends one request or, when the daily check fails with
 * requests still left, clears the conversation and blocks the chat. Spending a request saves a
 * per-day request count and the remaining count to the activity's SharedPreferences, then hands
 * the text to QueryTask on a background thread. All state lives on the YapayZeka instance the
 * listener holds.
 */
package app.gameui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.YapayZeka;

public final class ChatSendListener implements View.OnClickListener {
    // Mode 0 closes the chat screen; any other mode sends the typed message.
    public final int mode;
    public final YapayZeka activity;

    public ChatSendListener(YapayZeka activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                onSendClick(view);
                return;
        }
    }

    private void onSendClick(View view) {
        YapayZeka specificActivity = activity;
        // With a network but input that is too short, a blocked chat or a reply still awaited, the
        // click does nothing at all.
        if (specificActivity.isNetworkAvailable(specificActivity) && specificActivity.messageInput.length() > 1 && !specificActivity.chatBlocked && !specificActivity.awaitingReply) {
            if (specificActivity.isWithinDailyLimit() && specificActivity.remainingCount > 0) {
                // Count today's requests, starting again at 1 on a new day
                SharedPreferences.Editor edit = specificActivity.prefs.edit();
                Calendar calendar = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                long lastTransaction = specificActivity.prefs.getLong("LastTransactionDate", 0L);
                if (lastTransaction != 0) {
                    calendar2.setTimeInMillis(lastTransaction);
                    // The count only grows when the last request fell on the same calendar day.
                    if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)) {
                        edit.putInt("TransactionCount", specificActivity.prefs.getInt("TransactionCount", 0) + 1);
                    } else {
                        edit.putInt("TransactionCount", 1);
                    }
                } else {
                    edit.putInt("TransactionCount", 1);
                }
                edit.putLong("LastTransactionDate", calendar.getTimeInMillis());
                edit.apply();
                specificActivity.counter++;
                // The load only happens when counter was -1 before this send, so a counter that
                // starts at -3 triggers it on the third send; adRequest must also be set.
                if (specificActivity.counter == 0 && specificActivity.adRequest != null) {
                    InterstitialAd.load(specificActivity, specificActivity.getString(R.string.interstitial_ad_unit), specificActivity.adRequest, new InterstitialLoadCallback(specificActivity, 7));
                }
                specificActivity.awaitingReply = true;
                specificActivity.remainingCount--;
                SharedPreferences.Editor edit2 = specificActivity.prefs.edit();
                // The lowered count is stored under OZ_J before the send below is tried, so the
                // request stays spent even if that send fails.
                edit2.putInt("OZ_J", specificActivity.remainingCount);
                edit2.apply();
                try {
                    // The trimmed text is read before the field is cleared; this one value goes to
                    // both the chat view and QueryTask.
                    String message = specificActivity.messageInput.getText().toString().trim();
                    specificActivity.runOnUiThread(new ChatMessageRunnable(specificActivity, message, "com", 0));
                    specificActivity.messageInput.setText("");
                    specificActivity.messageInput.setEnabled(false);
                    specificActivity.fab.setEnabled(false);
                    // Each send creates a new single-thread executor, so queries from separate
                    // clicks are not queued behind each other; it is shut down once the query is
                    // queued, so its thread ends with it.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new QueryTask(specificActivity, message, 1));
                    executor.shutdown();
                    // UiUpdateRunnable mode 7 runs once per activity instance, on the first send
                    // that passes the guards, whether that send spends a request or hits the daily
                    // limit.
                    if (!specificActivity.firstSendHandled) {
                        specificActivity.runOnUiThread(new UiUpdateRunnable(specificActivity, 7));
                        specificActivity.firstSendHandled = true;
                    }
                    // Spending the last request starts loading a rewarded ad straight away.
                    if (specificActivity.remainingCount == 0) {
                        specificActivity.loadRewardedAd();
                    }
                } catch (Exception e) {
                    // Any failure shows the daily limit text and runs UiUpdateRunnable mode 6,
                    // while the counts and the OZ_J value written above keep their lowered values.
                    e.printStackTrace();
                    specificActivity.showMessage(specificActivity.getString(R.string.ai_daily_limit));
                    specificActivity.runOnUiThread(new UiUpdateRunnable(specificActivity, 6));
                }
            } else if (specificActivity.remainingCount > 0) {
                // Reached when isWithinDailyLimit fails while requests remain. The history is
                // emptied, and chatBlocked stops every later click at the first check.
                if (!specificActivity.firstSendHandled) {
                    specificActivity.runOnUiThread(new UiUpdateRunnable(specificActivity, 7));
                    specificActivity.firstSendHandled = true;
                }
                specificActivity.conversation.messages = new JSONArray();
                specificActivity.messageInput.setText("");
                String errorText = specificActivity.getString(R.string.ai_daily_limit);
                specificActivity.runOnUiThread(new ChatMessageRunnable(specificActivity, errorText, "bot", 0));
                specificActivity.chatBlocked = true;
                specificActivity.awaitingReply = false;
            } else {
                // Reached with no requests left: only UiUpdateRunnable mode 1 runs, and nothing is
                // written.
                specificActivity.runOnUiThread(new UiUpdateRunnable(specificActivity, 1));
            }
        } else if (!specificActivity.isNetworkAvailable(specificActivity)) {
            // Only a missing network gets feedback, and the typed text is discarded as well.
            Toast.makeText(specificActivity, R.string.no_internet, Toast.LENGTH_SHORT).show();
            specificActivity.messageInput.setText("");
        }
    }
}
