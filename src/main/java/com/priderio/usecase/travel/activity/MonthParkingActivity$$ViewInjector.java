/*
 * Binds the parking-record screen's empty-state panel, pull-to-refresh container, back area, title
 * and list to the activity's fields by id, and sends taps on the back area to onClick with the
 * tapped view; reset nulls all five fields.
 */
package com.priderio.usecase.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class MonthParkingActivity$$ViewInjector<T extends MonthParkingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, quoting its description, if the id is missing, so the layout
    // has to supply all five views.
    view = finder.findRequiredView(source, R.id.rel_null, "field 'relNull'");
    target.relNull = finder.castView(view, R.id.rel_null, "field 'relNull'");
    view = finder.findRequiredView(source, R.id.recharge_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.recharge_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Debouncing ignores repeated taps in quick succession, so finish is reached once for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recharge_record_list, "field 'listview'");
    target.listview = finder.castView(view, R.id.recharge_record_list, "field 'listview'");
  }

  /**
   * Only the fields are nulled. Code that runs after reset and uses relNull or listview would see
   * null.
   */
  @Override public void reset(T target) {
    target.relNull = null;
    target.mSwipeRefreshLayout = null;
    target.back = null;
    target.tvTitle = null;
    target.listview = null;
  }
}
