// Stand-in for a library's broadcast receiver (Google Mobile Ads network observer): compile-only, named by AdTask's library branches.
package constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventReceiver extends BroadcastReceiver {
    public Object owner;

    public EventReceiver(int kind, Object owner) {
    }

    public void onReceive(Context context, Intent intent) {
    }
}
