package oz.earth.countries_list;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Test shadows: a Geocoder that finds places, and an interstitial whose showing is recorded. */
public final class ShadowPlaces {

    /** Finds every name but "Atlantis" at at(name). The sync lookups reach this form on SDK 35. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        @Implementation
        protected void getFromLocationName(String name, int max, double lowLat, double lowLng, double highLat,
                                           double highLng, Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            // "Atlantis" gives an empty list, the not-found case; the bounds and max are ignored
            // and at most one address is returned.
            if (!name.equals("Atlantis")) {
                found.add(new Address(Locale.getDefault()));
                found.get(0).setLatitude(at(name)[0]);
                found.get(0).setLongitude(at(name)[1]);
            }
            listener.onGeocode(found);
        }

        /** The name's length, and its first letter's distance from 'A'. */
        public static double[] at(String name) {
            // Example: "Paris" gives {5, 15}, since 'P' - 'A' is 15. An empty name throws at
            // charAt(0).
            return new double[]{name.length(), name.charAt(0) - 'A'};
        }
    }

    /** Records the screens an interstitial is shown on (clear it before each test), then shows it. */
    @Implements(InterstitialAd.class)
    public static class InterstitialShadow {
        /**
         * Static, so entries outlive a single test unless it clears the list.
         */
        public static final List<Activity> shownOn = new ArrayList<>();
        @RealObject
        private InterstitialAd ad;

        @Implementation
        protected void show(Activity activity) {
            shownOn.add(activity);
            // @Direct calls the real show, not this shadow again, which would recurse.
            reflector(Show.class, ad).show(activity);
        }

        @ForType(InterstitialAd.class)
        interface Show {
            @Direct
            void show(Activity activity);
        }
    }
}
