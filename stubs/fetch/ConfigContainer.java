// Stand-in for Firebase Remote Config: a set of config values.
package fetch;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;

    ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }
}
