// Plain stand-in for the AMap search services (AMap search SDK): a forecast result; nothing here asks for one.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
