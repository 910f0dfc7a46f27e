// Stand-in for AppLovin SDK's AppLovinFullscreenActivity (obfuscated members): compile-only, named by UiTaskRunnable's library branches.
package com.applovin.adview;

import com.applovin.impl.h2_2;

public class AppLovinFullscreenActivity {
    public static void c(AppLovinFullscreenActivity activity, Long value) {
    }

    public static void a(AppLovinFullscreenActivity activity, h2_2 value) {
    }
}
