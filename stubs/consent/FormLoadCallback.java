// Stand-in for UMP's consent form load failure listener (renamed): compile-only, named by ManagedWebViewClient's library branches.
package consent;

import com.google.android.ump.FormError;

public interface FormLoadCallback {
    void onConsentFormLoadFailure(FormError error);
}
