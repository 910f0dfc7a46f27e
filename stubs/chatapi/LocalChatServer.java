// Stand-in for the chat-completions API (api.openai.com) the AI screen calls: a small local server on
// Java's built-in HTTP server. It speaks the same JSON, needs the Bearer key it was given, and answers
// the last user message it receives.
package chatapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LocalChatServer {
    private final HttpServer server;
    private final String key;
    /** The body of the last request that carried the right key. */
    public volatile JSONObject lastRequest;

    private LocalChatServer(String key) throws IOException {
        this.key = key;
        // Port 0 makes the system pick a free loopback port, which endpoint() reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/chat/completions", this::handle);
        server.start();
    }

    public static LocalChatServer start(String key) throws IOException {
        return new LocalChatServer(key);
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/chat/completions";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("Only POST is allowed."));
            } else if (!("Bearer " + key).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, error("Incorrect API key provided."));
            } else {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                lastRequest = request;
                send(exchange, 200, reply(request));
            }
        } catch (JSONException e) {
            send(exchange, 400, error("The request body is not valid JSON."));
        }
    }

    /**
     * Unlike the real chat-completions API, no model writes the answer: it echoes the content of
     * the last message whose role is "user" and counts every message. For example, three messages
     * ending with user "Hi" give "You asked: \"Hi\" (message 3 of this conversation)." With no
     * user message, the question stays empty.
     */
    private static String reply(JSONObject request) throws JSONException {
        JSONArray messages = request.getJSONArray("messages");
        String question = "";
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (message.getString("role").equals("user")) question = message.getString("content");
        }
        JSONObject answer = new JSONObject().put("role", "assistant")
                .put("content", "You asked: \"" + question + "\" (message " + messages.length() + " of this conversation).");
        return new JSONObject().put("id", "chatcmpl-local").put("object", "chat.completion")
                .put("model", request.optString("model"))
                .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message", answer).put("finish_reason", "stop")))
                .toString();
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("message", message)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
