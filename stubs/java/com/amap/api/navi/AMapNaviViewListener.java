// Plain stand-in for the navigation device (AMap navigation SDK): the navigation view's exit button.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviCancel();

    boolean onNaviBackClick();
}
