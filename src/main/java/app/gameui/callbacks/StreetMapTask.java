/*
 * Runnable steps for the street-map screen, chosen by mode. Mode 4, or any value above 3, geocodes
 * the selected country and posts the position to the activity handler as a UiTaskRunnable. Mode 0
 * places the draggable marker at selectedLatLng and re-enables search, modes 1 and 2 only restore
 * the search field, and mode 3 shrinks the loading panel away. Modes 0 to 3 touch views and the
 * map, so they belong on the UI thread, while the geocoding mode blocks and belongs on a worker.
 */
package app.gameui.callbacks;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.tasks.UiTaskRunnable;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.SokakHaritasi;

public final class StreetMapTask implements Runnable {
    public final int mode;
    public final SokakHaritasi activity;

    public StreetMapTask(SokakHaritasi sokakHaritasi, int mode) {
        this.mode = mode;
        this.activity = sokakHaritasi;
    }

    @Override
    public final void run() {
        SokakHaritasi sokakHaritasi = this.activity;
        switch (this.mode) {
            case 0:
                GoogleMap map = sokakHaritasi.map;
                if (map != null) {
                    // Any previous marker is removed first, so only one search marker stays on the
                    // map, and the new one replaces the reference in marker.
                    Marker marker = sokakHaritasi.marker;
                    if (marker != null) {
                        marker.remove();
                    }
                    MarkerOptions markerOptions = new MarkerOptions().position(sokakHaritasi.selectedLatLng).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker));
                    GoogleMap googleMap = sokakHaritasi.map;
                    sokakHaritasi.marker = googleMap.addMarker(markerOptions);
                    // Shows the loading view on the first placement only; ready stays true
                    // afterwards.
                    if (!sokakHaritasi.ready) {
                        sokakHaritasi.showLoading();
                        sokakHaritasi.ready = true;
                    }
                    // The camera jumps to zoom 3 and then animates in to zoom 5 over 3000 ms.
                    // rightImage, whose click removes the marker, becomes visible.
                    sokakHaritasi.map.moveCamera(CameraUpdateFactory.newLatLngZoom(sokakHaritasi.selectedLatLng, 3.0f));
                    sokakHaritasi.map.animateCamera(CameraUpdateFactory.zoomTo(5.0f), 3000, null);
                    sokakHaritasi.rightImage.setVisibility(View.VISIBLE);
                }
                // Search is re-enabled even when the map is null, so the field is unlocked after
                // every result.
                sokakHaritasi.searchInput.clearFocus();
                sokakHaritasi.searchInput.setEnabled(true);
                // An interstitial is loaded only when searchCount is 5.
                if (sokakHaritasi.searchCount == 5) {
                    InterstitialAd.load(sokakHaritasi, sokakHaritasi.getString(R.string.full_admob), sokakHaritasi.adRequest, new InterstitialLoadCallback(sokakHaritasi, 5));
                }
                break;
            case 1:
                sokakHaritasi.searchInput.setEnabled(true);
                sokakHaritasi.searchInput.setText("");
                sokakHaritasi.searchInput.clearFocus();
                break;
            case 2:
                sokakHaritasi.searchInput.setEnabled(true);
                break;
            case 3:
                // Scales the panel from full size to zero on both axes around its centre over 2 s.
                // fillAfter keeps it at zero size, and SwitchAnimationListener mode 2 is notified
                // of the animation.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(2000L);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setAnimationListener(new SwitchAnimationListener(2, sokakHaritasi));
                sokakHaritasi.LinLay_Loading.startAnimation(scaleAnimation);
                break;
            default:
                // Geocodes the country name and posts the result to the UI thread
                Geocoder geocoder = new Geocoder(sokakHaritasi, Locale.getDefault());
                try {
                    List<Address> fromLocationName = geocoder.getFromLocationName(sokakHaritasi.country, 1);
                    // With no result nothing is posted, and an IOException is only printed, so in
                    // both cases no UiTaskRunnable reaches the handler.
                    if (fromLocationName != null && !fromLocationName.isEmpty()) {
                        double latitude = fromLocationName.get(0).getLatitude();
                        double longitude = fromLocationName.get(0).getLongitude();
                        LatLng latLng = new LatLng(latitude, longitude);
                        sokakHaritasi.handler.post(new UiTaskRunnable(sokakHaritasi, 3, latLng));
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
