/*
 * Binds the forgot-cash-password screen's views to the activity's fields and sends clicks from
 * back, the code button and confirm to its onClick method. Each view is found with
 * findRequiredView, which throws an exception naming the field when the id is missing, and
 * castView checks its type before assignment. Every clickable view here is also stored, so one
 * lookup feeds both the field and a DebouncingOnClickListener. That listener drops a click
 * arriving before the previous one has been handled. reset nulls all eight fields and leaves the
 * listeners attached.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class ForgetCashPwdActivity$$ViewInjector<T extends ForgetCashPwdActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"
        );
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'"
        );
        // All three listeners call the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'"), R.id.et_phone_number, "field 'etPhoneNumber'"
        );
        view = finder.findRequiredView(source, R.id.btn_verification_code, "field 'btnVerificationCode' and method 'onClick'");
        target.btnVerificationCode = finder.castView(view, R.id.btn_verification_code, "field 'btnVerificationCode'"
        );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The code and password inputs are stored but not wired; the activity reads their text
        // only when a button is clicked.
        target.etVerificationCode = finder.castView(finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'"
        );
        target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'"
        );
        target.etAgainPwd = finder.castView(finder.findRequiredView(source, R.id.et_again_pwd, "field 'etAgainPwd'"), R.id.et_again_pwd, "field 'etAgainPwd'"
        );
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'"
        );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears exactly the eight fields that inject assigned.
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
    }
}
