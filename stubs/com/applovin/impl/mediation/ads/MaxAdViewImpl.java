// Stand-in for AppLovin SDK's MaxAdViewImpl (obfuscated members): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.h_2;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl view, a_2.a_3 state, h_2 params) {
    }
}
