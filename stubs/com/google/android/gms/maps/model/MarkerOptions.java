// Stand-in for Google Maps: what a new marker looks like; only its place and title are kept.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    public String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        // The icon is dropped in this stub; Google Maps draws the marker with it.
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
