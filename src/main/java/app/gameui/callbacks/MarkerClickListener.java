/*
 * Opens the answer-options dialog of the map game whenever a marker is tapped.
 */
package app.gameui.callbacks;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import oz.earth.countries_list.activity.MapGame;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final MapGame game;

    public MarkerClickListener(MapGame mapGame) {
        this.game = mapGame;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        MapGame.showOptionsDialog(this.game);
        // Returning false lets the map also run its default marker-click behaviour after the
        // dialog is requested.
        return false;
    }
}
