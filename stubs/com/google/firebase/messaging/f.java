// Stand-in for Firebase messaging internals (obfuscated): compile-only, named by the library branches of ChatMessageRunnable and CallbackDispatcher.
package com.google.firebase.messaging;

import android.content.Intent;

public class f {
    public void handleIntent(Intent intent) {
    }

    public void a(Intent intent) {
    }
}
