// Plain stand-in for the AMap search services (AMap search SDK): a geocoded address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private LatLonPoint point;

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
