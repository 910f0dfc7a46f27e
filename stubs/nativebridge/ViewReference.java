// Stand-in for a renamed Google Mobile Ads view reference: compile-only, named by ManagedWebViewClient's library branches.
package nativebridge;

public class ViewReference {
    public ViewReference(Object view) {
    }
}
