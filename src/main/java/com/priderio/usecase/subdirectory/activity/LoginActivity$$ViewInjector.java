/*
 * Binds LoginActivity's phone and code inputs, their underline views, the send-code text and the
 * login button to fields, and attaches click listeners. The send-code view, the login button and
 * the user-agreement text all forward clicks to the single target.onClick, which tells them apart
 * by view id. reset nulls the six fields but leaves the listeners in place.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string appears only in the error raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.login_phone_ed, "field 'loginPhoneEd'");
    target.loginPhoneEd = finder.castView(view, R.id.login_phone_ed, "field 'loginPhoneEd'");
    view = finder.findRequiredView(source, R.id.login_phone_code_tv, "field 'loginPhoneCodeTv' and method 'onClick'");
    target.loginPhoneCodeTv = finder.castView(view, R.id.login_phone_code_tv, "field 'loginPhoneCodeTv'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // forwarding, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone_lin, "field 'loginPhoneLin'");
    target.loginPhoneLin = finder.castView(view, R.id.login_phone_lin, "field 'loginPhoneLin'");
    view = finder.findRequiredView(source, R.id.login_et_code_word, "field 'loginEtCodeWord'");
    target.loginEtCodeWord = finder.castView(view, R.id.login_et_code_word, "field 'loginEtCodeWord'");
    view = finder.findRequiredView(source, R.id.login_code_word_lin, "field 'logincodeWordLin'");
    target.logincodeWordLin = finder.castView(view, R.id.login_code_word_lin, "field 'logincodeWordLin'");
    view = finder.findRequiredView(source, R.id.activity_login_ok, "field 'activityLoginOk' and method 'onClick'");
    target.activityLoginOk = finder.castView(view, R.id.activity_login_ok, "field 'activityLoginOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The user-agreement view has no field; only its click listener is set, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_reg_user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.loginPhoneEd = null;
    target.loginPhoneCodeTv = null;
    target.loginPhoneLin = null;
    target.loginEtCodeWord = null;
    target.logincodeWordLin = null;
    target.activityLoginOk = null;
  }
}
