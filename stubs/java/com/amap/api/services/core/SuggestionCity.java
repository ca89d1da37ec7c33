// Plain stand-in for the AMap search services (AMap search SDK): a city suggested for a search; the stand-in's
// POI search, which has no index across cities, suggests none.
package com.amap.api.services.core;

public class SuggestionCity {

    public String getCityName() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getAdCode() {
        return null;
    }
}
