// Stand-in for Material's Snackbar internals (SnackbarManager), under the names CountriesTask uses:
// one bar shows at a time; it goes when its duration is over (-2 stays, -1 1.5 s, 0 2.75 s, else ms)
// and the next one shows.
package messagequeue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import messagebar.MessageBarCallback;
import messagebar.MessageBarRecord;

public class MessageBarManager {
    private static MessageBarManager instance;

    public final Object lock = new Object();
    public Object currentRecord;
    public Object nextRecord;
    public final Object handler = new Handler(Looper.getMainLooper(), message -> {
        timeout((MessageBarRecord) message.obj);
        return true;
    });

    public static synchronized MessageBarManager getInstance() {
        if (instance == null) instance = new MessageBarManager();
        return instance;
    }

    public boolean isCurrent(MessageBarCallback callback) {
        return currentRecord != null && ((MessageBarRecord) currentRecord).callback.get() == callback;
    }

    public void scheduleTimeout(MessageBarRecord record) {
        if (record.duration == -2) return;
        int ms = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        Handler h = (Handler) handler;
        h.removeCallbacksAndMessages(record);
        h.sendMessageDelayed(Message.obtain(h, 0, record), ms);
    }

    public boolean cancelRecord(MessageBarRecord record, int event) {
        MessageBarCallback callback = record.callback.get();
        if (callback == null) return false;
        ((Handler) handler).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        MessageBarRecord record = (MessageBarRecord) nextRecord;
        if (record == null) return;
        currentRecord = record;
        nextRecord = null;
        MessageBarCallback callback = record.callback.get();
        if (callback == null) {
            currentRecord = null;
            return;
        }
        callback.show();
        // The timer starts right at show here; the real manager waits for the bar's onShown.
        scheduleTimeout(record);
    }

    public void onDismissed(MessageBarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                showNext();
            }
        }
    }

    private void timeout(MessageBarRecord record) {
        synchronized (lock) {
            // Only the current record times out here; the real manager also cancels a matching
            // next record.
            if (currentRecord == record) cancelRecord(record, 2);
        }
    }
}
