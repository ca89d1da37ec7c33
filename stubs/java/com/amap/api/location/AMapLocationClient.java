// Plain stand-in for the location device (AMap location SDK): reports the position of the system property
// amap.location = "lat,lng[,city]" (default 22.5431,114.0579,深圳市) to the listener on the main thread, once per
// startLocation or every interval until stopLocation, as the option says; with an address, the nearest listed place
// within 1 km names it, and the nearest within 50 km gives the city when the setting has none.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;

public class AMapLocationClient {
    private static final String DEFAULT_LOCATION = "22.5431,114.0579,深圳市";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String[] setting = System.getProperty("amap.location", DEFAULT_LOCATION).split(",");
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(setting[0].trim()));
        location.setLongitude(Double.parseDouble(setting[1].trim()));
        location.setTime(System.currentTimeMillis());
        if (option.needAddress) {
            Places.Place near = Places.nearest(location.getLatitude(), location.getLongitude());
            float distance = near == null ? Float.MAX_VALUE : near.distanceTo(location.getLatitude(), location.getLongitude());
            if (setting.length > 2) {
                location.city = setting[2].trim();
            } else if (distance <= 50000) {
                location.city = near.city;
            }
            if (distance <= 1000) {
                location.poiName = near.name;
                location.description = "在" + near.name + "附近";
            }
        }
        return location;
    }
}
