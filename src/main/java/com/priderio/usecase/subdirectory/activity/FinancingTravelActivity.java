/*
 * Runs a savings-product screen. On start and on each pull-to-refresh, loadProfitData fetches
 * about a week of daily returns, plots one series on the line chart, and picks between two layouts
 * from the returned code. Code "00" shows the opened-account layout. Any other code shows the
 * introduction and open-account layout. For "00" it stores the protocol account number and bank
 * fields, then loadAccountSummary fills the balance texts and loadTradeRecords fills a short trade
 * list. onClick handles every tap: the two tabs swap chartValues between the loaded arrays, and
 * other buttons start screens that carry the stored account fields. onActivityResult reloads data
 * when one of those screens returns RESULT_OK.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.priderio.supports.IsBeinListView;
import com.priderio.supports.tagview.MyMarkerView;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingAssetDetailResponse;
import com.priderio.usecase.subdirectory.bean.FinancingProfitResponse;
import com.priderio.usecase.subdirectory.bean.FinancingTravelTopResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.AddBankCardActivity;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;
import com.priderio.utils.CommonUtils;
import com.jaeger.library.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 理财产品
 */

public class FinancingTravelActivity extends BaseActivity {
    @InjectView(R.id.activity_financing_travel_chart)
    LineChart mLineChart;
    @InjectView(R.id.activity_financing_travel_seven)
    TextView tvSeven;//7日年化收益
    @InjectView(R.id.activity_financing_travel_ten_thousand)
    TextView tvTenThousand;//万份收益
    @InjectView(R.id.activity_financing_travel_blue_seven)
    TextView tvBlueSeven;
    @InjectView(R.id.activity_financing_travel_blue_ten)
    TextView tvBlueTen;
    /**
     * This is the series updateChartData plots, and every entry must parse with Float.parseFloat.
     * A successful load replaces these seven literals before setupChart draws, and the tab clicks
     * replace them only once loaded arrays exist.
     */
    String[] chartValues = {"3.12", "3.14", "4.12", "4.51", "3.72", "3.52", "4.00"};
    @InjectView(R.id.activity_financing_travel_trade_list)
    IsBeinListView mListView;
    /**
     * The adapter is created in initView and receives rows only through loadTradeRecords.
     */
    private TradeRecordAdapter tradeAdapter;
    @InjectView(R.id.activity_financing_travel_profit)
    TextView tvProfit;//昨日收益
    @InjectView(R.id.financing_travel_top_total_profit)
    TextView tvTotalProfit;//累计收益
    @InjectView(R.id.activity_financing_travel_curpus)
    TextView tvCurpus;//总本金
    @InjectView(R.id.activity_financing_travel_out_in)
    LinearLayout linInAndOut;
    @InjectView(R.id.activity_financing_travel_open)
    TextView tvOpen;
    @InjectView(R.id.financing_travel_introduce)
    LinearLayout linIntroduce;//投资简介
    @InjectView(R.id.activity_financing_travel_trade)
    LinearLayout linTravelTrade;//交易记录
    @InjectView(R.id.activity_financing_travel_product_detail)//产品详情
            LinearLayout linProductDetail;
    @InjectView(R.id.financing_travel_explain)
    LinearLayout linExplain;
    @InjectView(R.id.activity_financing_travel_scroll_view)
    PullToRefreshScrollView mMyScrollView;
    @InjectView(R.id.financing_travel_explain_rate)
    TextView tvExplainRate;
    @InjectView(R.id.financing_travel_top_rate)
    TextView tvTopRate;//年化利率
    @InjectView(R.id.financing_travel_explain_profit)
    TextView tvExplainProfit;
    @InjectView(R.id.financing_travel_top_financing)
    TextView tvTopFinancing;//总资产
    @InjectView(R.id.financing_travel_introduce_title_down)
    ImageView ivTitleDown;
    @InjectView(R.id.financing_travel_introduce_content)
    LinearLayout linIntroduceContent;//投资简介
    @InjectView(R.id.financing_travel_more_trade)
    TextView tvMoreTrade;

