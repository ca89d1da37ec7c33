package com.priderio.supports.parkingmap;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the pages of the map and pay web views inside the web view. */
public class MapWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
