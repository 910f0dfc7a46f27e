/*
 * Closes the Dialog it was built with on any click, whatever mode was passed.
 */
package app.gameui.callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog; every mode does the same.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * A null dialog would throw NullPointerException on the first click, since no case checks it.
     */
    public DialogCloseClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
