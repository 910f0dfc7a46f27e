package app.gameui.callbacks;

import android.app.Dialog;
import android.view.View;

import okhttp3.MediaType;

import oz.earth.countries_list.activity.ActivityPlay;
import oz.earth.countries_list.activity.FlagsMap;
import oz.earth.countries_list.activity.YapayZeka;

/**
 * Closes the given dialog; modes differ only in the unused constant read first.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int initialState = ActivityPlay.INITIAL_STATE;
                // Every mode dismisses the same dialog, so the mode never changes the outcome.
                dialog.dismiss();
                return;
            case 1:
                int placeholder = FlagsMap.placeholder;
                dialog.dismiss();
                return;
            case 2:
                MediaType type = YapayZeka.MEDIA_TYPE;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
