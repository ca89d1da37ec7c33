// Plain stand-in for the AMap search services (AMap search SDK): the addresses a geocode found (the stand-in makes
// none).
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    public List<GeocodeAddress> getGeocodeAddressList() {
        return null;
    }
}
