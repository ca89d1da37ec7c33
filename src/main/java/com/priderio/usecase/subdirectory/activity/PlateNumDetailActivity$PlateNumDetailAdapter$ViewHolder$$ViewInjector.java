/*
 * Fills the icon, title and status fields of a PlateNumDetailAdapter row holder from the inflated
 * row view. Each id is looked up as required, so a row layout missing one of them fails at inject,
 * and each view is cast to its field's type. reset nulls the same three fields, and no listeners
 * are attached here.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class PlateNumDetailActivity$PlateNumDetailAdapter$ViewHolder$$ViewInjector<T extends PlateNumDetailActivity.PlateNumDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_plate_num_detail_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_plate_num_detail_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_plate_num_detail_title, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_plate_num_detail_title, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.item_plate_num_detail_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.item_plate_num_detail_status, "field 'tvStatus'");
  }

  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvContent = null;
    target.tvStatus = null;
  }
}
