// Stand-in for UMP's consent form (renamed): compile-only, named by ManagedWebViewClient's library branches.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormController {
    public FormLoader formLoader;

    public void handleUrl(String url) {
    }

    // Type of the formLoader field, which the code uses without naming it.
    public static class FormLoader {
        public AtomicReference loadListener;
    }
}
