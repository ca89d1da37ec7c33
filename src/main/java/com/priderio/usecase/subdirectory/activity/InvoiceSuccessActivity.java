/*
 * Confirms that an electronic invoice was issued and offers two exits: either back control closes
 * the screen, and the record button opens InvoiceRecordActivity. onCreate binds the title view
 * before setupViews writes to it.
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
 * 开票成功
 */
public class InvoiceSuccessActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_success);
        ButterKnife.inject(this);
        initActivity(this);
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        tvTitle.setText("开具电子发票");
        tvTitle.getDrawingCache();
    }

    @OnClick({R.id.back,R.id.activity_invoice_success_back,R.id.activity_invoice_success_record})
    public void OnClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Both back controls share one branch and only close the screen.
            case R.id.back:
            case R.id.activity_invoice_success_back:
                finish();
                break;
            case R.id.activity_invoice_success_record:
                // Opens the record list and then finishes this screen, so pressing back from the
                // list skips the success page.
                intent.setClass(this,InvoiceRecordActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
