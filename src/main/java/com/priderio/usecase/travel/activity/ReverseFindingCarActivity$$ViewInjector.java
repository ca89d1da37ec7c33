/*
 * Binds the views of ReverseFindingCarActivity by resource id and sends the clicks of some of them
 * to the activity's single onClick method. inject looks up each id under source, casts it into the
 * matching field on target and, for ids that have a click binding, attaches a
 * DebouncingOnClickListener. reset nulls the same fields afterwards. The activity triggers inject
 * through ButterKnife.inject, which it calls after setContentView, because every lookup searches
 * the inflated layout.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

/**
 * T is bounded by the activity type, so the generated code can write the activity's
 * package-visible view fields directly. Those fields must therefore stay non-private and stay in
 * this package.
 */
public class ReverseFindingCarActivity$$ViewInjector<T extends ReverseFindingCarActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step reads an id from source, the object the Finder searches. The steps overwrite the
   * shared local view in turn, so any listener must be attached right after its own lookup, before
   * view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not allow a missing id; the quoted description names the field and
    // method that needed it. castView then narrows the View to the field's declared type, using
    // the same description in its error.
    view = finder.findRequiredView(source, R.id.img_rfc_back, "field 'imgRfcBack' and method 'onClick'");
    target.imgRfcBack = finder.castView(view, R.id.img_rfc_back, "field 'imgRfcBack'");
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled. A
    // fast double tap therefore reaches target.onClick once, which matters for clicks that start
    // activities or open dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The web view is bound as a field only. It gets no click listener because its input is
    // handled by the page itself.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The binding follows the id, not the field name: decline_catch_wheel fills the field
    // positive.
    view = finder.findRequiredView(source, R.id.decline_catch_wheel, "field 'positive'");
    target.positive = finder.castView(view, R.id.decline_catch_wheel, "field 'positive'");
    view = finder.findRequiredView(source, R.id.lin_reverse, "field 'reverse'");
    target.reverse = finder.castView(view, R.id.lin_reverse, "field 'reverse'");
    view = finder.findRequiredView(source, R.id.my_leave, "field 'btnLeave' and method 'onClick'");
    target.btnLeave = finder.castView(view, R.id.my_leave, "field 'btnLeave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.input_seat_number, "field 'inputSeatNumber' and method 'onClick'");
    target.inputSeatNumber = finder.castView(view, R.id.input_seat_number, "field 'inputSeatNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.map_floor_switch_lin, "field 'linFloorAll'");
    target.linFloorAll = finder.castView(view, R.id.map_floor_switch_lin, "field 'linFloorAll'");
    view = finder.findRequiredView(source, R.id.string_scroll_picker, "field 'mStringScrollPicker'");
    target.mStringScrollPicker = finder.castView(view, R.id.string_scroll_picker, "field 'mStringScrollPicker'");
    view = finder.findRequiredView(source, R.id.map_show_layered, "field 'ivShowLayered' and method 'onClick'");
    target.ivShowLayered = finder.castView(view, R.id.map_show_layered, "field 'ivShowLayered'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_legend_show, "field 'ivShowLegend' and method 'onClick'");
    target.ivShowLegend = finder.castView(view, R.id.iv_legend_show, "field 'ivShowLegend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lines_search_list_show, "field 'ivShowSearchList' and method 'onClick'");
    target.ivShowSearchList = finder.castView(view, R.id.lines_search_list_show, "field 'ivShowSearchList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.map_qr_code_scan, "field 'ivQRCodeScan' and method 'onClick'");
    target.ivQRCodeScan = finder.castView(view, R.id.map_qr_code_scan, "field 'ivQRCodeScan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.show_seat_number, "field 'btnShowSeatNumber' and method 'onClick'");
    target.btnShowSeatNumber = finder.castView(view, R.id.show_seat_number, "field 'btnShowSeatNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // sign_out_map and iv_detail_guide get a click listener but no field. reset has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.sign_out_map, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_detail_guide, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each of the 13 fields set in inject so the activity no longer holds those views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.imgRfcBack = null;
    target.webView = null;
    target.positive = null;
    target.reverse = null;
    target.btnLeave = null;
    target.inputSeatNumber = null;
    target.linFloorAll = null;
    target.mStringScrollPicker = null;
    target.ivShowLayered = null;
    target.ivShowLegend = null;
    target.ivShowSearchList = null;
    target.ivQRCodeScan = null;
    target.btnShowSeatNumber = null;
  }
}
