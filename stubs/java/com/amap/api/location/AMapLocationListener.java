// Plain stand-in for the location device (AMap location SDK): receives positions.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
