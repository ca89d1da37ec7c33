// Plain stand-in for the AMap search services (AMap search SDK): live weather of a city.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
