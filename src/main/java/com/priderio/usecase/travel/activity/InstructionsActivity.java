package com.priderio.usecase.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;

/**
 * 使用说明: the account's instructions page, from the backend.
 */
public class InstructionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_instructions);
        initActivity(this);
        findViewById(R.id.instructions_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.instructions_web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(FWApplication.rewriteUrl(url));
                return true;
            }
        });
        webView.loadUrl(FWApplication.rewriteUrl("https://pay.example/api/core/templates/static/instructions.html"));
    }
}
