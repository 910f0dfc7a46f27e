// Stand-in for Firebase messaging internals (obfuscated): compile-only, named by UiTaskRunnable's library branches.
package com.google.firebase.messaging;

public class k_2 {
    public Object a() {
        return null;
    }
}
