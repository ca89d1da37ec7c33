/*
 * Shows the invoice entry screen. onCreate sets the layout, binds the views and fills in the title
 * bar. OnClick, which the injector wires to four views, either closes the screen or starts another
 * activity. Both invoice rows open InvoiceActivity and differ only in the "invoice" extra.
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

/**
 * 开具发票
 */
public class TheInvoiceMainActivity extends BaseActivity {

    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the injector finds tv_title
        // and tv_right in it and initViews then uses them.
        setContentView(R.layout.activity_the_invoice_main);
        ButterKnife.inject(this);
        injectViews(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("开具发票");

        tvRight.setText("开票记录");
        tvRight.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
        tvRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.linear_invoice_parking, R.id.linear_invoice_property})
    public void OnClick(View view) {
        // One Intent serves all branches; only the branch chosen by the clicked id gives it a
        // target class, and the back case finishes without using it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                intent.setClass(this, InvoiceRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_invoice_parking:

                intent.setClass(this, InvoiceActivity.class);
                // The parking row passes "2" and the property row passes "3"; this extra is all
                // that tells the two rows apart in the started activity.
                intent.putExtra("invoice", "2");
                startActivity(intent);
                break;
            case R.id.linear_invoice_property:
                intent.setClass(this, InvoiceActivity.class);
                intent.putExtra("invoice", "3");
                startActivity(intent);
                break;

        }

    }
}
