/*
 * Lets the user pick between electronic and paper invoices and opens the matching screen, or opens
 * InvoiceRecordActivity from the right-hand text. onCreate binds views before initData writes to
 * tvTitle and tvRight, and OnClick handles every click wired by the view injector.
 */
package com.priderio.usecase.subdirectory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.ElectronicInvoiceActivity;
import com.priderio.usecase.travel.activity.PaperInvoiceActivity;

/**
 * 发票类型选择页面
 */

public class InvoiceTypeActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_type);
        ButterKnife.inject(this);
        initActivity(this);

        initData();

    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("");
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.back, R.id.tv_right, R.id.linear_invoice_electronic, R.id.linear_invoice_paper})
    public void OnClick(View view) {
        // One Intent is made per click; for the two invoice choices it forwards this screen's own
        // "list" and "content" extras unchanged, so whatever launched this activity must supply
        // them for the next screen, and a missing extra is passed on as null.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                intent.setClass(this, InvoiceRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_invoice_electronic:
                intent.setClass(this,ElectronicInvoiceActivity.class);
                intent.putExtra("list",getIntent().getSerializableExtra("list"));
                intent.putExtra("content",getIntent().getStringExtra("content"));
                startActivity(intent);
                break;
            case R.id.linear_invoice_paper:
                intent.setClass(this,PaperInvoiceActivity.class);
                intent.putExtra("list",getIntent().getSerializableExtra("list"));
                intent.putExtra("content",getIntent().getStringExtra("content"));
                startActivity(intent);
                break;
        }
    }

}
