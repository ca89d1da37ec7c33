/*
 * Binds the six views of one invoice list row to the fields of an InvoiceAdapter.ViewHolder, and
 * clears them again. inject looks up each id in the source view through the finder, then casts the
 * result to the field's type (check box or text view). reset nulls the same six fields, so the
 * holder no longer refers to the row's views.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class InvoiceAdapter$ViewHolder$$ViewInjector<T extends InvoiceAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not allow a missing view, and the quoted text names the field in the
    // error it reports when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.item_invoice_check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.item_invoice_check_box, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.item_invoice_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.item_invoice_car_number, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.item_invoice_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_invoice_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_invoice_parking, "field 'tvParkingLot'");
    target.tvParkingLot = finder.castView(view, R.id.item_invoice_parking, "field 'tvParkingLot'");
    view = finder.findRequiredView(source, R.id.item_invoice_date_line, "field 'tvDateLine'");
    target.tvDateLine = finder.castView(view, R.id.item_invoice_date_line, "field 'tvDateLine'");
    view = finder.findRequiredView(source, R.id.item_invoice_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.item_invoice_money, "field 'tvMoney'");
  }

  /**
   * Clears exactly the fields that inject assigned, in the same order.
   */
  @Override public void reset(T target) {
    target.mCheckBox = null;
    target.tvCarNumber = null;
    target.tvTime = null;
    target.tvParkingLot = null;
    target.tvDateLine = null;
    target.tvMoney = null;
  }
}
