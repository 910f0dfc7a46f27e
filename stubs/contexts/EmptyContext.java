// Stand-in for kotlin.coroutines' EmptyCoroutineContext: compile-only, named by AdTask's library branches.
package contexts;

public class EmptyContext {
    public static EmptyContext INSTANCE;
}
