/*
 * Shows one order's details. onCreate binds the views, sets up the map and calls initData, which
 * posts a request for the order named in the launching Intent. On a successful result the text
 * views are filled from the order data and the map is centred on the parking location with a
 * titled marker. A failed result or a network error shows a toast instead. The MapView depends on
 * this activity forwarding onCreate, onResume, onPause, onSaveInstanceState and onDestroy to it.
 */
package com.priderio.usecase.travel.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.OrderInfoResponse;
import com.priderio.usecase.travel.utils.DateUtil;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.mv_details_map)
    MapView mapView;
    @InjectView(R.id.cw_order_details)
    CardView cwOrderDetails;
    @InjectView(R.id.od_plate_number)
    TextView odPlateNumber;
    @InjectView(R.id.od_state)
    TextView odState;
    @InjectView(R.id.od_start_time)
    TextView odStartTime;
    @InjectView(R.id.od_total)
    TextView odTotal;
    @InjectView(R.id.od_parking_name)
    TextView odParkingName;
    @InjectView(R.id.od_cost)
    TextView odCost;
    @InjectView(R.id.od_parking)
    TextView odParking;

    private AMap aMap;
    private MarkerOptions markerOptions;
    private LatLng defaultLocation = new LatLng(39.761,116.434);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_order_details);
        // Injection precedes every use of the bound views, including mapView below.
        ButterKnife.inject(this);
        initActivity(this);
        tvTitle.setText("");

        // The map view must receive onCreate with the saved state before getMap returns a usable
        // map.
        mapView.onCreate(savedInstanceState);
        // The null check means the map is fetched, and initMap runs, once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }

        initData();
    }

    @Override
    public void initData(){
        super.initData();
        requestOrderInfo(getIntent().getStringExtra(""), getIntent().getStringExtra("seatNumber"));
    }

    /**
     * Only the back id is wired, so every click here finishes the screen.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initMap() {

    }

    /**
     * This and the following overrides forward to mapView, which the map SDK needs in order to
     * resume, pause, save and release its rendering.
     */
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
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Builds a JsonRequest that parses the reply into OrderInfoResponse and queues it. Both
     * listeners run later, after this method has returned, and write straight into the bound
     * views.
     */
    private void requestOrderInfo(final String orderId, String seatNumber) {
        JsonRequest responseJsonRequest = new JsonRequest(
                "https://travel-api.example/api/order/orderInfo",
                OrderInfoResponse.class,
                new Response.Listener<OrderInfoResponse>() {
                    @Override
                    public void onResponse(OrderInfoResponse response) {
                        // getResult picks the branch: false shows the server's message instead of
                        // filling the views.
                        if (response.getResult()) {
                            odPlateNumber.setText(response.getData().getCar_number());
                            // Statuses other than 1 and 2 leave the state text as it is.
                            switch (response.getData().getStatus()) {
                                case 1:
                                    odState.setText("");
                                    break;
                                case 2:
                                    odState.setText("");
                                    break;
                            }
                            // ordertime is turned into a string and parsed as a long before
                            // formatting, so a non-numeric value throws NumberFormatException
                            // inside the listener.
                            String startTime = DateUtil.formatTimestamp(Long.parseLong(response.getData().getOrdertime() + ""), "yyyy-MM-dd HH:mm:ss");
                            odStartTime.setText(startTime);
                            odTotal.setText(response.getData().getDatetime());
                            odParkingName.setText(response.getData().getName());
                            odCost.setText(response.getData().getCurrentmoney()+"");
                            odParking.setText(response.getData().getSeat_number());
                            Log.e("",response.getData().getLongitude());
                            Log.e("",response.getData().getLatitude());
                            //高德地图加点
                            double longitude = Double.valueOf(response.getData().getLongitude());
                            double latitude = Double.valueOf(response.getData().getLatitude());

                            // LatLng takes latitude first; the camera jumps straight to zoom 15 on
                            // the parking location.
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
                            markerOptions = new MarkerOptions()
                                    .title(response.getData().getName())
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.last_time_parking)))
                                    .position(new LatLng(latitude, longitude));
                            // showInfoWindow opens the marker's title bubble at once instead of
                            // waiting for a tap.
                            aMap.addMarker(markerOptions).showInfoWindow();

                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {
            // Returning 0 makes this request rank equal to any other request Volley compares it
            // with.
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("", orderId);
                return map;
            }
        };
        // Nothing is sent until the request is added to the application-wide queue here.
        FWApplication.getInstance().addToRequestQueue(responseJsonRequest);
    }


}
