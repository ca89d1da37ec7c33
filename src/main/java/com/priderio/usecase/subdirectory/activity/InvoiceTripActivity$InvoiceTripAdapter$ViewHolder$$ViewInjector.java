/*
 * Fills the five TextView fields of a list row's ViewHolder from the row view passed as source,
 * with no click handling. The adapter's ViewHolder constructor triggers this through
 * ButterKnife.inject(this, view), so each row view is searched once and its holder is then reused
 * through the view's tag. reset nulls the same five fields.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class InvoiceTripActivity$InvoiceTripAdapter$ViewHolder$$ViewInjector<T extends InvoiceTripActivity.InvoiceTripAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: a row layout lacking any of these ids makes inject fail rather
        // than leave a field null.
        target.tvCarNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_invoice_trip_car_number, "field 'tvCarNumber'"), R.id.item_invoice_trip_car_number, "field 'tvCarNumber'");
        target.tvTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_invoice_trip_time, "field 'tvTime'"), R.id.item_invoice_trip_time, "field 'tvTime'");
        target.tvParkingName = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_invoice_trip_parking_name, "field 'tvParkingName'"), R.id.item_invoice_trip_parking_name, "field 'tvParkingName'");
        target.tvDateLine = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_invoice_trip_date_line, "field 'tvDateLine'"), R.id.item_invoice_trip_date_line, "field 'tvDateLine'");
        target.tvMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_invoice_trip_money, "field 'tvMoney'"), R.id.item_invoice_trip_money, "field 'tvMoney'");
    }

    @Override public void reset(T target) {
        target.tvCarNumber = null;
        target.tvTime = null;
        target.tvParkingName = null;
        target.tvDateLine = null;
        target.tvMoney = null;
    }
}
