/*
 * Handles taps on the street-map activity by writing the tapped point and a fresh marker into that
 * activity's shared fields.
 */
package app.maps;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.SokakHaritasi;

/**
 * A tap on the street map puts its marker there, as a found place would, but leaves the camera
 * where it is.
 */
public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final int mode;
    public final SokakHaritasi activity;

    public MapClickListener(int mode, SokakHaritasi activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        activity.selectedLatLng = point;
        // Only one marker exists at a time, so the previous one is removed before the new one is
        // added.
        if (activity.marker != null) {
            activity.marker.remove();
        }
        activity.marker = activity.map.addMarker(new MarkerOptions().position(point).draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker)));
        // The first tap shows the activity's loading view and sets ready, so later taps skip this
        // step.
        if (!activity.ready) {
            activity.showLoading();
            activity.ready = true;
        }
        // Any tap reveals the right-hand image.
        activity.rightImage.setVisibility(View.VISIBLE);
    }
}
