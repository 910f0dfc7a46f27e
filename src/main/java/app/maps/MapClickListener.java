package app.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.gameui.callbacks.StreetMapTask;
import oz.earth.countries_list.activity.SokakHaritasi;

/**
 * A tap on the street map puts its marker there, as a found place would.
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
        new StreetMapTask(activity, 0).run();
    }
}
