// Stand-in for AppLovin SDK's MaxFullscreenAdImpl (obfuscated members): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void a(b_2 listener, String adUnitId, MaxError error) {
        }
    }
}
