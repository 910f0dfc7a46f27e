// Stand-in for AppCompat's action mode (renamed): compile-only, named by MultiActionClickListener's library branches.
package app.action;

public class ActionSession {
    public void finish() {
    }
}
