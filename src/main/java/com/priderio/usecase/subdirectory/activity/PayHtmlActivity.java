/*
 * Loads a payment or signing page in a MapWebView and reports completion to the caller. initViews
 * reads the intent extras, sets the title from operationFrom, POSTs the payment data to the
 * rewritten payUrl and installs a client that watches navigations. When the page navigates to the
 * caller's returnUrl, the activity sets RESULT_OK and finishes. The back button finishes without
 * setting a result.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cmb.pb.a.a_2;

import com.priderio.supports.parkingmap.MapWebView;
import com.priderio.supports.parkingmap.MapWebViewClient;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;

public class PayHtmlActivity extends BaseActivity {
    @InjectView(R.id.back)RelativeLayout back;
    @InjectView(R.id.tv_title)TextView tvTitle;
    @InjectView(R.id.pay_html_web_view)MapWebView mMapWebView;

    /**
     * The URL that marks completion, compared with each navigated URL by exact string equality.
     */
    String returnUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_html);
        ButterKnife.inject(this);
        addActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The form body is the literal prefix jsonRequestData= followed by the payData extra as
        // given, so payData {"a":1} yields jsonRequestData={"a":1}.
        String payParams = "jsonRequestData=" + getIntent().getStringExtra("payData");
        returnUrl = getIntent().getStringExtra("returnUrl");
        // "sign" and "openNoPwdPay" share the signing title and "pay" gets the payment title; any
        // other value leaves the title unset.
        if (getIntent().getStringExtra("operationFrom").equals("sign")) {
            tvTitle.setText("一网通签约");
        } else if (getIntent().getStringExtra("operationFrom").equals("pay")) {
            tvTitle.setText("一网通支付");
        } else if (getIntent().getStringExtra("operationFrom").equals("openNoPwdPay")) {
            tvTitle.setText("一网通签约");
        }
        mMapWebView.postUrl(FWApplication.rewriteUrl(getIntent().getStringExtra("payUrl")), payParams.getBytes());
        mMapWebView.setWebViewClient(new MapWebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // A new a_2 is built for each navigation. If its a(view, url) returns true, the
                // navigation is reported as handled; otherwise MapWebViewClient's default decides.
                a_2 urlHandler = new a_2((Activity) view.getContext());
                if (request.getUrl().toString().equals(returnUrl)) {
                    // Matching returnUrl finishes with RESULT_OK, but the method still goes on to
                    // compute its return value.
                    PayHtmlActivity.this.setResult(RESULT_OK);
                    PayHtmlActivity.this.finish();
                }
                return urlHandler.a(view, request.getUrl().toString()) ? true :
                        super.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            // The String-based overload applies the same returnUrl check and delegation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                a_2 urlHandler = new a_2((Activity) view.getContext());
                if (url.equals(returnUrl)) {
                    PayHtmlActivity.this.setResult(RESULT_OK);
                    PayHtmlActivity.this.finish();
                }
                return urlHandler.a(view, url) ? true : super.shouldOverrideUrlLoading(view, url);

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayHtmlActivity.this.finish();
            }
        });
    }
}
