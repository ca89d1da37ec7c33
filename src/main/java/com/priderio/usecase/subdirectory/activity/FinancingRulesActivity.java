/*
 * Shows two fixed tables of weekday schedules, one for money moving in and one for money moving
 * out, and lets the user leave through the back view. onCreate sets the layout and binds the
 * views, and only then fills both tables, because initData writes to the bound fields. Each table
 * is built from five plain row objects plus three columns whose field strings match the row class
 * fields, and both tables get the same styling.
 */
package com.priderio.usecase.subdirectory.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc：收益与交易规则
 */
public class FinancingRulesActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.financing_rules_table_view_one)
    SmartTable oneSmartTable;
    @InjectView(R.id.financing_rules_table_view_two)
    SmartTable twoSmartTable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_rules);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // without it tvTitle and both tables stay null and initData fails.
        ButterKnife.inject(this);
        initActivity(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("收益与交易规则");
        List<FundInRule> listDatas;
        listDatas = new ArrayList<>();
        // The constructor fills fundIn, interest and firstProfit in that order; the columns pick
        // values by field name, not by argument position.
        listDatas.add(new FundInRule("星期一15:00~星期二15:00", "星期三", " 星期四 "));
        listDatas.add(new FundInRule("星期二15:00~星期三15:00", "星期四", " 星期五 "));
        listDatas.add(new FundInRule("星期三15:00~星期四15:00", "星期五", " 星期六 "));
        listDatas.add(new FundInRule("星期四15:00~星期五15:00", "下星期一", " 下星期二 "));
        listDatas.add(new FundInRule("星期五15:00~下星期一15:00", "下星期二", " 下星期三 "));


        com.bin.david.form.b.a.b_2 fundInColumn
                = new com.bin.david.form.b.a.b_2<>("资金转入时间", "fundIn");
        com.bin.david.form.b.a.b_2 interestColumn
                = new com.bin.david.form.b.a.b_2<>("计息时间", "interest");
        com.bin.david.form.b.a.b_2 firstProfitColumn
                = new com.bin.david.form.b.a.b_2<>("首次收益显示", "firstProfit");

        // Combines the five in rows with the three columns above into the data handed to the first
        // table.
        com.bin.david.form.b.d.b_2 tableData = new com.bin.david.form.b.d.b_2<>("", listDatas, fundInColumn,
                interestColumn, firstProfitColumn);
        this.oneSmartTable.setTableData(tableData);
        styleTable(oneSmartTable);
        /**出表**/
        List<FundOutRule> outDatas;
        outDatas = new ArrayList<>();
        outDatas.add(new FundOutRule("星期一15:00~星期二15:00", "星期三24:00前", "星期二"));
        outDatas.add(new FundOutRule("星期二15:00~星期三15:00", "星期四24:00前", "星期三"));
        outDatas.add(new FundOutRule("星期三15:00~星期四15:00", "星期五24:00前", "星期四"));
        outDatas.add(new FundOutRule("星期四15:00~星期五15:00", "下星期一24:00前", "星期日"));
        outDatas.add(new FundOutRule("星期五15:00~下星期一15:00", "下星期二24:00前", "下星期一"));


        com.bin.david.form.b.a.b_2 fundOutColumn
                = new com.bin.david.form.b.a.b_2<>("取出时间", "fundOut");
        com.bin.david.form.b.a.b_2 arrivalColumn
                = new com.bin.david.form.b.a.b_2<>("到账时间", "interest");
        com.bin.david.form.b.a.b_2 endProfitColumn
                = new com.bin.david.form.b.a.b_2<>("收益截止时间", "endProfit");


        com.bin.david.form.b.d.b_2 outTableData = new com.bin.david.form.b.d.b_2<>("", outDatas, fundOutColumn,
                arrivalColumn, endProfitColumn);
        this.twoSmartTable.setTableData(outTableData);
        // Both tables go through the same styleTable call, so a change there affects each of them.
        styleTable(twoSmartTable);

    }

    /**
     * 样式
     */
    private void styleTable(SmartTable smartTable) {
        //表格样式
        com.bin.david.form.b.c.b_2 tableStyle = new com.bin.david.form.b.c.b_2();
        // One style object is built once here and passed to the config twice below.
        tableStyle.a(Color.parseColor("#EDEDED"))
                .a(false).a(1.0f);
        // The three text settings pair sizes 28, 32 and 30 with dark grey, black and blue.
        smartTable.getConfig().a(new com.bin.david.form.b.c.a_2(28, Color.parseColor("#333333")));
        smartTable.getConfig().b(new com.bin.david.form.b.c.a_2(32, Color.parseColor("#000000")));
        smartTable.getConfig().c(new com.bin.david.form.b.c.a_2(30, Color.BLUE));

        smartTable.getConfig().b(new com.bin.david.form.b.b.a.a_2(Color.WHITE));
        smartTable.getConfig().a(new com.bin.david.form.b.b.a.a_2(Color.parseColor("#F0F6FF")));
        smartTable.getConfig().c(20);
        smartTable.getConfig().a(20);
        smartTable.getConfig().a(tableStyle);
        smartTable.getConfig().b(tableStyle);
        smartTable.getConfig().a(false);
        smartTable.getConfig().b(false);
        smartTable.getConfig().c(false);
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        // Only the back id is bound to this method, so the default branch is not reached through
        // the binding; finish ends this activity.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 入表
     */
    class FundInRule implements Serializable {
        /**
         * These field names double as the column keys in initData; renaming any of them means
         * changing the matching column string.
         */
        private String fundIn;
        private String interest;
        private String firstProfit;

        public FundInRule(String fundIn, String interest, String firstProfit) {
            this.fundIn = fundIn;
            this.interest = interest;
            this.firstProfit = firstProfit;
        }
    }

    /**
     * 出表
     */
    class FundOutRule implements Serializable {
        /**
         * interest holds the second out-table value, whose column key string is also interest.
         */
        private String fundOut;
        private String interest;
        private String endProfit;


        public FundOutRule(String fundOut, String interest, String endProfit) {
            this.fundOut = fundOut;
            this.interest = interest;
            this.endProfit = endProfit;
        }
    }


}
