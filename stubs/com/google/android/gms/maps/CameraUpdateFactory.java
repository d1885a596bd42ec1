// Stand-in for the Google Maps API (see SupportMapFragment): a camera update is only its target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static LatLng newLatLng(LatLng latLng) {
        return latLng;
    }
}
