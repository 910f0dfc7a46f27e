// Stand-in for Firebase Remote Config's config container (renamed): compile-only, named by ChatMessageRunnable's library branches.
package configdata;

import org.json.JSONObject;

public class FetchedConfig {
    public JSONObject personalizationMetadata;
    public JSONObject configValues;
}
