package callbacks;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import oz.earth.countries_list.activity.MainActivity_OZ;

/**
 * A pick in the home drawer closes the drawer and opens the map screen at the item's order (world
 * map, street map, flags map), through the same routing as the home sections (index 7).
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity_OZ activity;
    public final DrawerLayout drawerLayout;

    public NavigationItemListener(MainActivity_OZ activity, DrawerLayout drawerLayout, NavigationView navigationView, int mode) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes before the map screen is opened.
        drawerLayout.closeDrawer(GravityCompat.START);
        // The item's menu order, not its id, picks the map, so reordering the menu changes which
        // map opens; 7 routes to the maps.
        activity.onItemMove(item.getOrder(), 7);
        // true shows the item as selected.
        return true;
    }
}
