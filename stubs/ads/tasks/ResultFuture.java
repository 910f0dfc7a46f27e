// Stand-in for a library's future: compile-only, named by WorkRunnable's library branches.
package ads.tasks;

import java.util.concurrent.ExecutionException;

public class ResultFuture {
    public Object get() throws InterruptedException, ExecutionException {
        return null;
    }
}
