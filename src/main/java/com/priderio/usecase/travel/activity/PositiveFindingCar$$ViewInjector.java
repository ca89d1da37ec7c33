/*
 * Binds the finding-car screen's views from its layout into the activity's fields and connects its
 * clickable views to the activity's single onClick method. inject runs after the content view is
 * set. It looks up each id in source through the finder and casts the view to its field's type.
 * For the five clickable ids it also attaches a listener that forwards to target.onClick, which
 * then switches on the view id. reset only nulls the eleven view fields and leaves the click
 * listeners on the views.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.supports.parkingmap.MapWebView;
import com.priderio.supports.pickview.StringScrollPicker;
import com.priderio.travel.R;

public class PositiveFindingCar$$ViewInjector<T extends PositiveFindingCar> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The description names both the field and the method, so a missing view fails with an
        // error saying what needed it. The same View is then reused for the cast and for the
        // listener.
        View view = (View) finder.findRequiredView(source, R.id.img_rfc_back, "field 'imgRfcBack' and method 'onClick'");
        target.imgRfcBack = (ImageView) finder.castView(view, R.id.img_rfc_back, "field 'imgRfcBack'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click binding are looked up and cast in one expression. castView fails
        // with an error naming the field if the found view is not a MapWebView.
        target.webView = (MapWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.decline_catch_wheel, "field 'declineCatchWheel' and method 'onClick'");
        target.declineCatchWheel = (Button) finder.castView(view, R.id.decline_catch_wheel, "field 'declineCatchWheel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linFloorAll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.map_floor_switch_lin, "field 'linFloorAll'"), R.id.map_floor_switch_lin, "field 'linFloorAll'");
        target.mStringScrollPicker = (StringScrollPicker) finder.castView((View) finder.findRequiredView(source, R.id.string_scroll_picker, "field 'mStringScrollPicker'"), R.id.string_scroll_picker, "field 'mStringScrollPicker'");
        view = (View) finder.findRequiredView(source, R.id.map_show_layered, "field 'ivShowLayered' and method 'onClick'");
        target.ivShowLayered = (ImageView) finder.castView(view, R.id.map_show_layered, "field 'ivShowLayered'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_legend_show, "field 'ivShowLegend' and method 'onClick'");
        target.ivShowLegend = (ImageView) finder.castView(view, R.id.iv_legend_show, "field 'ivShowLegend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCodeScan = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.map_qr_code_scan, "field 'ivCodeScan'"), R.id.map_qr_code_scan, "field 'ivCodeScan'");
        target.ivOutMap = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sign_out_map, "field 'ivOutMap'"), R.id.sign_out_map, "field 'ivOutMap'");
        target.isSeatNumber = (Button) finder.castView((View) finder.findRequiredView(source, R.id.show_seat_number, "field 'isSeatNumber'"), R.id.show_seat_number, "field 'isSeatNumber'");
        ((View) finder.findRequiredView(source, R.id.iv_detail_guide, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clears the same eleven fields that inject filled. iv_detail_guide has nothing to clear
        // here.
        target.imgRfcBack = null;
        target.webView = null;
        target.tvTitle = null;
        target.declineCatchWheel = null;
        target.linFloorAll = null;
        target.mStringScrollPicker = null;
        target.ivShowLayered = null;
        target.ivShowLegend = null;
        target.ivCodeScan = null;
        target.ivOutMap = null;
        target.isSeatNumber = null;
    }
}
