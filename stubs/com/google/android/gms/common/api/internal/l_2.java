// Stand-in for an obfuscated Play services lifecycle callback (named in play-services-base's package): compile-only, named by WorkRunnable's library branches.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class l_2 {
    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
