/*
 * A WebView that sets itself up for the map page in every constructor, so callers get a configured
 * view from code or from a layout. JavaScript and DOM storage are enabled. Pinch zoom works but
 * the on-screen zoom buttons are hidden. The page is laid out on a wide viewport in overview mode,
 * and the default zoom is chosen from the screen density.
 */
package com.priderio.supports.parkingmap;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MapWebView extends WebView {


    public MapWebView(Context appContext) {
        super(appContext);
        initSettings(appContext);
    }

    public MapWebView(Context appContext, AttributeSet attributeSet) {
        super(appContext, attributeSet);
        initSettings(appContext);
    }

    public MapWebView(Context appContext, AttributeSet attributeSet, int i) {
        super(appContext, attributeSet, i);
        initSettings(appContext);
    }

    private void initSettings(Context appContext) {

        // Starts at 100 percent instead of letting the view choose its own initial scale.
        int scale = 100;
        this.setInitialScale(scale);
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        int blockImage = 0;
        // blockImage is 0, so this passes false and network images load.
        webSettings.setBlockNetworkImage(blockImage != 0);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;

        // pick the default zoom from the screen density
        if (densityDpi == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

}
