// Stand-in for a latch-counting completion listener: compile-only, named by WorkRunnable's library branches.
package latches;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public class CountDownListener implements OnCompleteListener {
    public CountDownListener(CountDownLatch latch) {
    }

    public void onComplete(Task task) {
    }
}
