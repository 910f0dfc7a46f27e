// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
