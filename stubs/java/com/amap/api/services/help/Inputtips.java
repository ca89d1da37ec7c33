// Plain stand-in for the AMap search services (AMap search SDK): input tips from the stand-in's place list whose name
// or address holds the keyword (in the query's city when limited to it), at most 10, on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int MAX_TIPS = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        for (Places.Place place : Places.all()) {
            if (keyword.isEmpty() || tips.size() == MAX_TIPS) {
                break;
            }
            if ((place.name.contains(keyword) || place.address.contains(keyword))
                    && (!query.cityLimit || Places.inCity(place, query.city))) {
                tips.add(new Tip(place.name, place.address, place.city + place.district,
                        new LatLonPoint(place.latitude, place.longitude)));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
