/*
 * Binds the parking-card form's views to the activity's fields and sends clicks on three of them
 * to the activity's onClick. For each field, inject looks the view up by id in source, casts it to
 * the field's declared type and assigns it. It must therefore run after the layout is set. reset
 * later nulls the same eleven fields. The fields must be package-visible, because this class
 * assigns them directly from the same package.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class ApplyParkingCardActivity$$ViewInjector<T extends ApplyParkingCardActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field and method in that error; castView likewise fails if the view is not a
        // RelativeLayout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, then passes the view to target.onClick, which switches on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea' and method 'onClick'");
        target.ivArea = (ImageView) finder.castView(view, R.id.iv_area, "field 'ivArea'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Views with no click binding are looked up and cast in one expression and get no
        // listener.
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.spinner = (Spinner) finder.castView(finder.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'");
        target.etEmail = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
        target.etPhone = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etArea = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_area, "field 'etArea'"), R.id.et_area, "field 'etArea'");
        target.etAddress = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
        target.tvAgreement = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'"), R.id.tv_agreement, "field 'tvAgreement'");
        target.tvAboutPhone = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_aboutPhone, "field 'tvAboutPhone'"), R.id.tv_aboutPhone, "field 'tvAboutPhone'");
        // The submit button is debounced too, so a quick double tap does not reach onClick twice
        // and send two apply requests.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the field references are cleared; the listeners set in inject stay on the views.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.ivArea = null;
        target.tvTitle = null;
        target.spinner = null;
        target.etEmail = null;
        target.etPhone = null;
        target.etArea = null;
        target.etAddress = null;
        target.tvAgreement = null;
        target.tvAboutPhone = null;
        target.btnOk = null;
    }
}
