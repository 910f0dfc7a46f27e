/*
 * Connects the drawer layout to the toolbar's drawer button, passing the open and close strings
 * the toggle uses as its descriptions.
 */
package app.gameui.callbacks;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import oz.earth.countries_list.R;

/**
 * The home screen's drawer toggle in the toolbar.
 */
public final class DrawerHolder extends ActionBarDrawerToggle {
    /**
     * Kept so callers can reach the drawer this toggle controls.
     */
    public final DrawerLayout drawerLayout;

    public DrawerHolder(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout = drawerLayout;
    }
}
