/*
 * Runs when ActivityPlay's panel animation ends: every mode detaches the finished animations from
 * the info, map and action views, and mode 0 then starts ad loading by showing the banner,
 * requesting a rewarded ad and loading an interstitial whose callback stores it on the activity.
 */
package app.gameui.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.ActivityPlay;

public final class GameAnimationListener implements Animation.AnimationListener {
    public final ActivityPlay activity;
    public final int mode;

    public GameAnimationListener(ActivityPlay activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.infoLayout.setAnimation(null);
        activity.mapCard.setAnimation(null);
        activity.actionsLayout.setAnimation(null);
        if (mode == 0) {
            // One AdRequest is built and kept on the activity, then reused for both the banner and
            // the interstitial.
            activity.adRequest = new AdRequest.Builder().build();
            AdView adView = activity.findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(activity.adRequest);
            activity.loadRewardedAd();
            InterstitialAd.load(activity, activity.getString(R.string.interstitial_id), activity.adRequest, new InterstitialLoadCallback(activity, 0));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
