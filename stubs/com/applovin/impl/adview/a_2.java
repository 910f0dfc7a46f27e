// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by the library branches of IntTaskRunnable, UiTaskRunnable and ChatMessageRunnable.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void r(a_2 view, int value) {
    }

    public static void a(a_2 view, MotionEvent event) {
    }

    public static void t(a_2 view, WebView webView) {
    }

    public static void p(a_2 view, AppLovinAd ad) {
    }

    public static void o(a_2 view, String url, String campaignId) {
    }
}
