// Stand-in for a library's window insets animation: compile-only, named by WorkRunnable's library branches.
package viewcompat;

public class InsetsAnimation {
}
