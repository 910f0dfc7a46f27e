// Stand-in for Google Mobile Ads: load callback of a rewarded ad. The app overrides onAdLoaded(Object), so it extends the raw type.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

@SuppressWarnings("rawtypes")
public abstract class RewardedAdLoadCallback extends AdLoadCallback {
}
