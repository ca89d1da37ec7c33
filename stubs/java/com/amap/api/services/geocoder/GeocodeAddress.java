// Plain stand-in for the AMap search services (AMap search SDK): a geocoded address (the stand-in makes none).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    public LatLonPoint getLatLonPoint() {
        return null;
    }
}
