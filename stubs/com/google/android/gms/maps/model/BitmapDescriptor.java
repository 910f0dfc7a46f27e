// Stand-in for Google Maps: a marker icon, a drawable resource or a default marker hue.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    public final int resourceId;
    public final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
