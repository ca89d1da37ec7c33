/*
 * Lets the user pick destination seats grouped by department: a left list of departments, a right
 * list of the chosen department's seats, and a tag cloud of the current picks. onCreate injects
 * views, seeds the picks from SearchResult.getList() and requests the department list. The
 * response fills departments, and bindDepartmentLists checks already-picked seats and installs
 * both adapters and their listeners. selectedTags and selectedSeats are kept in step by index, so
 * every add and remove touches both. selectedDepartmentIndex tells the right-list callbacks which
 * department a position refers to.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.tagview.TagCloudAdapter;
import com.priderio.supports.tagview.TagCloudLayout;
import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.SearchChooseDetailAdapter;
import com.priderio.usecase.travel.adapter.SearchChooseDetailTwoAdapter;
import com.priderio.usecase.travel.bean.DepartmentInfoResponse;
import com.priderio.usecase.travel.bean.SearchResult;
import com.priderio.usecase.travel.bean.SeatBean;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhy.com.highlight.b.b_2;

public class SearchChooseListActivity extends BaseActivity implements TagCloudAdapter.OnTagItemClickListener {

    @InjectView(R.id.search_choose_list_view)
    ListView mListView;
    @InjectView(R.id.search_choose_list_view_left)
    ListView mListViewLeft;
    private SearchChooseDetailAdapter leftAdapter;
    private SearchChooseDetailTwoAdapter rightAdapter;
    @InjectView(R.id.search_choose_tag_list)
    TagCloudLayout tagCloudLayout;
    /**
     * The list returned by SearchResult.getList(); this class adds to and removes from it
     * directly, and entry i pairs with selectedTags entry i.
     */
    private List<SeatBean> selectedSeats;
    @InjectView(R.id.search_choose_selected_num)
    TextView tvSelectNum;
    private TagCloudAdapter tagAdapter;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.search_choose_lin_tag)
    LinearLayout linTag;
    /**
     * Whether the picked-tags panel is expanded; it is toggled by search_choose_down and checked
     * before any code shows the panel or its empty hint.
     */
    private boolean tagListVisible = true;
    @InjectView(R.id.search_choose_down)
    ImageView ivDown;
    @InjectView(R.id.search_choose_lin_tag_null)
    TextView tvTagNull;
    /**
     * Replaced from the network response. Each entry carries its own seat list, open flag and
     * floor, and the seats' checked flags mirror selectedTags.
     */
    private List<DepartmentInfoResponse.DataBean> departments = new ArrayList<>();
    /**
     * Picks as tags: tagid holds the seat id, tagname the display name and cateid the floor. They
     * are shown by tagAdapter and passed on in intents.
     */
    private List<TagItems.TagItem> selectedTags = new ArrayList<>();
    private String openMapType = "";
    /**
     * Department shown in the right list. It starts at 0 to match bindDepartmentLists opening the
     * first department, and left-list clicks update it.
     */
    private int selectedDepartmentIndex = 0;
    private zhy.com.highlight.a_2 highlight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_choose_list);
        // Injection must come before initViews, which reads the injected views straight away.
        ButterKnife.inject(this);
        initActivity(this);
        initViews();
        // The request is asynchronous, so both lists stay empty until the response arrives.
        loadDepartments();//加载科室

        //遮罩标识。只要第一用进入到程序。需要弹出遮罩让用户知道如何操作程序
        String cacheInfo = JsonFileStore.getString(this, "userInfo.json", "hintSearchChooseListIsShow", "");
        // showGuide writes this key, so the guide appears only while nothing is stored under it.
        // The "" default makes a missing key count as empty.
        if (TextUtils.isEmpty(cacheInfo)) {
            showGuide();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Overwrites the field's initial value; getStringExtra gives null when the caller sent no
        // such extra.
        openMapType = getIntent().getStringExtra("openMapType");
        // Picks come from this shared list, so seats chosen earlier reappear as tags here.
        selectedSeats = SearchResult.getList();

        //已选地点标签的适配器
        tagAdapter = new TagCloudAdapter(this);
        tagCloudLayout.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(this);
        // Runs only when seats were preselected. Each seat becomes a tag (name, id, floor), and
        // the panel replaces the empty hint; otherwise both views keep the visibility the layout
        // gives them.
        if (selectedSeats.size() > 0) {
            for (int i = 0; i < selectedSeats.size(); i++) {
                TagItems.TagItem tagItem = new TagItems.TagItem();
                tagItem.setTagname(selectedSeats.get(i).getName());
                tagItem.setTagid(selectedSeats.get(i).getId());
                tagItem.setCateid(selectedSeats.get(i).getFloor());
                selectedTags.add(tagItem);
            }
            tagAdapter.setTags(selectedTags);
            // For example, three preselected seats give the label 已选目的地点(3).
            tvSelectNum.setText(String.format("已选目的地点(%s)", selectedTags.size()));
            linTag.setVisibility(View.VISIBLE);
            tvTagNull.setVisibility(View.GONE);
        }

        tvTitle.setText(getIntent().getStringExtra("tagName"));
        tvRight.setText("完成");
        tvRight.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
        tvRight.setTextSize(16);
        tvRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.search_choose_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                // Done proceeds only with at least one pick. It hands the tag list and the parking
                // context from the launching intent to DestinationSortActivity, then reports
                // RESULT_OK and closes this screen.
                if (selectedTags.size() > 0) {
                    Intent intent = new Intent(this, DestinationSortActivity.class);
                    // selectedTags is an ArrayList, so it can travel as a Serializable extra,
                    // which also requires the tag items themselves to be serializable.
                    intent.putExtra("tagList", (Serializable) selectedTags);
                    intent.putExtra("start", getIntent().getSerializableExtra("start"));
                    intent.putExtra("parkingId", getIntent().getIntExtra("parkingId", 0));
                    intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
                    intent.putExtra("structureType", getIntent().getStringExtra("structureType"));
                    intent.putExtra("indoorNavigation", getIntent().getStringExtra("indoorNavigation"));
                    intent.putExtra("openMapType", openMapType);
                    startActivity(intent);
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), "您还没有添加地点！");
                }
                break;
            case R.id.search_choose_down:
                // Collapsing hides both the panel and the empty hint. Expanding shows whichever
                // fits the size of selectedSeats, which equals the tag count while the two lists
                // stay in step.
                if (tagListVisible) {
                    linTag.setVisibility(View.GONE);
                    tvTagNull.setVisibility(View.GONE);
                    ivDown.setImageResource(R.drawable.travel_down);
                    tagListVisible = false;
                } else {
                    if (selectedSeats.size() > 0) {
                        linTag.setVisibility(View.VISIBLE);
                        tvTagNull.setVisibility(View.GONE);
                    } else {
                        linTag.setVisibility(View.GONE);
                        tvTagNull.setVisibility(View.VISIBLE);
                    }
                    ivDown.setImageResource(R.drawable.travel_up);
                    tagListVisible = true;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadDepartments() {
        // 请求部门列表
        JsonRequest seatRequest = new JsonRequest("https://parking.example/api/opo/V2/map/tagId", DepartmentInfoResponse.class, new Response.Listener<DepartmentInfoResponse>() {
            @Override
            public void onResponse(DepartmentInfoResponse response) {
                if (response.isResult()) {
                    departments.clear();
                    departments.addAll(response.getData());
                    bindDepartmentLists();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any network or parse failure only shows a toast, and the lists stay as they
                // were.
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pId", String.valueOf(getIntent().getIntExtra("parkingId", 0)));
                params.put("tagId", getIntent().getStringExtra("tagId"));
                return params;
            }
        };
        // The timeout is 8 s with one retry. With multiplier 1.0, Volley grows the timeout by its
        // own size, so the retry waits 16 s.
        seatRequest.setRetryPolicy(new DefaultRetryPolicy(8 * 1000, 1, 1.0f));
        // The application-wide queue runs the request off the main thread, and Volley delivers the
        // listeners back on the main thread.
        FWApplication.getInstance().addToRequestQueue(seatRequest);
    }

    private void bindDepartmentLists() {
        //筛选已选中的点位 对 全部点位列表 中的点位进行选中状态标记
        for (int i = 0; i < departments.size(); i++) {
            for (int j = 0; j < departments.get(i).getList().size(); j++) {
                departments.get(i).getList().get(j).setOpenMapType(getIntent().getStringExtra("openMapType"));
                for (int k = 0; k < selectedTags.size(); k++) {
                    if (selectedTags.get(k).getTagid().equals(departments.get(i).getList().get(j).getSeatId())) {
                        departments.get(i).getList().get(j).setChecked(true);
                    }
                }
            }
        }
        //左侧列表的适配器
        if (departments.isEmpty()) {
            return;
        }
        // The first department opens by default, matching selectedDepartmentIndex's initial 0.
        departments.get(0).setOpen(true);
        leftAdapter = new SearchChooseDetailAdapter(this);
        mListViewLeft.setAdapter(leftAdapter);
        leftAdapter.setDepartments(departments);
        //右侧列表的适配器
        rightAdapter = new SearchChooseDetailTwoAdapter(this);
        mListView.setAdapter(rightAdapter);
        rightAdapter.setData(departments.get(0).getList());
        //给左侧列表设置点击事件
        mListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the position so right-list actions index into the department now shown.
                // It then marks only this department open and rebinds the left list so the
                // highlight moves.
                selectedDepartmentIndex = position;
                rightAdapter.setData(departments.get(position).getList());
                for (int j = 0; j < departments.size(); j++) {
                    departments.get(j).setOpen(false);
                }
                departments.get(position).setOpen(true);
                leftAdapter.setDepartments(departments);
            }
        });
        //给右侧列表设置点击事件
        rightAdapter.setOnShowItemClickListener(new SearchChooseDetailTwoAdapter.ItemActionListener() {
            @Override
            public void onItemAction(String flag, int position) {
                // Flag 2 replaces every pick with this one seat and unchecks all seats in every
                // department. It refreshes the right list, tags and count, then opens
                // ReserveParkingDetails with the single tag while this screen stays open.
                if (flag.equals("2")) {//前往
                    //清空已选 直接加入该点 去往该点
                    selectedTags.clear();
                    selectedSeats.clear();
                    for (int i = 0; i < departments.size(); i++) {
                        for (int j = 0; j < departments.get(i).getList().size(); j++) {
                            departments.get(i).getList().get(j).setChecked(false);
                        }
                    }
                    TagItems.TagItem tagItem = new TagItems.TagItem();
                    tagItem.setTagname(departments.get(selectedDepartmentIndex).getList().get(position).getAlias());
                    tagItem.setTagid(departments.get(selectedDepartmentIndex).getList().get(position).getSeatId());
                    tagItem.setCateid(departments.get(selectedDepartmentIndex).getList().get(position).getFloor());
                    selectedTags.add(tagItem);
                    SeatBean goSeat = new SeatBean();
                    goSeat.setFloor(departments.get(selectedDepartmentIndex).getList().get(position).getFloor());
                    goSeat.setId(departments.get(selectedDepartmentIndex).getList().get(position).getSeatId());
                    goSeat.setName(departments.get(selectedDepartmentIndex).getList().get(position).getAlias());
                    selectedSeats.add(goSeat);
                    departments.get(selectedDepartmentIndex).getList().get(position).setChecked(true);
                    rightAdapter.setData(departments.get(selectedDepartmentIndex).getList());
                    tagAdapter.setTags(selectedTags);
                    tvSelectNum.setText(String.format("已选目的地点(%s)", selectedTags.size()));
                    // Panel visibility is updated through handler, which applies it only while the
                    // panel is expanded.
                    handler.sendEmptyMessage(0X111);

                    Intent intent = new Intent(SearchChooseListActivity.this, ReserveParkingDetails.class);
                    intent.putExtra("tagList", (Serializable) selectedTags);
                    intent.putExtra("start", getIntent().getSerializableExtra("start"));
                    intent.putExtra("parkingId", getIntent().getIntExtra("parkingId", 0));
                    intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
                    intent.putExtra("structureType", getIntent().getStringExtra("structureType"));
                    intent.putExtra("indoorNavigation", getIntent().getStringExtra("indoorNavigation"));
                    intent.putExtra("openMapType", openMapType);
                    intent.putExtra("inputFrom", "");
                    startActivity(intent);
                } else if (flag.equals("0")) {
                    //选中状态的点位 撤出
                    if (departments.get(selectedDepartmentIndex).getList().get(position).isChecked()) {
                        for (int i = 0; i < selectedTags.size(); i++) {
                            if (selectedTags.get(i).getTagid().equals(departments.get(selectedDepartmentIndex).getList().get(position).getSeatId())) {
                                selectedTags.remove(i);
                                selectedSeats.remove(i);
                            }
                        }
                        departments.get(selectedDepartmentIndex).getList().get(position).setChecked(false);
                        rightAdapter.setData(departments.get(selectedDepartmentIndex).getList());
                        if (selectedTags.size() > 0) {
                            tagAdapter.setTags(selectedTags);
                        } else {
                            // When the last pick goes and the panel is expanded, the empty hint
                            // takes the panel's place.
                            if (tagListVisible) {
                                linTag.setVisibility(View.GONE);
                                tvTagNull.setVisibility(View.VISIBLE);
                            }
                        }
                        tvSelectNum.setText(String.format("已选目的地点(%s)", selectedTags.size()));
                    } else {//非选中状态的点位 加入
                        // Tapping an unchecked seat appends it to selectedSeats and, further down,
                        // to selectedTags, so both grow at the same index.
                        SeatBean seatBean = new SeatBean();
                        seatBean.setFloor(departments.get(selectedDepartmentIndex).getList().get(position).getFloor());
                        seatBean.setId(departments.get(selectedDepartmentIndex).getList().get(position).getSeatId());
                        seatBean.setName(departments.get(selectedDepartmentIndex).getList().get(position).getAlias());
                        selectedSeats.add(seatBean);

                        departments.get(selectedDepartmentIndex).getList().get(position).setChecked(true);
                        rightAdapter.setData(departments.get(selectedDepartmentIndex).getList());
                        TagItems.TagItem tagItem = new TagItems.TagItem();
                        tagItem.setTagname(departments.get(selectedDepartmentIndex).getList().get(position).getAlias());
                        tagItem.setTagid(departments.get(selectedDepartmentIndex).getList().get(position).getSeatId());
                        tagItem.setCateid(departments.get(selectedDepartmentIndex).getList().get(position).getFloor());
                        selectedTags.add(tagItem);
                        tagAdapter.setTags(selectedTags);
                        tvSelectNum.setText(String.format("已选目的地点(%s)", selectedTags.size()));

                        // Reports the new pick to TravelApi.addMapNum with the parking id and seat
                        // id; removals make no such call.
                        TravelApi.addMapNum(String.valueOf(getIntent().getIntExtra("parkingId", 0)),
                                departments.get(selectedDepartmentIndex).getList().get(position).getSeatId());

                        // Message 0X111 makes handler show the panel, since the count is now at
                        // least one.
                        Message message = new Message();
                        message.what = 0X111;
                        handler.sendMessage(message);
                    }
                } else if (flag.equals("1")) {
                    // Flag 1 opens ReserveParkingDetails aimed at this seat's floor and seat
                    // number, without touching or sending the picks.
                    Intent intent = new Intent(SearchChooseListActivity.this, ReserveParkingDetails.class);
                    intent.putExtra("toType", "1");
                    intent.putExtra("toFloor", departments.get(selectedDepartmentIndex).getList().get(position).getFloor());
                    intent.putExtra("toNumber", departments.get(selectedDepartmentIndex).getList().get(position).getSeatNumber());
                    intent.putExtra("parkingId", getIntent().getIntExtra("parkingId", 0));
                    intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
                    intent.putExtra("structureType", getIntent().getStringExtra("structureType"));
                    intent.putExtra("indoorNavigation", getIntent().getStringExtra("indoorNavigation"));
                    intent.putExtra("inputFrom", "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onTagClick(View view, int position) {
        // Returns early on an empty list. Otherwise position comes from the tag cloud and indexes
        // selectedTags and selectedSeats alike.
        if (selectedTags.size() == 0) {
            return;
        }
        //设置 未选中状态
        for (int i = 0; i < departments.size(); i++) {
            // Finds the seat by floor first (cateid against the department's floor), then by seat
            // id, and unchecks it. It refreshes the right list for the department on screen, since
            // the seat may belong to a different department.
            if (selectedTags.get(position).getCateid().equals(departments.get(i).getFloor())) {
                for (int j = 0; j < departments.get(i).getList().size(); j++) {
                    if (selectedTags.get(position).getTagid().equals(departments.get(i).getList().get(j).getSeatId())) {
                        departments.get(i).getList().get(j).setChecked(false);
                        rightAdapter.setData(departments.get(selectedDepartmentIndex).getList());
                    }
                }
            }
        }
        // Removing at the same position from both lists keeps them aligned.
        selectedTags.remove(position);
        selectedSeats.remove(position);
        if (selectedTags.size() > 0) {
            tagAdapter.setTags(selectedTags);
        } else {
            if (tagListVisible) {
                linTag.setVisibility(View.GONE);
                tvTagNull.setVisibility(View.VISIBLE);
            }
        }
        tvSelectNum.setText(String.format("已选目的地点(%s)", selectedTags.size()));
    }

    /**
     * Created with the default constructor as the activity is built on the main thread, so it uses
     * the main looper. Its messages therefore run on the UI thread after the current click
     * returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The only message handled; it syncs the panel with selectedTags but leaves it
                // alone while collapsed.
                case 0X111:
                    if (tagListVisible) {
                        if (selectedTags != null && selectedTags.size() > 0) {
                            linTag.setVisibility(View.VISIBLE);
                            tvTagNull.setVisibility(View.GONE);
                        } else {
                            linTag.setVisibility(View.GONE);
                            tvTagNull.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds the guide pointing at search_choose_down with layout search_choose_list_guide. It
     * writes hintSearchChooseListIsShow at the end of this method, not from either callback, so
     * onCreate skips the guide from then on.
     */
    public void showGuide() {
        highlight = new zhy.com.highlight.a_2(this)
                .a(false)
                .d()
                .a(new zhy.com.highlight.a.a_2.b_2() {
                    @Override
                    public void a() {
                        // Both 5 dp values are converted to pixels for the current screen; at
                        // density 2.0 each becomes 10 px.
                        highlight.a(R.id.search_choose_down, R.layout.search_choose_list_guide, new b_2(170), new zhy.com.highlight.c.a_2(
                                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                        0) {
                            @Override
                            protected void a(RectF rectF, float width, float height) {
                                // Insetting by half the width and half the height shrinks the rect
                                // to its centre point. For example, 100×40 at the origin becomes
                                // the zero-size rect at (50,20).
                                rectF.inset(rectF.width() / 2, rectF.height() / 2);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                                Canvas canvas = new Canvas(bitmap);
                                Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                blurPaint.setDither(true);
                                blurPaint.setAntiAlias(true);
                                // BlurMaskFilter needs a radius above zero, so the SOLID blur is
                                // added only when d is positive. Then the oval of highlightInfo.b
                                // is drawn onto the supplied bitmap.
                                if (d > 0)
                                    blurPaint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                canvas.drawOval(highlightInfo.b, blurPaint);
                            }
                        });
                        highlight.f();
                    }
                }).a(new zhy.com.highlight.a.a_2.a_3() {
            @Override
            public void a() {
                highlight.e();
            }
        });
        JsonFileStore.putString(this, "userInfo.json", "hintSearchChooseListIsShow", "2");
    }
}
