/*
 * Drives the chat screen through Robolectric against a LocalChatServer and checks three things:
 * what reaches the server, what the screen shows and which counters it stores. Each test opens the
 * chat by tapping an entry in the home's last section, so the path runs from the home through an
 * intent to the chat, the server and back. The counters in "M_Monroe" ("OZ_J", and
 * "TransactionCount" with "LastTransactionDate") and InterstitialShadow.shownOn carry state across
 * sends. For that reason setUp clears the shadow list and starts a new server for each test.
 */
package oz.earth.countries_list;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import chatapi.LocalChatServer;
import oz.earth.countries_list.ShadowPlaces.GeocoderShadow;
import oz.earth.countries_list.ShadowPlaces.InterstitialShadow;
import oz.earth.countries_list.activity.MainActivity_OZ;
import oz.earth.countries_list.activity.YapayZeka;

/** Job: the AI chat, reached from the home's AI entries. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GeocoderShadow.class, InterstitialShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
    private final Context app = RuntimeEnvironment.getApplication();
    // Counters the chat writes. A send that reaches the server lowers "OZ_J" from its default by
    // one (10 to 9 in these tests) and raises "TransactionCount".
    private final SharedPreferences counts = app.getSharedPreferences("M_Monroe", 0);
    // Replaced by useServer and stopped in tearDown, so each test ends with no server left
    // running.
    private LocalChatServer server;

    @Before
    public void setUp() throws Exception {
        Screens.startProviders();
        Screens.online(true);
        InterstitialShadow.shownOn.clear();
        // The key comes from the app's own resources, so the server accepts the chat's requests;
        // the wrong-key test swaps it for another.
        useServer(app.getString(R.string.listofcountries_df_firebase_api_key));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the local chat API with its key and points "chat_endpoint" at it. */
    private void useServer(String key) throws Exception {
        // Stopping the old server first lets a test call this again after setUp without leaving
        // two servers running.
        if (server != null) server.stop();
        server = LocalChatServer.start(key);
        // commit rather than apply, so the endpoint is stored before the chat screen is built and
        // reads it.
        app.getSharedPreferences("PreferencesSettings", 0).edit().putString("chat_endpoint", server.endpoint()).commit();
    }

    /** Taps the home's AI entry (0 chat, 1 AI game) and opens the screen it starts. */
    private YapayZeka openFromHome(int entry) {
        MainActivity_OZ home = Robolectric.buildActivity(MainActivity_OZ.class).setup().get();
        // The home shows eight sections; index 7 is the last, and its inner list holds the two AI
        // entries.
        Screens.waitFor(() -> home.allCountries.size() == 8);
        home.mRecyclerView.scrollToPosition(7);
        Screens.waitFor(() -> home.mRecyclerView.findViewHolderForAdapterPosition(7) != null);
        RecyclerView entries = home.mRecyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.section_list);
        Screens.waitFor(() -> entries.getChildCount() == 2);
        entries.getChildAt(entry).performClick();
        // The chat is built from the intent the home tried to start, so it sees the extras the
        // entry set, such as the game flag.
        return Robolectric.buildActivity(YapayZeka.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void send(YapayZeka chat, String text) {
        ((EditText) chat.findViewById(R.id.ai_edit_text)).setText(text);
        chat.findViewById(R.id.ai_send_fab).performClick();
        // The condition holds at once, so this returns without waiting for a reply; ask adds that
        // wait.
        Screens.waitFor(() -> true);
    }

    /** Sends and waits until the input comes back. */
    private static void ask(YapayZeka chat, String text) {
        send(chat, text);
        // Both must hold: the input enabled again and awaitingReply cleared. Only then has the
        // reply or error been handled.
        Screens.waitFor(() -> chat.messageInput.isEnabled() && !chat.awaitingReply);
    }

    private static List<String> shown(YapayZeka chat) {
        // Settles first so that messages posted after the last wait are in mesaj when its texts
        // are read.
        Screens.settle();
        return Screens.texts(chat.mesaj);
    }

    @Test
    public void aMessageFromTheHomeReachesTheServerWithPromptAndKeyAndItsReplyShows() throws Exception {
        YapayZeka chat = openFromHome(0);
        assertFalse(chat.aiGameMode);
        ask(chat, "What is the capital of Peru?");
        // Message 0 is the system prompt and message 1 the user's text, which is why the reply
        // calls it "message 2".
        JSONArray sent = server.lastRequest.getJSONArray("messages");
        assertEquals("system", sent.getJSONObject(0).getString("role"));
        assertEquals(app.getString(R.string.ai_systemPrompt), sent.getJSONObject(0).getString("content"));
        assertEquals("What is the capital of Peru?", sent.getJSONObject(1).getString("content"));
        assertEquals(List.of("What is the capital of Peru?", "You asked: \"What is the capital of Peru?\" (message 2 of this conversation)."),
                shown(chat));
        // One sent message takes "OZ_J" from 10 to 9 and "TransactionCount" from unset to 1.
        assertEquals(9, counts.getInt("OZ_J", -1));
        assertEquals(1, counts.getInt("TransactionCount", -1));
        Screens.savePng(chat, "ai_chat");
    }

    @Test
    public void theWholeConversationIsSentUntilClearMemoryWipesIt() throws Exception {
        YapayZeka chat = openFromHome(0);
        ask(chat, "Where is Peru?");
        ask(chat, "And its capital?");
        // Two asks give four messages: the system prompt, the first question, its reply and the
        // second question.
        assertEquals(4, server.lastRequest.getJSONArray("messages").length());
        JSONObject before = server.lastRequest;

        ask(chat, "clear memory");
        assertEquals(0, ((JSONArray) chat.conversation.messages).length());
        assertEquals("Memory cleared", shown(chat).get(shown(chat).size() - 1));
        // "clear memory" is handled inside the chat. The last request still being the same object
        // shows that nothing reached the server.
        assertSame(before, server.lastRequest);

        ask(chat, "Where is Chile?");
        JSONArray sent = server.lastRequest.getJSONArray("messages");
        // After the wipe only the system prompt and the new question go out.
        assertEquals(2, sent.length());
        assertEquals("Where is Chile?", sent.getJSONObject(1).getString("content"));
    }

    @Test
    public void everyFifthSendShowsAnInterstitial() {
        YapayZeka chat = openFromHome(0);
        for (int i = 1; i <= 5; i++) {
            // Checked before each send, so sends one to four show no ad.
            assertTrue(InterstitialShadow.shownOn.isEmpty());
            ask(chat, "Question " + i);
        }
        // Exactly one ad is shown, on the chat, after the fifth send.
        assertEquals(List.of(chat), InterstitialShadow.shownOn);
    }

    @Test
    public void atZeroFreeMessagesTheRewardRefillsToEleven() {
        // With "OZ_J" at 0, a send from the game entry opens the reward popup instead of reaching
        // the server.
        counts.edit().putInt("OZ_J", 0).commit();
        YapayZeka chat = openFromHome(1);
        assertTrue(chat.aiGameMode);
        send(chat, "Hello");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNull(server.lastRequest);
        // buttonPlay grants the reward, so 0 becomes 11, and the next ask spends one, leaving 10.
        popup.findViewById(R.id.buttonPlay).performClick();
        assertFalse(popup.isShowing());
        assertEquals(11, counts.getInt("OZ_J", -1));
        ask(chat, "Hello");
        assertEquals(10, counts.getInt("OZ_J", -1));
    }

    @Test
    public void theDaysCapBlocksTheChatButYesterdaysCountDoesNot() {
        // 322 sends dated now fill the day's cap.
        counts.edit().putInt("TransactionCount", 322).putLong("LastTransactionDate", System.currentTimeMillis()).commit();
        YapayZeka chat = openFromHome(0);
        send(chat, "Hello");
        assertEquals(List.of(app.getString(R.string.ai_daily_limit)), shown(chat));
        send(chat, "Hello again");
        assertNull(server.lastRequest);
        // The default 10 comes back only if "OZ_J" was never written, so blocked sends leave it
        // untouched.
        assertEquals(10, counts.getInt("OZ_J", 10));

        // A date 86,400,000 ms (one day) back makes the count yesterday's, so the next send
        // restarts it at 1.
        counts.edit().putLong("LastTransactionDate", System.currentTimeMillis() - 86_400_000L).commit();
        ask(openFromHome(0), "Hello");
        assertEquals(1, counts.getInt("TransactionCount", -1));
        assertEquals(9, counts.getInt("OZ_J", -1));
    }

    @Test
    public void offlineOrOneCharacterSendsNothing() {
        YapayZeka chat = openFromHome(0);
        // A single character is not sent and stays in the input.
        send(chat, "a");
        assertEquals("a", chat.messageInput.getText().toString());

        Screens.online(false);
        // Offline, the text is cleared and a toast shows, but no message shows, nothing is sent
        // and "OZ_J" is never written.
        send(chat, "Hello");
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("", chat.messageInput.getText().toString());
        assertTrue(shown(chat).isEmpty());
        assertFalse(counts.contains("OZ_J"));
    }

    @Test
    public void aWrongKeyShowsTheErrorAndGivesTheInputBack() throws Exception {
        // A server expecting another key rejects the app's key, so the chat gets an error reply.
        useServer("sk-another-key");
        YapayZeka chat = openFromHome(0);
        ask(chat, "Hello");
        assertEquals(List.of("Hello", app.getString(R.string.string_text_unknown_error)), shown(chat));
        // The send button is enabled again after the error, so the user can retry.
        assertTrue(chat.findViewById(R.id.ai_send_fab).isEnabled());
    }
}
