// Stand-in for WorkManager's settable future: compile-only, named by AdTask's library branches.
package futures;

public class SettableResult {
    public void set(Object value) {
    }

    public void setFuture(Object future) {
    }
}
