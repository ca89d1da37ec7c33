/*
 * Binds the views of FinancingMSSettingPWActivity to its fields and routes its buttons to the
 * activity's single onClick method. inject looks up each view by id under the given source, casts
 * it to the field's type and assigns it. For four ids it also sets a DebouncingOnClickListener
 * that forwards the clicked view to target.onClick, which then branches on the view id. reset
 * clears the view fields again, so inject must run before any of them are read.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class FinancingMSSettingPWActivity$$ViewInjector<T extends FinancingMSSettingPWActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error naming the field or method in its description string when
   * the id is absent, so every id listed here must exist in the inflated layout. The single local
   * view is reused for each lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_keyboard, "field 'mPassGuardEdit'");
    target.mPassGuardEdit = finder.castView(view, R.id.financing_ms_setting_pw_keyboard, "field 'mPassGuardEdit'");
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_keyboard_two, "field 'mPassGuardEditTwo'");
    target.mPassGuardEditTwo = finder.castView(view, R.id.financing_ms_setting_pw_keyboard_two, "field 'mPassGuardEditTwo'");
    // This view is both stored in tvIsOK and given a click listener, which is why its description
    // names both a field and onClick.
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_next, "field 'tvIsOK' and method 'onClick'");
    target.tvIsOK = finder.castView(view, R.id.financing_ms_setting_pw_next, "");
    // DebouncingOnClickListener passes only the first of several rapid clicks to doClick, so a
    // quick double tap on a submit button starts one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_top, "field 'tvSettingTop'");
    target.tvSettingTop = finder.castView(view, R.id.financing_ms_setting_pw_top, "field 'tvSettingTop'");
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_top_hint, "field 'tvSettingTopHint'");
    target.tvSettingTopHint = finder.castView(view, R.id.financing_ms_setting_pw_top_hint, "field 'tvSettingTopHint'");
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_bar_one, "field 'linBarOne'");
    target.linBarOne = finder.castView(view, R.id.financing_ms_setting_pw_bar_one, "field 'linBarOne'");
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_bar_two, "field 'linBarTwo'");
    target.linBarTwo = finder.castView(view, R.id.financing_ms_setting_pw_bar_two, "field 'linBarTwo'");
    view = finder.findRequiredView(source, R.id.add_bank_card_et_phone_code_lin, "field 'linPhoneCode'");
    target.linPhoneCode = finder.castView(view, R.id.add_bank_card_et_phone_code_lin, "field 'linPhoneCode'");
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_phone_code, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.financing_ms_setting_pw_phone_code, "field 'etPhoneCode'");
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.financing_ms_setting_pw_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.financing_reset_two_top_hint, "field 'tvtopHint'");
    target.tvtopHint = finder.castView(view, R.id.financing_reset_two_top_hint, "field 'tvtopHint'");
    // The back and second-next buttons are looked up only to receive listeners and are not kept in
    // fields, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.financing_ms_setting_pw_two_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls all twelve view fields that inject assigned. Listeners already set on the views are left
   * in place.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.mPassGuardEdit = null;
    target.mPassGuardEditTwo = null;
    target.tvIsOK = null;
    target.tvSettingTop = null;
    target.tvSettingTopHint = null;
    target.linBarOne = null;
    target.linBarTwo = null;
    target.linPhoneCode = null;
    target.etPhoneCode = null;
    target.tvGetCode = null;
    target.tvtopHint = null;
  }
}
