// Plain stand-in for the map renderer (AMap 3D map SDK): a marker animation, played with Android's view animation.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    public android.view.animation.Animation glAnimation;

    public void setDuration(long duration) {
        glAnimation.setDuration(duration);
    }
}
