/*
 * Takes the result of the review-info request and either starts the review flow through the
 * activity's review manager or logs why it could not.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import oz.earth.countries_list.activity.MainActivity_OZ;

/**
 * Launches Play's review flow once the request for it succeeds; without Play it only logs.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final int mode;
    public final MainActivity_OZ activity;

    public ReviewFlowListener(int mode, MainActivity_OZ activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // The ReviewInfo from the successful task goes straight to launchReviewFlow, with the
            // activity as host.
            activity.reviewManager.launchReviewFlow(activity, task.getResult());
        } else {
            // The failure is only logged as a warning; the user sees nothing.
            Log.w("ReviewFlow", "Review flow not available", task.getException());
        }
    }
}
