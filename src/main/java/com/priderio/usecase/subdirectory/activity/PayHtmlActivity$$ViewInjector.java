/*
 * Binds PayHtmlActivity's back button, title text and MapWebView to their fields when the activity
 * calls ButterKnife.inject, and nulls them on reset.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.supports.parkingmap.MapWebView;
import com.priderio.travel.R;

public class PayHtmlActivity$$ViewInjector<T extends PayHtmlActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view is cast to MapWebView, so the layout's pay_html_web_view element must be that type
    // or castView fails.
    view = finder.findRequiredView(source, R.id.pay_html_web_view, "field 'mMapWebView'");
    target.mMapWebView = finder.castView(view, R.id.pay_html_web_view, "field 'mMapWebView'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.mMapWebView = null;
  }
}
