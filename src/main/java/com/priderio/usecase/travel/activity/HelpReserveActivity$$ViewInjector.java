/*
 * Binds HelpReserveActivity's seven views to its fields and routes the back, tv_tellHim and btn_ok
 * clicks to its onClick. Each id is looked up in source with findRequiredView, which fails with
 * its description if the id is absent. castView then casts the view to the field's type. reset
 * nulls the same seven fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class HelpReserveActivity$$ViewInjector<T extends HelpReserveActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Attached to the view just found, before view is reused for the next lookup. All three
        // listeners call the same target.onClick, which switches on the view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_tellHim, "field 'tvTellHim' and method 'onClick'");
        target.tvTellHim = finder.castView(view, R.id.tv_tellHim, "field 'tvTellHim'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_carNumber, "field 'etCarNumber'");
        target.etCarNumber = finder.castView(view, R.id.et_carNumber, "field 'etCarNumber'");
        view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
        target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // tvLocation is bound but gets no listener. HelpReserveActivity fills it from the result
        // that HelpReserveDetails returns.
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    }

    /**
     * Only the field references are cleared. The listeners set in inject remain on the views.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.tvTellHim = null;
        target.etName = null;
        target.etCarNumber = null;
        target.etPhoneNumber = null;
        target.btnOk = null;
        target.tvLocation = null;
    }
}
