// Plain stand-in for the AMap search services (AMap search SDK): the addresses a geocode found.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private List<GeocodeAddress> addresses;

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
