/*
 * Binds the views of a ReserveParkingDetails screen to that screen's fields and routes its clicks
 * to the screen's single onClick. inject looks up each id in source through the ButterKnife
 * finder, casts the view into its field and, for clickable views, attaches a debouncing listener.
 * reset later nulls the thirty fields that inject fills. The target's fields and its onClick must
 * be reachable from this package, because the injector assigns and calls them directly.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

/**
 * T is bound to ReserveParkingDetails, so the same injector also serves its subclasses.
 */
public class ReserveParkingDetails$$ViewInjector<T extends ReserveParkingDetails> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is missing from the layout, and its description string names
   * the field or method in that error. Any id removed from the layout therefore breaks the screen
   * at injection time.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. The order of the blocks does not matter,
    // because each block reads only its own id.
    View view;
    // back both fills a field and sends its clicks to target.onClick, which must tell the views
    // apart by their id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener drops a click that comes before it has re-enabled itself
    // after the previous one, so rapid taps don't stack up onClick calls.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title is only bound and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Each view that is both a field and a click source follows the same pattern: find, cast into
    // the field, then forward the click to onClick.
    view = finder.findRequiredView(source, R.id.sign_out_map, "field 'sign_out_map' and method 'onClick'");
    target.sign_out_map = finder.castView(view, R.id.sign_out_map, "field 'sign_out_map'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // ll_walk is clickable, while the up and down text views next to it are only bound.
    view = finder.findRequiredView(source, R.id.ll_walk, "field 'll_walk' and method 'onClick'");
    target.ll_walk = finder.castView(view, R.id.ll_walk, "field 'll_walk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These six text views (walk, wheelchair and dary, up and down) are bound only and get no
    // listeners.
    view = finder.findRequiredView(source, R.id.tv_walk_up, "field 'tv_walk_up'");
    target.tv_walk_up = finder.castView(view, R.id.tv_walk_up, "field 'tv_walk_up'");
    view = finder.findRequiredView(source, R.id.tv_walk_down, "field 'tv_walk_down'");
    target.tv_walk_down = finder.castView(view, R.id.tv_walk_down, "field 'tv_walk_down'");
    view = finder.findRequiredView(source, R.id.tv_wheelchair_up, "field 'tv_wheelchair_up'");
    target.tv_wheelchair_up = finder.castView(view, R.id.tv_wheelchair_up, "field 'tv_wheelchair_up'");
    view = finder.findRequiredView(source, R.id.tv_wheelchair_down, "field 'tv_wheelchair_down'");
    target.tv_wheelchair_down = finder.castView(view, R.id.tv_wheelchair_down, "field 'tv_wheelchair_down'");
    view = finder.findRequiredView(source, R.id.tv_dary_up, "field 'tv_dary_up'");
    target.tv_dary_up = finder.castView(view, R.id.tv_dary_up, "field 'tv_dary_up'");
    view = finder.findRequiredView(source, R.id.tv_dary_down, "field 'tv_dary_down'");
    target.tv_dary_down = finder.castView(view, R.id.tv_dary_down, "field 'tv_dary_down'");
    // tv_wheelchair and tv_dary, unlike their up and down counterparts, forward clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_wheelchair, "field 'tv_wheelchair' and method 'onClick'");
    target.tv_wheelchair = finder.castView(view, R.id.tv_wheelchair, "field 'tv_wheelchair'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dary, "field 'tv_dary' and method 'onClick'");
    target.tv_dary = finder.castView(view, R.id.tv_dary, "field 'tv_dary'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Field names don't always follow the ids. Here detail_tag_recycler_view fills mRecyclerView,
    // so trace by id when changing the layout.
    view = finder.findRequiredView(source, R.id.detail_tag_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.detail_tag_recycler_view, "field 'mRecyclerView'");
    // lines_search_list_show fills declineWheel and is also clickable.
    view = finder.findRequiredView(source, R.id.lines_search_list_show, "field 'declineWheel' and method 'onClick'");
    target.declineWheel = finder.castView(view, R.id.lines_search_list_show, "field 'declineWheel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // details_my_parking fills myParking.
    view = finder.findRequiredView(source, R.id.details_my_parking, "field 'myParking' and method 'onClick'");
    target.myParking = finder.castView(view, R.id.details_my_parking, "field 'myParking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // input_seat_number and show_seat_number fill btnSeatNumber and showSeatNumber, and both are
    // clickable.
    view = finder.findRequiredView(source, R.id.input_seat_number, "field 'btnSeatNumber' and method 'onClick'");
    target.btnSeatNumber = finder.castView(view, R.id.input_seat_number, "field 'btnSeatNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.show_seat_number, "field 'showSeatNumber' and method 'onClick'");
    target.showSeatNumber = finder.castView(view, R.id.show_seat_number, "field 'showSeatNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These two containers are bound only and get no listeners.
    view = finder.findRequiredView(source, R.id.ll_lines_top, "field 'll_lines_top'");
    target.ll_lines_top = finder.castView(view, R.id.ll_lines_top, "field 'll_lines_top'");
    view = finder.findRequiredView(source, R.id.ll_lines_bottom, "field 'll_lines_bottom'");
    target.ll_lines_bottom = finder.castView(view, R.id.ll_lines_bottom, "field 'll_lines_bottom'");
    // tv_strat_lines is bound and clickable under its id's spelling.
    view = finder.findRequiredView(source, R.id.tv_strat_lines, "field 'tv_strat_lines' and method 'onClick'");
    target.tv_strat_lines = finder.castView(view, R.id.tv_strat_lines, "field 'tv_strat_lines'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // map_lines_number_switch fills ivShowLines.
    view = finder.findRequiredView(source, R.id.map_lines_number_switch, "field 'ivShowLines' and method 'onClick'");
    target.ivShowLines = finder.castView(view, R.id.map_lines_number_switch, "field 'ivShowLines'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The scroll picker, the switch group and the web view are bound only. The web view's field is
    // linWebView and its id is webView.
    view = finder.findRequiredView(source, R.id.string_scroll_picker, "field 'mStringScrollPicker'");
    target.mStringScrollPicker = finder.castView(view, R.id.string_scroll_picker, "field 'mStringScrollPicker'");
    // map_button_switch is only bound as a group, while its two buttons further down are wired for
    // clicks without fields.
    view = finder.findRequiredView(source, R.id.map_button_switch, "field 'rgSwitch'");
    target.rgSwitch = finder.castView(view, R.id.map_button_switch, "field 'rgSwitch'");
    view = finder.findRequiredView(source, R.id.webView, "field 'linWebView'");
    target.linWebView = finder.castView(view, R.id.webView, "field 'linWebView'");
    // map_show_layered and map_qr_code_scan fill ivShowLayered and ivQRCodeScan.
    view = finder.findRequiredView(source, R.id.map_show_layered, "field 'ivShowLayered' and method 'onClick'");
    target.ivShowLayered = finder.castView(view, R.id.map_show_layered, "field 'ivShowLayered'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.map_qr_code_scan, "field 'ivQRCodeScan' and method 'onClick'");
    target.ivQRCodeScan = finder.castView(view, R.id.map_qr_code_scan, "field 'ivQRCodeScan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // map_floor_switch_lin fills linFloorAll and is bound only.
    view = finder.findRequiredView(source, R.id.map_floor_switch_lin, "field 'linFloorAll'");
    target.linFloorAll = finder.castView(view, R.id.map_floor_switch_lin, "field 'linFloorAll'");
    // tv_lines_reselect is both a field and a click source.
    view = finder.findRequiredView(source, R.id.tv_lines_reselect, "field 'tv_lines_reselect' and method 'onClick'");
    target.tv_lines_reselect = finder.castView(view, R.id.tv_lines_reselect, "field 'tv_lines_reselect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // map_lines_guide_lin fills linesGuideLin and is bound only.
    view = finder.findRequiredView(source, R.id.map_lines_guide_lin, "field 'linesGuideLin'");
    target.linesGuideLin = finder.castView(view, R.id.map_lines_guide_lin, "field 'linesGuideLin'");
    // iv_legend_show fills ivShowLegend.
    view = finder.findRequiredView(source, R.id.iv_legend_show, "field 'ivShowLegend' and method 'onClick'");
    target.ivShowLegend = finder.castView(view, R.id.iv_legend_show, "field 'ivShowLegend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view and the next two are looked up only to attach a click listener. They have no
    // field, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.map_button_switch_one, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Second button of the map_button_switch group, wired only for clicks.
    view = finder.findRequiredView(source, R.id.map_button_switch_two, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // iv_detail_guide is wired only for clicks.
    view = finder.findRequiredView(source, R.id.iv_detail_guide, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears each of the thirty fields inject set, so the target no longer refers to those views.
   * The listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    // The order matches inject, which makes a field missed on either side easy to spot.
    target.back = null;
    target.tvTitle = null;
    target.sign_out_map = null;
    target.ll_walk = null;
    target.tv_walk_up = null;
    target.tv_walk_down = null;
    target.tv_wheelchair_up = null;
    target.tv_wheelchair_down = null;
    target.tv_dary_up = null;
    target.tv_dary_down = null;
    target.tv_wheelchair = null;
    target.tv_dary = null;
    target.mRecyclerView = null;
    target.declineWheel = null;
    target.myParking = null;
    target.btnSeatNumber = null;
    target.showSeatNumber = null;
    target.ll_lines_top = null;
    target.ll_lines_bottom = null;
    target.tv_strat_lines = null;
    target.ivShowLines = null;
    target.mStringScrollPicker = null;
    target.rgSwitch = null;
    target.linWebView = null;
    target.ivShowLayered = null;
    target.ivQRCodeScan = null;
    target.linFloorAll = null;
    target.tv_lines_reselect = null;
    target.linesGuideLin = null;
    target.ivShowLegend = null;
  }
}
