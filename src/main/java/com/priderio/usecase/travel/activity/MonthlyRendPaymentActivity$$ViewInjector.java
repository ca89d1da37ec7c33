/*
 * Binds the views of an inflated MonthlyRendPaymentActivity layout to the activity's fields and
 * sends their clicks to its single onClick method. inject looks up each id in source through the
 * ButterKnife finder, casts the view to the declared field type and stores it on target. For ids
 * that also have a click binding, it attaches a debounced listener that forwards the clicked view.
 * reset nulls each field that inject assigned, so the two lists must stay in step, and inject can
 * only run once the layout exists because every lookup is required.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;
import com.priderio.usecase.travel.common.KeyRadioGroupV1;

/**
 * The type parameter lets one injector serve the activity or any subclass of it, since it touches
 * only fields and onClick declared on MonthlyRendPaymentActivity.
 */
public class MonthlyRendPaymentActivity$$ViewInjector<T extends MonthlyRendPaymentActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches for views and target receives them; target is final
   * because each anonymous listener captures it and calls target.onClick long after inject has
   * returned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description string when the id is absent, so a layout
    // missing any of these ids stops injection instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the type of the assigned field, inferred from the left-hand side; a view
    // of the wrong class makes it fail with the same description text.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
    // The description names both the field and the method because this view is stored and also
    // wired for clicks; the same view reference is reused for setOnClickListener below.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // Every listener here forwards to the same onClick, which tells the views apart by
          // getId.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.search_property_tv, "field 'tvSearchProPerty'");
    target.tvSearchProPerty = finder.castView(view, R.id.search_property_tv, "field 'tvSearchProPerty'");
    view = finder.findRequiredView(source, R.id.choose_car_tv, "field 'tvChooseCar'");
    target.tvChooseCar = finder.castView(view, R.id.choose_car_tv, "field 'tvChooseCar'");
    view = finder.findRequiredView(source, R.id.choose_room_num_tv, "field 'tvChooseRoomNum'");
    target.tvChooseRoomNum = finder.castView(view, R.id.choose_room_num_tv, "field 'tvChooseRoomNum'");
    view = finder.findRequiredView(source, R.id.property_cost_tv, "field 'tvPropertyCost'");
    target.tvPropertyCost = finder.castView(view, R.id.property_cost_tv, "field 'tvPropertyCost'");
    view = finder.findRequiredView(source, R.id.property_hint_tv, "field 'tvPropertyHint'");
    target.tvPropertyHint = finder.castView(view, R.id.property_hint_tv, "field 'tvPropertyHint'");
    view = finder.findRequiredView(source, R.id.hint_tv, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.hint_tv, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.rent_agreement_iv, "field 'ivRentAgreement' and method 'onClick'");
    target.ivRentAgreement = finder.castView(view, R.id.rent_agreement_iv, "field 'ivRentAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The view is cast to the custom KeyRadioGroupV1 type rather than the platform RadioGroup,
    // because the activity registers itself as that type's checked-change listener.
    view = finder.findRequiredView(source, R.id.recharge_radiogroup, "field 'rechargeRadiogroup'");
    target.rechargeRadiogroup = finder.castView(view, R.id.recharge_radiogroup, "field 'rechargeRadiogroup'");
    view = finder.findRequiredView(source, R.id.choose_car_lin, "field 'linAll' and method 'onClick'");
    target.linAll = finder.castView(view, R.id.choose_car_lin, "field 'linAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_room_num_lin, "field 'linRoomNum' and method 'onClick'");
    target.linRoomNum = finder.castView(view, R.id.choose_room_num_lin, "field 'linRoomNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_carseat_rent, "field 'llCarseatRent' and method 'onClick'");
    target.llCarseatRent = finder.castView(view, R.id.ll_carseat_rent, "field 'llCarseatRent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_carseat_manager, "field 'llCarseatMmanager' and method 'onClick'");
    target.llCarseatMmanager = finder.castView(view, R.id.ll_carseat_manager, "field 'llCarseatMmanager'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The cast follows the activity's declared field type, TextView, so the layout must supply a
    // TextView or a subclass at these ids.
    view = finder.findRequiredView(source, R.id.iv_carseat_rent, "field 'ivCarseatRent'");
    target.ivCarseatRent = finder.castView(view, R.id.iv_carseat_rent, "field 'ivCarseatRent'");
    view = finder.findRequiredView(source, R.id.iv_carseat_manager, "field 'ivCarseatManager'");
    target.ivCarseatManager = finder.castView(view, R.id.iv_carseat_manager, "field 'ivCarseatManager'");
    view = finder.findRequiredView(source, R.id.tv_carseat_rent, "field 'tvCarseatRent'");
    target.tvCarseatRent = finder.castView(view, R.id.tv_carseat_rent, "field 'tvCarseatRent'");
    view = finder.findRequiredView(source, R.id.tv_carseat_manager, "field 'tvCarseatManager'");
    target.tvCarseatManager = finder.castView(view, R.id.tv_carseat_manager, "field 'tvCarseatManager'");
    view = finder.findRequiredView(source, R.id.lin_property, "field 'linProperty'");
    target.linProperty = finder.castView(view, R.id.lin_property, "field 'linProperty'");
    view = finder.findRequiredView(source, R.id.lin_manager, "field 'linmanager'");
    target.linmanager = finder.castView(view, R.id.lin_manager, "field 'linmanager'");
    view = finder.findRequiredView(source, R.id.property_month_tv, "field 'tvMoth' and method 'onClick'");
    target.tvMoth = finder.castView(view, R.id.property_month_tv, "field 'tvMoth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.property_year_tv, "field 'tvYear' and method 'onClick'");
    target.tvYear = finder.castView(view, R.id.property_year_tv, "field 'tvYear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.manager_month_tv, "field 'tvMangerMoth' and method 'onClick'");
    target.tvMangerMoth = finder.castView(view, R.id.manager_month_tv, "field 'tvMangerMoth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.manager_year_tv, "field 'tvMangerYear' and method 'onClick'");
    target.tvMangerYear = finder.castView(view, R.id.manager_year_tv, "field 'tvMangerYear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // These EditText inputs are read by the activity's validation and by the body of its quote
    // request.
    view = finder.findRequiredView(source, R.id.input_car_seat_num_lin, "field 'linCarSeatNum'");
    target.linCarSeatNum = finder.castView(view, R.id.input_car_seat_num_lin, "field 'linCarSeatNum'");
    view = finder.findRequiredView(source, R.id.input_car_seat_num, "field 'etCarSeatNum'");
    target.etCarSeatNum = finder.castView(view, R.id.input_car_seat_num, "field 'etCarSeatNum'");
    view = finder.findRequiredView(source, R.id.choose_room_name_lin, "field 'linCarSeatName'");
    target.linCarSeatName = finder.castView(view, R.id.choose_room_name_lin, "field 'linCarSeatName'");
    view = finder.findRequiredView(source, R.id.choose_room_name_tv, "field 'etCarSeatName'");
    target.etCarSeatName = finder.castView(view, R.id.choose_room_name_tv, "field 'etCarSeatName'");
    view = finder.findRequiredView(source, R.id.choose_room_phone_lin, "field 'linCarSeatPhone'");
    target.linCarSeatPhone = finder.castView(view, R.id.choose_room_phone_lin, "field 'linCarSeatPhone'");
    view = finder.findRequiredView(source, R.id.remind_term_lin, "field 'linRemindTerm' and method 'onClick'");
    target.linRemindTerm = finder.castView(view, R.id.remind_term_lin, "field 'linRemindTerm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_room_phone_tv, "field 'etCarSeatPhone'");
    target.etCarSeatPhone = finder.castView(view, R.id.choose_room_phone_tv, "field 'etCarSeatPhone'");
    // From here on, views are wired for clicks only and no field keeps them, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.search_property_lin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rent_agreement_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The confirm button uses the same debounced listener, so two taps delivered before it
    // re-enables count as one pass through validation and ordering.
    view = finder.findRequiredView(source, R.id.monthly_rent_payment_ok, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_remind_term_del, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * reset clears only the field references; the click listeners set by inject are not removed
   * here.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvManager = null;
    target.tvRight = null;
    target.tvSearchProPerty = null;
    target.tvChooseCar = null;
    target.tvChooseRoomNum = null;
    target.tvPropertyCost = null;
    target.tvPropertyHint = null;
    target.tvHint = null;
    target.ivRentAgreement = null;
    target.rechargeRadiogroup = null;
    target.linAll = null;
    target.linRoomNum = null;
    target.llCarseatRent = null;
    target.llCarseatMmanager = null;
    target.ivCarseatRent = null;
    target.ivCarseatManager = null;
    target.tvCarseatRent = null;
    target.tvCarseatManager = null;
    target.linProperty = null;
    target.linmanager = null;
    target.tvMoth = null;
    target.tvYear = null;
    target.tvMangerMoth = null;
    target.tvMangerYear = null;
    target.linCarSeatNum = null;
    target.etCarSeatNum = null;
    target.linCarSeatName = null;
    target.etCarSeatName = null;
    target.linCarSeatPhone = null;
    target.linRemindTerm = null;
    // The last field cleared matches the last field assigned in inject; a field added to one list
    // must also be added to the other.
    target.etCarSeatPhone = null;
  }
}
