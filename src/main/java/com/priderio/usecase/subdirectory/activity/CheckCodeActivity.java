/*
 * Shows the current user's exchange codes as a paged list fetched ten rows at a time from a remote
 * endpoint. Creating the screen and every pull-to-refresh schedule a delayed handler message that
 * empties the list, returns to page 1 and requests it again. Scrolling down to the last row
 * requests the next page and appends it. The page, loading and requestSerial fields are shared
 * between the scroll listener, the handler and the request callbacks. A response is dropped when a
 * refresh has happened since its request was sent.
 */
package com.priderio.usecase.subdirectory.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.priderio.usecase.subdirectory.adapter.CheckCodeAdapter;
import com.priderio.usecase.subdirectory.bean.CheckCodeResonse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.common.WrapContentLinearLayoutManager;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckCodeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.recycler_conduct)
    RecyclerView recyclerConduct;
    @InjectView(R.id.conduct_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CheckCodeAdapter adapter;
    @InjectView(R.id.conduct_null)
    RelativeLayout conductNull;
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private List<CheckCodeResonse.DataBean> data = new ArrayList<>();
    /**
     * Blocks another page request while one is in flight. The response and error callbacks of a
     * current request clear it, and a refresh does too.
     */
    private boolean loading = false;
    /**
     * Advanced on each refresh so that responses to requests sent before it are ignored.
     */
    private int requestSerial = 0;
    /**
     * One-based page number. getParams reads this field when Volley builds the request body rather
     * than a value captured in loadData.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
        ButterKnife.inject(this);
        initActivity(this);
        tvTitle.setText("兑换码");
        adapter = new CheckCodeAdapter(data, this);
        layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerConduct.setLayoutManager(layoutManager);
        recyclerConduct.setItemAnimator(new DefaultItemAnimator());
        recyclerConduct.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posted so the spinner is switched on after the layout has been attached, not during
        // onCreate.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        // Loads the first page through the same delayed path as a pull, so the first rows arrive
        // about one second after creation.
        onRefresh();
        recyclerConduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("test", "StateChanged = " + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("test", "onScrolled");
                // Example: with 10 items the last index is 9, so a downward scroll (dy > 0)
                // showing position 9 while no request is running asks for page 2.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (dy > 0
                        && lastVisibleItemPosition >= adapter.getItemCount() - 1 && !loading) {
                    // Set before the request so the further onScrolled calls of the same fling do
                    // not send duplicate page requests.
                    loading = true;
                    page += 1;
                    loadData();
                }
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
    public void onRefresh() {
        //这个方法是用来刷新数据的。我这里就用到了handler的sendEmptyMessageDelayed()
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clearing the list and notifying the adapter comes first so the old rows
                    // vanish before the new page 1 starts loading.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    // Bumping the serial makes any request still in flight from before the refresh
                    // discard its result instead of appending stale rows to the emptied list.
                    requestSerial++;
                    loading = false;
                    loadData();
                    // The handler can fire after onDestroy has nulled the views, hence the check.
                    // The spinner is hidden as soon as the request is sent, not when it returns.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

    public void loadData() {
        // Captured at send time so both callbacks can compare it with the current serial.
        final int serial = requestSerial;
        JsonRequest request = new JsonRequest("https://api.example/api/core/v236/user/coupon/exchange", CheckCodeResonse.class, new Response.Listener<CheckCodeResonse>() {
            @Override
            public void onResponse(CheckCodeResonse response) {
                if (serial != requestSerial) {
                    return;
                }
                if (response != null && response.isResult()) {
                    // An empty page shows the empty-state view only when the list has no rows.
                    if(response.getData() != null && response.getData().size() != 0) {
                        data.addAll(response.getData());
                        adapter.setCodes(data);
                        if (conductNull != null) {
                            conductNull.setVisibility(View.GONE);
                        }
                    } else if (conductNull != null && data.isEmpty()) {
                        conductNull.setVisibility(View.VISIBLE);
                    }
                } else if (conductNull != null) {
                    conductNull.setVisibility(View.VISIBLE);
                }
                // Cleared for any current response, including empty or failed results, so the next
                // scroll can page again. page is not rolled back here.
                if (loading) {
                    loading = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (serial != requestSerial) {
                    return;
                }
                ToastUtil.showLongToast(CheckCodeActivity.this, "请求数据失败");
                // Only a scroll-triggered load sets loading. A failed refresh leaves page at 1,
                // while a failed page 3 steps page back to 2 so the next scroll asks for 3 again.
                if (loading) {
                    loading = false;
                    page -= 1;
                }
            }
        }) {
            // every request gets the same priority in the queue
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // count fixes the page size at 10, matching the one-page step taken on scroll.
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };
        // The tag lets Volley's cancelAll target these list requests as a group.
        request.setTag("checkCodeList");
        FWApplication.getInstance().addToRequestQueue(request);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the injected view fields are null, so callbacks arriving later must check
        // them.
        ButterKnife.reset(this);
    }
}
