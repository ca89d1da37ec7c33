/*
 * Binds MyNewsDetailActivity's views for ButterKnife. The title and web view go into target
 * fields. The back and right buttons are only wired, each through a debouncing listener, to
 * target.OnClick, and reset clears the two stored fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class MyNewsDetailActivity$$ViewInjector<T extends MyNewsDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.activity_my_news_detail_web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.activity_my_news_detail_web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
    // tv_right has no field here, so the activity reaches it only through the view passed to
    // OnClick.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.webView = null;
  }
}
