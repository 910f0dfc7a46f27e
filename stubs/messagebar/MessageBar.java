// Stand-in for Material's Snackbar internals (BaseTransientBottomBar), under the names CountriesTask
// uses: a bar holding the inflated content, shown at the bottom of its parent while it is current.
package messagebar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

import messagequeue.MessageBarManager;

public class MessageBar {
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final FrameLayout barView;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public final MessageBarCallback managerCallback;

    public MessageBar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        barView = new FrameLayout(context);
        // Fixed dark gray here; a real bar's background comes from its theme.
        barView.setBackgroundColor(Color.rgb(50, 50, 50));
        barView.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        managerCallback = new MessageBarCallback() {
            @Override
            public void show() {
                // Added at once with no slide-in animation, unlike the real bar.
                parent.addView(barView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void dismiss(int event) {
                // Removed at once, with no exit animation before the manager is told.
                parent.removeView(barView);
                MessageBarManager.getInstance().onDismissed(this);
            }
        };
    }
}
