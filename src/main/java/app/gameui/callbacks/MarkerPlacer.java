/*
 * Runs on the map game's UI handler with a geocoded position. It replaces whatever is on the map
 * with a single azure marker and zooms toward it.
 */
package app.gameui.callbacks;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import oz.earth.countries_list.activity.MapGame;

public final class MarkerPlacer implements Runnable {
    public final com.google.android.gms.maps.model.LatLng position;
    public final MapGame game;

    public MarkerPlacer(MapGame mapGame, com.google.android.gms.maps.model.LatLng latLng) {
        this.game = mapGame;
        this.position = latLng;
    }

    @Override
    public final void run() {
        MapGame mapGame = this.game;
        // If the map is not ready yet, the position is dropped and nothing is shown.
        if (mapGame.googleMap != null) {
            mapGame.googleMap.clear();
            mapGame.googleMap.addMarker(new MarkerOptions().position(this.position).title("?????").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            // The camera first jumps to zoom 2 on the marker, then animates in to zoom 4 over 2000
            // ms.
            mapGame.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.position, 2.0f));
            mapGame.googleMap.animateCamera(CameraUpdateFactory.zoomTo(4.0f), 2000, null);
        }
    }
}
