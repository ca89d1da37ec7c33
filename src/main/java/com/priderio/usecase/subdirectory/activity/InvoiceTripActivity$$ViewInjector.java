/*
 * Binds InvoiceTripActivity's title, right-hand text and list view to its fields and routes clicks
 * on the right-hand text and on the back control to its single OnClick. Each view is looked up as
 * required, so a layout lacking any of these ids makes inject fail. The back control gets only a
 * listener, never a field, which is why reset clears just the three fields.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class InvoiceTripActivity$$ViewInjector<T extends  InvoiceTripActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view;
        // The tvRight lookup is reused to attach the click listener, so one search covers both the
        // field and the handler.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target. mListView = (ListView) finder.castView(finder.findRequiredView(source, R.id.activity_invoice_trip_list_view, "field 'mListView'"), R.id.activity_invoice_trip_list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.mListView = null;
    }
}
