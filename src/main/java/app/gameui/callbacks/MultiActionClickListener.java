/*
 * One click handler shared by several unrelated views. The action number given at construction
 * picks a branch, and target is cast to the type that branch expects. Actions 0 to 6 each expect
 * one type: map game, web view, navigation presenter, j_2, drawer holder, dialog controller and
 * action mode. Any other number treats target as a Toolbar. A target of the wrong type for its
 * action fails with a ClassCastException on click.
 */
package app.gameui.callbacks;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.view.ActionMode;
import app.dialog.DialogController;
import app.navigation.NavigationAdapter;
import app.navigation.NavigationPresenter;

import com.google.android.material.datepicker.j_2;
import com.google.android.material.internal.NavigationMenuItemView;

import oz.earth.countries_list.activity.MapGame;
import oz.earth.countries_list.activity.SuperWebView;

public final class MultiActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MapGame.showOptionsDialog((MapGame) this.target);
                return;
            case 1:
                ((SuperWebView) this.target).finish();
                return;
            case 2:
                NavigationPresenter presenter = (NavigationPresenter) this.target;
                NavigationAdapter adapter = presenter.adapter;
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                // updateSuspended is set true before performItemAction and false after it,
                // bracketing the action. The checked item is changed only when the item is
                // checkable and the action was handled, and only then is updateMenuView called.
                boolean checkStateChanged = true;
                if (adapter != null) {
                    adapter.updateSuspended = true;
                }
                androidx.appcompat.view.menu.MenuItemImpl itemData = navigationMenuItemView.getItemData();
                boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
                if (itemData != null && itemData.isCheckable() && handled) {
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    checkStateChanged = false;
                }
                NavigationAdapter adapter2 = presenter.adapter;
                if (adapter2 != null) {
                    adapter2.updateSuspended = false;
                }
                if (checkStateChanged) {
                    presenter.updateMenuView();
                    return;
                }
                return;
            case 3:
                j_2 picker = (j_2) this.target;
                // Calls k(1) when e is 2 and k(2) when e is 1; any other value of e does nothing.
                int selector = picker.e;
                if (selector == 2) {
                    picker.k(1);
                    return;
                } else {
                    if (selector == 1) {
                        picker.k(2);
                        return;
                    }
                    return;
                }
            case 4:
                // Toggles the start drawer unless its lock mode forbids it
                DrawerHolder drawerHolder = (DrawerHolder) this.target;
                DrawerLayout drawerLayout = drawerHolder.drawerLayout;
                int lockMode = drawerLayout.getDrawerLockMode(8388611);
                boolean drawerVisible = drawerLayout.isDrawerVisible(8388611);
                // A visible drawer is closed with animation unless its lock mode is 2. Otherwise
                // the drawer is opened unless the lock mode is 1, so a visible drawer with lock
                // mode 2 falls through to the open call.
                if (drawerVisible && lockMode != 2) {
                    drawerLayout.closeDrawer(8388611, true);
                    return;
                }
                if (lockMode != 1) {
                    drawerLayout.openDrawer(8388611);
                    return;
                }
                return;
            case 5:
                // Sends the message bound to the clicked dialog button, then dismisses the dialog
                DialogController controller = (DialogController) this.target;
                Message message = null;
                // The clicked view is matched by identity against the three stored buttons. When
                // that button has a stored message, a copy from Message.obtain is sent, so the
                // stored message stays reusable for later clicks. A button with no message sends
                // nothing.
                if (view == controller.positiveButton && (message = controller.positiveMessage) != null) {
                    message = Message.obtain(message);
                } else if (view != controller.negativeButton || (message = controller.negativeMessage) == null) {
                    if (view == controller.neutralButton && (message = controller.neutralMessage) != null) {
                        message = Message.obtain(message);
                    } else {
                        message = null;
                    }
                } else {
                    message = Message.obtain(message);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This second message, with what 1 and the dialog, is sent on every click,
                // whichever view was pressed.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 6:
                ((ActionMode) this.target).finish();
                return;
            default:
                ((Toolbar) this.target).collapseActionView();
                return;
        }
    }
}
