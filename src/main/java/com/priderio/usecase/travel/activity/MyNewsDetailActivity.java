/*
 * Shows a single news page in a WebView and lets the user share it. onCreate binds views and
 * configures the WebView, which starts loading the "url" intent extra at the end of
 * initWebSettings, then installs a WebViewClient. The right button passes the same "url" extra and
 * the "picture" extra to the share helper together with shareListener, which reports the outcome
 * by toast. onActivityResult forwards results to the share SDK.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.utils.CommonUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyNewsDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.activity_my_news_detail_web_view)
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news_detail);
        ButterKnife.inject(this);
        setupActivity(this);
        tvTitle.setText("");

        initWebSettings();
        setupWebViewClient();
    }

    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDisplayZoomControls(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Picks the default zoom from the screen density: 240, extra-high and TV densities use
        // FAR, 160 uses MEDIUM, 120 uses CLOSE, and any other value, e.g. 480 dpi, falls back to
        // MEDIUM.
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Reads the page address from the starting intent; the share button reads the same extra,
        // so both point at one page.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void setupWebViewClient() {
        // With a client set, links followed in the page open inside this WebView; the three
        // overrides only call the base methods.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                // Shares the page address and the "picture" extra with fixed text; the outcome
                // arrives later in shareListener.
                CommonUtils.shareToPlatforms(this, getIntent().getStringExtra("url"), "", "精指南，趣发现", getIntent().getStringExtra("picture"), shareListener);
                break;
        }
    }

    /**
     * Initialized with the instance, before onCreate runs, so it is ready by the time the share
     * button can be pressed.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            cn.trinea.android.common.util.ToastUtils.show(MyNewsDetailActivity.this, "");

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            cn.trinea.android.common.util.ToastUtils.show(MyNewsDetailActivity.this, "");

            // t may be null, so the message is logged only when a Throwable is supplied.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            cn.trinea.android.common.util.ToastUtils.show(MyNewsDetailActivity.this, "");

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Passes every result on to the share SDK so it can handle activities it started during a
        // share and report back to shareListener.
        super.onActivityResult(requestCode, resultCode, intent);
    /*调用分享回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }


}
