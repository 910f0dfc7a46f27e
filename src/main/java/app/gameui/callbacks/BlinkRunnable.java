/*
 * Timed callback for the play screen, picked by mode. Mode 0 flips infoLayout between visible and
 * invisible, then passes step plus one to showNextLevel. Any other mode flips gameState between 1
 * and INITIAL_STATE and rebinds the answer adapter so the cells are drawn again. It then posts a
 * fresh instance for the next step 300 ms later. At step 6 it stops: the answer list is restored,
 * resultLayout is hidden and gameState is left at INITIAL_STATE.
 */
package app.gameui.callbacks;

import android.os.Handler;
import android.view.View;

import oz.earth.countries_list.activity.ActivityPlay;

public final class BlinkRunnable implements Runnable {
    public final int mode;
    public final ActivityPlay activity;
    public final int step;

    public BlinkRunnable(ActivityPlay activity, int step, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ActivityPlay activityPlay = activity;
                if (activityPlay.infoLayout.getVisibility() == View.INVISIBLE) {
                    activityPlay.infoLayout.setVisibility(View.VISIBLE);
                } else {
                    activityPlay.infoLayout.setVisibility(View.INVISIBLE);
                }
                activityPlay.showNextLevel(step + 1);
                return;
            default:
                ActivityPlay activity = this.activity;
                int step = this.step;
                // A chain started at step 0 toggles once at each of steps 0 to 5, six toggles in
                // all, and step 6 runs about 1800 ms after step 0.
                if (step == 6) {
                    activity.answerView.setAdapter(activity.answerAdapter);
                    activity.resultLayout.setVisibility(View.GONE);
                    activity.gameState = ActivityPlay.INITIAL_STATE;
                    return;
                } else {
                    // Toggle the answer highlight every 300 ms until the sixth step
                    if (activity.gameState == 1) {
                        activity.gameState = ActivityPlay.INITIAL_STATE;
                    } else {
                        activity.gameState = 1;
                    }
                    activity.answerView.setAdapter(activity.answerAdapter);
                    // new Handler() uses the looper of the thread running this step, so the whole
                    // chain stays on that thread.
                    new Handler().postDelayed(new BlinkRunnable(activity, step + 1, 1), 300L);
                    return;
                }
        }
    }
}
