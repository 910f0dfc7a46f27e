// Stand-in for a library's activity lifecycle callbacks: compile-only, named by AdTask's library branches.
package lifecycle;

import android.app.Application;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
}