    /**
     * Starts true, so the first tap on the introduction title hides the content and flips the
     * arrow icon.
     */
    private boolean introExpanded = true;
    /**
     * Holds the total from the last successful asset summary.
     */
    private double totalPrincipal = 0;
    /**
     * Always prints four decimals. For example, a rate of 0.03125 is multiplied by 100 and prints
     * as "3.1250".
     */
    private DecimalFormat rateFormat = new DecimalFormat("0.0000");
    /**
     * Each load dismisses the previous dialog before creating a new one, so repeated refreshes do
     * not stack dialogs.
     */
    private Dialog loadingDialog;
    /**
     * loadProfitData fills this array and the next two together with the same length, in reversed
     * list order. Index i of navDates labels chart x value i.
     */
    String[] profitPerAccount;
    String[] sevenDayRates;
    String[] navDates;

    /**
     * Stays null until a load returns code "00". The settings and trade-record screens refuse to
     * open while it is empty.
     */
    private String protocolAccountNo;
    private String bankNo;
    private String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_travel);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        StatusBarUtil.a(this, Color.parseColor("#4287FF"));
        // Must come after setContentView and before initView, because initView and loadProfitData
        // use the bound fields.
        ButterKnife.inject(this);
        initView();

    }
    @Override
    public void initView() {
        super.initView();
        // Shows the loading dialog and starts the first data request. Each later refresh goes
        // through the same method.
        loadProfitData();
        tradeAdapter = new TradeRecordAdapter(this);
        mListView.setAdapter(tradeAdapter);
        // Only pulling from the start edge triggers a refresh.
        mMyScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The arguments (true, false) select the start-edge loading layout only, which matches
        // PULL_FROM_START, so the labels below apply to that header.
        ILoadingLayout startLabels = mMyScrollView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示

        startLabels.setRefreshingLabel("正在刷新");// 刷新时
        startLabels.setReleaseLabel("松开刷新");// 下来达到一定距离时，显示的提示
        mMyScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void a(PullToRefreshBase<ScrollView> refreshView) {
                loadProfitData();
            }

            @Override
            public void b(PullToRefreshBase<ScrollView> refreshView) {
                // The other callback does no loading and only calls j() on the scroll view.
                mMyScrollView.j();
            }
        });
    }

    @OnClick({R.id.activity_financing_travel_open, R.id.activity_financing_travel_product_detail, R.id.financing_travel_more_trade, R.id.activity_financing_travel_in, R.id.financing_travel_introduce_title,
            R.id.activity_financing_travel_out, R.id.activity_financing_travel_setting, R.id.activity_financing_travel_back, R.id.activity_financing_travel_record,
            R.id.activity_financing_travel_seven, R.id.activity_financing_travel_ten_thousand, R.id.activity_financing_travel_rule})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.activity_financing_travel_back://返回
                finish();
                break;
            case R.id.activity_financing_travel_in://转入
                // Transfer in and transfer out open the same screen, told apart by the intoType
                // extra. The bank extras are still null until a load has returned code "00".
                intent.setClass(this, FinancingInAndOutActivity.class);
                intent.putExtra("intoType", "in");
                intent.putExtra("BankNo",bankNo);
                intent.putExtra("BankName",bankName);
                intent.putExtra("eProtocolAcNo", protocolAccountNo);
                // Request code 401 makes a RESULT_OK reply refresh the summary and the trade list,
                // and scroll back to the top.
                startActivityForResult(intent, 401);
                break;
            case R.id.activity_financing_travel_out://转出
                intent.setClass(this, FinancingInAndOutActivity.class);
                intent.putExtra("intoType", "out");
                intent.putExtra("BankNo",bankNo);
                intent.putExtra("BankName",bankName);
                intent.putExtra("eProtocolAcNo", protocolAccountNo);
                startActivityForResult(intent, 401);
                break;
            case R.id.activity_financing_travel_setting://产品设置
                // An empty protocolAccountNo means no "00" load has happened yet, so the screen
                // shows a tip toast and starts nothing.
                if (TextUtils.isEmpty(protocolAccountNo)) {
                    ToastUtil.showTip(getApplicationContext(), "开户成功，才可以访问哦！");
                } else {
                    intent.setClass(this, FinancingAccountManageActivity.class);
                    intent.putExtra("eProtocolAcNo", protocolAccountNo);
                    startActivity(intent);
                }

                break;
            case R.id.activity_financing_travel_open://开户
                intent.setClass(this, AddBankCardActivity.class);
                intent.putExtra("fromType", "open");
                // A RESULT_OK for 402 reloads the profit data, which shows the opened-account
                // layout once the account is open.
                startActivityForResult(intent, 402);
                break;
            case R.id.activity_financing_travel_rule://规则说明
                intent.setClass(this, FinancingRulesActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_financing_travel_record://交易明细
            // The header record button and the more-trades text fall through to the same list
            // screen and the same account check.
            case R.id.financing_travel_more_trade://交易更多
                if (TextUtils.isEmpty(protocolAccountNo)) {
                    ToastUtil.showTip(getApplicationContext(), "开户成功，才可以访问哦！");
                } else {
                    intent.setClass(this, FinancingDealRecordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.activity_financing_travel_product_detail://产品详情
                intent.setClass(this, FinancingProductDetailActivity.class);
                intent.putExtra("BankNo",bankNo);
                intent.putExtra("BankName",bankName);

                intent.putExtra("eProtocolAcNo", protocolAccountNo);

                // Product detail reuses request code 401, so a RESULT_OK from it also refreshes
                // the summary and trades.
                startActivityForResult(intent, 401);
                break;
            case R.id.activity_financing_travel_seven://七日收益
                tvSeven.setTextColor(getResources().getColor(R.color.pda_text_333333));
                tvBlueSeven.setBackgroundResource(R.color.pda_text_4287ff);
                tvTenThousand.setTextColor(getResources().getColor(R.color.pda_text_999999));
                tvBlueTen.setBackgroundResource(R.color.white);
                // The selected tab makes itself unclickable and the other tab clickable.
                // loadProfitData reads this state back through tvTenThousand.isClickable() to
                // decide which series to plot.
                tvSeven.setClickable(false);
                tvTenThousand.setClickable(true);
                tvSeven.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTenThousand.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // If no load has succeeded yet, the tab is restyled but the chart keeps its
                // current data.
                if(sevenDayRates != null && sevenDayRates.length > 0){
                    chartValues = sevenDayRates;
                    updateChartData();
                    mLineChart.invalidate();
                }
                break;
            case R.id.activity_financing_travel_ten_thousand://万份收益
                tvTenThousand.setTextColor(getResources().getColor(R.color.pda_text_333333));
                tvBlueTen.setBackgroundResource(R.color.pda_text_4287ff);
                tvSeven.setTextColor(getResources().getColor(R.color.pda_text_999999));
                tvBlueSeven.setBackgroundResource(R.color.white);
                tvSeven.setClickable(true);
                tvTenThousand.setClickable(false);
                tvTenThousand.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSeven.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Mirrors the seven-day branch, this time plotting the profitPerAccount series
                // once it is loaded.
                if(profitPerAccount != null && profitPerAccount.length > 0){
                    chartValues = profitPerAccount;
                    updateChartData();
                    mLineChart.invalidate();
                }
                break;
            case R.id.financing_travel_introduce_title:

                // The introduction toggle flips introExpanded along with the content visibility
                // and the arrow icon, so the three stay in step.
                if (introExpanded) {
                    ivTitleDown.setImageResource(R.drawable.travel_up);
                    linIntroduceContent.setVisibility(View.GONE);
                    introExpanded = false;
                } else {
                    ivTitleDown.setImageResource(R.drawable.travel_down);
                    linIntroduceContent.setVisibility(View.VISIBLE);
                    introExpanded = true;
                }
                break;
        }
    }

    private void loadProfitData() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(FinancingTravelActivity.this, "玩命加载中……");
        loadingDialog.show();

        // For a call made during day D, endDate is the date one day of seconds earlier (D-1) and
        // startDate is seven days earlier (D-7), both formatted as yyyyMMdd.
        long now = CommonUtils.currentTimeSeconds();
        String endDate = CommonUtils.formatTime(now - 24 * 60 * 60L, "yyyyMMdd");
        String startDate = CommonUtils.formatTime(now - 7 * 24 * 60 * 60L, "yyyyMMdd");
        TravelApi.queryFinancingProfit(startDate, endDate, new OnResultCallback() {
            @Override
            public void onResult(String path, Object content) {
                // path carries a success flag as a string. Only when it is "true" is content
                // treated as the profit data bean.
                if (path.equals("true")) {
                    FinancingProfitResponse.DataBean dataBean = (FinancingProfitResponse.DataBean) content;
                    profitPerAccount = new String[dataBean.getList().size()];
                    sevenDayRates = new String[dataBean.getList().size()];
                    navDates = new String[dataBean.getList().size()];
                    // Each element i is written to lastIndex - i, which reverses the list. With 3
                    // entries, list items 0, 1 and 2 land at indices 2, 1 and 0, so list item 0 is
                    // plotted last.
                    int lastIndex = dataBean.getList().size() - 1;
                    for (int i = 0; i < dataBean.getList().size(); i++) {
                        profitPerAccount[lastIndex - i] = String.valueOf(dataBean.getList().get(i).getProfitPerAcc());
                        // The rate is multiplied by 100 before formatting. For example, 0.03125 is
                        // stored as "3.1250".
                        sevenDayRates[lastIndex - i] = rateFormat.format(dataBean.getList().get(i).getAnnualReturnBy7() * 100);
                        String navDate = dataBean.getList().get(i).getNavDate();
                        // The label is built from characters 4-5 and the last two characters of
                        // navDate. For example, "12345678" gives "56-78".
                        navDates[lastIndex - i] = navDate.substring(4, 6) + "-" + navDate.substring(navDate.length() - 2, navDate.length());
                    }
                    // Every successful load plots the series of the currently selected tab.
                    chartValues = tvTenThousand.isClickable() ? sevenDayRates : profitPerAccount;
                    // setupChart runs only after navDates is filled, because its x-axis formatter
                    // indexes that array.
                    setupChart();

                    // Element 0 is read only when the list has at least one entry, here and again
                    // in the non-"00" branch.
                    if (!dataBean.getList().isEmpty()) {
                        tvTopRate.setText(rateFormat.format(dataBean.getList().get(0).getAnnualReturnBy7() * 100));
                    }
                    // Code "00" marks an opened account. Any other code keeps the introduction
                    // layout and only fills the sample rate and profit from list item 0.
                    if(dataBean.getCode().equals("00")){
                        protocolAccountNo = dataBean.getEProtocolAcNo();
                        bankNo = dataBean.getBankNo();
                        bankName = dataBean.getBankName();
                        // loadAccountSummary sends protocolAccountNo, so the account fields are
                        // assigned before it is called.
                        loadAccountSummary();
                        loadTradeRecords();

                        // The opened-account layout shows transfer buttons, trades and product
                        // detail, and hides the open button, the introduction and the explanation.
                        linInAndOut.setVisibility(View.VISIBLE);
                        tvOpen.setVisibility(View.GONE);
                        linIntroduce.setVisibility(View.GONE);

                        linExplain.setVisibility(View.GONE);
                        linTravelTrade.setVisibility(View.VISIBLE);
                        linProductDetail.setVisibility(View.VISIBLE);

                    }else {
                        if (!dataBean.getList().isEmpty()) {
                            tvExplainRate.setText(rateFormat.format(dataBean.getList().get(0).getAnnualReturnBy7() * 100) + "%");
                            tvExplainProfit.setText(String.valueOf(dataBean.getList().get(0).getProfitPerAcc()) + "元");
                        }

                        // Code "02" relabels the open button and makes it unclickable. Code "03"
                        // changes nothing. Any other code shows accountStatus as a toast.
                        if(dataBean.getCode().equals("02")){
                            tvOpen.setText("开户审核中");
                            tvOpen.setClickable(false);
                        }else if(dataBean.getCode().equals("03")){

                        } else {
                            ToastUtil.showToast(getApplicationContext(), dataBean.getAccountStatus());
                        }
                    }


                }
                // These three lines run on failure too, so the dialog closes and the
                // pull-to-refresh ends whatever the result.
                mLineChart.setVisibility(View.VISIBLE);
                loadingDialog.cancel();
                mMyScrollView.j();
            }
        });
    }

    /**
     * Configures the chart and then plots chartValues through updateChartData. It is called only
     * after a successful load.
     */
    private void setupChart() {
        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        mLineChart.getLegend().d(false);

        mLineChart.setAlpha(0.8f);
        mLineChart.setBorderColor(Color.parseColor("#4287FF"));
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(true);
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setGridBackgroundColor(Color.WHITE);

        mLineChart.setAutoScaleMinMaxEnabled(true);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.e(true);

        xAxis.a(false);
        xAxis.e(false);

        xAxis.b(true);
        xAxis.e(true);//下面轴线
        xAxis.d(Color.parseColor("#999999"));//下面轴线部分颜色
        xAxis.d(12f);//下面轴线长度
        //x轴数据
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // The x value is the entry index set in updateChartData, so its integer part
                // indexes navDates directly.
                return navDates[(int) v];
            }
        });

        xAxis.d(10f);//down字显示大小
        xAxis.a(Color.parseColor("#999999"));//down字颜色

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.e(true);//左方向的线
        leftAxis.a(true);
        leftAxis.d(Color.parseColor("#999999"));//左方向线的颜色
        leftAxis.d(12f);//左方向虚线的大小
        leftAxis.c(false);

        leftAxis.d(10f);//左字显示大小
        leftAxis.setLabelCount(4, false);//左面数值显示位数
        leftAxis.a(Color.WHITE);//网格边框线颜色

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.d(false);

        // Must run before getData below, because that cast relies on the LineData that
        // updateChartData has just set.
        updateChartData();
        //the MPAndroidChart library makes it easy to display animations in our Charts.
        mLineChart.a(2000);
        mLineChart.b(2000);
        //设置 缩放比例，第二个参数 是指 触摸屏幕 时的X,Y轴上的缩放比例。
        mLineChart.b(1f, 1f);

        LineData data = (LineData) mLineChart.getData();
        data.a(true);

        // The marker is created only after the chart has data and axis settings, and it is
        // attached to this chart.
        MyMarkerView marker = new MyMarkerView(this, xAxis.p());
        marker.setChartView(mLineChart); // For bounds control
        marker.setGravity(Gravity.BOTTOM);
        mLineChart.setMarker(marker); // Set the marker to the chart
        mLineChart.setDrawMarkers(true);


        mLineChart.invalidate();
    }

    /**
     * Builds one LineDataSet from chartValues with x equal to the index and y equal to the parsed
     * value. For example, {"3.12","3.14"} gives the points (0, 3.12) and (1, 3.14). A non-numeric
     * entry throws NumberFormatException. The method replaces the chart's data without redrawing,
     * so callers invalidate the chart afterwards.
     */
    private void updateChartData() {
        List<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < chartValues.length; i++) {
            values.add(new Entry(i, Float.parseFloat(chartValues[i])));
        }
        LineDataSet set1;
        set1 = new LineDataSet(values, "DataSet Line");
        set1.b(0.2f);
        set1.e(true);
        set1.h(Color.parseColor("#C7DBFF")); // 设置曲线填充色
        set1.a(true);
        set1.a(0);  // 设置填充色透明值
        set1.c(true);// 设置是否填充阴影
        set1.a(new int[]{Color.parseColor("#4287FF")});
        set1.d(true);
        set1.c(1f);
        set1.g(Color.WHITE);
        set1.d(2f);
        set1.c(Color.parseColor("#4287FF"));
        set1.b(false);
        // create a data object with the data sets
        LineData data = new LineData(set1);
        // set data
        mLineChart.setData(data);
    }

    //账户总资产信息
    public void loadAccountSummary() {
        // Requires protocolAccountNo from a "00" load. On failure, content is cast to String and
        // shown as a toast.
        TravelApi.queryAccountAssets(protocolAccountNo, new OnResultCallback() {
            @Override
            public void onResult(String path, Object content) {
                if (path.equals("true")) {
                    FinancingTravelTopResponse.DataBean dataBean = (FinancingTravelTopResponse.DataBean) content;
                    // The raw total is stored in a field as well as shown, so it is still
                    // available after the text is formatted.
                    totalPrincipal = dataBean.getTotal();
                    tvCurpus.setText(String.format("总金额 %s元", dataBean.getTotal()));
                    tvTopFinancing.setText(String.valueOf(dataBean.getFinancing()));
                    // A zero newIncome shows a placeholder text instead of printing 0.0.
                    if (dataBean.getNewIncome() == 0.0) {
                        tvProfit.setText("客官别急");
                    } else {
                        tvProfit.setText(String.valueOf(dataBean.getNewIncome()));
                    }
                    tvTotalProfit.setText(String.valueOf(dataBean.getTotalIncome()));

                } else {
                    Toast.makeText(getApplicationContext(), (String) content, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void loadTradeRecords() {
        // Passes "", "1" and "5" as the query arguments. It does not depend on protocolAccountNo.
        TravelApi.queryAssetsDetail("", "1", "5", new OnResultCallback() {
            @Override
            public void onResult(String path, Object content) {
                if (path.equals("true")) {
                    FinancingAssetDetailResponse.DataBean dataBean = (FinancingAssetDetailResponse.DataBean) content;
                    if (dataBean.getList().size() > 0) {
                        // The adapter takes the returned list itself, and the more-trades link is
                        // enabled only when at least one row came back.
                        tradeAdapter.setItems(dataBean.getList());
                        tvMoreTrade.setText("查看更多交易明细");
                        tvMoreTrade.setClickable(true);
                    } else {
                        tvMoreTrade.setText("暂无交易记录");
                        tvMoreTrade.setClickable(false);
                    }
                } else {
                    // A failed request looks the same as an empty result: a placeholder text and
                    // an unclickable link.
                    tvMoreTrade.setText("暂无交易记录");
                    tvMoreTrade.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed screens trigger no reload.
        if (resultCode == -1) {
            switch (requestCode) {
                case 401: //进入理财成功
                    loadAccountSummary();
                    loadTradeRecords();
                    // Scrolls to the top after starting the reloads, so the refreshed figures are
                    // in view.
                    mMyScrollView.scrollTo(0, 0);
                    break;
                case 402: //开户成功

                    // The reloaded profit data shows the opened layout only for an opened account.
                    loadProfitData();
                    break;
            }
        }
    }

    /**
     * A non-static inner class that feeds mListView. It keeps a Context only for inflating rows.
     */
    class TradeRecordAdapter extends BaseAdapter {
        private Context context;
        /**
         * Starts as an empty list, so getCount returns 0 before the first setItems call.
         */
        private List<FinancingAssetDetailResponse.DataBean.ListBean> items = new ArrayList<>();

        class ViewHolder {
            @InjectView(R.id.item_financing_trade_record_title)
            TextView tvTitleA;
            @InjectView(R.id.item_financing_trade_record_content)
            TextView tvContentA;
            @InjectView(R.id.item_financing_trade_record_time)
            TextView tvTime;

            ViewHolder(View layout) {
                ButterKnife.inject(this, layout);
            }
        }

        public TradeRecordAdapter(Context context) {
            this.context = context;
        }

        /**
         * clear empties the previous list object before the reference is replaced. The new list is
         * kept without copying, so later changes the caller makes to it show in the adapter.
         */
        public void setItems(List<FinancingAssetDetailResponse.DataBean.ListBean> items) {
            this.items.clear();
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids follow row order rather than record
            // identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already has its holder in the tag, so the view is only inflated and
            // bound when no row is being reused.
            if (convertView == null) {
                // Inflating with a null parent means the row root's layout parameters are not
                // applied against the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_financing_trade_record, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Types 0 to 3 each pick a title. Any other type leaves whatever title the recycled
            // row showed before.
            if (items.get(position).getType() == 0) {
                viewHolder.tvTitleA.setText("转入至出行宝");
            } else if (items.get(position).getType() == 1) {
                viewHolder.tvTitleA.setText("转出至银行卡");
            } else if (items.get(position).getType() == 2) {
                viewHolder.tvTitleA.setText("收益");
            } else if (items.get(position).getType() == 3) {
                viewHolder.tvTitleA.setText("支付停车费");
            }

            // The price is formatted with %s, so it prints through its toString followed by the
            // currency suffix.
            viewHolder.tvContentA.setText(String.format("%s元", items.get(position).getPrice()));
            // The dateline is formatted as month-day hour:minute through the same
            // CommonUtils.formatTime helper that loadProfitData uses.
            viewHolder.tvTime.setText(CommonUtils.formatTime(items.get(position).getDateline(), "MM-dd HH:mm"));
            return convertView;
        }
    }
}
