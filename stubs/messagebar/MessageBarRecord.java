// Stand-in for Material's Snackbar internals (SnackbarManager.SnackbarRecord): a bar waiting or showing, and its duration.
package messagebar;

import java.lang.ref.WeakReference;

public class MessageBarRecord {
    public int duration;
    public final WeakReference<MessageBarCallback> callback;

    public MessageBarRecord(int duration, MessageBarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
