package app.gameui.callbacks;

import android.view.KeyEvent;
import android.view.View;

import oz.earth.countries_list.activity.SokakHaritasi;

/**
 * Key listener on the search box.
 */
public final class EnterKeyListener implements android.view.View.OnKeyListener {
    public final SokakHaritasi activity;

    public EnterKeyListener(SokakHaritasi sokakHaritasi) {
        this.activity = sokakHaritasi;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        SokakHaritasi sokakHaritasi = this.activity;
        boolean handled = false;
        // Starts the search when Enter is pressed
        if (event.getAction() == 0) {
            handled = false;
            if (keyCode == 66) {
                sokakHaritasi.searchCountry();
                handled = true;
            }
        }
        return handled;
    }
}
