/*
 * Binds six view fields of PayMainActivity to views found by id in the given source, and sends
 * clicks on the back and pay views to the activity's single onClick method. inject fills the
 * fields, and reset sets the same six fields back to null.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class PayMainActivity$$ViewInjector<T extends com.priderio.usecase.subdirectory.activity.PayMainActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if no view has this id, and the description string goes into
        // that error message. The looked-up view is kept in view so the same instance gets both
        // the field and the listener.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops any click that arrives before the re-enable it posts after
        // the previous click has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.lvPay = finder.castView(finder.findRequiredView(source, R.id.pay_main_type_list_view, "field 'lvPay'"), R.id.pay_main_type_list_view, "field 'lvPay'");
        view = finder.findRequiredView(source, R.id.pay_main_to_pay, "field 'toPay' and method 'onClick'");
        target.toPay = finder.castView(view, R.id.pay_main_to_pay, "field 'toPay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        target.payPrice = finder.castView(finder.findRequiredView(source, R.id.pay_main_pay_price, "field 'payPrice'"), R.id.pay_main_pay_price, "field 'payPrice'");
        target.bottomHint = finder.castView(finder.findRequiredView(source, R.id.pay_main_to_bottom_hint, "field 'bottomHint'"), R.id.pay_main_to_bottom_hint, "field 'bottomHint'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields lets the views be released while the activity object lives on;
        // inject must run again before they are used.
        target.back = null;
        target.tvTitle = null;
        target.lvPay = null;
        target.toPay = null;
        target.payPrice = null;
        target.bottomHint = null;
    }
}
