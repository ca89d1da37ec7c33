/*
 * Binds the activity's widget fields and click handlers. inject looks up each required view by id
 * in the source, casts it into the matching field on the target, and for five ids sends clicks
 * through a debouncing listener to the target's single onClick. reset nulls the eight bound
 * fields. inject has to run after the layout is set, because every lookup is required.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

/**
 * The type bound lets the injector assign the activity's package-private fields directly, with no
 * reflection.
 */
public class FinancingResetPPWActivity$$ViewInjector<T extends com.priderio.usecase.subdirectory.activity.FinancingResetPPWActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description text when the id is absent from the
        // source hierarchy, so a layout missing any of these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.financing_reset_ppw_layout_one, "field 'layoutOne'");
        target.layoutOne = finder.castView(view, R.id.financing_reset_ppw_layout_one, "field 'layoutOne'");

        view = finder.findRequiredView(source, R.id.financing_reset_ppw_layout_two, "field 'layoutTwo'");
        target.layoutTwo = finder.castView(view, R.id.financing_reset_ppw_layout_two, "field 'layoutTwo'");

        // This one view is both a bound field and a click target, so the lookup description names
        // both uses.
        view = finder.findRequiredView(source, R.id.financing_reset_two_code_hint, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = finder.castView(view, R.id.financing_reset_two_code_hint, "field 'tvSendCode'");
        // The debouncing listener ignores a second click delivered before the first one has been
        // handled, so a double tap does not send two code requests.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.financing_reset_two_title, "field 'tvTopTitle'");
        target.tvTopTitle = finder.castView(view, R.id.financing_reset_two_title, "field 'tvTopTitle'");

        view = finder.findRequiredView(source, R.id.financing_reset_two_top_hint, "field 'tvTopHint'");
        target.tvTopHint = finder.castView(view, R.id.financing_reset_two_top_hint, "field 'tvTopHint'");

        view = finder.findRequiredView(source, R.id.financing_reset_ppw_text, "field 'tvEProtocolAcNo'");
        target.tvEProtocolAcNo = finder.castView(view, R.id.financing_reset_ppw_text, "field 'tvEProtocolAcNo'");

        view = finder.findRequiredView(source, R.id.financing_reset_two_input_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.financing_reset_two_input_code, "field 'etCode'");

        // The back button needs no field, only a click listener that sends clicks to the same
        // onClick.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.financing_reset_ppw_remember, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.financing_reset_ppw_remember_not, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.financing_reset_two_next, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners stay attached to their views.
        target.tvTitle = null;
        target.layoutOne = null;
        target.layoutTwo = null;
        target.tvSendCode = null;
        target.tvTopTitle = null;
        target.tvTopHint = null;
        target.tvEProtocolAcNo = null;
        target.etCode = null;
    }
}
