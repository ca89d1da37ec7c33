/*
 * Binds the views of ForgetPwdActivity's layout to its fields and routes their clicks to its
 * onClick. inject looks up each of twelve ids in source, casts each view to the type of the
 * matching field and stores it on target. The back, btn_verification_code and btn_ok views also
 * get a DebouncingOnClickListener that forwards to target.onClick. reset clears the same twelve
 * fields so the activity no longer holds the views.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class ForgetPwdActivity$$ViewInjector<T extends ForgetPwdActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // every id looked up here must exist in the layout. castView then casts to whatever type
        // the target field declares, which is why back can land in a RelativeLayout field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The listener is attached to the view just found, so it must be set before view is
        // reassigned by the next lookup. All three clickable views share target.onClick, which
        // tells them apart by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
        target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
        view = finder.findRequiredView(source, R.id.btn_verification_code, "field 'btnVerificationCode' and method 'onClick'");
        target.btnVerificationCode = finder.castView(view, R.id.btn_verification_code, "field 'btnVerificationCode'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
        target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
        view = finder.findRequiredView(source, R.id.et_pwd, "");
        target.etPwd = finder.castView(view, R.id.et_pwd, "");
        view = finder.findRequiredView(source, R.id.et_again_pwd, "field 'etAgainPwd'");
        target.etAgainPwd = finder.castView(view, R.id.et_again_pwd, "field 'etAgainPwd'");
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
        // These four views are the ones whose backgrounds ForgetPwdActivity's touch listeners
        // recolor, so they must be bound before initViews runs.
        view = finder.findRequiredView(source, R.id.activity_phone_lin, "field 'tvLinePhone'");
        target.tvLinePhone = finder.castView(view, R.id.activity_phone_lin, "field 'tvLinePhone'");
        view = finder.findRequiredView(source, R.id.activity_pass_word_lin, "field 'tvLinePassWord'");
        target.tvLinePassWord = finder.castView(view, R.id.activity_pass_word_lin, "field 'tvLinePassWord'");
        view = finder.findRequiredView(source, R.id.activity_v_code_lin, "field 'tvLineVCode'");
        target.tvLineVCode = finder.castView(view, R.id.activity_v_code_lin, "field 'tvLineVCode'");
        view = finder.findRequiredView(source, R.id.activity_again_pwd_lin, "field 'tvLineAgainPwd'");
        target.tvLineAgainPwd = finder.castView(view, R.id.activity_again_pwd_lin, "field 'tvLineAgainPwd'");
    }

    /**
     * Nulls every field that inject assigned. The click listeners set in inject stay on the views
     * themselves and are not removed here.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.back = null;
        target.etPhoneNumber = null;
        target.btnVerificationCode = null;
        target.etVerificationCode = null;
        target.etPwd = null;
        target.etAgainPwd = null;
        target.btnOk = null;
        target.tvLinePhone = null;
        target.tvLinePassWord = null;
        target.tvLineVCode = null;
        target.tvLineAgainPwd = null;
    }
}
