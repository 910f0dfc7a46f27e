// Stand-in for a kotlinx.coroutines dispatcher: compile-only, named by AdTask's library branches.
package coroutines;

public class Dispatcher {
    public boolean needsDispatch() {
        return false;
    }

    public void dispatch(Object context, Runnable block) {
    }
}
