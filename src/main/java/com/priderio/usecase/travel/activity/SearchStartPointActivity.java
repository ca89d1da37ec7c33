/*
 * Lets the user choose a starting point inside the parking area given by the "parkingId" extra,
 * either from a cloud of popular places or from a live name search, and returns the choice to the
 * caller. setupViews loads the popular places once. After that, each text change either shows the
 * cloud again or sends a search whose response replaces the result list. A tap on a result row or
 * on a popular tag ends the same way: alias, seatId and floor go back as "startName", "seatId" and
 * "floor" with RESULT_OK.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.tagview.TagCloudLayout;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.SearchStartPointAdapter;
import com.priderio.usecase.travel.adapter.SpeciesAdapter;
import com.priderio.usecase.travel.bean.HotSpotResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.SearchStartPointResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchStartPointActivity extends BaseActivity implements SpeciesAdapter.OnItemClickListener {

    @InjectView(R.id.search_start_point_search_view)
    AutoCompleteTextView searchView;
    /**
     * Holds the latest search response only. Each successful search clears it first, and row
     * clicks index it directly by position.
     */
    private List<SearchStartPointResponse.DataBean> list = new ArrayList<>();
    private SearchStartPointAdapter startPointAdapter;
    @InjectView(R.id.search_start_point_back)
    ImageView ivBack;
    @InjectView(R.id.search_start_point_list_view)
    ListView mListView;
    @InjectView(R.id.search_choose_tag_list_start)
    TagCloudLayout mTagCloudLayout;
    /**
     * Popular places from the single loadHotSpots call. It is appended to and never cleared, and
     * onItemClick2 indexes it.
     */
    private List<HotSpotResponse.DataBean> datas = new ArrayList<>();
    private SpeciesAdapter hotTagAdapter;
    @InjectView(R.id.search_start_point_hot_lin)
    LinearLayout mHotPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_start_point);
        ButterKnife.inject(this);
        addActivity(this);

        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity itself receives tag clicks, through onItemClick2.
        hotTagAdapter = new SpeciesAdapter(this);
        mTagCloudLayout.setAdapter(hotTagAdapter);
        hotTagAdapter.setOnItemClickListener(this);

        // Sent before the TextWatcher is attached, so the popular cloud loads even if the user
        // never types.
        loadHotSpots();

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String keyword = s.toString().trim();
                // Blank text hides the results and shows the cloud again without a request. Any
                // other text is trimmed and searched on every change.
                if (TextUtils.isEmpty(keyword)) {
                    mListView.setVisibility(View.GONE);
                    mHotPoint.setVisibility(View.VISIBLE);
                } else {
                    loadSearchResults(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        startPointAdapter = new SearchStartPointAdapter(this);
        mListView.setAdapter(startPointAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();

                // Falls back to 0 when the extra is absent, the same default the requests send.
                int parkingId = getIntent().getIntExtra("parkingId", 0);
                // Reported together with the parking id before the result is set. The same
                // position indexes list for the extras below, so list must still match the rows on
                // screen.
                TravelApi.addMapNum(String.valueOf(parkingId), list.get(position).getSeatId());

                //设置页面跳转返回值
                intent.putExtra("startName", list.get(position).getAlias());
                intent.putExtra("seatId", list.get(position).getSeatId());
                intent.putExtra("floor", list.get(position).getFloor());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadSearchResults(final String keyword) {
        JsonRequest request = new JsonRequest("https://service.example/api/opo/V2/map/searchNew",
                SearchStartPointResponse.class, new Response.Listener<SearchStartPointResponse>() {
            @Override
            public void onResponse(SearchStartPointResponse response) {
                // A response marked as failed shows the server's message and keeps the previous
                // results.
                if (response.isResult()) {
                    list.clear();
                    list.addAll(response.getData());
                    // The keyword goes to the adapter along with the rows. Showing the list hides
                    // the cloud, the reverse of the blank-text branch.
                    startPointAdapter.updateData(list,keyword);
                    mListView.setVisibility(View.VISIBLE);
                    mHotPoint.setVisibility(View.GONE);
                }else{
                    ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                int parkingId = getIntent().getIntExtra("parkingId", 0);
                map.put("", String.valueOf(parkingId));
                // Always non-empty here, because blank text never reaches loadSearchResults.
                map.put("alias", keyword);
                return map;
            }
            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        FWApplication.instance.addToRequestQueue(request);
    }

    /**
     * 加载热门地点
     */
    private void loadHotSpots() {
        JsonRequest request = new JsonRequest("https://service.example/api/opo/V2/map/hotSpot",
                HotSpotResponse.class, new Response.Listener<HotSpotResponse>() {
            @Override
            public void onResponse(HotSpotResponse response) {
                if (response.isResult()) {
                    datas.addAll(response.getData());
                    // With at least one place the cloud is filled and shown. With none, the result
                    // list is shown instead, and list holds nothing until a search succeeds.
                    if (datas.size() > 0) {
                        hotTagAdapter.setItems(datas);
                        mHotPoint.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                    }
                }else {
                    ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // 当前选择的停车场
                int parkingId = getIntent().getIntExtra("parkingId", 0);
                map.put("", String.valueOf(parkingId));
                // Read from a static field on LocalUserDataModel when the request is sent.
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                return map;
            }
            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        FWApplication.instance.addToRequestQueue(request);
    }

    @Override
    public void onItemClick2(View view, int position) {
        Intent intent = new Intent();
        //设置页面跳转返回值
        intent.putExtra("startName", datas.get(position).getAlias());
        intent.putExtra("seatId", datas.get(position).getSeatId());
        intent.putExtra("floor", datas.get(position).getFloor());
        setResult(RESULT_OK, intent);
        finish();
    }
}
