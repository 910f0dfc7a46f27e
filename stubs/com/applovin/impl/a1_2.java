// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

import java.util.List;

import adsupport.AdCallback;

public class a1_2 {
    public static void c(a1_2 resolver, com.applovin.impl.sdk.ad.b_2 ad, AdCallback callback) {
    }

    public static void a(a1_2 resolver, List ads, AdCallback callback) {
    }
}
