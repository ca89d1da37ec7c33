/*
 * Binds the seven views of the phone-change screen onto the activity's fields and sends clicks on
 * the back, verification and next views to the activity's single onClick method through debounced
 * listeners. Each lookup is required, so a layout missing any of these ids fails during inject
 * rather than later. reset clears the same seven fields so the activity no longer holds the views.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class CPNInputActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.CPNInputActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is absent. The local
    // view is reused so that one lookup serves both the field cast and the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Views with no click binding are looked up and cast in a single expression.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.etCpnPhone = finder.castView(finder.findRequiredView(source, R.id.et_cpn_phone, "field 'etCpnPhone'"), R.id.et_cpn_phone, "field 'etCpnPhone'");
    view = finder.findRequiredView(source, R.id.tbtn_verification, "field 'tbtnVerification' and method 'onClick'");
    target.tbtnVerification = finder.castView(view, R.id.tbtn_verification, "field 'tbtnVerification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.tvCpnPhone = finder.castView(finder.findRequiredView(source, R.id.tv_cpn_phone, "field 'tvCpnPhone'"), R.id.tv_cpn_phone, "field 'tvCpnPhone'");
    target.tvTopHint = finder.castView(finder.findRequiredView(source, R.id.travel_cpn_input_top_hint, "field 'tvTopHint'"), R.id.travel_cpn_input_top_hint, "field 'tvTopHint'");
    // The layout id btn_next is stored in the field named tvNext. The cast type comes from the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.btn_next, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears only the fields. The click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.etCpnPhone = null;
    target.tbtnVerification = null;
    target.tvCpnPhone = null;
    target.tvTopHint = null;
    target.tvNext = null;
  }
}
