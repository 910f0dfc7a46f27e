/*
 * Bridges the app-open ad load result to the splash screen. A failed load logs the error and moves
 * straight on to the main activity. A loaded ad gets a dismiss callback and is shown over the
 * splash activity.
 */
package app.gameui.callbacks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import oz.earth.countries_list.activity.SplashActivity_OZ;

public final class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashActivity_OZ activity;

    public AppOpenAdLoadListener(SplashActivity_OZ activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("AppOpenAd", "Failed to load App Open Ad: " + loadAdError.getMessage());
        activity.openMainActivity();
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        SplashActivity_OZ activity = this.activity;
        // The callback is set before show so it is in place for the ad's first full-screen event.
        ad.setFullScreenContentCallback(new AdDismissCallback(this, 1));
        ad.show(activity);
    }
}
