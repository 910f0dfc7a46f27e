// Stand-in for a library's future callback (like Guava's FutureCallback): compile-only, named by AdTask's library branches.
package ads.tasks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
