// Stand-in for a library's value callback: compile-only, named by WorkRunnable's library branches.
package util;

public interface ValueCallback {
}
