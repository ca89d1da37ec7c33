/*
 * Binds InvoiceSuccessActivity's title view through ButterKnife. It sends clicks on three views
 * (back, the success-screen back button and the record button) to the activity's one OnClick
 * method through debounced listeners. Missing ids make findRequiredView throw. reset clears
 * tvTitle, the only stored field, and leaves the listeners set.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class InvoiceSuccessActivity$$ViewInjector<T extends InvoiceSuccessActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view = (View) finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // This button has no field; only its click is bound.
    view = (View) finder.findRequiredView(source, R.id.activity_invoice_success_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.activity_invoice_success_record, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  public void reset(T target) {
    target.tvTitle = null;
  }
}
