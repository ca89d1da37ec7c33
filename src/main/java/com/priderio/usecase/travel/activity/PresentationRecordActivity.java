/*
 * Shows the user's withdrawal records in a list under a pull-to-refresh layout. onCreate starts a
 * refresh at once, and every refresh goes through the handler. After two seconds the handler
 * clears the list, requests the records and stops the spinner. loadRecords posts the user id and
 * token. On a successful response it fills the shared records list, creating the adapter on the
 * first data and only notifying it after that. An empty result shows the recordNull view instead.
 * The adapter holds this activity's records list, so clearing or refilling the list changes what
 * is shown once the adapter is notified.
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
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.PresentationRecordAdapter;
import com.priderio.usecase.travel.bean.CashRecordResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    提现记录
 */
public class PresentationRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.record_null)
    RelativeLayout recordNull;
    @InjectView(R.id.presentation_record_list)
    ListView listview;

    @InjectView(R.id.presentation_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * There is one list instance for the activity's whole life. The adapter holds this same
     * reference, so the list is cleared and refilled in place rather than replaced.
     */
    private List<CashRecordResponse.DataBean> records = new ArrayList<>();
    private PresentationRecordAdapter adapter;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_presentation_record);
        ButterKnife.inject(this);
        initActivity(this);
        context = this;
        initViews();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posting defers showing the spinner until the layout has been attached and laid out.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("提现记录");
    }

    @Override
    public void onRefresh() {
        // Each pull, and the first load from onCreate, waits 2000 ms before the handler's case 0
        // reloads. Repeated pulls within that time each queue their own message.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //获取提现记录
    @Override
    public void loadRecords() {
        super.loadRecords();
        JsonRequest<CashRecordResponse> jsonRequest = new JsonRequest("https://travel.example/api/opo/V2/account/cashlog", CashRecordResponse.class, new Response.Listener<CashRecordResponse>() {

            @Override
            public void onResponse(CashRecordResponse response) {
                // When isResult is false, the server's message is shown as a toast and the current
                // list is left unchanged.
                if (response.isResult()) {
                    if (response.getData().size() != 0) {
                        if (recordNull != null) {
                            recordNull.setVisibility(View.GONE);
                        }
                        // Refills in place, so 3 records on screen are replaced by 5 from the
                        // response. The adapter is created only on the first non-empty response.
                        records.clear();
                        records.addAll(response.getData());
                        if (adapter == null) {
                            adapter = new PresentationRecordAdapter(PresentationRecordActivity.this, records);
                            listview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty data list only shows the placeholder. records was already
                        // cleared by the handler before this request was sent.
                        if (recordNull != null) {
                            recordNull.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The form parameters are the logged-in user's id and access token from
                // LocalUserDataModel, read when the request builds its body.
                params.put("uId", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(jsonRequest);
    }

    //操作UI
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clearing the list first and notifying the adapter empties the list on screen
                    // until the new response refills it.
                    records.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    loadRecords();
                    // The spinner stops right after the request is queued, not when the response
                    // arrives.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };
}
