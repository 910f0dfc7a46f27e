/*
 * Finishes setting up the street-map screen once the map is available. It stores the map, switches
 * it to hybrid view, and attaches listeners for marker dragging, map taps, search, the reward
 * image, marker clearing and Street View. In country mode it geocodes the chosen country on the
 * executor; otherwise it shows a fixed default position.
 */
package app.gameui.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.maps.MapClickListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.SokakHaritasi;

public final class StreetMapReadyCallback implements OnMapReadyCallback {
    public final SokakHaritasi activity;

    public StreetMapReadyCallback(SokakHaritasi sokakHaritasi) {
        this.activity = sokakHaritasi;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        SokakHaritasi sokakHaritasi = this.activity;
        sokakHaritasi.map = googleMap;
        googleMap.setOnMarkerDragListener(sokakHaritasi);
        sokakHaritasi.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        sokakHaritasi.leftImage.setVisibility(View.VISIBLE);
        // The loading view is shown at most once, guarded by ready, and only in country mode.
        if (!sokakHaritasi.ready && sokakHaritasi.countryMode) {
            sokakHaritasi.showLoading();
            sokakHaritasi.ready = true;
        }
        if (sokakHaritasi.countryMode) {
            // StreetMapTask mode 4 falls to its geocoding branch, which runs on the executor
            // because the geocoder lookup blocks.
            sokakHaritasi.executorService.execute(new StreetMapTask(sokakHaritasi, 4));
        } else {
            LatLng latLng = new LatLng(38.183956d, 17.73773d);
            sokakHaritasi.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5.0f));
            // The camera starts at zoom 5 and animates out to zoom 3 over 3000 ms.
            sokakHaritasi.map.animateCamera(CameraUpdateFactory.zoomTo(3.0f), 3000, null);
        }
        sokakHaritasi.map.setOnMapClickListener(new MapClickListener(2, sokakHaritasi));
        Animation animation = AnimationUtils.loadAnimation(sokakHaritasi, R.anim.leftx_2);
        sokakHaritasi.leftImage.setOnClickListener(new RewardClickListener(sokakHaritasi, animation, 1));
        sokakHaritasi.searchInput.setOnKeyListener(new EnterKeyListener(sokakHaritasi));
        sokakHaritasi.rightImage.setOnClickListener(new StreetViewButtonListener(sokakHaritasi, 2));
        sokakHaritasi.fab.setOnClickListener(new StreetViewButtonListener(sokakHaritasi, 1));
    }
}
