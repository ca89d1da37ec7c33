// Plain stand-in for the AMap search services (AMap search SDK): geocoding; the code only registers its listener and
// asks for no geocode, so the listener is never called.
package com.amap.api.services.geocoder;

import android.content.Context;

public class GeocodeSearch {

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
