package app.gameui.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import oz.earth.countries_list.activity.MapGame;

/**
 * Background job for the map game; mode 0 loads the country list, any other mode geocodes the
 * current target.
 */
public final class MapBackgroundTask implements Runnable {
    public final int mode;
    public final MapGame game;

    public MapBackgroundTask(MapGame mapGame, int mode) {
        this.mode = mode;
        this.game = mapGame;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Loads all country titles from the local database and records their indices
                MapGame mapGame = this.game;
                // Reads every row of the country table; if the query or column lookup throws,
                // the lists stay as they were and the error is only printed. The database and the
                // cursor are closed either way.
                try (SQLiteDatabase db = mapGame.openOrCreateDatabase("db_oz.db", Context.MODE_PRIVATE, null);
                     Cursor cursor = db.rawQuery("SELECT * FROM tb_all_countries", null)) {
                    int columnIndex = cursor.getColumnIndex("title");
                    while (cursor.moveToNext()) {
                        mapGame.optionResourceNames.add(cursor.getString(columnIndex));
                    }
                    // Indices are appended after titles, so shuffledIndices holds 0 to size-1 in
                    // order, e.g. 3 titles give 0, 1, 2.
                    for (int i = 0; i < mapGame.optionResourceNames.size(); i++) {
                        mapGame.shuffledIndices.add(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Geocodes the target country and places its marker on the UI thread
                MapGame mapGame2 = this.game;
                Geocoder geocoder = new Geocoder(mapGame2, Locale.getDefault());
                try {
                    // Asks for at most one match; no match or an IOException places no marker at
                    // all.
                    List<Address> fromLocationName = geocoder.getFromLocationName(mapGame2.targetCountry, 1);
                    if (fromLocationName != null && !fromLocationName.isEmpty()) {
                        double latitude = fromLocationName.get(0).getLatitude();
                        double longitude = fromLocationName.get(0).getLongitude();
                        LatLng latLng = new LatLng(latitude, longitude);
                        // Map changes must happen on the UI thread, so the marker is posted
                        // through the game's handler.
                        mapGame2.handler.post(new MarkerPlacer(mapGame2, latLng));
                    }
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
