// Stand-in for Firebase Remote Config's metadata client (renamed): compile-only, named by CallbackDispatcher's library branches.
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigPrefs {
    public static Date NO_BACKOFF_TIME;
    public Object lock;
    public SharedPreferences sharedPreferences;

    /**
     * Does nothing here, while Remote Config stores these values in preferences.
     */
    public void setRealtimeBackoff(int numFailedStreams, Date backoffEndTime) {
    }
}
