// Stand-in for WorkManager's runtime extras: compile-only, named by WorkRunnable's library branches.
package launch;

public class RuntimeExtras {
}
