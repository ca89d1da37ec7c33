// Plain stand-in for the AMap search services (AMap search SDK): a live weather result; the stand-in's holds none.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {

    LocalWeatherLiveResult() {
    }

    public LocalWeatherLive getLiveResult() {
        return null;
    }
}
