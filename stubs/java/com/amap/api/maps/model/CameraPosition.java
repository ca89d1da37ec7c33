// Plain stand-in for the map renderer (AMap 3D map SDK): where the camera looks; the stand-in never rotates it.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float bearing;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = 0;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }
}
