// Stand-in for WorkManager's package-manager helper: compile-only, named by WorkRunnable's library branches.
package platform;

import android.content.Context;

public class PackageComponents {
    /**
     * Does nothing here, while WorkManager's helper toggles the component through PackageManager.
     */
    public static void setComponentEnabled(Context context, Class component, boolean enabled) {
    }
}
