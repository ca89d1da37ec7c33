/*
 * Shows the user agreement page in a WebView under a fixed title. onCreate binds the views, loads
 * the agreement address after passing it through FWApplication.rewriteUrl, and installs a client
 * that sends every link the page follows through the same rewrite before loading it in this view.
 * The back button closes the screen.
 */
package com.priderio.usecase.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.wv_agreement)
    WebView wvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_user_agreement);
        ButterKnife.inject(this);
        initActivity(this);
        tvTitle.setText("用户协议");

        wvAgreement.loadUrl(FWApplication.rewriteUrl("https://api.parking.example/api/core/templates/static/user.html"));
        wvAgreement.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(FWApplication.rewriteUrl(url));
                return true;
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back id is handled, and it finishes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
