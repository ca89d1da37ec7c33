/*
 * Binds MyNewsActivity's views for ButterKnife. inject looks up each required view in source by id
 * and stores it in the matching target field. It wires the title-bar right button and the back
 * button to target.onClick through a debouncing listener. reset clears the stored fields again.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class MyNewsActivity$$ViewInjector<T extends MyNewsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id here must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.message_null, "field 'messageNull'");
    target.messageNull = finder.castView(view, R.id.message_null, "field 'messageNull'");
    view = finder.findRequiredView(source, R.id.message_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.message_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // back gets only a click listener and no field holds it, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.messageNull = null;
    target.mSwipeRefreshLayout = null;
  }
}
