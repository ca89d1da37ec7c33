// Plain stand-in for the map renderer (AMap 3D map SDK): how a marker or a line reaches the map that keeps it.
package com.amap.api.maps.interfaces;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public interface IOverlayLayer {
    void refresh();

    void remove(Marker marker);

    void remove(Polyline polyline);

    void showInfoWindow(Marker marker);

    void startAnimation(Marker marker, android.view.animation.Animation animation);
}
