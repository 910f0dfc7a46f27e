// Stand-in for Firebase Remote Config: starts a fetch once the cached values are read.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public class FetchContinuation implements Continuation<Object, Task<Object>> {
    public final ConfigFetcher fetcher;

    public FetchContinuation(ConfigFetcher fetcher, long minimumInterval, Map<String, String> headers) {
        this.fetcher = fetcher;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        // The interval is ignored in this stub; Firebase reuses a recent fetch made within it.
        return fetcher.fetch();
    }
}
