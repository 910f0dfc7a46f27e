// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

public class d5 {
    public static void e(d5 processor, r4 file, q4.a_2 event) {
    }
}
