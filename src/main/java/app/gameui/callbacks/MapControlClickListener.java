/*
 * Handles two map buttons on DunyaHaritasi, chosen by kind. Kind 0 steps mapStyleIndex through
 * three styles and may request or show an interstitial ad, and any other kind flips showDetail.
 * Both then pick one of six raw style resources from the pair of mapStyleIndex and showDetail,
 * apply it to googleMap, and save the changed value in the world_map_page preferences. With no
 * network only a toast appears and nothing changes. Any exception while restyling closes the
 * activity before the save.
 */
package app.gameui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.squareup.picasso.Picasso;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.DunyaHaritasi;

public final class MapControlClickListener implements View.OnClickListener {
    /**
     * Kind 0 is the style-cycle button, and any other value is the detail toggle.
     */
    public final int kind;
    public final DunyaHaritasi activity;

    public MapControlClickListener(DunyaHaritasi dunyaHaritasi, int kind) {
        this.kind = kind;
        this.activity = dunyaHaritasi;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DunyaHaritasi activity = this.activity;
                // The network check runs first, so an offline click neither requests an ad nor
                // moves the index.
                if (activity.isNetworkAvailable(activity)) {
                    // interstitialRequested makes the interstitial load at most once per activity
                    // instance, on the first style click. The flag is set right after the load is
                    // requested, not when the load succeeds.
                    if (!activity.interstitialRequested) {
                        // The kind-2 InterstitialLoadCallback receives the load result. The ad
                        // shown further down is whatever interstitialAd holds at click time.
                        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit), new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, 2));
                        activity.interstitialRequested = true;
                    }
                    try {
                        // Advance to the next of the three map styles
                        activity.mapStyleIndex++;
                        // Only an exact 3 wraps, so 2 becomes 0. An index already above 2 keeps
                        // rising, and the else branches treat every value other than 0 and 1 as
                        // the third style.
                        if (activity.mapStyleIndex == 3) {
                            activity.mapStyleIndex = 0;
                        }
                        // The current showDetail is used but not changed here; for example, index
                        // 1 with showDetail false applies style_braille_not_border.
                        if (activity.showDetail) {
                            int style = activity.mapStyleIndex;
                            if (style == 0) {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json));
                            } else if (style == 1) {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_braile));
                            } else {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_minecraft));
                            }
                        } else {
                            int style = activity.mapStyleIndex;
                            if (style == 0) {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json_not_border));
                            } else if (style == 1) {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_braille_not_border));
                            } else {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_minecraft_not_border));
                            }
                        }
                        // The new style is applied before the ad covers the map. Clearing the
                        // field right after show stops the same ad object from appearing on a
                        // later click, and AdDismissCallback kind 0 also nulls it when the ad
                        // closes.
                        if (activity.interstitialAd != null) {
                            activity.interstitialAd.show(activity);
                            activity.interstitialAd = null;
                        }
                        // Reached only after a successful restyle. apply writes in the background,
                        // so the click does not wait for disk.
                        SharedPreferences.Editor edit = activity.getSharedPreferences("world_map_page", Context.MODE_PRIVATE).edit();
                        edit.putInt("map_style", activity.mapStyleIndex);
                        edit.apply();
                        return;
                    } catch (Exception unused) {
                        // By this point mapStyleIndex may already have advanced, but the new value
                        // is never saved.
                        activity.finish();
                        return;
                    }
                } else {
                    Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                DunyaHaritasi activity = this.activity;
                if (activity.isNetworkAvailable(activity)) {
                    try {
                        // Toggle between the detailed and the plain variant of the current style
                        if (!activity.showDetail) {
                            // The button image tracks the mode, showing waves while detail is on
                            // and map while it is off.
                            Picasso.get().load(R.drawable.waves).into(activity.fabZoomOut);
                            int style = activity.mapStyleIndex;
                            if (style == 0) {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json));
                            } else if (style == 1) {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_braile));
                            } else {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_minecraft));
                            }
                            // showDetail flips only after the style call succeeds, so an exception
                            // leaves the old value in place before finish.
                            activity.showDetail = true;
                        } else {
                            Picasso.get().load(R.drawable.map).into(activity.fabZoomOut);
                            int style = activity.mapStyleIndex;
                            if (style == 0) {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json_not_border));
                            } else if (style == 1) {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_braille_not_border));
                            } else {
                                activity.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_minecraft_not_border));
                            }
                            activity.showDetail = false;
                        }
                        // Stored as map_detail next to map_style, so both halves of the style
                        // choice are kept in the same preferences file.
                        SharedPreferences.Editor edit = activity.getSharedPreferences("world_map_page", Context.MODE_PRIVATE).edit();
                        edit.putBoolean("map_detail", activity.showDetail);
                        edit.apply();
                        return;
                    } catch (Exception unused) {
                        activity.finish();
                        return;
                    }
                } else {
                    Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
}
