// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

import com.applovin.impl.sdk.k_2;

public class x6 {
    public static void b(k_2 sdk, String cacheKey, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
