// Stand-in for a UMP listener callback runnable: compile-only, named by WorkRunnable's library branches.
package dispatch;

public class ListenerTask implements Runnable {
    public ListenerTask(int kind, Object listener) {
    }

    public void run() {
    }
}
