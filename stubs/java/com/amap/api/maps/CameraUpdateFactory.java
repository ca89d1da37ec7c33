// Plain stand-in for the map renderer (AMap 3D map SDK): builds camera moves; zoom stays within 3 to 20.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, Math.max(3, Math.min(20, zoom)));
    }
}
