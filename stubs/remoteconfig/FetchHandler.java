// Stand-in for Firebase Remote Config's fetch handler (renamed): compile-only, named by CallbackDispatcher's library branches.
package remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public class FetchHandler {
    public ConfigPrefs configPrefs;

    /**
     * Returns null here, while Remote Config's handler returns a fetch Task.
     */
    public Task fetchIfExpired(Task task, long minimumAge, HashMap metadata) {
        return null;
    }
}
