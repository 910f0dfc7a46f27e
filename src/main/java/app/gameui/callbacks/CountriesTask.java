/*
 * Runs one step of the country profile screen's background work, chosen by the action code, and
 * chains later steps by posting new instances to activity.mainHandler. Step 0 checks connectivity
 * and, when online, posts step 1. Step 1 builds a message bar with the incompatible_version text
 * and registers it with the shared MessageBarManager, then posts step 3, which loads an
 * interstitial ad. Step 2 resolves countryNote from a continent-specific string resource and posts
 * step 4, which lands in the default branch and shows the note or hides its card.
 */
package app.gameui.callbacks;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import messagebar.MessageBar;
import messagebar.MessageBarCallback;
import messagebar.MessageBarRecord;
import messagequeue.MessageBarManager;
import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.Countries_Profile_Oz;

public final class CountriesTask implements Runnable {

    /**
     * Step code: 0 online check, 1 message bar, 2 note lookup, 3 ad load, and any other value
     * shows the note.
     */
    public final int action;
    public final Countries_Profile_Oz activity;

    public CountriesTask(Countries_Profile_Oz activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                // When offline nothing else happens: no bar is shown and no ad is loaded, since
                // only step 1 posts step 3.
                if (activity.isOnline(activity)) {
                    activity.mainHandler.post(new CountriesTask(activity, 1));
                }
            }
            case 1 -> {
                // The parent search starts at the activity's content view and climbs toward the
                // root.
                View view = activity.findViewById(android.R.id.content);
                if (view != null) {
                    String mesaj = activity.getString(R.string.incompatible_version);
                    int[] snackbarStyleAttr = MessageBar.STYLE_ATTRS;
                    // Find a parent view that can host the bar
                    ViewGroup parent = null;
                    // A CoordinatorLayout ends the walk at once, and so does the FrameLayout with
                    // the content id. Any other FrameLayout is kept as a fallback, but the walk
                    // goes on and a FrameLayout found higher up replaces it.
                    do {
                        if (view instanceof CoordinatorLayout) {
                            parent = (ViewGroup) view;
                            break;
                        }
                        if (view instanceof FrameLayout) {
                            if (view.getId() == android.R.id.content) {
                                parent = (ViewGroup) view;
                                break;
                            }
                            parent = (ViewGroup) view;
                        }
                        ViewParent viewParent = view.getParent();
                        view = viewParent instanceof View ? (View) viewParent : null;
                    } while (view != null);
                    // If no CoordinatorLayout or FrameLayout appears anywhere up to the root,
                    // there is no host and an IllegalArgumentException is thrown.
                    if (parent == null) {
                        throw new IllegalArgumentException(
                                "No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context ctx = parent.getContext();
                    LayoutInflater inflater = LayoutInflater.from(ctx);
                    // Reads the two style attributes in MessageBar.STYLE_ATTRS from the parent's
                    // theme; -1 marks an attribute the theme does not set.
                    TypedArray styledAttributes = ctx.obtainStyledAttributes(snackbarStyleAttr);
                    int snackbarLayoutResId =
                            styledAttributes.getResourceId(0, -1);
                    int snackbarButtonStyleResId =
                            styledAttributes.getResourceId(1, -1);
                    // The TypedArray must be recycled once both ids are read, and it must not be
                    // used afterwards.
                    styledAttributes.recycle();
                    // Inflate content
                    SnackbarContentLayout content =
                            (SnackbarContentLayout)
                                    inflater.inflate(
                                            snackbarLayoutResId != -1
                                                    && snackbarButtonStyleResId != -1
                                                    ? R.layout.mtrl_layout_snackbar_include
                                                    : R.layout.design_layout_snackbar_include,
                                            parent,
                                            false);
                    final MessageBar snack = new MessageBar(ctx, parent, content, content);
                    // The message TextView is reached through the first child of barView, which is
                    // the content layout inflated above.
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) snack.barView.getChildAt(0);
                    TextView messageView = contentLayout.getMessageView();
                    messageView.setText(mesaj);
                    // LENGTH_LONG is the requested duration; LENGTH_INDEFINITE is kept as given,
                    // while API 29+ replaces the duration with the accessibility-adjusted value.
                    snack.duration = Snackbar.LENGTH_LONG;
                    MessageBarManager snackbarManager = MessageBarManager.getInstance();
                    // On API 29 and newer, any duration other than LENGTH_INDEFINITE is replaced
                    // by the accessibility manager's recommendation for text content, with 0
                    // passed as the base timeout. Below API 29 the LENGTH_LONG constant itself is
                    // kept.
                    int duration = snack.duration;
                    if (duration == Snackbar.LENGTH_INDEFINITE) {
                        duration = Snackbar.LENGTH_INDEFINITE;
                    } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        duration = snack.accessibilityManager.getRecommendedTimeoutMillis(0, AccessibilityManager.FLAG_CONTENT_TEXT);
                    }
                    final MessageBarCallback callback = snack.managerCallback;
                    // All reads and writes of the current and next records happen while holding
                    // snackbarManager.lock, so other callers of the manager cannot change them
                    // midway.
                    synchronized (snackbarManager.lock) {
                        if (snackbarManager.isCurrent(callback)) {
                            // Already the current bar: update its duration and reschedule it
                            final MessageBarRecord current = (MessageBarRecord) snackbarManager.currentRecord;
                            current.duration = duration;
                            ((Handler) snackbarManager.handler).removeCallbacksAndMessages(current);
                            snackbarManager.scheduleTimeout((MessageBarRecord) snackbarManager.currentRecord);
                        } else {
                            MessageBarRecord record =
                                    (MessageBarRecord) snackbarManager.nextRecord;
                            // If the queued next record already belongs to this callback, only its
                            // duration is updated, so the same bar is not queued twice.
                            if (record != null
                                    && callback != null
                                    && record.callback.get() == callback) {
                                ((MessageBarRecord) snackbarManager.nextRecord).duration = duration;
                            } else {
                                // Else, we need to create a new record
                                snackbarManager.nextRecord = new MessageBarRecord(duration, callback);
                            }

                            final MessageBarRecord current = (MessageBarRecord) snackbarManager.currentRecord;
                            // If there is no current bar, or cancelRecord returns false, the
                            // current slot is cleared and showNext runs here. If cancelRecord
                            // returns true, the current bar is cancelled with
                            // DISMISS_EVENT_CONSECUTIVE and showNext is not called in this block.
                            if (current == null || !snackbarManager.cancelRecord(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                                // Clear out the current snackbar
                                snackbarManager.currentRecord = null;
                                snackbarManager.showNext();
                            }
                        }
                    }
                }
                // Posted even when the content view was null, so the ad load always follows step
                // 1.
                activity.mainHandler.post(new CountriesTask(activity, 3));
            }
            case 2 -> {
                // The resource name is a continent prefix, then countryId, then "_Data". For
                // example, continentId 1 with countryId 7 gives Asia_7_Data. A continentId outside
                // 0–5 falls back to the Europe prefix. If no string has that name, getIdentifier
                // returns 0 and getString throws.
                activity.countryNote = activity.getString(
                        activity.continentId == 0 ? (activity.getResources().getIdentifier("Europe_" + activity.countryId + "_Data", "string", activity.getPackageName())) :
                                activity.continentId == 1 ? (activity.getResources().getIdentifier("Asia_" + activity.countryId + "_Data", "string", activity.getPackageName())) :
                                        activity.continentId == 2 ? (activity.getResources().getIdentifier("Africa_" + activity.countryId + "_Data", "string", activity.getPackageName())) :
                                                activity.continentId == 3 ? (activity.getResources().getIdentifier("North_America_" + activity.countryId + "_Data", "string", activity.getPackageName())) :
                                                        activity.continentId == 4 ? (activity.getResources().getIdentifier("South_America_" + activity.countryId + "_Data", "string", activity.getPackageName())) :
                                                                activity.continentId == 5 ? (activity.getResources().getIdentifier("Australia_" + activity.countryId + "_Data", "string", activity.getPackageName())) :
                                                                        (activity.getResources().getIdentifier("Europe_" + activity.countryId + "_Data", "string", activity.getPackageName()))
                );
                // The result is shown by a separate step posted to mainHandler, not by this
                // branch, so the views are changed from the handler's thread.
                activity.mainHandler.post(new CountriesTask(activity, 4));
            }
            case 3 -> {
                // The loaded ad, or the failure to load one, is reported to
                // InterstitialLoadCallback with code 1.
                InterstitialAd.load(
                        activity,
                        activity.getString(R.string.admob_fullscreenad_id),
                        activity.adRequest,
                        new InterstitialLoadCallback(activity, 1));
            }
            default -> {
                // A note shorter than two characters counts as no note, so the whole card is
                // hidden instead of showing near-empty text.
                if (activity.countryNote.length() < 2) {
                    activity.messageCard.setVisibility(View.GONE);
                } else {
                    activity.messageView.setText(activity.countryNote);
                }
            }
        }
    }
}
