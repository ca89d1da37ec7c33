/*
 * Wires FinancingPWSettingActivity's views by id into its fields, gives the ok and back views
 * click listeners that forward to the activity's onClick, and sets the fields back to null in
 * reset.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cmbc.passguard.PassGuardEdit;

import com.priderio.travel.R;

/**
 * 行为被ButterKnife制约
 *
 */
public class FinancingPWSettingActivity$$ViewInjector<T extends FinancingPWSettingActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required view is looked up in source, and the lookup throws if the id is absent; the
   * description string names the field or method for that error.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.financing_setting_top, "field 'tvSettingTop'");
    target.tvSettingTop = finder.castView(view, R.id.financing_setting_top, "field 'tvSettingTop'");
    view = finder.findRequiredView(source, R.id.financing_setting_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view,R.id.financing_setting_ok, "");
    // The ok view is stored in tvOk and also gets a debouncing listener, which filters rapid
    // repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() { 
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.financing_setting_top_keyboard, "field 'mPassGuardEdit'");
    target.mPassGuardEdit = finder.castView(view, R.id.financing_setting_top_keyboard, "field 'mPassGuardEdit'");
    // The back view has no field, only a listener, so reset has nothing of it to clear and its
    // listener stays attached.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() { 
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvSettingTop = null;
    target.tvOk = null;
    target.mPassGuardEdit = null;
  }
}
