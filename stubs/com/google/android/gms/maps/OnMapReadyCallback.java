// Stand-in for the Google Maps API (see SupportMapFragment).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
