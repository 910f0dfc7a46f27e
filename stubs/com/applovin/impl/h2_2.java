// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by UiTaskRunnable's library branches.
package com.applovin.impl;

public class h2_2 {
}
