/*
 * Chat screen that sends the typed conversation to an OpenAI-style chat completions endpoint and
 * shows replies in a RecyclerView. onCreate sets the remote-config fetch interval and defaults,
 * reads the API key, starts a config fetch, and builds ChatHistory from string resources. It loads
 * a rewarded ad only when the daily limit still allows use and the stored free count is zero.
 * sendMessage appends to ChatHistory's JSON array and posts the whole array through a shared
 * OkHttpClient; ChatCallback receives the result. Usage counts live in the M_Monroe preferences:
 * OZ_J for the remaining count, and LastTransactionDate and TransactionCount for the daily limit.
 */
package oz.earth.countries_list.activity;

import app.tasks.ChatHistory;

import listeners.TaskCompleteListener;

import app.gameui.callbacks.QueryTask;
import app.gameui.callbacks.ChatMessageRunnable;
import app.gameui.callbacks.UiUpdateRunnable;
import app.gameui.callbacks.ChatSendListener;
import app.gameui.callbacks.ListScrollListener;
import app.gameui.callbacks.RewardedLoadCallback;

import adapters.ChatAdapter;

import config.ConfigSettings;
import config.FetchResultContinuation;
import config.RemoteConfig;
import config.RemoteConfigComponent;
import config.SettingsTask;

import fetch.ConfigContainer;
import fetch.ConfigContainerBuilder;
import fetch.ConfigFetcher;
import fetch.FetchContinuation;
import fetch.FetchMetadata;

import handlers.SuccessCallback;

import network.ChatCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import oz.earth.countries_list.R;

import core.ComponentRegistry;

import executors.FirebaseTasks;

public class YapayZeka extends AppCompatActivity {
    /**
     * Stays empty until onCreate reads it from remote config; it is sent as the Bearer token.
     */
    public String apiKey = "";
    /**
     * Loaded from "OZ_J" in onCreate, with a default of 10.
     */
    public int remainingCount;
    public int counter = -5;
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * A single client is shared by every instance of this screen, with 60-second connect, read and
     * write timeouts.
     */
    public static final OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    /**
     * The maximum TransactionCount allowed on a single calendar day; see isWithinDailyLimit.
     */
    public final int transactionLimit = 322;
    public ChatAdapter messageAdapter;
    public RecyclerView mesaj;
    /**
     * The same list object is passed to ChatAdapter, so appending to it is what the adapter
     * displays.
     */
    public ArrayList messages;
    public EditText messageInput;
    public boolean aiGameMode;
    public SharedPreferences prefs;
    public LottieAnimationView animationView;
    public LinearLayout inputContainer;
    public FloatingActionButton fab;
    public boolean memoryActive = false, awaitingReply = false, adShowing = false, rewardEarned = false, chatBlocked = false;
    public boolean loadingMore, firstSendHandled, premiumTheme, freeUser;
    public View overlayView;
    public ChatHistory conversation;

    public RemoteConfig remoteConfig;
    public AdRequest adRequest;
    public RewardedAd rewardedAd;

    public YapayZeka() {
        adRequested = false;
    }

    public boolean adRequested;

