package app.gameui.callbacks;

import org.json.JSONException;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.YapayZeka;

/**
 * Mode 0 puts a bot reply in place of the last message and unlocks input. Any other mode hands the
 * text to sendMessage, and on bad JSON it shows an error and unlocks input.
 */
public final class QueryTask implements Runnable {

    public final YapayZeka chat;
    public final String message;
    public final int mode;

    public QueryTask(YapayZeka chat, String message, int mode) {
        this.mode = mode;
        this.chat = chat;
        this.message = message;
    }

    @Override
    public void run() {
        YapayZeka chat = this.chat;
        String message = this.message;

        switch (mode) {
            case 0:
                // Liste boş değilse son mesajı kaldır
                if (!chat.messages.isEmpty()) {
                    // Removes the last entry before the reply is posted, so the reply takes its
                    // place in the list.
                    chat.messages.remove(chat.messages.size() - 1);
                }

                // Yanıtı ekle (UI thread üzerinde)
                chat.runOnUiThread(new ChatMessageRunnable(chat, message, "bot", 0));

                // UI elemanlarını yeniden etkinleştir
                chat.fab.setEnabled(true);
                chat.messageInput.setEnabled(true);
                chat.awaitingReply = false;
                break;

            default:
                try {
                    // Normal yanıt akışı
                    chat.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();

                    // Hata mesajını göster
                    chat.showMessage(chat.getString(R.string.string_text_unknown_error));

                    // UI'ı yeniden etkinleştir
                    chat.runOnUiThread(new UiUpdateRunnable(chat, 8));
                }
                break;
        }
    }
}
