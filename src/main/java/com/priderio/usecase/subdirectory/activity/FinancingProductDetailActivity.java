/*
 * Shows a financing product's detail screen: a line chart of the last week's records, two
 * explanation values, a collapsible introduction, and links to the rules and transfer-in screens.
 * onCreate sets the layout and injects views, then calls initView, which starts loadProfitData.
 * Its callback fills three parallel arrays, picks the rate series, and calls setupChart, which
 * calls refreshChartData. chartValues is the shared state that names the series being plotted. The
 * two tab clicks repoint it and rebuild the chart data. A successful result from the transfer-in
 * screen is passed on to this activity's own caller.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.mikephil.charting.c.d_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.priderio.supports.tagview.MyMarkerView;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingProfitResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 用途：产品详情——理財
 */

public class FinancingProductDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.activity_financing_travel_chart)
    LineChart mLineChart;
    @InjectView(R.id.activity_financing_travel_seven)
    TextView tvSeven;
    @InjectView(R.id.activity_financing_travel_ten_thousand)
    TextView tvTenThousand;
    @InjectView(R.id.activity_financing_travel_blue_seven)
    TextView tvBlueSeven;
    @InjectView(R.id.activity_financing_travel_blue_ten)
    TextView tvBlueTen;
    @InjectView(R.id.financing_travel_explain_rate)
    TextView tvExplainRate;
    @InjectView(R.id.financing_travel_explain_profit)
    TextView tvExplainProfit;
    @InjectView(R.id.financing_travel_introduce_title_down)
    ImageView ivTitleDown;
    @InjectView(R.id.financing_travel_introduce_content)
    LinearLayout linIntroduceContent;
    /**
     * Holds the series that refreshChartData plots. It starts as seven placeholder strings and is
     * replaced by rateValues or profitValues. Every element must parse with Float.parseFloat.
     */
    private String[] chartValues = {"3.12", "3.14", "4.12", "4.51", "3.72", "3.52", "4.00"};
    /**
     * profitValues, rateValues and dateLabels all get the response list's length. Each holds the
     * list in reverse order, so list element 0 ends up at the last index.
     */
    private String[] profitValues;
    private String[] rateValues;
    private String[] dateLabels;
    /**
     * Toggled by clicks on the introduction title. When it is true, the next click collapses the
     * content.
     */
    private boolean introduceExpanded = true;
    /**
     * Rates are multiplied by 100 before formatting. For example, 0.0325 becomes 3.25 and shows as
     * "3.2500".
     */
    private DecimalFormat rateFormat = new DecimalFormat("0.0000");
    private Dialog progressDialog;

    /**
     * setContentView must come before ButterKnife.inject, which searches the content views.
     * initView comes last because it writes to tvTitle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_product_detail);
        ButterKnife.inject(this);

        setupActivity(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("产品详情");

        loadProfitData();
    }

    /**
     * Every id listed in the annotation is handled by one case of this switch.
     */
    @OnClick({R.id.back, R.id.activity_financing_travel_rule, R.id.activity_financing_product_in, R.id.activity_financing_travel_seven, R.id.activity_financing_travel_ten_thousand, R.id.financing_travel_introduce_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_financing_travel_rule:
                Intent ruleIntent = new Intent();
                ruleIntent.setClass(this, FinancingRulesActivity.class);
                startActivity(ruleIntent);
                break;
            // Forwards the three bank extras that this activity itself received. Request code 321
            // is the one onActivityResult looks for.
            case R.id.activity_financing_product_in:
                Intent intent = new Intent(FinancingProductDetailActivity.this, FinancingInAndOutActivity.class);
                intent.putExtra("intoType", "in");
                intent.putExtra("BankNo", getIntent().getStringExtra("BankNo"));
                intent.putExtra("BankName", getIntent().getStringExtra("BankName"));
                intent.putExtra("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                startActivityForResult(intent, 321);
                break;
            // Highlights the seven tab, dims the other, and makes only the unselected tab
            // clickable. It then plots rateValues. If data never loaded, chartValues becomes null,
            // refreshChartData returns early, and the old data stays on the chart.
            case R.id.activity_financing_travel_seven:
                tvSeven.setTextColor(getResources().getColor(R.color.pda_text_333333));
                tvBlueSeven.setBackgroundResource(R.color.pda_text_4287ff);
                tvTenThousand.setTextColor(getResources().getColor(R.color.pda_text_999999));
                tvBlueTen.setBackgroundResource(R.color.white);
                tvSeven.setClickable(false);
                tvTenThousand.setClickable(true);
                tvSeven.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTenThousand.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                chartValues = rateValues;
                refreshChartData();
                mLineChart.invalidate();
                break;
            // Mirror of the case above, but it selects the other tab and plots profitValues.
            case R.id.activity_financing_travel_ten_thousand:
                tvTenThousand.setTextColor(getResources().getColor(R.color.pda_text_333333));
                tvBlueTen.setBackgroundResource(R.color.pda_text_4287ff);
                tvSeven.setTextColor(getResources().getColor(R.color.pda_text_999999));
                tvBlueSeven.setBackgroundResource(R.color.white);
                tvSeven.setClickable(true);
                tvTenThousand.setClickable(false);
                tvTenThousand.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSeven.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                chartValues = profitValues;
                refreshChartData();
                mLineChart.invalidate();
                break;
            case R.id.financing_travel_introduce_title:
                if (introduceExpanded) {
                    ivTitleDown.setImageResource(R.drawable.travel_up);
                    linIntroduceContent.setVisibility(View.GONE);
                    introduceExpanded = false;
                } else {
                    ivTitleDown.setImageResource(R.drawable.travel_down);
                    linIntroduceContent.setVisibility(View.VISIBLE);
                    introduceExpanded = true;
                }
                break;
        }

    }

    /**
     * Runs once, from the load callback, after chartValues has been set. Besides the axis styling,
     * it installs the data, the animations and the marker.
     */
    private void setupChart() {

        Description description = new Description();
        description.setText("");

        mLineChart.setDescription(description);
        mLineChart.getLegend().d(false);

        mLineChart.setAlpha(0.8f);
        mLineChart.setBorderColor(Color.parseColor("#4287FF"));

        // 启用触摸手势
        mLineChart.setTouchEnabled(true);

        // 拖拽和缩放
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);

        // 是否可以捏缩放
        mLineChart.setPinchZoom(true);

        // 底色
        mLineChart.setBackgroundColor(Color.WHITE);

        mLineChart.setDrawGridBackground(false);
        mLineChart.setGridBackgroundColor(Color.WHITE);

        mLineChart.setAutoScaleMinMaxEnabled(true);

        // x轴属性
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.e(true);
        xAxis.a(false);
        xAxis.e(false);
        xAxis.b(true);
        xAxis.e(true);

        xAxis.d(Color.parseColor("#999999"));
        xAxis.d(12f);

        // Each x value is an entry index from refreshChartData, so it also indexes dateLabels. For
        // example, value 2 shows dateLabels[2].
        xAxis.setValueFormatter(new d_2() {
            @Override
            public String a(float value, AxisBase axis) {

                return dateLabels[(int) value];
            }
        });

        xAxis.d(10f);

        xAxis.a(Color.parseColor("#999999"));

        // y轴属性
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.e(true);
        leftAxis.a(true);
        leftAxis.d(Color.parseColor("#999999"));
        leftAxis.d(12f);
        leftAxis.c(false);
        leftAxis.d(10f);
        // Asks for four left-axis labels without forcing that count.
        leftAxis.setLabelCount(4, false);
        leftAxis.a(Color.WHITE);
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.d(false);

        // Must run before getData below, which reads the LineData that refreshChartData installs.
        refreshChartData();

        mLineChart.a(2000);
        mLineChart.b(2000);
        mLineChart.b(1f, 1f);

        LineData lineData = mLineChart.getData();
        lineData.a(true);

        // The marker is built with the x-axis formatter and bottom gravity, so a selected point
        // can be labelled with its date.
        MyMarkerView mv = new MyMarkerView(this, xAxis.p());
        mv.setChartView(mLineChart);
        mv.setGravity(Gravity.BOTTOM);
        mLineChart.setMarker(mv); // Set the marker to the chart
        mLineChart.setDrawMarkers(true);

        mLineChart.invalidate();
    }

    /**
     * Builds one Entry per value, with x equal to its index and y equal to the parsed float. For
     * example, "3.14" at index 1 becomes Entry(1, 3.14f). The chart's whole data set is replaced,
     * so callers invalidate afterwards.
     */
    private void refreshChartData() {
        // 数据未加载成功时没有可显示的数值
        if (chartValues == null) {
            return;
        }

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < chartValues.length; i++) {
            Entry entry = new Entry(i, Float.parseFloat(chartValues[i]));
            values.add(entry);
        }

        LineDataSet set1 = new LineDataSet(values, "DataSet Line");

        set1.b(0.2f);

        set1.e(true);
        set1.h(Color.parseColor("#1A4287FF"));

        // API 18 及以上使用 fade_blue 图片填充
        if (com.github.mikephil.charting.h.i.d() >= 18) {
            set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_blue));
        } else {
            set1.h(Color.parseColor("#1A4287FF"));
        }

        set1.a(true);
        set1.a(0);
        set1.c(true);
        set1.a(new int[]{Color.parseColor("#4287FF")});
        set1.d(true);
        set1.c(1f);
        set1.g(Color.WHITE);
        set1.d(2f);
        set1.c(Color.parseColor("#4287FF"));
        set1.b(false);
        LineData data = new LineData(set1);

        mLineChart.setData(data);
    }

    /**
     * Queries the range from seven days before now up to one day before now. The range is computed
     * in seconds as now minus 604800 and now minus 86400, and both ends are formatted as yyyyMMdd.
     */
    private void loadProfitData() {
        progressDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        progressDialog.show();
        long currentTime = CommonUtils.currentTimeSeconds();
        String endDate = CommonUtils.formatTime(currentTime - 24 * 3600, "yyyyMMdd");
        String startDate = CommonUtils.formatTime(currentTime - 7 * 24 * 3600, "yyyyMMdd");
        TravelApi.queryFinancingProfit(startDate, endDate, new OnResultCallback() {
            @Override
            public void onResult(String status, Object object) {
                // On any other status, the arrays and chart setup are skipped, but the chart is
                // still shown and the dialog closed below.
                if (status.equals("true")) {
                    FinancingProfitResponse.DataBean data = (FinancingProfitResponse.DataBean) object;
                    profitValues = new String[data.getList().size()];
                    rateValues = new String[data.getList().size()];
                    dateLabels = new String[data.getList().size()];
                    // count turns index i into count - i. With 7 records, record 0 goes to index 6
                    // and record 6 goes to index 0.
                    int count = data.getList().size() - 1;
                    for (int i = 0; i < data.getList().size(); i++) {
                        profitValues[count - i] = String.valueOf(data.getList().get(i).getProfitPerAcc());
                        rateValues[count - i] = rateFormat.format(data.getList().get(i).getAnnualReturnBy7() * 100);
                        String dateStr = data.getList().get(i).getNavDate();
                        // Builds the label from characters 5–6 and the last two characters. An
                        // 8-character yyyyMMdd value becomes "MM-dd".
                        String date = dateStr.substring(4, 6) + "-" + dateStr.substring(dateStr.length() - 2, dateStr.length());
                        dateLabels[count - i] = date;
                    }

                    // The rate series is drawn first, matching the seven tab's bold, selected
                    // look.
                    chartValues = rateValues;
                    setupChart();

                    // The explanation texts use list element 0. They are guarded because an empty
                    // list would have no element to read.
                    if (!data.getList().isEmpty()) {
                        tvExplainRate.setText(rateFormat.format(data.getList().get(0).getAnnualReturnBy7() * 100) + "%");
                        tvExplainProfit.setText(String.format("%s元", data.getList().get(0).getProfitPerAcc()));
                    }
                }
                // Runs on success and on failure alike, so the loading dialog shown at the start
                // is always closed.
                mLineChart.setVisibility(View.VISIBLE);
                progressDialog.cancel();
            }
        });
    }

    /**
     * Only a RESULT_OK from request 321 is handled. It copies that result and its data intent onto
     * this activity. Other results are ignored, and this activity does not finish here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 321:
                    setResult(RESULT_OK,data);
                    break;

            }
        }
    }

}
