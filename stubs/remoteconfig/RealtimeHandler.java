// Stand-in for Firebase Remote Config's realtime HTTP client (renamed): compile-only, named by CallbackDispatcher's library branches.
package remoteconfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class RealtimeHandler {
    public HttpURLConnection connection;
    public int retriesRemaining;
    public ConfigPrefs configPrefs;
    public AutoFetcher autoFetcher;
    public boolean inBackground;
    public boolean connecting;

    /**
     * Always false here, while Remote Config retries some HTTP status codes.
     */
    public static boolean isRetryable(int httpResponseCode) {
        return false;
    }

    public static String readErrorMessage(InputStream errorStream) {
        return null;
    }

    public AutoFetcher startAutoFetch(HttpURLConnection connection) {
        return null;
    }

    public void closeStreams(InputStream content, InputStream error) {
    }

    public void recordFailedConnection(Date time) {
    }

    public void reportError(rcerrors.RealtimeHttpException error) {
    }

    public void scheduleRetry() {
    }

    // Type of the autoFetcher field, which the code uses without naming it.
    public static class AutoFetcher {
        public void listen() {
        }
    }
}
