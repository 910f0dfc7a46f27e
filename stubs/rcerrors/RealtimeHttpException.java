// Stand-in for Firebase Remote Config's realtime HTTP exception (renamed): compile-only, named by CallbackDispatcher's library branches.
package rcerrors;

public class RealtimeHttpException {
    public RealtimeHttpException(int httpStatusCode, String message, int code) {
    }
}
