/*
 * Shows one list of records fetched from the server, in one of two modes chosen by the "property"
 * intent extra: recharge records through RechargeRecordAdapter (propertyMode 0) or property fee
 * records through PropertyRecordAdapter (propertyMode 1). Every refresh, whether from onStart or a
 * swipe gesture, goes through onRefresh, which posts message 0 to the handler with a two-second
 * delay. The handler clears the shared records list, notifies whichever adapter exists and queues
 * the fetch for the current mode. Each response either refills records and shows the list, or
 * hides the list and shows the relNull placeholder.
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
import com.priderio.usecase.travel.adapter.PropertyRecordAdapter;
import com.priderio.usecase.travel.adapter.RechargeRecordAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.RechargeRecordResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.recharge_record_list)
    ListView listview;
    @InjectView(R.id.rel_null)
    RelativeLayout relNull;
    @InjectView(R.id.recharge_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;


    private Context context;
    /**
     * Backs whichever adapter is attached; it is cleared and refilled in place, so the adapter
     * only picks up changes after notifyDataSetChanged.
     */
    private List<RechargeRecordResponse.DataBean> records = new ArrayList<RechargeRecordResponse.DataBean>();
    private RechargeRecordAdapter rechargeAdapter;
    private PropertyRecordAdapter searchAdapter;
    /**
     * Sent as the page parameter with rows fixed at 10; nothing in this class changes it, so every
     * request asks for page 1.
     */
    private int page = 1;
    /**
     * Set to 1 only in initViews; the handler reads it to pick both the endpoint and the adapter.
     */
    private int propertyMode=0;      // 物业缴费记录


    @Override
    protected void onDestroy() {
        // Drops any refresh still waiting in the queue, so handleMessage cannot start a fetch
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created during construction on the main thread, so the handler uses the main looper and
     * handleMessage may touch views directly.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message message) {
            switch (message.what) {
                // Message 0 is the delayed refresh sent by onRefresh.
                case 0:
                    if (propertyMode == 0){
                        // Clearing before the fetch empties the visible list at once; the notify
                        // keeps the adapter's row count in step with the now-empty list.
                        records.clear();
                        if (rechargeAdapter != null) {
                            rechargeAdapter.notifyDataSetChanged();
                        }
                        fetchRecords();
                    }else {
                        records.clear();
                        if (searchAdapter != null) {
                            searchAdapter.notifyDataSetChanged();
                        }
                        fetchSearchRecords();
                    }
                    // The spinner stops as soon as the request is queued, not when its response
                    // arrives.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, otherwise none of the injected ids can
        // be found.
        setContentView(R.layout.activity_travel_recharge_record);
        ButterKnife.inject(this);
        setupActivity(this);
        context = this;
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The mode changes only when the "property" extra is present and equals "property"; any
        // other value keeps mode 0 and sets only the title.
        if (getIntent().getExtras().containsKey("property")){
            if (getIntent().getStringExtra("property").equals("property")){
                tvTitle.setText("");
                propertyMode = 1;
            }else {
                tvTitle.setText("");
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posting defers the call until the view has been attached and laid out, so the indicator
        // actually shows on the first frame.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @OnClick(R.id.back)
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
        // Runs each time the activity becomes visible, so the list reloads on every return to this
        // screen and not only on creation.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The fetch starts 2000 ms after a pull or onStart. Repeated calls queue one message each,
        // and each of them triggers its own fetch.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * 拉取充值记录
     */
    @Override
    public void fetchRecords() {
        super.fetchRecords();
        String uri = "https://travel.example/api/opo/V2/account/rechargelog";
        JsonRequest rechargeRequest = new JsonRequest(uri, RechargeRecordResponse.class, new Response.Listener<RechargeRecordResponse>() {
            @Override
            public void onResponse(RechargeRecordResponse response) {
                // A false result and an empty data list are handled the same way: placeholder
                // shown, list hidden.
                if (response.isResult()) {
                    if (response.getData().size() != 0) {
                        records.clear();
                        records.addAll(response.getData());
                        // The adapter is created and attached on the first non-empty response.
                        // Later responses only notify it, because it already holds this same
                        // records list.
                        if (rechargeAdapter == null) {
                            rechargeAdapter = new RechargeRecordAdapter(RechargeRecordActivity.this, records);
                            listview.setAdapter(rechargeAdapter);
                        } else {
                            rechargeAdapter.notifyDataSetChanged();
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
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // 请求之间不区分优先级
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("page", String.valueOf(page));
                // Each page is requested with 10 rows.
                map.put("rows", "10");
                return map;
            }
        };

        // Volley delivers the listener callbacks on the main thread, which is why onResponse can
        // change view visibility directly.
        FWApplication.getInstance().addToRequestQueue(rechargeRequest);
    }

    /**
     * 拉取物业缴费信息
     */
    public void fetchSearchRecords(){
        // Follows the same flow as fetchRecords against a different endpoint and fills
        // PropertyRecordAdapter instead. Its parameters carry no token.
        String uri = "https://travel.example/api/search/rechargelog";
        JsonRequest rechargeRequest = new JsonRequest(uri, RechargeRecordResponse.class, new Response.Listener<RechargeRecordResponse>() {
            @Override
            public void onResponse(RechargeRecordResponse response) {
                if (response.isResult()) {
                    if (response.getData().size() != 0) {
                        records.clear();
                        records.addAll(response.getData());
                        // searchAdapter is created only on the first non-empty response in this
                        // mode; after that, later responses only notify it.
                        if (searchAdapter == null) {
                            searchAdapter = new PropertyRecordAdapter(RechargeRecordActivity.this, records);
                            listview.setAdapter(searchAdapter);
                        } else {
                            searchAdapter.notifyDataSetChanged();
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
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // 请求之间不区分优先级
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Same parameters as the recharge request except for the token.
                Map<String, String> map = new HashMap<String, String>();
                map.put("", String.valueOf(LocalUserDataModel.uid));
                map.put("page", String.valueOf(page));
                map.put("rows", "10");
                return map;
            }
        };

        FWApplication.getInstance().addToRequestQueue(rechargeRequest);
    }
}
