// Plain stand-in for the offline map service (AMap 3D map SDK): a city's offline package, its size
// in bytes, state and percent done.
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {
    String city;
    long size;
    int state = OfflineMapStatus.CHECKUPDATES;
    int completeCode;

    public String getCity() {
        return city;
    }

    public long getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public int getcompleteCode() {
        return completeCode;
    }
}
