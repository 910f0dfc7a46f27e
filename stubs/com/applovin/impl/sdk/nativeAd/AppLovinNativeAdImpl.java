// Stand-in for AppLovin SDK's AppLovinNativeAdImpl: compile-only, named by UiTaskRunnable's library branches.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
