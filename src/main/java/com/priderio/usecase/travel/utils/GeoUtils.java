package com.priderio.usecase.travel.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/** Points, distances and drive times of the map. */
public class GeoUtils {

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** Metres as text: "850米" below a kilometre, "1.2公里" from there on. */
    public static String formatDistance(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        return String.format(Locale.US, "%.1f公里", meters / 1000f);
    }

    /** Seconds as text in hours and minutes, e.g. "1小时5分钟" or "12分钟". */
    public static String formatDuration(int seconds) {
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }
}
