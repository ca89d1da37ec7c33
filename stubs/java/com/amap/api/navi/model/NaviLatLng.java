// Plain stand-in for the navigation device (AMap navigation SDK): a navigation point in degrees; the stand-in's
// navigator reads no point, so it keeps none.
package com.amap.api.navi.model;

public class NaviLatLng {

    public void setLatitude(double latitude) {
    }

    public void setLongitude(double longitude) {
    }
}
