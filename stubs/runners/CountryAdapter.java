// Stand-in for WorkManager's worker wrapper: compile-only, named by AdTask's library branches.
package runners;

import ads.tasks.AsyncResult;

public class CountryAdapter {
    public CountryAdapter worker;

    /**
     * Returns null here, while WorkManager's workers return a future.
     */
    public AsyncResult getForegroundInfoAsync() {
        return null;
    }
}
