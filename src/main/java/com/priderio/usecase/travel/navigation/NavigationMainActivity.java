/*
 * Shows a destination taken from the launching intent on an AMap map, gets one location fix for
 * the device, then asks the route search for a drive from that fix to the destination and writes
 * its distance and time under the map. The fix is kept in start, and the start button needs it
 * before it can hand both points and the caller's type and parking extras to NavigationActivity.
 * The map view gets the activity's lifecycle calls forwarded to it, and the location client is
 * released with the activity.
 */
package com.priderio.usecase.travel.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.NavigationActivity;

/**
 * Start of a drive: the destination (extras "name", "latitude", "longitude", as strings) on the
 * map, the driving distance and time from the current position, and the start button, which hands
 * both points to NavigationActivity ("route" bundle; "type" 2 = a plain drive, or the "type"
 * string given by the caller, with its "parkingId" and "parkingName").
 */
public class NavigationMainActivity extends BaseActivity implements AMapLocationListener, RouteSearch.OnRouteSearchListener {
    /**
     * Hosts the map; it must get each activity lifecycle call forwarded, as onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy do below.
     */
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private TextView tvRoute;
    /**
     * Destination, set once in onCreate from the intent extras.
     */
    private LatLng end;
    /**
     * Device position; stays null until a successful fix arrives in onLocationChanged, and
     * startNavigation refuses to go on while it is null.
     */
    private LatLng start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_navigation_main);
        initActivity(this);
        String name = getIntent().getStringExtra("name");
        // The latitude and longitude extras must both be present and parse as decimal numbers, or
        // onCreate cannot finish.
        end = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                Double.parseDouble(getIntent().getStringExtra("longitude")));
        ((TextView) findViewById(R.id.navigation_main_name)).setText(name);
        tvRoute = (TextView) findViewById(R.id.navigation_main_route);
        mapView = (MapView) findViewById(R.id.navigation_main_map);
        // Passing the saved state lets the map restore itself; getMap is only used after this
        // call.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.addMarker(new MarkerOptions().position(end).title(name));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 14));
        findViewById(R.id.navigation_main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.navigation_main_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNavigation();
            }
        });
        locationClient = new AMapLocationClient(getApplicationContext());
        // One fix only, without address lookup; a failed fix is not retried, so start stays null
        // and the start button keeps answering with its waiting message.
        locationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(false));
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix or any non-zero error code counts as failure and shows the permission hint
        // instead of searching a route.
        if (location == null || location.getErrorCode() != 0) {
            tvRoute.setText("定位失败，请检查定位权限");
            return;
        }
        start = new LatLng(location.getLatitude(), location.getLongitude());
        aMap.addMarker(new MarkerOptions().position(start).title("我的位置"));
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The search runs asynchronously; its answer arrives in onDriveRouteSearched on this
        // listener.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(
                new LatLonPoint(start.latitude, start.longitude), new LatLonPoint(end.latitude, end.longitude)),
                0, null, null, null));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only result code 1000 with at least one path is shown, and the first path is used;
        // anything else shows the failure text.
        if (rCode == 1000 && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            DrivePath path = result.getPaths().get(0);
            // Distance in metres becomes kilometres with one decimal, and duration in seconds
            // becomes whole minutes, at least 1: 12345 m and 45 s show 12.3 km and 1 minute, and
            // 600 s shows 10 minutes.
            tvRoute.setText(String.format("驾车 %.1f 公里，约 %d 分钟", path.getDistance() / 1000, Math.max(1, path.getDuration() / 60)));
        } else {
            tvRoute.setText("路线规划失败");
        }
    }

    /**
     * Only drive routes are queried, so the other result callbacks have nothing to do.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    private void startNavigation() {
        if (start == null) {
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "正在定位，请稍候");
            return;
        }
        // Both points travel as doubles in one bundle under the "route" extra.
        Bundle route = new Bundle();
        route.putDouble("startLongitude", start.longitude);
        route.putDouble("startLatitude", start.latitude);
        route.putDouble("endLongitude", end.longitude);
        route.putDouble("endLatitude", end.latitude);
        String type = getIntent().getStringExtra("type");
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("route", route);
        // A missing type falls back to 2; a given one must be a whole-number string, e.g. "3"
        // becomes 3.
        intent.putExtra("type", type == null ? 2 : Integer.parseInt(type));
        // parkingId defaults to 0, and parkingName may be null when the caller set neither.
        intent.putExtra("parkingId", getIntent().getIntExtra("parkingId", 0));
        intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and the map before the base class tears down the activity.
        locationClient.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
