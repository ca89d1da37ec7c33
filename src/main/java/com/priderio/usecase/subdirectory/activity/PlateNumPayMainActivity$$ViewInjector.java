/*
 * Binds the list screen's views onto a PlateNumPayMainActivity instance. inject looks up each
 * required view by resource id in the source, casts it to the field's type and stores it. It also
 * wires the open entry and the back view to the activity's single onClick method. reset clears the
 * three stored view fields.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;

// Generated code from Butter Knife. Do not modify!
public class PlateNumPayMainActivity$$ViewInjector<T extends PlateNumPayMainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.plate_number_pay_list_view, "field 'lvContent'");
    target.lvContent = (IsBeinListView) finder.castView(view, R.id.plate_number_pay_list_view, "field 'lvContent'");
    // One lookup serves both the field and the click listener; the debouncing listener drops rapid
    // repeat taps before they reach onClick.
    view = finder.findRequiredView(source, R.id.plate_number_pay_into_open, "field 'tvOPen' and method 'onClick'");
    target.tvOPen = (TextView) finder.castView(view, R.id.plate_number_pay_into_open, "field 'tvOPen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.lvContent = null;
    target.tvOPen = null;
  }
}
