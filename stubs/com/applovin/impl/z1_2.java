// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

import java.util.List;

public class z1_2 {
    public static void b(z1_2 extractor, y1_2 parser, List path) {
    }
}
