package app.gameui.callbacks;

import android.view.View;

import oz.earth.countries_list.activity.ActivityPlay;

/**
 * Click that does nothing; only reads a constant.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int state = ActivityPlay.INITIAL_STATE;
    }
}
