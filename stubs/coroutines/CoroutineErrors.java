// Stand-in for kotlinx.coroutines' exception handling: compile-only, named by AdTask's library branches.
package coroutines;

public class CoroutineErrors {
    public static void handle(Object context, Throwable error) {
    }
}
