// Plain stand-in for the AMap search services (AMap search SDK): a weather query for a city.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;

    public WeatherSearchQuery(String city, int type) {
    }
}
