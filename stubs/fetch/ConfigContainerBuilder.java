// Stand-in for Firebase Remote Config: builds a ConfigContainer.
package fetch;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();

    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(configs);
    }
}
