// Stand-in for Material's navigation menu adapter (renamed): compile-only, named by MultiActionClickListener's library branches.
package app.navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationAdapter {
    public boolean updateSuspended;

    public void setCheckedItem(MenuItemImpl item) {
    }
}
