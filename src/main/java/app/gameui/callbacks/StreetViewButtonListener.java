/*
 * Click handler for the street-map screen's buttons, chosen by action. Action 0 closes the
 * activity and action 1 opens Street View at the current marker. Any other value, such as the 2
 * used for the right image, clears the search and removes the marker.
 */
package app.gameui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.Marker;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.SokakHaritasi;

public final class StreetViewButtonListener implements android.view.View.OnClickListener {
    public final SokakHaritasi activity;
    public final int action;

    public StreetViewButtonListener(SokakHaritasi sokakHaritasi, int action) {
        this.action = action;
        this.activity = sokakHaritasi;
    }

    @Override
    public final void onClick(View view) {
        SokakHaritasi sokakHaritasi = this.activity;
        switch (this.action) {
            case 0:
                sokakHaritasi.finish();
                break;
            case 1:
                // Opens Street View at the marker position when online
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) sokakHaritasi.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // Offline shows a toast; online with no map or no marker does nothing.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (sokakHaritasi.map != null && sokakHaritasi.marker != null) {
                        // The URI carries the marker's latitude and longitude joined by a comma.
                        // For example, a marker at 10.5, 20.25 gives
                        // google.streetview:cbll=10.5,20.25.
                        Uri uri = Uri.parse("google.streetview:cbll=" + sokakHaritasi.marker.getPosition().latitude + "," + sokakHaritasi.marker.getPosition().longitude);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.google.android.apps.maps");
                        // setPackage limits the intent to the Maps app. When that app cannot
                        // handle it, resolveActivity returns null and nothing starts, so
                        // startActivity is never called without a handler.
                        if (intent.resolveActivity(sokakHaritasi.getPackageManager()) != null) {
                            sokakHaritasi.startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(sokakHaritasi, R.string.str_check_internet_update, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // INVISIBLE, so the icon keeps its space.
                sokakHaritasi.rightImage.setVisibility(View.INVISIBLE);
                sokakHaritasi.searchInput.setText("");
                Marker marker = sokakHaritasi.marker;
                if (marker != null) {
                    marker.remove();
                    // Nulling the field makes action 1 do nothing until a new marker is placed,
                    // and StreetMapTask then has no old marker to remove.
                    sokakHaritasi.marker = null;
                    break;
                }
                break;
        }
    }
}
