/*
 * Carries one chat-screen UI step as a Runnable and reads and writes YapayZeka's views and flags
 * directly. Most modes touch views, so they are meant to run on the main thread, for example
 * through runOnUiThread as QueryTask does with mode 8, which lands in the default branch. Mode 5
 * is the exception: it can run on any thread because it only posts a mode 0 instance to the main
 * looper. Mode 1 builds the reward popup, modes 2 and 3 apply the free or game theme, and mode 7
 * swaps the intro animation for the message list.
 */
package app.gameui.callbacks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import model.ChatMessage;
import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.YapayZeka;

/**
 * UI steps for the chat screen, chosen by mode. Mode 6 and the default branch do the same thing:
 * re-enable send and input and clear awaitingReply.
 */
public final class UiUpdateRunnable implements Runnable {

    public final YapayZeka chat;

    public final int mode;

    public UiUpdateRunnable (YapayZeka chat, int mode) {
        this.mode = mode;
        this.chat = chat;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                chat.messageAdapter.notifyDataSetChanged();
                // loadingMore is cleared only after the adapter has been told of the new items.
                chat.loadingMore = false;
                break;
            case 1:
                Dialog dialog = new Dialog(chat);
                // It must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and outside taps do not dismiss it; closing is
                // left to the listeners set below.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // A missing window fails here with NullPointerException rather than later.
                Objects.requireNonNull(window);
                // Fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.ai_reward_popup);

                ImageView closeBtn = dialog.findViewById(R.id.closeButton);
                ImageView logo = dialog.findViewById(R.id.ai_logo1);
                Button playButton = dialog.findViewById(R.id.buttonPlay);

                Picasso.get().load(R.drawable.ai_ic_logo_overlay).into(logo);  // AI logosunu yükle

                // The logo and the play button share one listener, so tapping either does the same
                // thing.
                RewardClickListener rewardClickListener = new RewardClickListener(chat, dialog, 2);
                logo.setOnClickListener(rewardClickListener);
                playButton.setOnClickListener(rewardClickListener);
                closeBtn.setOnClickListener(new DialogCloseClickListener(dialog, 2));

                dialog.show();
                break;
            case 2:
                // freeUser is always the inverse of aiGameMode after this step.
                if (chat.aiGameMode) {
                    chat.freeUser = false;
                } else {
                    chat.freeUser = true;
                }

                chat.messages.add(new ChatMessage(chat.getString(R.string.string_text_premium_based_role), "bot", chat.freeUser));
                chat.messageAdapter.notifyDataSetChanged();
                chat.mesaj.scrollToPosition(chat.messageAdapter.items.size());
                break;
            case 3:
                TextView titleText = chat.findViewById(R.id.ai_title);
                TextView subtitleText = chat.findViewById(R.id.ai_subtitle);
                // Premium durumuna göre animasyon ve metinler seçilir
                if (chat.aiGameMode) {
                    chat.premiumTheme = true;
                    chat.animationView.setAnimation(R.raw.ai_game_animation);
                    titleText.setText(chat.getString(R.string.ai_game_title));
                    subtitleText.setText(chat.getString(R.string.ai_game_subtitle));
                } else {
                    chat.premiumTheme = false;
                    chat.animationView.setAnimation(R.raw.ai_chat_animation);
                    titleText.setText(chat.getString(R.string.ai_chat_title));
                    subtitleText.setText(chat.getString(R.string.ai_chat_subtitle));
                }
                break;
            case 4:
                chat.fetchRemoteConfig();
                break;
            case 5:
                // The Handler is bound to the main looper, so the mode 0 adapter refresh runs on
                // the main thread whichever thread runs this.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new UiUpdateRunnable(chat, 0));
                break;
            case 6:
                chat.fab.setEnabled(true);
                chat.messageInput.setEnabled(true);
                chat.awaitingReply = false;
                break;
            case 7:
                // Animasyonu temizle ve gizle
                chat.animationView.clearAnimation();
                chat.animationView.cancelAnimation();
                chat.animationView.setVisibility(View.GONE);

                // Overlay'i gizle
                chat.overlayView.setVisibility(View.GONE);

                // Mesaj listesi görünür yapılır
                chat.mesaj.setVisibility(View.VISIBLE);
                break;
            default:
                chat.fab.setEnabled(true);
                chat.messageInput.setEnabled(true);
                chat.awaitingReply = false;
                break;
        }
    }
}
