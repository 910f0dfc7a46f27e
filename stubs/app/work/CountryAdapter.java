// Stand-in for WorkManager's work launcher holder: compile-only, named by WorkRunnable's library branches.
package app.work;

import launch.RuntimeExtras;

public class CountryAdapter {
    public CountryAdapter workLauncher;

    public void startWork(String id, RuntimeExtras extras) {
    }
}
