/*
 * Binds the five views of a parking row to SearchParkingListAdapter.ViewHolder: name, address,
 * free-space count, electronic label and navigation icon. The reset method nulls them again.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class SearchParkingListAdapter$ViewHolder$$ViewInjector<T extends SearchParkingListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view must exist in the inflated layout with a type matching its field. Otherwise
    // binding stops with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.item_parking_sort_parking_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.item_parking_sort_parking_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.item_home_parking_card_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.item_home_parking_card_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.item_home_parking_card_seat_num, "field 'tvSeatNum'");
    target.tvSeatNum = finder.castView(view, R.id.item_home_parking_card_seat_num, "field 'tvSeatNum'");
    view = finder.findRequiredView(source, R.id.item_home_parking_card_electronic, "field 'tvElectronic'");
    target.tvElectronic = finder.castView(view, R.id.item_home_parking_card_electronic, "field 'tvElectronic'");
    view = finder.findRequiredView(source, R.id.item_home_parking_card_navigation, "field 'ivNav'");
    target.ivNav = finder.castView(view, R.id.item_home_parking_card_navigation, "field 'ivNav'");
  }

  /**
   * Clears every field that inject set, so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.tvTitleName = null;
    target.tvAddress = null;
    target.tvSeatNum = null;
    target.tvElectronic = null;
    target.ivNav = null;
  }
}
