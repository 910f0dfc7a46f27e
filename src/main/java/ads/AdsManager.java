/*
 * Holds the application context and, once a load succeeds, the app-open ad. init() must run before
 * appOpenAd can be anything but null.
 */
package ads;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import oz.earth.countries_list.R;

/**
 * The app's shared ads manager, made by MyJupiter; init() loads the app-open ad.
 */
public final class AdsManager {
    public static AdsManager instance;
    public final Context context;
    public AppOpenAd appOpenAd;

    public AdsManager(Application application) {
        this.context = application;
    }

    public void init() {
        AppOpenAd.load(context, context.getString(R.string.open), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Only success is handled, so appOpenAd stays null if the load fails.
                        appOpenAd = ad;
                    }
                });
    }
}
