// Stand-in for Firebase Remote Config: holds one ConfigContainer (defaults, fetched or activated).
package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCache {
    public volatile ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer container) {
        // Kept in memory only in this stub; Firebase also writes the values to a file.
        this.container = container;
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }
}
