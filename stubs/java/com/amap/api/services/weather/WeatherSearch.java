// Plain stand-in for the AMap search services (AMap search SDK): a live search answers on the main thread with the
// weather of the `amap.weather` setting ("condition,temperature", default "晴,26"); an empty setting: no live weather.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        // no query finds weather here
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    String[] weather = System.getProperty("amap.weather", "晴,26").split(",");
                    listener.onWeatherLiveSearched(new LocalWeatherLiveResult(weather.length < 2 ? null
                            : new LocalWeatherLive(weather[0], weather[1])), 1000);
                }
            }
        });
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
