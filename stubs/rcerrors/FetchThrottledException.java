// Stand-in for Firebase Remote Config's fetch throttled exception (renamed): compile-only, named by CallbackDispatcher's library branches.
package rcerrors;

public class FetchThrottledException extends Exception {
}
