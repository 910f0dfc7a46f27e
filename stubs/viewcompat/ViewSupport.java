// Stand-in for a library's view compat helper: compile-only, named by WorkRunnable's library branches.
package viewcompat;

import android.view.View;
import insets.InsetsCallback;

public class ViewSupport {
    public static void setInsetsCallback(View view, InsetsCallback callback) {
    }
}
