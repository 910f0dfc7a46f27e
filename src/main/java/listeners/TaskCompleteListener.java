package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import oz.earth.countries_list.activity.YapayZeka;

/**
 * End of the AI screen's remote config fetch: a fetched and activated key replaces the one in use;
 * a failed fetch keeps it.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int mode;
    public final YapayZeka activity;

    public TaskCompleteListener(int mode, YapayZeka activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        // Success means the fetch completed; the key is re-read from the remote config.
        if (task.isSuccessful()) {
            activity.apiKey = activity.remoteConfig.getApiKey();
        } else {
            Log.w("FirebaseRemoteConfig", "Fetch failed, the defaults stay", task.getException());
        }
    }
}
