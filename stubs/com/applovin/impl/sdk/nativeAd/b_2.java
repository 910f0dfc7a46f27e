// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by UiTaskRunnable's library branches.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
    }
}
