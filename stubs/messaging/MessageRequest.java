// Stand-in for the Play services messenger request: compile-only, named by WorkRunnable's library branches.
package messaging;

import android.os.Bundle;

public class MessageRequest {
    public MessageRequest(int id, int what, Bundle data, int flags) {
    }
}
