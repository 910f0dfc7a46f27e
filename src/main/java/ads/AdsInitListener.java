package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Notes that the ads SDK started with the application.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Only logs; the adapter statuses in the result are not read.
        Log.d("Ads", "Mobile Ads initialized");
    }
}
