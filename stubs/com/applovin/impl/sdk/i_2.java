// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by IntTaskRunnable's library branches.
package com.applovin.impl.sdk;

public class i_2 {
    public static void b(a_2 listener, int value) {
    }

    public static class a_2 {
    }
}
