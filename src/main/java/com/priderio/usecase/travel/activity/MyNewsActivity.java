/*
 * Shows a paged list of news items fetched from the server, with pull-to-refresh and load-more on
 * scroll. onCreate binds views, initViews sets up the list, refresh and scroll listeners, and
 * loadNews sends a request whose listeners merge results into newsList and switch between the list
 * and the empty view. The shared fields page and loadingMore tell the response handlers whether a
 * reply replaces the list (refresh, page 1) or appends to it (load more). onStart also asks
 * TravelApi for a flag that picks the state of the right button.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.MyNewsAdapter;
import com.priderio.usecase.travel.bean.MyNewsResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.OnStringResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNewsActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    BGABadgeImageView tvRight;

    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @InjectView(R.id.message_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.message_null)
    RelativeLayout messageNull;

    private MyNewsAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * One-based page number sent with each request: refresh resets it to 1, load-more increments
     * it, and a failed load-more steps it back.
     */
    private int page = 1;

    /**
     * True while a load-more request is in flight; it blocks further load-more triggers and tells
     * the response handlers to append rather than replace.
     */
    public boolean loadingMore = false;

    /**
     * The single list handed to the adapter when it is created; later loads clear or extend it in
     * place and then call notifyDataSetChanged.
     */
    private List<MyNewsResponse.DataBean> newsList = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        // ButterKnife.inject must run after setContentView, since it looks the views up in the
        // layout just set.
        ButterKnife.inject(this);
        setupActivity(this);

        initViews();
        // The first load runs with page 1 and loadingMore false, so its reply takes the replace
        // path.
        loadNews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("");
        tvRight.setBackgroundResource(R.drawable.travel_push_message_);
        tvRight.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // Posted to the view's queue so it runs after onCreate returns; the spinner then stays on
        // until the reply or error of a non-load-more request turns it off.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {  //刷新中
                // Skips the reload when the layout is not in refreshing state; otherwise it
                // restarts from page 1, and since loadingMore is not set here the reply replaces
                // the list.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    Log.d("TAG", "ignore manually update!");
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(true);
                page = 1;
                loadNews();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        /*当前滚动状态*/

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("test", "StateChanged = " + newState);

            }

        /*滑动时的位置*/

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("test", "onScrolled");
                //得到当前显示的最后一个item的位置
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Loads the next page only when scrolling down (dy > 0), the last item is on
                // screen and no load-more is pending; e.g. with 10 items, last visible position 9
                // >= 9 sends page 2.
                if (dy > 0 && lastVisibleItemPosition >= adapter.getItemCount() - 1 && !loadingMore) {
                    loadingMore = true;
                    page += 1;
                    loadNews();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        TravelApi.addNewsTag(new OnStringResultListener() {
            @Override
            public void onResult(String result) {
                // Matches the exact string "true"; any other result takes the else branch.
                if (result.equals("true")) {
                    tvRight.a();
                } else {
                    tvRight.b();
                }
            }
        });
    }

    private void loadNews() {
        JsonRequest jsonRequest = new JsonRequest("https://api.travel.example/api/news/newList",
                MyNewsResponse.class,
                new Response.Listener<MyNewsResponse>() {
                    @Override
                    public void onResponse(MyNewsResponse response) {
                        // A failed or empty reply during load-more just clears the flag and keeps
                        // the current list; on a first load or refresh it stops the spinner and
                        // swaps the list for the empty view.
                        if (!response.isResult() || response.getData().size() == 0) {
                            if (loadingMore) {
                                loadingMore = false;
                                return;
                            } else {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            messageNull.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            cn.trinea.android.common.util.ToastUtils.show(MyNewsActivity.this, "");
                            return;
                        }
                        // Load-more appends the new page after the existing items; otherwise the
                        // old items are cleared first, so a refresh replaces them.
                        if (loadingMore) {
                            loadingMore = false;
                        } else {
                            newsList.clear();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        newsList.addAll(response.getData());

                        // The adapter is built once, on the first successful reply; afterwards
                        // only a change notification is sent, since it was given newsList itself.
                        if (adapter == null) {
                            adapter = new MyNewsAdapter(MyNewsActivity.this, newsList);
                            mRecyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        messageNull.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showLongToast(getApplicationContext(), "");
                if (loadingMore) {
                    loadingMore = false;
                    // Undoing the increment lets the next scroll to the bottom ask for the same
                    // page again.
                    page -= 1;
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }) {
            // Overrides the request ordering so every comparison reports equal.
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Each request asks for 10 rows of the current page.
                map.put("rows", "10");
                map.put("page", String.valueOf(page));
                return map;
            }
        };

        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    @OnClick({R.id.back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(MyNewsActivity.this, MyMessageActivity.class));
                break;
        }
    }
}
