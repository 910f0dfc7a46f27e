// Stand-in for Firebase Remote Config: fetches config values; there is no remote-config server
// here, so a fetch fails as it would offline.
package fetch;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConfigFetcher {
    public static final long DEFAULT_FETCH_INTERVAL = 43200L;

    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final Executor executor = Executors.newSingleThreadExecutor();

    public ConfigFetcher(Context context) {
        metadata = new FetchMetadata(context);
    }

    Task<Object> fetch() {
        return Tasks.forException(new IOException("The remote config server cannot be reached."));
    }
}
