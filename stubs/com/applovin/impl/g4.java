// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class g4 {
    public static void a(g4 poster, Executor executor, b_2 manager) {
    }

    public static class b_2 {
    }
}
