// Stand-in for Firebase Remote Config: builds a ConfigContainer.
package fetch;

import org.json.JSONObject;

public class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();

    public ConfigContainer build() {
        return new ConfigContainer(configs);
    }
}
