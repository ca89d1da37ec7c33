/*
 * Binds the views of a HomeActivity layout to the activity's fields and routes their taps to the
 * activity, using ButterKnife's Finder and Injector contract. inject looks up each view by
 * resource id through the finder, casts it to the field's type and stores it on the target. For
 * clickable views it also attaches a debouncing listener that forwards to target.onClick. reset
 * clears every field that inject set. The activity should only read these fields after inject has
 * run and before reset, because outside that window they are null.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

/**
 * T is bounded by HomeActivity rather than fixed to it, so one injector can fill the same fields
 * on the activity or on a subclass that ButterKnife resolves to it.
 */
public class HomeActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.HomeActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches, such as the activity or a root view, depending on
   * which Finder is passed. Each findRequiredView call must find its id, and the description
   * string names the field or method in the error ButterKnife raises when the view is absent. The
   * bindings run in order, so the first missing id stops the method and leaves the later fields
   * unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each listener captures target, not view, so
    // reassigning view later does not change what an earlier listener calls.
    View view;
    // The description names both a field and a method because this id is bound twice: once to the
    // homeQRCodeScan field and once as a click source for onClick.
    view = finder.findRequiredView(source, R.id.home_qr_code_scan, "field 'homeQRCodeScan' and method 'onClick'");
    // castView converts the found View to the declared type of homeQRCodeScan. If the layout's
    // widget type does not match, the failure message names this field.
    target.homeQRCodeScan = finder.castView(view, R.id.home_qr_code_scan, "field 'homeQRCodeScan'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the one in
    // progress, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // Every listener in this method calls the same onClick and passes the tapped view.
          // onClick therefore has to tell views apart by id; for example, a tap here arrives with
          // clickedView.getId() equal to R.id.home_qr_code_scan.
          target.onClick(clickedView);
        }
      });
    // mapView gets a field but no listener, so taps on it are left to the view itself.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The field name and the id name differ here. The id passed to findRequiredView alone decides
    // which view fills temOrderCard.
    view = finder.findRequiredView(source, R.id.linear_self_timer, "field 'temOrderCard'");
    target.temOrderCard = finder.castView(view, R.id.linear_self_timer, "field 'temOrderCard'");
    // No castView call is made for selfView, so the plain View is stored directly and the field
    // must accept a View.
    view = finder.findRequiredView(source, R.id.self_view, "field 'selfView'");
    target.selfView = view;
    view = finder.findRequiredView(source, R.id.home_parking_name, "field 'parkingName'");
    target.parkingName = finder.castView(view, R.id.home_parking_name, "field 'parkingName'");
    view = finder.findRequiredView(source, R.id.tv_self_timer_parking, "field 'selfTimerParking'");
    target.selfTimerParking = finder.castView(view, R.id.tv_self_timer_parking, "field 'selfTimerParking'");
    view = finder.findRequiredView(source, R.id.st_timer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.st_timer, "field 'chronometer'");
    view = finder.findRequiredView(source, R.id.tv_currentmoney, "field 'currentmoney'");
    target.currentmoney = finder.castView(view, R.id.tv_currentmoney, "field 'currentmoney'");
    // The three bindings that give tvEnd, btnSelfTimerParking and homeQRCodeScan listeners each
    // repeat the same lookup, cast and listener steps; only the id and field change.
    view = finder.findRequiredView(source, R.id.btn_self_timer_parking, "field 'btnSelfTimerParking' and method 'onClick'");
    target.btnSelfTimerParking = finder.castView(view, R.id.btn_self_timer_parking, "field 'btnSelfTimerParking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.reserve_order, "field 'reserveOrder'");
    target.reserveOrder = finder.castView(view, R.id.reserve_order, "field 'reserveOrder'");
    // Like selfView, reserveView is assigned without a cast and must be declared to accept a View.
    view = finder.findRequiredView(source, R.id.reserve_view, "field 'reserveView'");
    target.reserveView = view;
    view = finder.findRequiredView(source, R.id.reserve_parking_name, "field 'reserveName'");
    target.reserveName = finder.castView(view, R.id.reserve_parking_name, "field 'reserveName'");
    view = finder.findRequiredView(source, R.id.st_reserve_timer, "field 'reserveTime'");
    target.reserveTime = finder.castView(view, R.id.st_reserve_timer, "field 'reserveTime'");
    view = finder.findRequiredView(source, R.id.tv_reserve_current_money, "field 'reserveMoney'");
    target.reserveMoney = finder.castView(view, R.id.tv_reserve_current_money, "field 'reserveMoney'");
    view = finder.findRequiredView(source, R.id.start_navigation, "field 'startNavigation'");
    target.startNavigation = finder.castView(view, R.id.start_navigation, "field 'startNavigation'");
    // The center marker image is both stored and clickable. Its parent container is bound
    // separately further down as relImgCenter, which has no listener.
    view = finder.findRequiredView(source, R.id.center_marker_img, "field 'centerImageView' and method 'onClick'");
    target.centerImageView = finder.castView(view, R.id.center_marker_img, "field 'centerImageView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.home_input_address, "field 'mInputAddress'");
    target.mInputAddress = finder.castView(view, R.id.home_input_address, "field 'mInputAddress'");
    view = finder.findRequiredView(source, R.id.home_bottom_all, "field 'mHomeBottomAll'");
    target.mHomeBottomAll = finder.castView(view, R.id.home_bottom_all, "field 'mHomeBottomAll'");
    view = finder.findRequiredView(source, R.id.tv_timing, "field 'timing'");
    target.timing = finder.castView(view, R.id.tv_timing, "field 'timing'");
    // The traffic and map-choice controls both forward to onClick. Any state they toggle lives in
    // the activity, not in this injector.
    view = finder.findRequiredView(source, R.id.home_map_traffic, "field 'mMapTraffic' and method 'onClick'");
    target.mMapTraffic = finder.castView(view, R.id.home_map_traffic, "field 'mMapTraffic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.home_map_choice, "field 'mMapChoice' and method 'onClick'");
    target.mMapChoice = finder.castView(view, R.id.home_map_choice, "field 'mMapChoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // ivIndoorNav is bound to the btn_indoor_navigation id; the field keeps its own name
    // regardless of the id.
    view = finder.findRequiredView(source, R.id.btn_indoor_navigation, "field 'ivIndoorNav' and method 'onClick'");
    target.ivIndoorNav = finder.castView(view, R.id.btn_indoor_navigation, "field 'ivIndoorNav'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.reserve_seat_number, "field 'tvSeatNumber'");
    target.tvSeatNumber = finder.castView(view, R.id.reserve_seat_number, "field 'tvSeatNumber'");
    view = finder.findRequiredView(source, R.id.home_weather_temp, "field 'tvWeatherTemp'");
    target.tvWeatherTemp = finder.castView(view, R.id.home_weather_temp, "field 'tvWeatherTemp'");
    view = finder.findRequiredView(source, R.id.home_weather_condition, "field 'tvWeatherCondition'");
    target.tvWeatherCondition = finder.castView(view, R.id.home_weather_condition, "field 'tvWeatherCondition'");
    view = finder.findRequiredView(source, R.id.home_limit_line_1, "field 'tvLimitLine1'");
    target.tvLimitLine1 = finder.castView(view, R.id.home_limit_line_1, "field 'tvLimitLine1'");
    view = finder.findRequiredView(source, R.id.home_limit_line_2, "field 'tvLimitLine2'");
    target.tvLimitLine2 = finder.castView(view, R.id.home_limit_line_2, "field 'tvLimitLine2'");
    view = finder.findRequiredView(source, R.id.home_my_location_lin, "field 'linMyLicatian'");
    target.linMyLicatian = finder.castView(view, R.id.home_my_location_lin, "field 'linMyLicatian'");
    view = finder.findRequiredView(source, R.id.home_weather_and_others, "field 'linWeatherAndOthers'");
    target.linWeatherAndOthers = finder.castView(view, R.id.home_weather_and_others, "field 'linWeatherAndOthers'");
    view = finder.findRequiredView(source, R.id.home_current_location, "field 'tvCurrentLocation'");
    target.tvCurrentLocation = finder.castView(view, R.id.home_current_location, "field 'tvCurrentLocation'");
    // ivScan is bound to the home_map_compass id, and no listener is attached, unlike
    // homeQRCodeScan.
    view = finder.findRequiredView(source, R.id.home_map_compass, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.home_map_compass, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.home_left_bottom_help_user, "field 'ivHelpUser' and method 'onClick'");
    target.ivHelpUser = finder.castView(view, R.id.home_left_bottom_help_user, "field 'ivHelpUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.home_to_pay_hint, "field 'toPayHint'");
    target.toPayHint = finder.castView(view, R.id.home_to_pay_hint, "field 'toPayHint'");
    // toPayLin is clickable while its neighbours toPayHint and toPayInto are only stored, so a tap
    // on the hint or arrow reaches onClick only if it falls within toPayLin's bounds.
    view = finder.findRequiredView(source, R.id.home_to_pay, "field 'toPayLin' and method 'onClick'");
    target.toPayLin = finder.castView(view, R.id.home_to_pay, "field 'toPayLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.home_to_pay_into, "field 'toPayInto'");
    target.toPayInto = finder.castView(view, R.id.home_to_pay_into, "field 'toPayInto'");
    // The drawer image is stored as mLeftSideBar and also forwards taps to onClick.
    view = finder.findRequiredView(source, R.id.img_home_drawer, "field 'mLeftSideBar' and method 'onClick'");
    target.mLeftSideBar = finder.castView(view, R.id.img_home_drawer, "field 'mLeftSideBar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.home_left_bottom_open_card, "field 'mOpenCard' and method 'onClick'");
    target.mOpenCard = finder.castView(view, R.id.home_left_bottom_open_card, "field 'mOpenCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // From here to relImgCenter the remaining field bindings have no listener.
    view = finder.findRequiredView(source, R.id.home_search_parking_list_view, "field 'searchPList'");
    target.searchPList = finder.castView(view, R.id.home_search_parking_list_view, "field 'searchPList'");
    view = finder.findRequiredView(source, R.id.home_top_order_and_dateline_lin, "field 'linOrderOrDateline'");
    target.linOrderOrDateline = finder.castView(view, R.id.home_top_order_and_dateline_lin, "field 'linOrderOrDateline'");
    view = finder.findRequiredView(source, R.id.center_marker_img_rel, "field 'relImgCenter'");
    target.relImgCenter = finder.castView(view, R.id.center_marker_img_rel, "field 'relImgCenter'");
    // The four bindings from here on are method-only. They store no field, so reset does not touch
    // them, and their listeners stay attached for as long as the views exist. Across this method
    // fifteen views get listeners: eleven with fields and these four.
    view = finder.findRequiredView(source, R.id.img_travel_loc_down, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.my_parking, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_travel_voice, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // This is the last binding. If its id is missing, every field above has already been assigned
    // before the lookup fails.
    view = finder.findRequiredView(source, R.id.home_top_order_take_up, "method 'onClick'");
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
   * Nulls each of the 41 fields that inject assigns, in the same order, so the activity stops
   * holding references to the views. It does not remove the click listeners, which stay on the
   * views themselves. A later onClick call after reset would see these fields as null.
   */
  @Override public void reset(T target) {
    target.homeQRCodeScan = null;
    target.mapView = null;
    target.tvEnd = null;
    target.temOrderCard = null;
    target.selfView = null;
    target.parkingName = null;
    target.selfTimerParking = null;
    target.chronometer = null;
    target.currentmoney = null;
    target.btnSelfTimerParking = null;
    target.reserveOrder = null;
    target.reserveView = null;
    target.reserveName = null;
    target.reserveTime = null;
    target.reserveMoney = null;
    target.startNavigation = null;
    target.centerImageView = null;
    target.mInputAddress = null;
    target.mHomeBottomAll = null;
    target.timing = null;
    target.mMapTraffic = null;
    target.mMapChoice = null;
    target.ivIndoorNav = null;
    target.tvSeatNumber = null;
    target.tvWeatherTemp = null;
    target.tvWeatherCondition = null;
    target.tvLimitLine1 = null;
    target.tvLimitLine2 = null;
    target.linMyLicatian = null;
    target.linWeatherAndOthers = null;
    target.tvCurrentLocation = null;
    target.ivScan = null;
    target.ivHelpUser = null;
    target.toPayHint = null;
    target.toPayLin = null;
    target.toPayInto = null;
    target.mLeftSideBar = null;
    target.mOpenCard = null;
    target.searchPList = null;
    target.linOrderOrDateline = null;
    // relImgCenter is the last field inject sets. Any field added to inject needs a matching line
    // here, or reset will leave it holding its view.
    target.relImgCenter = null;
  }
}
