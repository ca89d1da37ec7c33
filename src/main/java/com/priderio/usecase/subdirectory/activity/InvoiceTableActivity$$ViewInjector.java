/*
 * Binds the views of InvoiceTableActivity's layout to its fields and wires its clicks, following
 * ButterKnife's Injector contract. inject looks up each view by id in the source, casts it into
 * the matching target field, and attaches debouncing click listeners to the frame layout and the
 * download control, both routed to the one OnClick method. reset nulls the three view fields; the
 * download control never gets a field, so only its listener refers back to the activity.
 */
package com.priderio.usecase.subdirectory.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bin.david.form.core.SmartTable;
import com.priderio.travel.R;

public class InvoiceTableActivity$$ViewInjector<T extends InvoiceTableActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mSmartTable = (SmartTable) finder.castView(finder.findRequiredView(source, R.id.activity_invoice_table_view, "field 'mSmartTable'"), R.id.activity_invoice_table_view, "field 'mSmartTable'");
        target.mCardView = (CardView) finder.castView(finder.findRequiredView(source, R.id.activity_invoice_card_view, "field 'mCardView'"), R.id.activity_invoice_card_view, "field 'mCardView'");
        View view;
        // One lookup serves twice: the same view fills mFrameLayout and receives the click
        // listener.
        view = finder.findRequiredView(source, R.id.activity_invoice_frame_layout, "field 'mFrameLayout' and method 'OnClick'");
        target.mFrameLayout = (FrameLayout) finder.castView(view, R.id.activity_invoice_frame_layout, "field 'mFrameLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_invoice_down_load, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.mSmartTable = null;
        target.mCardView = null;
        target.mFrameLayout = null;
    }
}
