// Stand-in for Firebase Remote Config: stores the settings in the fetch metadata.
package config;

import java.util.concurrent.Callable;

public class SettingsTask implements Callable<Void> {
    public final RemoteConfig config;
    public final ConfigSettings settings;

    public SettingsTask(RemoteConfig config, int mode, ConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetcher.metadata.prefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).apply();
        return null;
    }
}
