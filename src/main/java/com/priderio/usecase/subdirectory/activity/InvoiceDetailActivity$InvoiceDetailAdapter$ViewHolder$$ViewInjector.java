/*
 * Binds the four views of one invoice list row to a ViewHolder's fields. The holder's constructor
 * calls inject with the row view as source, and reset sets those fields back to null.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class InvoiceDetailActivity$InvoiceDetailAdapter$ViewHolder$$ViewInjector<T extends InvoiceDetailActivity.InvoiceDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * There are no click bindings here; the row's clickable layout gets its listener from the
   * adapter each time the row is bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_invoice_detail_title, "field 'tvTitleA'");
    target.tvTitleA = finder.castView(view, R.id.item_invoice_detail_title, "field 'tvTitleA'");
    view = finder.findRequiredView(source, R.id.item_invoice_detail_content, "field 'tvContentA'");
    target.tvContentA = finder.castView(view, R.id.item_invoice_detail_content, "field 'tvContentA'");
    view = finder.findRequiredView(source, R.id.item_invoice_detail_into, "field 'linIntoA'");
    target.linIntoA = finder.castView(view, R.id.item_invoice_detail_into, "field 'linIntoA'");
    view = finder.findRequiredView(source, R.id.item_invoice_detail_status, "field 'tvStatusA'");
    target.tvStatusA = finder.castView(view, R.id.item_invoice_detail_status, "field 'tvStatusA'");
  }

  @Override public void reset(T target) {
    target.tvTitleA = null;
    target.tvContentA = null;
    target.linIntoA = null;
    target.tvStatusA = null;
  }
}
