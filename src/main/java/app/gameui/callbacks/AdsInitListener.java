/*
 * Continues splash start-up once the Mobile Ads SDK has finished initialising. It requests an
 * app-open ad for the splash activity and passes the outcome to AppOpenAdLoadListener.
 */
package app.gameui.callbacks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.SplashActivity_OZ;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final SplashActivity_OZ activity;

    public AdsInitListener(SplashActivity_OZ splashActivity_OZ) {
        this.activity = splashActivity_OZ;
    }

    /**
     * The initialization status is not inspected, so the load is attempted whatever the adapters
     * reported. The ad unit id comes from the open string resource.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        SplashActivity_OZ splashActivity_OZ = this.activity;
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(splashActivity_OZ, splashActivity_OZ.getString(R.string.open), adRequest, new AppOpenAdLoadListener(splashActivity_OZ));
    }
}
