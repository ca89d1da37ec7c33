// Plain stand-in for the offline map service (AMap 3D map SDK): the states of a city package.
package com.amap.api.maps.offlinemap;

public final class OfflineMapStatus {
    public static final int LOADING = 0;
    public static final int WAITING = 1;
    public static final int PAUSE = 2;
    public static final int SUCCESS = 3;
    public static final int CHECKUPDATES = 4;

    private OfflineMapStatus() {
    }
}
