/*
 * Runs once when the app process starts. It creates Firebase Analytics, starts the Mobile Ads SDK
 * with an AdsInitListener, binds the shared AdsManager to this application object and then
 * initializes that manager.
 */
package oz.earth.countries_list;

import ads.AdsInitListener;
import ads.AdsManager;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyJupiter extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(this, new AdsInitListener());
        AdsManager adsManager;
        // A new shared manager is made when none exists or the current one belongs to another context
        synchronized (AdsManager.class) {
            AdsManager current = AdsManager.instance;
            if (current == null) {
                AdsManager.instance = new AdsManager(this);
            } else if (current.context != this) {
                AdsManager.instance = new AdsManager(this);
            }
            adsManager = AdsManager.instance;
        }
        // init is called outside the lock, on whichever manager the synchronized block left in the
        // shared slot.
        adsManager.init();
    }
}
