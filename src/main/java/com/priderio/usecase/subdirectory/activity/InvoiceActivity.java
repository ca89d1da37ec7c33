/*
 * Shows a paged, pull-to-refresh list of trips or parking orders that can be invoiced, lets the
 * user tick items, totals the ticked amounts and hands the ticked items to the electronic invoice
 * screen. The "invoice" intent extra picks the source: "2" loads trips, any other value loads
 * parking orders, which are converted into the trip bean so one adapter and one selection list
 * serve both. onStart resets everything and loads page 1; pulling down reloads page 1 and pulling
 * up asks for the next page. Both loaders share the page counter, the list and the selection,
 * which lives in selectedList and in each bean's checked flag.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.InvoiceListTripResponse;
import com.priderio.usecase.subdirectory.bean.InvoicePropertyResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.ElectronicInvoiceActivity;
import com.priderio.usecase.travel.adapter.InvoiceAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.DialogUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据行程开票界面
 */
public class InvoiceActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    /**
     * Its checked state, read in OnClick, decides whether every loaded item is ticked or unticked.
     */
    @InjectView(R.id.travel_invoice_all)
    CheckBox radioButtonAll;//全选
    @InjectView(R.id.travel_invoice_msg)
    TextView tvMsg;//合计：0元

    @InjectView(R.id.travel_invoice_list_view)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * The inner ListView of the pull-to-refresh view, taken from it in initViews and given the
     * adapter.
     */
    private ListView listView;
    private InvoiceAdapter adapter;

    /**
     * Next button, kept blue and clickable while something is selected and grey and unclickable
     * otherwise.
     */
    @InjectView(R.id.travel_invoice_next)
    TextView tvNext;
    //列表数据
    private List<InvoiceListTripResponse.DataBean> invoiceList = new ArrayList<>();
    //选中的要开票的list
    private List<InvoiceListTripResponse.DataBean> selectedList = new ArrayList<>();
    //总金额
    private double totalPrice = 0;

    //页码
    private int pageNumber = 1;

    @InjectView(R.id.complete_null)
    RelativeLayout relNull;
    /**
     * Created and shown in initViews and cancelled after every load response or failure.
     */
    private Dialog loadingDialog;
    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Must come after setContentView so the views can be found, and before initViews, which
        // uses them.
        ButterKnife.inject(this);
        initActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("按行程开票");
        tvRight.setText("开票记录");
        tvRight.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
        tvRight.setVisibility(View.VISIBLE);

        listView = mPullToRefreshListView.getRefreshableView();

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts at page 1, and the load response sees PULL_FROM_START and
                // replaces the list instead of appending.
                pageNumber = 1;//初始化页码
                //1、停车列表 2、行程列表
                if (getIntent().getStringExtra("invoice").equals("2")) {
                    // getStringExtra returns null when the extra is absent, so callers must always
                    // pass "invoice".
                    loadTravelList();
                } else
                    loadOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before loading; if the server reports no result or the
                // request fails, the load steps it back so the next pull-up retries the same page.
                pageNumber++;
                //1、停车列表 2、行程列表
                if (getIntent().getStringExtra("invoice").equals("2")) {
                    loadTravelList();
                } else
                    loadOrderList();
            }
        });
        adapter = new InvoiceAdapter(this);
        listView.setAdapter(adapter);
        adapter.setOnShowItemClickListener(new InvoiceAdapter.InvoiceItemCheckListener() {
            @Override
            public void onItemChecked(InvoiceListTripResponse.DataBean dataBean) {
                // Adds only when ticked and not yet present and removes only when unticked and
                // present, so a repeated callback for the same state leaves the list unchanged.
                if (dataBean.isChecked() && !selectedList.contains(dataBean)) {
                    selectedList.add(dataBean);
                    tvNext.setBackgroundResource(R.color.pda_text_4287ff);
                    tvNext.setTextColor(Color.WHITE);
                    tvNext.setClickable(true);
                } else if (!dataBean.isChecked() && selectedList.contains(dataBean)) {
                    selectedList.remove(dataBean);
                    // Next is disabled only when the last selected item was unticked.
                    if (selectedList.size() == 0) {
                        tvNext.setBackgroundResource(R.color.pda_text_ebebf0);
                        tvNext.setTextColor(Color.parseColor("#FFAAAAAA"));
                        tvNext.setClickable(false);
                    } else {
                        tvNext.setBackgroundResource(R.color.pda_text_4287ff);
                        tvNext.setTextColor(Color.WHITE);
                        tvNext.setClickable(true);
                    }
                }
                // The total is recomputed from selectedList on every tick change, not adjusted by
                // the one item.
                tvMsg.setText(String.format("合计：%s元", computeTotalPrice()));
            }
        });
        // Shown once here; the load started by onStart, which runs after onCreate, cancels it.
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中");
        loadingDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //清空列表
        pageNumber = 1;
        // onStart also runs when returning from the record or invoice screens, so page, list and
        // selection are reset and page 1 reloaded each time.
        invoiceList.clear();
        adapter.notifyDataSetChanged();
        selectedList.clear();
        // Writes 0.0 directly, the same text computeTotalPrice gives for an empty selection.
        tvMsg.setText(String.format("合计：%s元", 0.0));
        tvNext.setBackgroundResource(R.color.pda_text_ebebf0);
        tvNext.setTextColor(Color.parseColor("#FFAAAAAA"));
        tvNext.setClickable(false);

        //1、停车列表 2、行程列表
        if (getIntent().getStringExtra("invoice").equals("2")) {
            loadTravelList();
        } else
            loadOrderList();
    }

    /*点击事件*/
    @OnClick({R.id.tv_right, R.id.travel_invoice_all, R.id.travel_invoice_next, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                intent.setClass(InvoiceActivity.this, InvoiceRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.travel_invoice_all:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // shows the new state.
                if (radioButtonAll.isChecked()) {
                    for (InvoiceListTripResponse.DataBean dataBean : invoiceList) {
                        // Only unticked beans change; ticked ones are already in selectedList from
                        // the item callback.
                        if (!dataBean.isChecked()) {
                            dataBean.setChecked(true);
                            if (!selectedList.contains(dataBean))
                                selectedList.add(dataBean);
                        }
                    }
                    // Redraws the rows so their check marks follow the beans' flags.
                    adapter.notifyDataSetChanged();
                    tvMsg.setText(String.format("合计：%s元", computeTotalPrice()));
                    tvNext.setBackgroundResource(R.color.pda_text_main_blue);
                    tvNext.setTextColor(Color.WHITE);
                    tvNext.setClickable(true);
                } else {
                    for (InvoiceListTripResponse.DataBean dataBean : invoiceList) {
                        dataBean.setChecked(false);
                        if (selectedList.contains(dataBean))
                            selectedList.remove(dataBean);
                    }
                    adapter.notifyDataSetChanged();
                    tvMsg.setText(String.format("合计：%s元", computeTotalPrice()));
                    tvNext.setBackgroundResource(R.color.pda_text_ebebf0);
                    tvNext.setTextColor(Color.parseColor("#FFAAAAAA"));
                    tvNext.setClickable(false);

                }
                break;
            case R.id.travel_invoice_next:
                Intent intentNext = new Intent(this, ElectronicInvoiceActivity.class);
                // The selected beans travel as one Serializable extra.
                intentNext.putExtra("list", (Serializable) selectedList);
                intentNext.putExtra("content", "停车费");
                startActivity(intentNext);
                break;
        }
    }

    //请求行程列表
    private void loadTravelList() {
        JsonRequest jsonRequest = new JsonRequest("https://service.example/api/opo/invoice/travelList", InvoiceListTripResponse.class, new Response.Listener<InvoiceListTripResponse>() {
            @Override
            public void onResponse(InvoiceListTripResponse invoiceListTripResponse) {
                if (invoiceListTripResponse.isResult()) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    // A pull-down response replaces the list and drops the selection; every other
                    // response appends, which is how pages accumulate.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        invoiceList.clear();
                        clearSelection();
                    }
                    invoiceList.addAll(invoiceListTripResponse.getData());
                    if (invoiceList.size() > 0) {
                        adapter.setData(invoiceList);
                        relNull.setVisibility(View.GONE);
                    } else
                        relNull.setVisibility(View.VISIBLE);
                } else {
                    // A failed result on page 1 hides the bottom bar and shows the empty view; on
                    // a pull-up it means there are no more pages, so the page is stepped back
                    // after telling the user.
                    if (pageNumber == 1) {
                        ll_bottom.setVisibility(View.GONE);
                        relNull.setVisibility(View.VISIBLE);
                    }
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), R.string.load_completed);
                        pageNumber--;
                    }
                }
                // Ends the pull animation only if one is running; the first load from onStart has
                // none.
                if (mPullToRefreshListView.isRefreshing()) mPullToRefreshListView.onRefreshComplete();
                loadingDialog.cancel();

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onLoadFailed();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Every request compares equal to any other, overriding Volley's ordering by
                // priority and sequence.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it sends the request, so the page sent is pageNumber
                // at that moment; ten rows per page.
                Map<String, String> map = new HashMap<>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("page", String.valueOf(pageNumber));
                map.put("rows", "10");
                return map;
            }
        };
        // The first attempt times out after 8000 ms, and the single retry gets 8000 + 8000 × 1.0 =
        // 16000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    //请求停车记录列表
    private void loadOrderList() {
        JsonRequest jsonRequest = new JsonRequest("https://service.example/api/order/orderList", InvoicePropertyResponse.class, new Response.Listener<InvoicePropertyResponse>() {
            @Override
            public void onResponse(InvoicePropertyResponse invoicePropertyResponse) {
                if (invoicePropertyResponse.isResult()) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        invoiceList.clear();
                        clearSelection();
                    }
                    //转换为行程列表的数据格式
                    for (int i = 0; i < invoicePropertyResponse.getData().size(); i++) {
                        // Each order becomes a trip bean, e.g. a number of 3 gives a totalTime of
                        // "3个月"; a dateline that is not an integer string throws
                        // NumberFormatException inside this callback.
                        InvoiceListTripResponse.DataBean dataBean = new InvoiceListTripResponse.DataBean();
                        dataBean.setOid(invoicePropertyResponse.getData().get(i).getOrderid());
                        dataBean.setCarNumber(invoicePropertyResponse.getData().get(i).getCarNumber());
                        dataBean.setFromTime(Integer.parseInt(invoicePropertyResponse.getData().get(i).getDateline()));
                        dataBean.setTotalTime(String.format("%s个月", invoicePropertyResponse.getData().get(i).getNumber()));
                        dataBean.setPayPrice(invoicePropertyResponse.getData().get(i).getPrice());
                        dataBean.setName(invoicePropertyResponse.getData().get(i).getVillageName());
                        invoiceList.add(dataBean);
                    }
                    // Tests the whole list, so a pull-up that adds nothing keeps the empty view
                    // hidden.
                    if (invoiceList.size() > 0) {
                        adapter.setData(invoiceList);
                        relNull.setVisibility(View.GONE);
                    } else
                        relNull.setVisibility(View.VISIBLE);
                } else {
                    if (pageNumber == 1) {
                        ll_bottom.setVisibility(View.GONE);
                        relNull.setVisibility(View.VISIBLE);
                    }
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), R.string.load_completed);
                        pageNumber--;
                    }
                }
                if (mPullToRefreshListView.isRefreshing()) mPullToRefreshListView.onRefreshComplete();
                loadingDialog.cancel();

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onLoadFailed();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Sends uid, fixed status and type filters, page and count, with no token as the
                // trip request has.
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("status", "1");
                map.put("type", "3");
                map.put("page", String.valueOf(pageNumber));
                map.put("count", "10");
                return map;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /*
     *Describe:计算总金额
     */
    private String computeTotalPrice() {
        // Sums exact decimal values and returns String.valueOf of the total, so an empty selection
        // gives "0.0" and 0.1 plus 0.2 gives "0.3".
        totalPrice = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < selectedList.size(); i++) {
            // The price goes through String.valueOf and Double.parseDouble, so a non-numeric price
            // throws NumberFormatException; BigDecimal.valueOf then uses the double's shortest
            // text, e.g. 12.5 and 0.3 sum to exactly 12.8.
            sum = sum.add(BigDecimal.valueOf(Double.parseDouble(String.valueOf(selectedList.get(i).getPayPrice()))));
        }
        // Also stored in totalPrice.
        totalPrice = sum.doubleValue();
        return String.valueOf(totalPrice);
    }

    /** A failed load: ends the pull, steps a failed next page back, and shows the empty view only over an empty list. */
    private void onLoadFailed() {
        ToastUtil.showLongToast(getApplicationContext(), "请求失败");
        if (mPullToRefreshListView.isRefreshing()) {
            // Only a pull-up had advanced the page, so only then is it stepped back: page 3 fails,
            // returns to 2, and the next pull-up asks for 3 again.
            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END)
                pageNumber--;
            mPullToRefreshListView.onRefreshComplete();
        }
        if (invoiceList.isEmpty())
            relNull.setVisibility(View.VISIBLE);
        // Cancelled on failure as well, or the dialog from initViews would stay up.
        loadingDialog.cancel();
    }

    /**
     * Resets the selection, the select-all box, the total and the Next button, without touching
     * the old beans' checked flags. The pull-down branch of each loader calls it just after
     * clearing those beans from invoiceList.
     */
    private void clearSelection() {
        selectedList.clear();
        // setChecked does not fire the click listener, so OnClick's select-all branch does not run
        // here.
        radioButtonAll.setChecked(false);
        tvMsg.setText(String.format("合计：%s元", computeTotalPrice()));
        tvNext.setBackgroundResource(R.color.pda_text_ebebf0);
        tvNext.setTextColor(Color.parseColor("#FFAAAAAA"));
        tvNext.setClickable(false);
    }

}
