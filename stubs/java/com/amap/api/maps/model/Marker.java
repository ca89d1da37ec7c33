// Plain stand-in for the map renderer (AMap 3D map SDK): a marker on the map, kept and drawn by its MapView.
package com.amap.api.maps.model;

import com.amap.api.maps.interfaces.IOverlayLayer;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final IOverlayLayer layer;
    private final MarkerOptions options;
    private Object object;
    private Animation animation;

    public Marker(IOverlayLayer layer, MarkerOptions options) {
        this.layer = layer;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        layer.refresh();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        layer.startAnimation(this, animation.glAnimation);
        return true;
    }

    public void showInfoWindow() {
        layer.showInfoWindow(this);
    }

    public void remove() {
        layer.remove(this);
    }
}
