// Stand-in for a direct executor: compile-only, named by WorkRunnable's library branches.
package messaging;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    public static DirectExecutor INSTANCE;

    public void execute(Runnable command) {
    }
}
