// Plain stand-in for the map renderer (AMap 3D map SDK): scales a marker about its anchor.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        glAnimation = new android.view.animation.ScaleAnimation(fromX, toX, fromY, toY);
    }
}
