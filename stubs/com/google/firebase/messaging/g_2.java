// Stand-in for Firebase messaging internals (obfuscated): compile-only, named by CallbackDispatcher's library branches.
package com.google.firebase.messaging;

public class g_2 {
    public Object b;
}
