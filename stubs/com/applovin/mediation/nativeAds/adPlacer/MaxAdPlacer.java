// Stand-in for AppLovin SDK's MaxAdPlacer (obfuscated members): compile-only, named by IntTaskRunnable's library branches.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void a(MaxAdPlacer placer, int position) {
    }
}
