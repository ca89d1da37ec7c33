/*
 * Shows the user's parking-card application records in a pull-to-refresh list and opens the apply
 * screen from a button. Each refresh, both the first one from onCreate and each swipe, posts
 * message 0 to handler with a two-second delay. handleMessage then empties cards, queues the
 * network request through loadCardList and stops the spinner. The response listener refills the
 * shared cards list that the adapter reads directly. onDestroy clears pending messages so a
 * delayed refresh cannot run after the activity is gone.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.ParkingCardAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ParkingCardResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkingCardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing list handed to ParkingCardAdapter by reference. It is only cleared and refilled in
     * place, never reassigned, so notifyDataSetChanged sees the new rows.
     */
    private List<ParkingCardResponse.ParkingCard> cards = new ArrayList<>();

    @InjectView(R.id.parking_card_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_apply)
    ImageView ivApply;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.card_null)
    RelativeLayout cardNull;

    /**
     * Created on the first response that has records and null until then, which is why
     * handleMessage checks it before notifying.
     */
    private ParkingCardAdapter adapter;

    @Override
    protected void onDestroy() {
        // Removes any pending delayed refresh; without this, message 0 could still fire after the
        // activity is finished and start a request for a dead screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The rows are emptied and the adapter notified before the request goes out.
                    // If the reply fails, reports a false result or has no records, the list
                    // therefore stays empty.
                    cards.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    loadCardList();
                    // The spinner stops as soon as the request is queued, not when the reply
                    // arrives.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_parking_card);
        ButterKnife.inject(this);
        setupActivity(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // setRefreshing is posted so it runs after layout. It does not call the listener itself,
        // so onRefresh is called explicitly just below to start the first load.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A swipe does not fetch at once: message 0 is delivered after 2000 ms. Several swipes
        // within that window queue several reloads, each clearing the list and sending a request.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @OnClick({R.id.back, R.id.iv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_apply:
                Intent intent = new Intent(this, ApplyParkingCardActivity.class);
                // With at least one record, the first record's car number goes along as extra
                // carNumber; with none, the apply screen starts without that extra.
                if (cards.size() != 0)
                    intent.putExtra("carNumber", cards.get(0).getCarNumber());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadCardList() {
        super.loadCardList();
        JsonRequest jsonRequest = new JsonRequest("https://service.example/api/user/applyCardRecord", ParkingCardResponse.class, new Response.Listener<ParkingCardResponse>() {
            @Override
            public void onResponse(ParkingCardResponse parkingCardResponse) {
                // Only a true result with at least one record replaces the list. An empty data
                // list shows cardNull instead, and a false result or a network error leaves the
                // screen as it is.
                if (parkingCardResponse.isResult()) {
                    if (parkingCardResponse.getData().size() != 0) {
                        cards.clear();
                        cards.addAll(parkingCardResponse.getData());

                        if (adapter == null) {
                            adapter = new ParkingCardAdapter(ParkingCardActivity.this, cards);
                            listview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (cardNull != null)
                        cardNull.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", LocalUserDataModel.userName);
                params.put("accesstoken", LocalUserDataModel.accesstoken);
                params.put("plateform", "2");
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(jsonRequest);
    }
}
