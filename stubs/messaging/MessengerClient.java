// Stand-in for the Play services messenger client (Rpc): compile-only, named by WorkRunnable's library branches.
package messaging;

import android.content.Context;
import com.google.android.gms.tasks.Task;

public class MessengerClient {
    public int nextRequestId;

    public static MessengerClient getInstance(Context context) {
        return null;
    }

    public Task send(MessageRequest request) {
        return null;
    }
}
