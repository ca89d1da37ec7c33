/*
 * Binds the five views of a ParkingCardActivity to its fields through ButterKnife's Finder. It
 * also sends clicks on back and iv_apply to the activity's onClick(View), and reset clears the
 * same five fields. inject must run after the activity has set its layout, because
 * findRequiredView looks each id up in the given source and fails when a required id is missing.
 */
package com.priderio.usecase.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class ParkingCardActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.ParkingCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up once and then cast to the field's declared type. The description
    // string names both the field and the method, so a missing id reports which binding needed it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener guards against a rapid double tap calling onClick twice, for
    // example starting finish() or a new screen two times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_apply, "field 'ivApply' and method 'onClick'");
    target.ivApply = finder.castView(view, R.id.iv_apply, "field 'ivApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The list, the placeholder view and the refresh layout take no click handler, so they are
    // only looked up and cast.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.card_null, "field 'cardNull'");
    target.cardNull = finder.castView(view, R.id.card_null, "field 'cardNull'");
    view = finder.findRequiredView(source, R.id.parking_card_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.parking_card_swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Nulls every bound field so the activity no longer refers to its views after teardown; any
   * later use of these fields throws NullPointerException.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.ivApply = null;
    target.listview = null;
    target.cardNull = null;
    target.mSwipeRefreshLayout = null;
  }
}
