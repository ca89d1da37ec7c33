/*
 * Binds back, tv_title and recyclerView of a ParkingCardProgressActivity through ButterKnife's
 * Finder, and sends clicks on back to the activity's no-argument onClick. reset nulls the three
 * fields. The activity must have set its content view first, since every lookup is required and
 * fails on a missing id.
 */
package com.priderio.usecase.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class ParkingCardProgressActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.ParkingCardProgressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // The activity's handler takes no View, so the clicked view is dropped here.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
