package app.tasks;

import org.json.JSONArray;

/**
 * The AI chat's conversation: the system prompt and the messages sent so far, as the chat API's
 * JSON array.
 */
public final class ChatHistory {
    public Object messages = new JSONArray();
    public Object systemPrompt;
    public int stage;
    public Object savedState;

    /**
     * The conversation starts as an empty array; only the system prompt is stored here.
     */
    public ChatHistory(int apiTimeout, String systemPrompt) {
        this.systemPrompt = systemPrompt;
    }
}
