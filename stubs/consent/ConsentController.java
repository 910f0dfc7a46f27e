// Stand-in for UMP's consent information controller: compile-only, named by WorkRunnable's library branches.
package consent;

import android.os.Handler;

public class ConsentController {
    public Handler handler;
    public ConsentController privacyForm;

    public void load() {
    }
}
