// Stand-in for a library's reply callback: compile-only, named by WorkRunnable's library branches.
package core;

public interface ReplyCallback {
}
