// Stand-in for Material's navigation menu presenter (renamed): compile-only, named by MultiActionClickListener's library branches.
package app.navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationPresenter {
    public NavigationAdapter adapter;
    public NavigationMenu menu;

    public void updateMenuView() {
    }

    // Type of the menu field, which the code uses without naming it.
    public static class NavigationMenu {
        public boolean performItemAction(MenuItemImpl item, NavigationPresenter presenter, int flags) {
            return false;
        }
    }
}
