// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

public class r1_2 {
    public static void o(r1_2 resolver, b_2 data, g4 adId) {
    }
}
