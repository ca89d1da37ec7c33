/*
 * Binds the login screen's two tab labels and its indicator image to the activity's fields by
 * resource id, and sends taps on either label to the activity's onClick with the tapped view;
 * reset clears those three fields again.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class LoginAndRegisterActivity$$ViewInjector<T extends LoginAndRegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, when the layout has no view with this id,
    // so the layout must supply both labels and the indicator.
    view = finder.findRequiredView(source, R.id.login_and_register_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.login_and_register_login, "field 'tvLogin'");
    // The debouncing listener ignores further taps that come in quick succession, so a rapid
    // double tap reaches onClick once and switchTab runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_and_register_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.login_and_register_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_and_register_scrollbar, "field 'scrollbar'");
    target.scrollbar = finder.castView(view, R.id.login_and_register_scrollbar, "field 'scrollbar'");
  }

  /**
   * Only the injected fields are nulled; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.tvLogin = null;
    target.tvRegister = null;
    target.scrollbar = null;
  }
}
