// Plain stand-in for the navigation device (AMap navigation SDK): reports, on the main thread, init success to each
// added listener, a route id for each drive route asked between non-empty start and end lists, the start of a
// navigation and, for an emulated one, arrival after 3 s; GPS navigation runs until stopNavi.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static final long EMULATION_TIME = 3000;
    private static final int ERROR_START_POINT = 1; // the stand-in's own codes
    private static final int ERROR_END_POINT = 2;
    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int routeId;

    private final Runnable arrival = new Runnable() {
        @Override
        public void run() {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onArriveDestination();
                listener.onEndEmulatorNavi();
            }
        }
    };

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** One strategy code for the five route preferences, a bit each. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final boolean valid = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        final int result = valid ? ++routeId : (from == null || from.isEmpty() ? ERROR_START_POINT : ERROR_END_POINT);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    if (valid) {
                        listener.onCalculateRouteSuccess(new int[]{result});
                    } else {
                        listener.onCalculateRouteFailure(result);
                    }
                }
            }
        });
        return valid;
    }

    public boolean startNavi(final int naviType) {
        handler.removeCallbacks(arrival);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onStartNavi(naviType);
                }
            }
        });
        if (naviType == NaviType.EMULATOR) {
            handler.postDelayed(arrival, EMULATION_TIME);
        }
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(arrival);
    }
}
