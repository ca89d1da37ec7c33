/*
 * Binds the four text views of one invoice record row to an InvoiceRecordAdapter.ViewHolder, and
 * clears them again. inject finds each id through the finder and casts it to TextView, and reset
 * nulls the same four fields.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class InvoiceRecordAdapter$ViewHolder$$ViewInjector<T extends InvoiceRecordAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup; the quoted text names the field in the error reported when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.item_invoice_record_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.item_invoice_record_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.item_invoice_record_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.item_invoice_record_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.item_invoice_record_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.item_invoice_record_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.item_invoice_record_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.item_invoice_record_msg, "field 'tvMsg'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.tvDate = null;
    target.tvState = null;
    target.tvPrice = null;
    target.tvMsg = null;
  }
}
