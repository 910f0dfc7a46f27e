/*
 * Runs a follow-up once a full-screen ad closes or fails to show, and kind chooses which. Kind 0
 * clears the interstitialAd of the DunyaHaritasi reached through an InterstitialLoadCallback. Any
 * other kind calls openMainActivity on the splash activity held by an AppOpenAdLoadListener.
 */
package app.gameui.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import oz.earth.countries_list.activity.DunyaHaritasi;
import oz.earth.countries_list.activity.SplashActivity_OZ;

public final class AdDismissCallback extends FullScreenContentCallback {
    /**
     * Kind 0 requires callback to be an InterstitialLoadCallback, and any other value requires an
     * AppOpenAdLoadListener; otherwise the cast in either handler throws ClassCastException.
     */
    public final int kind;
    public final AdLoadCallback callback;

    public AdDismissCallback(AdLoadCallback adLoadCallback, int kind) {
        this.kind = kind;
        this.callback = adLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLoadCallback adLoadCallback = this.callback;
        switch (this.kind) {
            case 0:
                ((DunyaHaritasi) ((InterstitialLoadCallback) adLoadCallback).target).interstitialAd = null;
                return;
            default:
                SplashActivity_OZ splashActivity_OZ = ((AppOpenAdLoadListener) adLoadCallback).activity;
                splashActivity_OZ.openMainActivity();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show takes the same path as a dismissal, so the splash still moves on and the
        // spent interstitial is still dropped.
        AdLoadCallback adLoadCallback = this.callback;
        switch (this.kind) {
            case 0:
                ((DunyaHaritasi) ((InterstitialLoadCallback) adLoadCallback).target).interstitialAd = null;
                return;
            default:
                SplashActivity_OZ splashActivity_OZ = ((AppOpenAdLoadListener) adLoadCallback).activity;
                splashActivity_OZ.openMainActivity();
                return;
        }
    }
}
