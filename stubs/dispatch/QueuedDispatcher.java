// Stand-in for kotlinx.coroutines' limited-parallelism dispatcher queue: compile-only, named by AdTask's library branches.
package dispatch;

import coroutines.Dispatcher;

public class QueuedDispatcher {
    public Dispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}
