/*
 * Drives the splash screen as a chain of steps, each a new runner with the next mode. Mode 0 goes
 * straight to ad start-up (mode 1) when consent was already checked and navigated is false.
 * Otherwise it tests connectivity and, after 4 seconds, runs mode 2. Mode 2 opens the main
 * activity when offline, or else requests consent information (mode 3). The activity's navigated
 * flag is shared: mode 0 reads it and also overwrites it with the offline result that mode 2 acts
 * on.
 */
package app.gameui.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import oz.earth.countries_list.activity.SplashActivity_OZ;

public final class SplashStepRunner implements Runnable {
    public final int mode;
    public final SplashActivity_OZ activity;

    public SplashStepRunner(SplashActivity_OZ splashActivity_OZ, int mode) {
        this.mode = mode;
        this.activity = splashActivity_OZ;
    }

    @Override
    public final void run() {
        SplashActivity_OZ splashActivity_OZ = this.activity;
        switch (this.mode) {
            case 0:
                // Ads start only when consent was already handled and navigated is still false; in
                // every other case the connectivity and consent path runs.
                if (splashActivity_OZ.gdprChecked && !splashActivity_OZ.navigated) {
                    splashActivity_OZ.runOnUiThread(new SplashStepRunner(splashActivity_OZ, 1));
                    break;
                } else {
                    // Checks for a Wi-Fi, cellular or Ethernet connection
                    ConnectivityManager connectivityManager = (ConnectivityManager) splashActivity_OZ.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean connected = false;
                    if (connectivityManager != null) {
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        if (activeNetwork != null) {
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                                connected = true;
                            }
                        }
                    }
                    // navigated ends up true only when no Wi-Fi, cellular or Ethernet transport
                    // was found, which makes mode 2 skip consent and open the main activity.
                    splashActivity_OZ.navigated = !connected;
                    // Mode 2 runs on the main looper after a 4000 ms delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new SplashStepRunner(splashActivity_OZ, 2), 4000L);
                    break;
                }
            case 1:
                MobileAds.initialize(splashActivity_OZ, new AdsInitListener(splashActivity_OZ));
                break;
            case 2:
                if (splashActivity_OZ.navigated) {
                    splashActivity_OZ.openMainActivity();
                    break;
                } else {
                    splashActivity_OZ.runOnUiThread(new SplashStepRunner(splashActivity_OZ, 3));
                    break;
                }
            default:
                // One ConsentInfoListener instance receives success and another receives failure.
                // Both paths end in openMainActivity, either directly or after the consent form is
                // dismissed.
                UserMessagingPlatform.getConsentInformation(splashActivity_OZ).requestConsentInfoUpdate(splashActivity_OZ, new ConsentRequestParameters.Builder().build(), new ConsentInfoListener(splashActivity_OZ), new ConsentInfoListener(splashActivity_OZ));
                break;
        }
    }
}
