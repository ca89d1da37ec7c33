// Plain stand-in for the location device (AMap location SDK): a position with its city and the place it is near.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String city = "";
    String poiName = "";
    String description = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getDescription() {
        return description;
    }

    public int getErrorCode() {
        return 0;
    }
}
