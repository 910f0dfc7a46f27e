// Stand-in for AppLovin SDK's AppLovinAd: compile-only, named by UiTaskRunnable's library branches.
package com.applovin.sdk;

public interface AppLovinAd {
}
