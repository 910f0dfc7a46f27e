// Stand-in for Material's header behavior (fling scroller): compile-only, named by WorkRunnable's library branches.
package scrolling;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    public OverScroller overScroller;

    /**
     * Does nothing here, while Material's header behavior moves the header.
     */
    public void setHeaderOffset(CoordinatorLayout parent, View header, int offset) {
    }
}
