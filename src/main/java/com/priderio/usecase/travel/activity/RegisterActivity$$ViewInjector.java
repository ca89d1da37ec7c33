/*
 * Binds the eleven views of the registration screen to RegisterActivity fields. Taps on four of
 * them (back, confirm, user agreement and the code button) are routed to the activity's single
 * onClick, which dispatches by view id. Each required id is found in source and cast to its
 * field's type, with the description text used in the failure when it is missing. reset nulls
 * every field set by inject.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class RegisterActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.RegisterActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local view variable is reassigned for each clickable id, so each field and its
        // listener share the same found view.
        View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Debouncing keeps a fast double tap from calling onClick twice, for example sending two
        // registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // Confirm, agreement and code views all forward to the same onClick as back.
        view = finder.findRequiredView(source, R.id.btn_reg_confirm, "field 'btnRegConfirm' and method 'onClick'");
        target.btnRegConfirm = finder.castView(view, R.id.btn_reg_confirm, "field 'btnRegConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reg_user_agreement, "field 'tvRegUserAgreement' and method 'onClick'");
        target.tvRegUserAgreement = finder.castView(view, R.id.tv_reg_user_agreement, "field 'tvRegUserAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that have no listener are only found, cast and assigned.
        target.etUsername = finder.castView(finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'");
        target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.btn_validation, "field 'btnValidation' and method 'onClick'");
        target.btnValidation = finder.castView(view, R.id.btn_validation, "field 'btnValidation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPsw = finder.castView(finder.findRequiredView(source, R.id.et_psw, ""), R.id.et_psw, "");
        target.etConfirmpsw = finder.castView(finder.findRequiredView(source, R.id.et_confirmpsw, "field 'etConfirmpsw'"), R.id.et_confirmpsw, "field 'etConfirmpsw'");
        target.etEmail = finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
        target.etInvite = finder.castView(finder.findRequiredView(source, R.id.et_invite, "field 'etInvite'"), R.id.et_invite, "field 'etInvite'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields set in inject, so the activity keeps no view references after
        // it is unbound.
        target.back = null;
        target.tvTitle = null;
        target.btnRegConfirm = null;
        target.tvRegUserAgreement = null;
        target.etUsername = null;
        target.etCode = null;
        target.btnValidation = null;
        target.etPsw = null;
        target.etConfirmpsw = null;
        target.etEmail = null;
        target.etInvite = null;
    }
}
