// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl.sdk.network;

public class d_2 {
}
