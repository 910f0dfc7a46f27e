// Stand-in for Firebase Messaging's message wrapper: compile-only, named by WorkRunnable's library branches.
package messaging;

import android.content.Intent;

public class MessageEnvelope {
    public Intent intent;
}
