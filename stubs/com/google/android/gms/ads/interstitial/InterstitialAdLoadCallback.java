// Stand-in for Google Mobile Ads: load callback of an interstitial. The app overrides onAdLoaded(Object), so it extends the raw type.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

@SuppressWarnings("rawtypes")
public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
