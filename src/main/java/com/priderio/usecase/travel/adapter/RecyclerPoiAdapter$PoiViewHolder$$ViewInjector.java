/*
 * Fills the eleven view fields of a point-of-interest row holder from its row view, and clears
 * them again. inject looks up each id in the source through the finder, casts the match to the
 * field's declared type and assigns it. reset sets the same eleven fields back to null. The
 * holder's fields stay null until inject has run, so binding code must come after it.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class RecyclerPoiAdapter$PoiViewHolder$$ViewInjector<T extends RecyclerPoiAdapter.PoiViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is set in two steps. findRequiredView fails with the quoted field text if the id is
   * absent from the source, and castView fails with the same text if the view is not of the
   * field's type. So a layout missing any of these ids stops injection at that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.oil_city_92, "field 'tvOil92'");
    target.tvOil92 = finder.castView(view, R.id.oil_city_92, "field 'tvOil92'");
    view = finder.findRequiredView(source, R.id.oil_city_95, "field 'tvOil95'");
    target.tvOil95 = finder.castView(view, R.id.oil_city_95, "field 'tvOil95'");
    view = finder.findRequiredView(source, R.id.oil_city_98, "field 'tvOil98'");
    target.tvOil98 = finder.castView(view, R.id.oil_city_98, "field 'tvOil98'");
    view = finder.findRequiredView(source, R.id.oil_city_0, "field 'tvOil0'");
    target.tvOil0 = finder.castView(view, R.id.oil_city_0, "field 'tvOil0'");
    view = finder.findRequiredView(source, R.id.item_home_parking_card_city_oil, "field 'linOil'");
    target.linOil = finder.castView(view, R.id.item_home_parking_card_city_oil, "field 'linOil'");
    view = finder.findRequiredView(source, R.id.item_home_parking_card_pay_lin, "field 'linPay'");
    target.linPay = finder.castView(view, R.id.item_home_parking_card_pay_lin, "field 'linPay'");
  }

  /**
   * Nulls exactly the fields inject assigned, which drops the holder's references to the row's
   * views.
   */
  @Override public void reset(T target) {
    target.tvTitleName = null;
    target.tvAddress = null;
    target.tvSeatNum = null;
    target.tvElectronic = null;
    target.ivNav = null;
    target.tvOil92 = null;
    target.tvOil95 = null;
    target.tvOil98 = null;
    target.tvOil0 = null;
    target.linOil = null;
    target.linPay = null;
  }
}
