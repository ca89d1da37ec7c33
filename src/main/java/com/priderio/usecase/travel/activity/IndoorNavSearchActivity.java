/*
 * Lets the user pick a start seat and a destination tag for indoor navigation, then hands both to
 * SearchChooseListActivity. onCreate injects views, fills the start seat from the launch intent,
 * requests the tag and category lists from the server and, on first use, shows a guide overlay.
 * The start fields seatId, seatFloor and startName are shared by both destination listeners and
 * are read at click time, so a start chosen later through request 17 is the one that gets sent.
 * Both destination paths use request code 81, and an OK result from either closes this screen.
 */
package com.priderio.usecase.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.IsBeinGridView;
import com.priderio.supports.IsBeinListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.SearchChooseListAdapter;
import com.priderio.usecase.travel.adapter.SearchTagAdapter;
import com.priderio.usecase.travel.bean.LinePointResponse;
import com.priderio.usecase.travel.bean.SearchAllResponse;
import com.priderio.usecase.travel.bean.SearchResult;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.usecase.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndoorNavSearchActivity extends BaseActivity {
    @InjectView(R.id.activity_indoor_nav_search_content)
    TextView tvSearch;
    @InjectView(R.id.search_start_or_end)
    TextView tvStartOrEnd;
    @InjectView(R.id.activity_indoor_nav_search_grid_view)
    IsBeinGridView gridView;
    @InjectView(R.id.activity_indoor_nav_search_list_view)
    IsBeinListView listView;
    //起点的位置信息
    private String seatId = "77888";
    private String seatFloor = "1";
    private String startName = "";
    /**
     * Filled by the search response and read by the grid click listener by position; it is cleared
     * and refilled rather than replaced, so the adapter and the listener keep working on the same
     * list.
     */
    private List<SearchAllResponse.DataBean.TagModelBean> tagModels = new ArrayList<>();
    /**
     * Each category holds its own tag list; the list listener indexes a category first, then a tag
     * inside it.
     */
    private List<SearchAllResponse.DataBean.FNameModelBean> fNameModels = new ArrayList<>();
    /**
     * Copied from the launch intent and forwarded to every opened search list; it also decides the
     * label text in loadStartArgs and the guide layout in showGuideHint.
     */
    private String openMapType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indoor_nav_search);
        // Views must be injected before loadStartArgs, which writes to tvSearch and tvStartOrEnd
        // and attaches the grid listener.
        ButterKnife.inject(this);
        initActivity(this);
        loadStartArgs();
        // The request is asynchronous, so the grid and list have no adapters until a successful
        // response arrives.
        loadSearchData();
        // The guide is shown only while the stored flag is missing or empty; showGuideHint writes
        // a non-empty flag, so later launches skip it.
        String hintIndoorIsShow = JsonFileStore.getString(this, "userInfo.json", "hintIndoorIsShow", "");
        if (TextUtils.isEmpty(hintIndoorIsShow)) {
            showGuideHint();
        }
    }

    //设置起点的位置信息
    @Override
    public void loadStartArgs() {
        super.loadStartArgs();
        int parkingId = getIntent().getIntExtra("parkingId", 0);
        openMapType = getIntent().getStringExtra("openMapType");
        // A non-empty startSeat extra takes priority and supplies the name, while seatId and
        // seatFloor come from their own extras; otherwise parkingId 75 or 73 selects a fixed seat,
        // and any other parking keeps the field defaults. For example, parkingId 73 with no
        // startSeat gives seatId 84339 on floor 1.
        if (getIntent().getExtras().containsKey("startSeat") && !TextUtils.isEmpty(getIntent().getStringExtra("startSeat"))) {
            seatId = getIntent().getStringExtra("seatId");
            seatFloor = getIntent().getStringExtra("seatFloor");
            startName = getIntent().getStringExtra("startSeat");
            tvSearch.setText(startName);
        } else if (parkingId == 75) {
            seatId = "7691";
            seatFloor = "1";
            startName = "BASTO";
            tvSearch.setText(startName);

        } else if (parkingId == 73) {
            seatId = "84339";
            seatFloor = "1";
            startName = "Pizza Hut";
            tvSearch.setText(startName);
        }
        // ReverseFindingCar and Capture both reset the start or end label; Capture also rewrites
        // the search text with the current start name.
        if (openMapType.equals("ReverseFindingCar")) {
            tvStartOrEnd.setText("");
        } else if (openMapType.equals("Capture")) {
            tvStartOrEnd.setText("");
            tvSearch.setText(startName);
        }
        // Attached before the tags load; a click can only come once the adapter is set, and the
        // position then indexes tagModels.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The start point is built from the fields at click time, so it reflects any start
                // picked after onCreate.
                LinePointResponse.DataBean start = new LinePointResponse.DataBean();
                start.setAlias(startName);
                start.setFloor(seatFloor);
                start.setSeatId(seatId);
                Intent intent = new Intent(IndoorNavSearchActivity.this, SearchChooseListActivity.class);
                intent.putExtra("start", start);
                intent.putExtra("tagId", tagModels.get(position).getTagId());
                // Parking extras are copied from this activity's own launch intent; parkingId
                // falls back to 0 when absent.
                intent.putExtra("parkingId", getIntent().getIntExtra("parkingId", 0));
                intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
                intent.putExtra("structureType", getIntent().getStringExtra("structureType"));
                intent.putExtra("indoorNavigation", getIntent().getStringExtra("indoorNavigation"));
                intent.putExtra("tagName", tagModels.get(position).getTagName());
                intent.putExtra("openMapType", openMapType);
                // Request code 81 is handled in onActivityResult, where an OK result finishes this
                // screen too.
                startActivityForResult(intent, 81);
            }
        });
    }


    @OnClick({R.id.activity_indoor_nav_search_back, R.id.activity_indoor_nav_search_lin, R.id.activity_indoor_nav_search_map})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.activity_indoor_nav_search_back://返回
                SearchResult.getList().clear();
                finish();
                break;
            case R.id.activity_indoor_nav_search_lin://输入起点
                intent.setClass(this, SearchStartPointActivity.class);
                intent.putExtra("parkingId", getIntent().getIntExtra("parkingId", 0));
                // Request code 17 brings back startName, seatId and floor, which replace the start
                // fields in onActivityResult.
                startActivityForResult(intent, 17);
                break;

            case R.id.activity_indoor_nav_search_map://地图扫码
                intent.setClass(this, CaptureActivity.class);
                intent.putExtra("CaptureFrom", "indoor");
                // Started without a request code, so nothing from the scan comes back to this
                // screen.
                startActivity(intent);
                break;
        }
    }


    //加载搜索页的标签和分类数据
    private void loadSearchData() {

        // Posts the parking ID to the search-show endpoint and, when the result flag is true,
        // rebuilds both adapters; a false flag leaves the screen unchanged.
        JsonRequest searchRequest = new JsonRequest(
                "https://api.parking.example/api/opo/V2/map/searchShow",
                SearchAllResponse.class,
                new Response.Listener<SearchAllResponse>() {
                    @Override
                    public void onResponse(SearchAllResponse data) {
                        if (data.isResult()) {
                            // Clearing and refilling keeps the list objects that the grid listener
                            // reads, so its position lookups match the new adapter.
                            tagModels.clear();
                            tagModels.addAll(data.getData().getTagModel());
                            fNameModels.clear();
                            fNameModels.addAll(data.getData().getFNameModel());

                            gridView.setAdapter(new SearchTagAdapter(IndoorNavSearchActivity.this, tagModels));

                            // Each category row shows its own tag grid; the adapter reports a
                            // click as a tag position within the category at mPosition.
                            SearchChooseListAdapter listAdapter = new SearchChooseListAdapter(IndoorNavSearchActivity.this, fNameModels);
                            listView.setAdapter(listAdapter);
                            listAdapter.setOnShowItemClickListener(new SearchChooseListAdapter.GridItemClickListener() {
                                @Override
                                public void onGridItemClick(int position, int mPosition) {
                                    LinePointResponse.DataBean start = new LinePointResponse.DataBean();
                                    start.setAlias(startName);
                                    start.setFloor(seatFloor);
                                    start.setSeatId(seatId);
                                    Intent intent = new Intent(IndoorNavSearchActivity.this, SearchChooseListActivity.class);
                                    intent.putExtra("start", start);
                                    intent.putExtra("openMapType", openMapType);
                                    intent.putExtra("parkingId", getIntent().getIntExtra("parkingId", 0));
                                    intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
                                    intent.putExtra("structureType", getIntent().getStringExtra("structureType"));
                                    intent.putExtra("indoorNavigation", getIntent().getStringExtra("indoorNavigation"));
                                    // For example, mPosition 2 and position 0 send the name and ID
                                    // of the first tag in the third category.
                                    intent.putExtra("tagName", fNameModels.get(mPosition).getTagListRspModels().get(position).getTagName());
                                    intent.putExtra("tagId", fNameModels.get(mPosition).getTagListRspModels().get(position).getTagId());
                                    startActivityForResult(intent, 81);
                                }
                            });

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any network or server error only shows a long toast; the lists stay as they
                // were.
                ToastUtil.showLongToast(IndoorNavSearchActivity.this.getApplicationContext(), "");
            }
        }) {
            // Returning 0 makes this request compare equal to any other, whatever their priority.
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The parkingId extra, or 0 when absent, is the only form value sent.
                map.put("", String.valueOf(getIntent().getIntExtra("parkingId", 0)));
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(searchRequest);
    }


    //界面引导的高亮布局
    private zhy.com.highlight.a_2 highlightGuide;

    /**
     * The shown flag is written as soon as the overlay is built, not from either callback.
     */
    public void showGuideHint() {
        highlightGuide = new zhy.com.highlight.a_2(this)
                .a(false)
                .d()
                .a(new zhy.com.highlight.a.a_2.b_2() {
                    @Override
                    public void a() {
                        // The layout passed with the start-point row's ID depends on openMapType:
                        // indoor_nav_search_end for ReverseFindingCar, indoor_nav_search_guide for
                        // anything else.
                        if (openMapType.equals("ReverseFindingCar")) {
                            highlightGuide.a(R.id.activity_indoor_nav_search_lin, R.layout.indoor_nav_search_end, new zhy.com.highlight.b.b_2(50f), new zhy.com.highlight.c.b_2());

                        } else {
                            highlightGuide.a(R.id.activity_indoor_nav_search_lin, R.layout.indoor_nav_search_guide, new zhy.com.highlight.b.b_2(50f), new zhy.com.highlight.c.b_2());

                        }
                        highlightGuide.f();
                    }
                })
                .a(new zhy.com.highlight.a.a_2.a_3() {
                    @Override
                    public void a() {
                        highlightGuide.e();
                    }
                });
        JsonFileStore.putString(this, "userInfo.json", "hintIndoorIsShow", "2");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either request code are ignored, leaving the start
        // fields and the screen as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 17:
                // The start name, seat and floor all come from the picker's result and replace any
                // values set from the launch intent.
                startName = data.getStringExtra("startName");
                tvSearch.setText(data.getStringExtra("startName"));
                seatId = data.getStringExtra("seatId");
                seatFloor = data.getStringExtra("floor");
                break;

            case 81:
                // A completed destination search closes this screen as well, so going back from
                // the next screen does not return here.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared SearchResult list here also covers exits that bypass the back view,
        // such as the system back key or finishing after request 81.
        SearchResult.getList().clear();
    }
}
