/*
 * Fills the ten view fields of a SelfViewHolder from a self-parking row and clears them again.
 * inject resolves each id in the source view, casts the view to the field's declared type and
 * assigns it. reset nulls the same fields. The adapter then reads these fields to show the item's
 * data and to attach its click handlers.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class MainParkingCardAdapter$SelfViewHolder$$ViewInjector<T extends MainParkingCardAdapter.SelfViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each id is required. If the id is absent or the view's type does not match the field, inject
    // fails at once and does not leave the field null for a later bind to trip over.
    target.parkingName = finder.castView((View) finder.findRequiredView(source, R.id.pop_parking_name, "field 'parkingName'"), R.id.pop_parking_name, "field 'parkingName'");
    target.surplusParking = finder.castView((View) finder.findRequiredView(source, R.id.pop_surplus_parking, "field 'surplusParking'"), R.id.pop_surplus_parking, "field 'surplusParking'");
    target.parkingTotalNum = finder.castView((View) finder.findRequiredView(source, R.id.pop_parking_total_num, "field 'parkingTotalNum'"), R.id.pop_parking_total_num, "field 'parkingTotalNum'");
    target.startNavigation = finder.castView((View) finder.findRequiredView(source, R.id.pop_start_navigation, "field 'startNavigation'"), R.id.pop_start_navigation, "field 'startNavigation'");
    target.lookDetails = finder.castView((View) finder.findRequiredView(source, R.id.pop_look_details, "field 'lookDetails'"), R.id.pop_look_details, "field 'lookDetails'");
    target.seatType = finder.castView((View) finder.findRequiredView(source, R.id.pop_seat_type, "field 'seatType'"), R.id.pop_seat_type, "field 'seatType'");
    // indoorNav is the view that receives the indoor-navigation click listener. indoorNavLin,
    // bound below, is the LinearLayout whose visibility the adapter switches from the item's
    // indoorNavigation flag.
    target.indoorNav = finder.castView((View) finder.findRequiredView(source, R.id.pop_look_indoor, "field 'indoorNav'"), R.id.pop_look_indoor, "field 'indoorNav'");
    target.chargeSystem = finder.castView((View) finder.findRequiredView(source, R.id.card_charge_system, "field 'chargeSystem'"), R.id.card_charge_system, "field 'chargeSystem'");
    target.overnightFee = finder.castView((View) finder.findRequiredView(source, R.id.card_overnight_fee, "field 'overnightFee'"), R.id.card_overnight_fee, "field 'overnightFee'");
    target.indoorNavLin = finder.castView((View) finder.findRequiredView(source, R.id.pop_look_indoor_lin, "field 'indoorNavLin'"), R.id.pop_look_indoor_lin, "field 'indoorNavLin'");
  }

  /**
   * Mirrors inject field for field, so adding a binding means adding its matching null here.
   */
  @Override public void reset(T target) {
    target.parkingName = null;
    target.surplusParking = null;
    target.parkingTotalNum = null;
    target.startNavigation = null;
    target.lookDetails = null;
    target.seatType = null;
    target.indoorNav = null;
    target.chargeSystem = null;
    target.overnightFee = null;
    target.indoorNavLin = null;
  }
}