    // Fetch the remote config values and activate them
    public void fetchRemoteConfig() {
        // Reads the minimum fetch interval from the fetch metadata prefs, falling back to
        // DEFAULT_FETCH_INTERVAL. It chains the fetch after the cached fetch result and then
        // activation through FetchResultContinuation. The final outcome goes to
        // TaskCompleteListener(3), registered against this activity.
        RemoteConfig config = this.remoteConfig;
        ConfigFetcher fetcher = config.fetcher;
        FetchMetadata metadata = fetcher.metadata;
        long defaultInterval = ConfigFetcher.DEFAULT_FETCH_INTERVAL;
        long interval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copying the custom headers lets the fetch-type header be added without changing the
        // fetcher's own map.
        HashMap headers = new HashMap(fetcher.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task task = fetcher.fetchedCache.get();
        FetchContinuation continuation = new FetchContinuation(fetcher, interval, headers);
        Task fetchTask = task.continueWithTask(fetcher.executor, continuation).onSuccessTask(FirebaseTasks.INSTANCE, new SuccessCallback(6));
        FetchResultContinuation resultContinuation = new FetchResultContinuation(config);
        fetchTask.onSuccessTask(config.executor, resultContinuation).addOnCompleteListener(this, new TaskCompleteListener(3, this));
    }

    /**
     * Requires an active network that has Wi-Fi, cellular or Ethernet transport; a network with
     * only another transport, such as Bluetooth, returns false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    // The request count only limits requests made on the same day as the last one
    public boolean isWithinDailyLimit() {
        // Worked cases: a stored time of 0 (never used) gives true. With 322 uses recorded today,
        // 322 < 322 fails and the result is false. With 500 uses recorded on an earlier day, the
        // result is true because the count is not compared. Dates use the default time zone's
        // calendar.
        Calendar lastTransactionCalendar = Calendar.getInstance();
        long lastTransactionTime = prefs.getLong("LastTransactionDate", 0);
        int transactionCount = prefs.getInt("TransactionCount", 0);
        if (lastTransactionTime != 0) {
            lastTransactionCalendar.setTimeInMillis(lastTransactionTime);
            Calendar cal = Calendar.getInstance();
            boolean y = cal.get(Calendar.YEAR) == lastTransactionCalendar.get(Calendar.YEAR);
            boolean d = cal.get(Calendar.DAY_OF_YEAR) == lastTransactionCalendar.get(Calendar.DAY_OF_YEAR);
            if (y && d) {
                return transactionCount < transactionLimit;
            }
        }
        return true;
    }

    public void loadRewardedAd() {
        // Skipped until onCreate has built adRequest; the ad unit comes from R.string.j and the
        // result goes to RewardedLoadCallback(1).
        if (adRequest != null) {
            RewardedAd.load(YapayZeka.this, getString(R.string.j), adRequest, new RewardedLoadCallback(this, 1));
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_etkinligi);
        prefs = getSharedPreferences("M_Monroe", Context.MODE_PRIVATE);
        remainingCount = prefs.getInt("OZ_J", 10);
        aiGameMode = getIntent().getBooleanExtra("ai_game", false);
        this.remoteConfig = ((RemoteConfigComponent) ComponentRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();
        ConfigSettings settings = new ConfigSettings();
        // Sets a minimum of 3600 seconds between fetches. A copy is applied through SettingsTask
        // on the config executor, and the returned task is not awaited.
        settings.minimumFetchInterval = 3600L;
        ConfigSettings settingsCopy = new ConfigSettings();
        settingsCopy.minimumFetchInterval = settings.minimumFetchInterval;
        SettingsTask settingsTask = new SettingsTask(this.remoteConfig, 0, settingsCopy);
        Tasks.call(this.remoteConfig.executor, settingsTask);
        // Register the API key resource as the default remote config value
        Map defaults = new HashMap();
        defaults.put("listofcountries_df_firebase_api_key", getString(R.string.listofcountries_df_firebase_api_key));
        RemoteConfig config = this.remoteConfig;
        HashMap stringDefaults = new HashMap();
        // Remote config defaults must be strings: byte[] values are decoded with the platform
        // charset, and anything else goes through toString().
        for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                stringDefaults.put((String) entry.getKey(), value.toString());
            }
        }
        try {
            ConfigContainerBuilder builder = ConfigContainer.newBuilder();
            builder.configs = new JSONObject(stringDefaults);
            ConfigContainer container = builder.build();
            // The defaults are stored asynchronously; onCreate continues without waiting for the
            // put to finish.
            config.defaultsCache.put(container).onSuccessTask(FirebaseTasks.INSTANCE, new SuccessCallback(5));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        this.apiKey = this.remoteConfig.getApiKey();
        // The fetch starts after the key has been read; its completion is handled by
        // TaskCompleteListener(3).
        fetchRemoteConfig();
        animationView = findViewById(R.id.ai_loading_animation);
        inputContainer = findViewById(R.id.ai_input_container);
        overlayView = findViewById(R.id.ai_overlay);
        messageInput = findViewById(R.id.ai_edit_text);
        fab = findViewById(R.id.ai_send_fab);
        Toolbar toolbar = findViewById(R.id.toolbar_ai);
        // Right-to-left languages get the landscape back icon and img_6 on the send button; all
        // others get the portrait icon and img_4.
        if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("fa")) {
            toolbar.setNavigationIcon(R.drawable.oz_ic_back_icon_landscape);
            Picasso.get().load(R.drawable.img_6).into(fab);
        } else {
            toolbar.setNavigationIcon(R.drawable.oz_ic_back_icon_portrait);
            Picasso.get().load(R.drawable.img_4).into(fab);
        }
        // The navigation icon and the send button share ChatSendListener, distinguished by codes 0
        // and 1.
        toolbar.setNavigationOnClickListener(new ChatSendListener(this, 0));

        runOnUiThread(new UiUpdateRunnable(this, 3));
        String systemPrompt = getString(R.string.ai_systemPrompt);
        // parseInt throws NumberFormatException if the ai_apiTimeout resource is not a plain
        // integer.
        int apiTimeout = Integer.parseInt(getString(R.string.ai_apiTimeout));
        this.conversation = new ChatHistory(apiTimeout, systemPrompt);
        this.messages = new ArrayList();
        this.messageAdapter = new ChatAdapter(messages);
        this.adRequest = new AdRequest.Builder().build();
        // A rewarded ad is loaded only when today's limit is not reached and no free uses remain;
        // with the default count of 10, no ad is loaded.
        if (isWithinDailyLimit()) {
            if (remainingCount == 0) {
                loadRewardedAd();
            }
        }
        mesaj = findViewById(R.id.ai_recyclerView);
        mesaj.setAdapter(messageAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mesaj.setLayoutManager(layoutManager);
        // ListScrollListener(0) receives this activity, so scroll handling can use its public
        // paging fields.
        mesaj.addOnScrollListener(new ListScrollListener(0, this));

        fab.setOnClickListener(new ChatSendListener(this, 1));
    }

    public void showMessage(String s) {
        // Posting through runOnUiThread lets callbacks on background threads show text safely in
        // the UI.
        runOnUiThread(new QueryTask(this, s, 0));
    }

    public void sendMessage(String message) throws JSONException {
        // The match ignores case, so "clear memory" also works. Emptying the array makes the next
        // send start again with the system prompt.
        if (message.equalsIgnoreCase("Clear Memory")) {
            conversation.messages = new JSONArray();
            runOnUiThread(new ChatMessageRunnable(this, "Memory cleared", "bot", 0));
            runOnUiThread(new UiUpdateRunnable(this, 6));
            memoryActive = false;
            return;
        }
        runOnUiThread(new UiUpdateRunnable(this, 2));
        ChatHistory history = this.conversation;
        // A new conversation starts with the system prompt
        if (((JSONArray) history.messages).length() == 0) {
            JSONObject systemMessage = new JSONObject();
            systemMessage.put("role", "system");
            systemMessage.put("content", (String) history.systemPrompt);
            ((JSONArray) history.messages).put(systemMessage);
        }
        JSONObject userMessage = new JSONObject();
        userMessage.put("role", "user");
        userMessage.put("content", message);
        ((JSONArray) history.messages).put(userMessage);
        // The full history is sent on every call, so the request grows with each message.
        JSONArray messagesArray = (JSONArray) history.messages;
        JSONObject payload = new JSONObject();
        payload.put("model", "gpt-4o-mini");
        payload.put("messages", messagesArray);
        // Replies are capped at 1200 tokens, with temperature 0.9 and no frequency or presence
        // penalty.
        payload.put("max_tokens", 1200);
        payload.put("temperature", 0.9);
        payload.put("top_p", 1);
        payload.put("frequency_penalty", 0.0);
        payload.put("presence_penalty", 0.0);
        RequestBody body = RequestBody.create(payload.toString(), MEDIA_TYPE);
        // The endpoint is a setting so that another server speaking the same API can be used.
        String url = getSharedPreferences("PreferencesSettings", MODE_PRIVATE).getString("chat_endpoint", "https://api.openai.com/v1/chat/completions");
        Request request = new okhttp3.Request.Builder().url(url).header("Authorization", "Bearer " + apiKey).post(body).build();
        // enqueue returns immediately; OkHttp delivers the response or failure to ChatCallback(9)
        // on its own background thread.
        httpClient.newCall(request).enqueue(new ChatCallback(9, this));
    }
}
