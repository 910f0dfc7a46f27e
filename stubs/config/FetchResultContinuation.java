// Stand-in for Firebase Remote Config: activates the fetched values after a successful fetch.
package config;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class FetchResultContinuation implements SuccessContinuation<Object, Object> {
    public final RemoteConfig config;

    public FetchResultContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Object> then(Object result) {
        return config.activatedCache.put(config.fetcher.fetchedCache.container).continueWith(task -> null);
    }
}
