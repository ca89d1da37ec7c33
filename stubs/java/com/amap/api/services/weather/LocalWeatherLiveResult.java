// Plain stand-in for the AMap search services (AMap search SDK): a live weather result.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {

    private final LocalWeatherLive live;

    LocalWeatherLiveResult(LocalWeatherLive live) {
        this.live = live;
    }

    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
