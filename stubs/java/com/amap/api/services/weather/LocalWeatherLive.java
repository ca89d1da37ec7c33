// Plain stand-in for the AMap search services (AMap search SDK): live weather of a city (the stand-in has none).
package com.amap.api.services.weather;

public class LocalWeatherLive {

    public String getWeather() {
        return null;
    }

    public String getTemperature() {
        return null;
    }
}
