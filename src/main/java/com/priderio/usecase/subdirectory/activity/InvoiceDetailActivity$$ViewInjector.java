/*
 * Binds the invoice detail screen's views to the activity's fields and sends clicks on three of
 * them to its single OnClick handler. inject runs once the layout is set: it looks up each id in
 * source, casts the view to the field's type and stores it. reset clears the same fields
 * afterwards.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class InvoiceDetailActivity$$ViewInjector<T extends InvoiceDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails, quoting the field or method name, when the id is missing from the
   * layout. A renamed layout id therefore breaks inject at startup rather than leaving a null
   * field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.activity_invoice_detail_all_invoice, "field 'tvAllInvoice' and method 'OnClick'");
    target.tvAllInvoice = finder.castView(view, R.id.activity_invoice_detail_all_invoice, "field 'tvAllInvoice'");
    // The debouncing listener drops extra clicks posted in the same frame, so a double tap on the
    // button calls OnClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_invoice_detail_save, "field 'tvSave' and method 'OnClick'");
    target.tvSave = finder.castView(view, R.id.activity_invoice_detail_save, "field 'tvSave'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_invoice_detail_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.activity_invoice_detail_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.activity_invoice_detail_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.activity_invoice_detail_list_view, "field 'mListView'");
    // The back view gets only a click binding and no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvAllInvoice = null;
    target.tvSave = null;
    target.tvHint = null;
    target.mListView = null;
  }
}
