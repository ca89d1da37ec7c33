/*
 * Fills the icon, text and check-image fields of a row holder in the add/cancel payment dialog
 * from the inflated row view. Each id must be present or inject throws, and each view is cast to
 * its field's type. reset nulls the same three fields. The click on the check image is attached by
 * the adapter, not here.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class PlateNumDetailActivity$PlateNumDetailAddAdapter$ViewHolder$$ViewInjector<T extends PlateNumDetailActivity.PlateNumDetailAddAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_dialog_plate_add_payment_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_dialog_plate_add_payment_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_dialog_plate_add_payment_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_dialog_plate_add_payment_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.item_dialog_plate_add_payment_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.item_dialog_plate_add_payment_check, "field 'ivCheck'");
  }

  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvContent = null;
    target.ivCheck = null;
  }
}
