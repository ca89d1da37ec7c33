/*
 * Ties a screen's lifetime to the shared navigator and its view: onCreate takes the AMapNavi
 * instance and registers the screen as its listener, onResume and onPause forward to naviView, and
 * onDestroy destroys the view, stops navigation and unregisters. The navigation and view callbacks
 * have empty bodies except the exit, so subclasses override only those they use. naviView must be
 * assigned before onResume runs.
 */
package com.priderio.usecase.AMapNavi.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a navigation screen: its navigation view (set by the screen in onCreate) and navigator,
 * the start and end points the screen fills in, and the navigation events, which a screen overrides.
 */
public abstract class BaseActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView naviView;
    protected AMapNavi aMapNavi;
    protected NaviLatLng startLatLng = new NaviLatLng();
    protected NaviLatLng endLatLng = new NaviLatLng();
    /**
     * Start empty; nothing here reads these lists or points.
     */
    protected List<NaviLatLng> startList = new ArrayList<>();
    protected List<NaviLatLng> endList = new ArrayList<>();
    protected List<NaviLatLng> wayPoints = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed, so the navigator holds no reference to this activity.
        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Removed again in onDestroy, so the shared navigator stops calling a finished screen.
        aMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        // Stops any running navigation before the listener is removed.
        aMapNavi.stopNavi();
        aMapNavi.removeAMapNaviListener(this);
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    /** The navigation view's exit: leaves the screen. */
    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false, not claiming the back click.
        return false;
    }
}
