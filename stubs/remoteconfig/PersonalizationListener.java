// Stand-in for Firebase Remote Config's personalization listener (renamed): compile-only, named by ChatMessageRunnable's library branches.
package remoteconfig;

import com.google.android.gms.internal.ads.hm;

public class PersonalizationListener {
    public hm personalization;
}
