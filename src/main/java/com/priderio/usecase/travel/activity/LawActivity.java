/*
 * Shows a titled page in a WebView. Both the start address and every link followed inside the page
 * pass through FWApplication.rewriteUrl before they load.
 */
package com.priderio.usecase.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;

/**
 * An agreement or guide page: extras "name" (the title) and "url" (the page, sent to the
 * configured backend like every request of the app).
 */
public class LawActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_law);
        // Registered so that BaseActivity.exitApp can close it.
        initActivity(this);
        ((TextView) findViewById(R.id.law_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.law_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.law_web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the rewritten address in this same view. Returning true stops the WebView
                // from also opening the unrewritten link itself.
                view.loadUrl(FWApplication.rewriteUrl(url));
                return true;
            }
        });
        webView.loadUrl(FWApplication.rewriteUrl(getIntent().getStringExtra("url")));
    }
}

