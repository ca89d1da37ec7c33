// Plain stand-in for the map renderer (AMap 3D map SDK): a line on the map, kept and drawn by its MapView.
package com.amap.api.maps.model;

import com.amap.api.maps.interfaces.IOverlayLayer;

public final class Polyline {
    private final IOverlayLayer layer;
    private final PolylineOptions options;

    public Polyline(IOverlayLayer layer, PolylineOptions options) {
        this.layer = layer;
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        layer.remove(this);
    }
}
