package handlers;

import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Mode 2 is the splash screen's keep-on-screen condition, which never holds it; modes 5 and 6 end
 * the remote config's defaults and fetch tasks with an empty result.
 */
public final class SuccessCallback implements SplashScreen.KeepOnScreenCondition, SuccessContinuation {
    public final int mode;

    public SuccessCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // False in every mode, so the splash screen is never held.
        return false;
    }

    @Override
    public Task then(Object result) {
        // The incoming result is dropped; the next step always receives null.
        return Tasks.forResult(null);
    }
}
