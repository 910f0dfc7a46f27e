// Stand-in for an obfuscated helper (named in the AppLovin SDK's package): the message bar's
// duration, as the accessibility settings recommend it for text content.
package com.applovin.impl.sdk;

import android.view.accessibility.AccessibilityManager;

public class y_2 {
    public static int a(AccessibilityManager manager) {
        return manager.getRecommendedTimeoutMillis(0, AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
