/*
 * Looks up a place name and reports the outcome on the UI thread through runOnUiThread. Action 0
 * asks Geocoder for activity.ulke_adi. The first result's coordinates go to UiTaskRunnable with
 * code 1. No result or an IOException posts this class again with action 1, which shows the
 * ag_tidak_ada_internet toast.
 */
package app.gameui.callbacks;

import android.location.Address;
import android.location.Geocoder;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.tasks.UiTaskRunnable;
import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.DunyaHaritasi;

public final class LocationTask implements Runnable {

    public final DunyaHaritasi activity;
    public final int action;

    public LocationTask(DunyaHaritasi activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void run() {
        switch (action) {
            case 0 -> {
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());

                try {
                    // May throw an IOException
                    List<Address> koordinatlar = geocoder.getFromLocationName(activity.ulke_adi, 1);
                    // Only one result is requested, and only the first is used. A null or empty
                    // list counts as no match.
                    if (koordinatlar != null && koordinatlar.size() > 0) {
                        double enlem = koordinatlar.get(0).getLatitude();
                        double boylam = koordinatlar.get(0).getLongitude();
                        // The coordinates are wrapped in a LatLng for the UI step; no map call
                        // happens in this runnable.
                        LatLng konum = new LatLng(enlem, boylam);
                        activity.runOnUiThread(new UiTaskRunnable(activity, 1, konum));
                    } else {
                        activity.runOnUiThread(new LocationTask(activity, 1));
                    }
                } catch (IOException ex) {
                    // A failed lookup (no network) shows the same no-internet toast.
                    ex.printStackTrace();
                    activity.runOnUiThread(new LocationTask(activity, 1));
                }
            }
            default -> {
                // Reached through runOnUiThread from action 0, so the toast is shown from the UI
                // thread.
                Toast.makeText(activity, activity.getString(R.string.ag_tidak_ada_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
