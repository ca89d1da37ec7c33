/*
 * Binds InvoiceRecordActivity's title, list and empty-state views through ButterKnife and routes
 * clicks on the back button to its OnClick. findRequiredView throws when an id is missing, and
 * castView throws when the type differs. reset clears the three fields but leaves the back
 * listener attached.
 */
package com.priderio.usecase.subdirectory.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class InvoiceRecordActivity$$ViewInjector<T extends InvoiceRecordActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.mRecycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.activity_invoice_record_recycle_view, "field 'mRecycleView'"), R.id.activity_invoice_record_recycle_view, "field 'mRecycleView'");
    target.linNoMessage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_no_message, "field 'linNoMessage'"), R.id.activity_no_message, "field 'linNoMessage'");
    View view = (View) finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    // Debounced, so a double tap on back calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  public void reset(T target) {
    target.tvTitle = null;
    target.mRecycleView = null;
    target.linNoMessage = null;
  }
}
