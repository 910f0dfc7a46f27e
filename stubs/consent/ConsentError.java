// Stand-in for UMP's internal consent error (renamed): compile-only, named by ManagedWebViewClient's library branches.
package consent;

import com.google.android.ump.FormError;

public class ConsentError {
    public ConsentError(int code, String message) {
    }

    public FormError toFormError() {
        return null;
    }
}
