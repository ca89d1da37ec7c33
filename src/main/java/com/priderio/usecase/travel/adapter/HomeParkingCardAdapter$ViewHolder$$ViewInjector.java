/*
 * Binds a parking card's views into the fields of HomeParkingCardAdapter.ViewHolder and later
 * clears them, acting as ButterKnife's injector for that holder. inject looks up each view by
 * resource id in the source, casts it to the field's type and stores it, and reset sets the same
 * fields back to null. The adapter's ViewHolder constructor calls ButterKnife.inject, which runs
 * inject before the holder reads any of these fields.
 */
package com.priderio.usecase.travel.adapter;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class HomeParkingCardAdapter$ViewHolder$$ViewInjector<T extends HomeParkingCardAdapter.ViewHolder> implements ButterKnife.Injector<T>{

  /**
   * Every lookup uses findRequiredView, so inject throws if the layout lacks any of these ids, and
   * the quoted field name in each call is what the error message reports. castView then casts the
   * found view to the field's declared type, so a view of the wrong class also fails here rather
   * than later in getView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvParkingName = finder.castView(finder.findRequiredView(source, R.id.item_home_parking_card_parking_name, "field 'tvParkingName'"), R.id.item_home_parking_card_parking_name, "field 'tvParkingName'");
    target.tvSeatNum = finder.castView(finder.findRequiredView(source, R.id.item_home_parking_card_seat_num, "field 'tvSeatNum'"), R.id.item_home_parking_card_seat_num, "field 'tvSeatNum'");
    target.ivNavigation = finder.castView(finder.findRequiredView(source, R.id.item_home_parking_card_navigation, "field 'ivNavigation'"), R.id.item_home_parking_card_navigation, "field 'ivNavigation'");
    target.linBottom = finder.castView(finder.findRequiredView(source, R.id.item_home_parking_card_bottom, "field 'linBottom'"), R.id.item_home_parking_card_bottom, "field 'linBottom'");
    target.linBottomDetail = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_detail, "field 'linBottomDetail'"), R.id.item_parking_card_bottom_detail, "field 'linBottomDetail'");
    target.linBottomIndoor = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_indoor, "field 'linBottomIndoor'"), R.id.item_parking_card_bottom_indoor, "field 'linBottomIndoor'");
    target.linBottomNav = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_nav, "field 'linBottomNav'"), R.id.item_parking_card_bottom_nav, "field 'linBottomNav'");
    target.ivBottomDetailIcon = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_detail_icon, "field 'ivBottomDetailIcon'"), R.id.item_parking_card_bottom_detail_icon, "field 'ivBottomDetailIcon'");
    target.ivBottomIndoorIcon = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_indoor_icon, "field 'ivBottomIndoorIcon'"), R.id.item_parking_card_bottom_indoor_icon, "field 'ivBottomIndoorIcon'");
    target.ivBottomNavIcon = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_nav_icon, "field 'ivBottomNavIcon'"), R.id.item_parking_card_bottom_nav_icon, "field 'ivBottomNavIcon'");
    target.tvBottomDetailText = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_detail_text, "field 'tvBottomDetailText'"), R.id.item_parking_card_bottom_detail_text, "field 'tvBottomDetailText'");
    target.tvBottomIndoorText = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_indoor_text, "field 'tvBottomIndoorText'"), R.id.item_parking_card_bottom_indoor_text, "field 'tvBottomIndoorText'");
    target.tvBottomNavText = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_nav_text, "field 'tvBottomNavText'"), R.id.item_parking_card_bottom_nav_text, "field 'tvBottomNavText'");
    target.tvBottomRule = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_bottom_rule, "field 'tvBottomRule'"), R.id.item_parking_card_bottom_rule, "field 'tvBottomRule'");
    target.tvRightNum = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_right_num, "field 'tvRightNum'"), R.id.item_parking_card_right_num, "field 'tvRightNum'");
    target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_right_title, "field 'tvRightTitle'"), R.id.item_parking_card_right_title, "field 'tvRightTitle'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.item_home_parking_card_address, "field 'tvAddress'"), R.id.item_home_parking_card_address, "field 'tvAddress'");
    target.linPay = finder.castView(finder.findRequiredView(source, R.id.item_home_parking_card_pay_lin, "field 'linPay'"), R.id.item_home_parking_card_pay_lin, "field 'linPay'");
    target.linRight = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_right, "field 'linRight'"), R.id.item_parking_card_right, "field 'linRight'");
    target.linRule = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_rule_lin, "field 'linRule'"), R.id.item_parking_card_rule_lin, "field 'linRule'");
    target.linTop = finder.castView(finder.findRequiredView(source, R.id.item_home_parking_card_top_lin, "field 'linTop'"), R.id.item_home_parking_card_top_lin, "field 'linTop'");
    target.tvTopLine = finder.castView(finder.findRequiredView(source, R.id.item_parking_card_top_line, "field 'tvTopLine'"), R.id.item_parking_card_top_line, "field 'tvTopLine'");
    target.tvElectronic = finder.castView(finder.findRequiredView(source, R.id.item_home_parking_card_electronic, "field 'tvElectronic'"), R.id.item_home_parking_card_electronic, "field 'tvElectronic'");
    // These four price labels and their row use ids without the item_home_parking_card or
    // item_parking_card prefix. They are still required, so they must exist in the same card
    // layout.
    target.tvOil92 = finder.castView(finder.findRequiredView(source, R.id.oil_city_92, "field 'tvOil92'"), R.id.oil_city_92, "field 'tvOil92'");
    target.tvOil95 = finder.castView(finder.findRequiredView(source, R.id.oil_city_95, "field 'tvOil95'"), R.id.oil_city_95, "field 'tvOil95'");
    target.tvOil98 = finder.castView(finder.findRequiredView(source, R.id.oil_city_98, "field 'tvOil98'"), R.id.oil_city_98, "field 'tvOil98'");
    target.tvOil0 = finder.castView(finder.findRequiredView(source, R.id.oil_city_0, "field 'tvOil0'"), R.id.oil_city_0, "field 'tvOil0'");
    target.linOil = finder.castView(finder.findRequiredView(source, R.id.item_city_oil, "field 'linOil'"), R.id.item_city_oil, "field 'linOil'");
  }

  /**
   * Sets every field assigned by inject back to null, in the same order, so the holder no longer
   * references the card's views. Holder fields that inject does not assign, such as the saved
   * detail icon and text color, are left as they are.
   */
  @Override public void reset(T target) {
    target.tvParkingName = null;
    target.tvSeatNum = null;
    target.ivNavigation = null;
    target.linBottom = null;
    target.linBottomDetail = null;
    target.linBottomIndoor = null;
    target.linBottomNav = null;
    target.ivBottomDetailIcon = null;
    target.ivBottomIndoorIcon = null;
    target.ivBottomNavIcon = null;
    target.tvBottomDetailText = null;
    target.tvBottomIndoorText = null;
    target.tvBottomNavText = null;
    target.tvBottomRule = null;
    target.tvRightNum = null;
    target.tvRightTitle = null;
    target.tvAddress = null;
    target.linPay = null;
    target.linRight = null;
    target.linRule = null;
    target.linTop = null;
    target.tvTopLine = null;
    target.tvElectronic = null;
    target.tvOil92 = null;
    target.tvOil95 = null;
    target.tvOil98 = null;
    target.tvOil0 = null;
    target.linOil = null;
  }

}
