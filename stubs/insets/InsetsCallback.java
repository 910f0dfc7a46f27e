// Stand-in for a library's window insets animation callback: compile-only, named by WorkRunnable's library branches.
package insets;

public class InsetsCallback {
}
