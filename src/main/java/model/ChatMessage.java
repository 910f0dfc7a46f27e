package model;

/**
 * A message of the AI chat; role is "bot" for replies and "com" for the user's own messages.
 */
public final class ChatMessage {
    public final String text;
    public final String role;
    /**
     * Changes the colour of bot messages only.
     */
    public final boolean premium;

    public ChatMessage(String text, String role, boolean premium) {
        this.text = text;
        this.role = role;
        this.premium = premium;
    }
}
