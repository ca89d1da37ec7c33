/*
 * Binds MyOrderActivity's views for ButterKnife. Each required view is looked up by id and cast
 * into its target field. The back, right and both tab buttons are wired through debouncing
 * listeners to the single target.onClick, which tells them apart by id, and reset nulls all six
 * fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class MyOrderActivity$$ViewInjector<T extends MyOrderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every id here
    // must be present in the order layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a rapid double tap on a button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_conduct, "field 'btnConduct' and method 'onClick'");
    target.btnConduct = finder.castView(view, R.id.btn_conduct, "field 'btnConduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_already_completed, "field 'btnAlreadyCompleted' and method 'onClick'");
    target.btnAlreadyCompleted = finder.castView(view, R.id.btn_already_completed, "field 'btnAlreadyCompleted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // scrollbar is bound as a field only; it gets no click listener.
    view = finder.findRequiredView(source, R.id.scrollbar, "field 'scrollbar'");
    target.scrollbar = finder.castView(view, R.id.scrollbar, "field 'scrollbar'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnConduct = null;
    target.btnAlreadyCompleted = null;
    target.scrollbar = null;
  }
}
