/*
 * Empty click handler: setting it on a view makes clicks change nothing.
 */
package app.gameui.callbacks;

import android.view.View;

/**
 * Click that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
