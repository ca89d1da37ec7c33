// Plain stand-in for the map renderer (AMap 3D map SDK): gesture and control settings of a map.
package com.amap.api.maps;

public class UiSettings {
    boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        // the stand-in draws no zoom controls
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        // the stand-in draws no logo
    }
}
