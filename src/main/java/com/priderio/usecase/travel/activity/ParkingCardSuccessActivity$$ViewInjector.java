/*
 * Binds back, tv_title, listview and btn_ok of a ParkingCardSuccessActivity through ButterKnife's
 * Finder. Clicks on both back and btn_ok go to the same onClick(View), which tells them apart by
 * view id. reset nulls all four fields, so the views must not be used through them afterwards.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class ParkingCardSuccessActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.ParkingCardSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The list gets no click binding here; the activity sets its item click listener itself in
    // onCreate.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // btn_ok is required as well, so a layout without it makes inject fail rather than leaving
    // btnOk null.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.listview = null;
    target.btnOk = null;
  }
}
