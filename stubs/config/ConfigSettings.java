// Stand-in for Firebase Remote Config: its settings.
package config;

public class ConfigSettings {
    public long minimumFetchInterval;
}
