// Plain stand-in for the navigation device (AMap navigation SDK): navigation events.
package com.amap.api.navi;

public interface AMapNaviListener {
    void onInitNaviSuccess();

    void onInitNaviFailure();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onStartNavi(int naviType);

    void onArriveDestination();

    void onEndEmulatorNavi();

    void onGpsOpenStatus(boolean enabled);
}
