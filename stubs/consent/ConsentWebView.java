// Stand-in for UMP's consent form web view (renamed): compile-only, named by ManagedWebViewClient's library branches.
package consent;

public class ConsentWebView {
    public ConsentFormController form;
    public boolean wallLoaded;
}
