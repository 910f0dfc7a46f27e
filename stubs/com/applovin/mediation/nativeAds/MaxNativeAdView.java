// Stand-in for AppLovin SDK's MaxNativeAdView (obfuscated members): compile-only, named by ButtonClickListener's library branches.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
