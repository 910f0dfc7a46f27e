// Stand-in for AppLovin SDK's AppLovinAdapterAdViewListener (obfuscated members): compile-only, named by UiTaskRunnable's library branches.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
