/*
 * Binds the views of an InvoiceActivity to its fields and routes clicks on four of them to its
 * single OnClick method. ButterKnife's Finder looks each view up by id in the source and casts it
 * to the field's type. Every lookup is required, so inject only works once the activity's layout
 * is in place. reset nulls the eight view fields again.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class InvoiceActivity$$ViewInjector<T extends InvoiceActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // One lookup serves both the field and the click listener, and the description names both so
    // that an error for a missing view says what needed it.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // being handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_invoice_all, "field 'radioButtonAll' and method 'OnClick'");
    target.radioButtonAll = finder.castView(view, R.id.travel_invoice_all, "field 'radioButtonAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.OnClick(v);
      }
    });
    target.tvMsg = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_msg, "field 'tvMsg'"), R.id.travel_invoice_msg, "field 'tvMsg'");
    target.mPullToRefreshListView = finder.castView(finder.findRequiredView(source, R.id.travel_invoice_list_view, "field 'mPullToRefreshListView'"), R.id.travel_invoice_list_view, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.travel_invoice_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = finder.castView(view, R.id.travel_invoice_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.OnClick(v);
      }
    });
    target.relNull = finder.castView(finder.findRequiredView(source, R.id.complete_null, "field 'relNull'"), R.id.complete_null, "field 'relNull'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    // The back view only gets a listener, since no field holds it.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Drops the references set in inject so the activity no longer holds its views; the click
   * listeners attached in inject are left on the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.radioButtonAll = null;
    target.tvMsg = null;
    target.mPullToRefreshListView = null;
    target.tvNext = null;
    target.relNull = null;
    target.ll_bottom = null;
  }
}
