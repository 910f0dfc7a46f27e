/*
 * Shows the chat's messages in a RecyclerView. Each ChatMessage in the shared list is bound to one
 * inflated bubble, and the sender and premium flag decide the bubble's side and background.
 */
package adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.ChatMessage;
import oz.earth.countries_list.R;

/**
 * The chat's messages as bubbles: the user's on the right, the bot's on the left, in the AI game's
 * colour when the message was made in that mode.
 */
public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so whoever adds messages must notify the adapter.
     * Every element must be a ChatMessage, or binding throws ClassCastException.
     */
    public final ArrayList items;

    public ChatAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.l_chat_message, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = (ChatMessage) items.get(position);
        TextView text = holder.itemView.findViewById(R.id.chat_text);
        text.setText(message.text);
        // Any role other than "bot", such as "com", is drawn as the user's own message.
        boolean bot = message.role.equals("bot");
        ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = bot ? Gravity.START : Gravity.END;
        // The premium colour applies only to bot messages; a user message gets the user colour
        // whatever its premium flag says.
        text.setBackgroundResource(!bot ? R.color.chat_user_bg : message.premium ? R.color.chat_game_bg : R.color.chat_bot_bg);
    }
}
