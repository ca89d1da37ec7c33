/*
 * Binds PlateNumDetailActivity's views and click handling for ButterKnife. inject looks up each
 * required view in source, casts it into the target's field, and gives the back, add and cancel
 * views a debouncing listener that forwards to target.onClick. reset clears only the four view
 * fields, so the click listeners stay on their views.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class PlateNumDetailActivity$$ViewInjector<T extends PlateNumDetailActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field in that error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.plate_number_detail_list_view, "field 'lvPayType'");
    target.lvPayType = finder.castView(view, R.id.plate_number_detail_list_view, "field 'lvPayType'");
    view = finder.findRequiredView(source, R.id.plate_number_detail_plate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.plate_number_detail_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.plate_number_detail_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.plate_number_detail_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches onClick once. All three buttons share the one onClick, which tells them apart by
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.plate_number_detail_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.plate_number_detail_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.lvPayType = null;
    target.tvPlate = null;
    target.tvStatus = null;
  }
}
