/*
 * Fills the ten view fields of a ReserveViewHolder from a reserve-card row and empties them again.
 * inject finds each id in the source view, casts the view to the field's type and stores it. reset
 * nulls exactly the same ten fields. The source is the row view that the holder's constructor
 * passes to ButterKnife.inject.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class MainParkingCardAdapter$ReserveViewHolder$$ViewInjector<T extends MainParkingCardAdapter.ReserveViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The ids mix the reserve_, pop_ and card_ prefixes. Five of them (pop_surplus_parking,
    // pop_parking_total_num, card_charge_system, card_overnight_fee and pop_seat_type) are also
    // bound by the self-parking holder, so both row layouts must define them.
    target.parkingName = finder.castView((View) finder.findRequiredView(source, R.id.reserve_parking_name, "field 'parkingName'"), R.id.reserve_parking_name, "field 'parkingName'");
    // The total-count view pop_parking_total_num is stored in the field named parkingNun, which
    // the adapter fills from getTotal.
    target.parkingNun = finder.castView((View) finder.findRequiredView(source, R.id.pop_parking_total_num, "field 'parkingNun'"), R.id.pop_parking_total_num, "field 'parkingNun'");
    target.surplusParking = finder.castView((View) finder.findRequiredView(source, R.id.pop_surplus_parking, "field 'surplusParking'"), R.id.pop_surplus_parking, "field 'surplusParking'");
    target.chargeSystem = finder.castView((View) finder.findRequiredView(source, R.id.card_charge_system, "field 'chargeSystem'"), R.id.card_charge_system, "field 'chargeSystem'");
    target.overnightFee = finder.castView((View) finder.findRequiredView(source, R.id.card_overnight_fee, "field 'overnightFee'"), R.id.card_overnight_fee, "field 'overnightFee'");
    target.startNavigation = finder.castView((View) finder.findRequiredView(source, R.id.reserve_navigation, "field 'startNavigation'"), R.id.reserve_navigation, "field 'startNavigation'");
    target.lookDetails = finder.castView((View) finder.findRequiredView(source, R.id.reserved_parking, "field 'lookDetails'"), R.id.reserved_parking, "field 'lookDetails'");
    target.seatType = finder.castView((View) finder.findRequiredView(source, R.id.pop_seat_type, "field 'seatType'"), R.id.pop_seat_type, "field 'seatType'");
    target.lookindoorNav = finder.castView((View) finder.findRequiredView(source, R.id.look_indoor, "field 'lookindoorNav'"), R.id.look_indoor, "field 'lookindoorNav'");
    target.lookindoorNavLin = finder.castView((View) finder.findRequiredView(source, R.id.look_indoor_lin, "field 'lookindoorNavLin'"), R.id.look_indoor_lin, "field 'lookindoorNavLin'");
  }

  /**
   * Clears the same set of fields that inject assigns. If a field is added to or removed from one
   * method, change the other as well.
   */
  @Override public void reset(T target) {
    target.parkingName = null;
    target.parkingNun = null;
    target.surplusParking = null;
    target.chargeSystem = null;
    target.overnightFee = null;
    target.startNavigation = null;
    target.lookDetails = null;
    target.seatType = null;
    target.lookindoorNav = null;
    target.lookindoorNavLin = null;
  }
}
