// Stand-in for Firebase Remote Config: default, fetched and activated values. No remote-config
// server exists here, so a fetch fails as it would offline and the defaults stand.
package config;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import fetch.ConfigCache;
import fetch.ConfigFetcher;

public class RemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigFetcher fetcher;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();

    public RemoteConfig(Context context) {
        fetcher = new ConfigFetcher(context);
    }

    /** The chat API key: the activated value when there is one, else the default. */
    public String getApiKey() {
        String key = "listofcountries_df_firebase_api_key";
        if (activatedCache.container != null && activatedCache.container.configs.has(key)) {
            return activatedCache.container.configs.optString(key);
        }
        return defaultsCache.container == null ? "" : defaultsCache.container.configs.optString(key);
    }
}
