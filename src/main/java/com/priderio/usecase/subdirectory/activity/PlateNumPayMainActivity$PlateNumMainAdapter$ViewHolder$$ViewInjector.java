/*
 * Fills a list row's ViewHolder from an inflated item view. inject looks up eight required child
 * views by id, casts each to a TextView or ImageView and stores it on the holder, and reset nulls
 * the same eight fields. The holder's constructor runs inject, so the fields are filled before the
 * adapter's getView reads them to set the plate text, the status label and three icon and caption
 * pairs.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

// Generated code from Butter Knife. Do not modify!
public class PlateNumPayMainActivity$PlateNumMainAdapter$ViewHolder$$ViewInjector<T extends PlateNumPayMainActivity.PlateNumMainAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.item_plate_num_main_plate, "field 'tvPlate'");
    target.tvPlate = (TextView) finder.castView(view, R.id.item_plate_num_main_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.item_plate_num_main_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.item_plate_num_main_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.item_plate_num_main_w, "field 'ivW'");
    target.ivW = (ImageView) finder.castView(view, R.id.item_plate_num_main_w, "field 'ivW'");
    view = finder.findRequiredView(source, R.id.item_plate_num_main_z, "field 'ivZ'");
    target.ivZ = (ImageView) finder.castView(view, R.id.item_plate_num_main_z, "field 'ivZ'");
    view = finder.findRequiredView(source, R.id.item_plate_num_main_l, "field 'ivL'");
    target.ivL = (ImageView) finder.castView(view, R.id.item_plate_num_main_l, "field 'ivL'");
    view = finder.findRequiredView(source, R.id.item_plate_num_main_l_content, "field 'tvLContent'");
    target.tvLContent = (TextView) finder.castView(view, R.id.item_plate_num_main_l_content, "field 'tvLContent'");
    view = finder.findRequiredView(source, R.id.item_plate_num_main_z_content, "field 'tvZContent'");
    target.tvZContent = (TextView) finder.castView(view, R.id.item_plate_num_main_z_content, "field 'tvZContent'");
    view = finder.findRequiredView(source, R.id.item_plate_num_main_w_content, "field 'tvWContent'");
    target.tvWContent = (TextView) finder.castView(view, R.id.item_plate_num_main_w_content, "field 'tvWContent'");
  }

  /**
   * Clears every view reference set in inject; no listeners are attached to row views, so nothing
   * else needs undoing.
   */
  @Override public void reset(T target) {
    target.tvPlate = null;
    target.tvStatus = null;
    target.ivW = null;
    target.ivZ = null;
    target.ivL = null;
    target.tvLContent = null;
    target.tvZContent = null;
    target.tvWContent = null;
  }
}
