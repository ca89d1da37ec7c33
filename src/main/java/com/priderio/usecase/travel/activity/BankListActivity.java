/*
 * Shows the user's bank cards from a server list. When opened with bank extra 0, a row tap hands
 * that card's bank and card number back to the caller as the activity result. In this file loading
 * goes through the handler: onRefresh, called from onCreate and on each swipe, posts message 0
 * with a 2000 ms delay. handleMessage then empties the list, calls loadBankList and stops the
 * refresh indicator. loadBankList fills the shared banks list from the response and creates the
 * adapter on the first non-empty result, or shows the empty view when the server returns no cards.
 */
package com.priderio.usecase.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.priderio.usecase.travel.adapter.BankListAdapter;
import com.priderio.usecase.travel.bean.BankListResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_apply)
    ImageView ivApply;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.back_list_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.bank_null)
    RelativeLayout bankNull;

    /**
     * Shared with BankListAdapter, which is given this same list, so the rows change by clearing
     * or filling it and then calling notifyDataSetChanged.
     */
    private List<BankListResponse.DataBean> banks = new ArrayList<>();
    private BankListAdapter adapter;
    @InjectView(R.id.tv_bank_choice)
    TextView tvBankChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_bank_list);
        ButterKnife.inject(this);
        registerActivity(this);
        // Only value 0, which is also the default when the extra is absent, enables picking a
        // card; any other value leaves the title, choice hint, apply button and row clicks
        // untouched.
        int intExtra = getIntent().getIntExtra("bank",0);
        switch (intExtra){
            case 0:
                tvTitle.setText("");
                tvBankChoice.setVisibility(View.VISIBLE);
                ivApply.setVisibility(View.GONE);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent();
                        // banks.get(i) matches the tapped row because the adapter shows this same
                        // list.
                        intent.putExtra("bank",banks.get(i).getBank());
                        intent.putExtra("card",banks.get(i).getCard());
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                });
                break;
        }
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // setRefreshing is posted rather than called directly because the layout has not been
        // measured during onCreate, and the indicator would not show.
        mSwipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        // The first load therefore starts 2000 ms after creation, just as a swipe does.
        onRefresh();
    }

    @OnClick({R.id.back, R.id.iv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_apply:
                // The list closes after opening the add-card screen, so leaving that screen does
                // not return here.
                startActivity(new Intent(this, AddBankCardActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // reload the list after a short delay, see handler below
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message stops a delayed reload from calling loadBankList after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created during construction on the main thread, so its messages are handled there and may
     * touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The list is emptied and the adapter notified before the request, so old rows
                    // vanish while new ones load. The indicator is switched off as soon as the
                    // request is queued, not when its response arrives.
                    banks.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    loadBankList();
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };


    @Override
    public void loadBankList() {
        // Calls the base implementation first, then queues its own request on the application-wide
        // queue rather than through sendRequest.
        super.loadBankList();
        JsonRequest request = new JsonRequest("https://service.example/api/opo/V2/account/bankList",
                BankListResponse.class, new Response.Listener<BankListResponse>() {
            @Override
            public void onResponse(BankListResponse bankListResponse) {
                if (bankListResponse.isResult()) {
                    // An empty data list leaves banks as the handler just cleared it and reveals
                    // bankNull; a false result or an error changes nothing.
                    if (bankListResponse.getData().size() != 0) {
                        banks.clear();
                        banks.addAll(bankListResponse.getData());
                        // The adapter is built once, on the first non-empty response; later
                        // responses refill the same list and notify it.
                        if (adapter == null) {
                            adapter = new BankListAdapter(BankListActivity.this, banks);
                            listview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (bankNull != null) {
                            bankNull.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }
}
