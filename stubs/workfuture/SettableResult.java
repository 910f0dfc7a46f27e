// Stand-in for WorkManager's settable future: compile-only, named by WorkRunnable's library branches.
package workfuture;

import java.util.concurrent.ExecutionException;

public class SettableResult {
    public void setFuture(Object future) {
    }

    public void setException(Throwable error) {
    }

    /**
     * Returns null at once here, while WorkManager's future blocks until set.
     */
    public Object get() throws InterruptedException, ExecutionException {
        return null;
    }
}
