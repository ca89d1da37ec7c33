/*
 * Binds InvoiceTypeActivity's title and right-hand text to fields and routes clicks from four
 * controls, namely the right-hand text, back, and the electronic and paper invoice rows, to its
 * single OnClick. Every lookup is required, so each of these ids must exist in the layout. Only
 * tvTitle and tvRight get fields; the other three controls are reached just through their
 * listeners, so reset clears two fields. DebouncingOnClickListener suppresses rapid repeated
 * clicks before they reach OnClick.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class InvoiceTypeActivity$$ViewInjector<T extends InvoiceTypeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_invoice_electronic, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_invoice_paper, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
    }
}
