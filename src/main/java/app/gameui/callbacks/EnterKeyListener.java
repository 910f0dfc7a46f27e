/*
 * Key listener for the street-map search field that starts a country search when Enter goes down.
 */
package app.gameui.callbacks;

import android.view.KeyEvent;
import android.view.View;

import oz.earth.countries_list.activity.SokakHaritasi;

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
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            handled = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                sokakHaritasi.searchCountry();
                handled = true;
            }
        }
        // Only Enter on key-down is consumed. The matching key-up and every other key return
        // false, so the view still handles them.
        return handled;
    }
}
