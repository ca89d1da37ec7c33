/*
 * Lists parking records for a car number and month taken from the intent, loading one page of ten
 * rows from a web endpoint into a ListView that has an empty-state panel. Each onStart and each
 * pull-to-refresh queues a message that fires two seconds later. The handler empties the list,
 * sends a Volley request and hides the spinner without waiting for the reply. The response
 * callback refills the shared records list, creates the adapter when data first arrives, and
 * switches visibility between the list and the empty panel.
 */
package com.priderio.usecase.travel.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.MonthParkingAdapter;
import com.priderio.usecase.travel.bean.MonthParkingResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthParkingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.rel_null)
    RelativeLayout relNull;
    @InjectView(R.id.recharge_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.recharge_record_list)
    ListView listview;

    private Context activityContext;
    private MonthParkingAdapter recordAdapter;
    /**
     * The adapter is built on this same list object, so it is always cleared and refilled in
     * place, followed by notifyDataSetChanged, and never replaced.
     */
    private List<MonthParkingResponse.DataBean> records = new ArrayList<>();
    private String carNumber;
    private String month;
    /**
     * page is never changed here, so every request asks for page 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_recharge_record);
        ButterKnife.inject(this);
        initActivity(this);

        this.activityContext = this;
        // Either extra stays null if the intent lacks it, and that null is then put into the
        // request parameters.
        carNumber = getIntent().getStringExtra("carNumber");
        month = getIntent().getStringExtra("month");
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        tvTitle.setText("停车记录");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Posting to the view's queue waits until the view is attached before the spinner is
        // shown.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A refresh runs every time the activity becomes visible again, for example when the user
        // comes back from another screen.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message stops a delayed refresh from touching the views after the
        // activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Each call queues its own message, so two refreshes within two seconds cause two reloads.
        refreshHandler.sendEmptyMessageDelayed(0, 2000);
    }

    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The list empties at once, before the new request has been answered.
                    records.clear();// 清空原来的记录
                    if (null != recordAdapter) {
                        recordAdapter.notifyDataSetChanged();
                    }
                    loadRecords();
                    if (null != mSwipeRefreshLayout) {
                        // The spinner is hidden as soon as the request is sent, not when the
                        // response arrives.
                        mSwipeRefreshLayout.setRefreshing(false);// 显示或隐藏刷新进度条
                    }
                    break;
            }
        }
    };

    public void loadRecords() {
        JsonRequest jsonObjectRequest = new JsonRequest("https://parking.example/api/search/rechargeLogParkingRecord", MonthParkingResponse.class,
                new Response.Listener<MonthParkingResponse>() {
                    @Override
                    public void onResponse(MonthParkingResponse bean) {
                        // A false result and an empty data list both end with the empty panel
                        // shown and the list hidden.
                        if (bean.isResult()) {

                            if (bean.getData().size() != 0) {
                                records.clear();
                                records.addAll(bean.getData());
                                // The adapter is created only on the first response that has data;
                                // later responses just notify it.
                                if (null == recordAdapter) {
                                    recordAdapter = new MonthParkingAdapter(MonthParkingActivity.this, records);
                                    listview.setAdapter(recordAdapter);
                                } else {
                                    recordAdapter.notifyDataSetChanged();
                                }
                                listview.setVisibility(View.VISIBLE);
                                relNull.setVisibility(View.GONE);
                            } else {
                                if (relNull != null) {
                                    relNull.setVisibility(View.VISIBLE);
                                    listview.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (relNull != null) {
                                relNull.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            // all requests rank equally in the queue
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Fixed request parameters: the car number and month from the intent, the current
                // page and a page size of 10.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("carNumber", carNumber);
                paramsMap.put("month", month);
                paramsMap.put("page", String.valueOf(page));
                paramsMap.put("rows", String.valueOf(10));
                return paramsMap;
            }
        };
        // The request is added to the application-wide Volley queue, which by default delivers
        // callbacks on the main thread, so the listener can update views directly.
        FWApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

}
