// Plain stand-in for the AMap search services (AMap search SDK): a city suggested for a search; the stand-in's
// POI search, which has no index across cities, suggests none.
package com.amap.api.services.core;

public class SuggestionCity {
    private String cityName;
    private String cityCode;
    private String adCode;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
