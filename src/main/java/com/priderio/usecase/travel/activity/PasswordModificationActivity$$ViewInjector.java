/*
 * Binds back, tv_title and btn_pm_save of a PasswordModificationActivity through ButterKnife's
 * Finder, and sends clicks on back and btn_pm_save to one onClick(View) that switches on the view
 * id. reset nulls the three fields. The lookups are required, so the activity's layout must
 * contain all three ids.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class PasswordModificationActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.PasswordModificationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView casts to the field's declared type, RelativeLayout for back, so the view with that
    // id must be a RelativeLayout or inject fails.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_pm_save, "field 'btnPmSave' and method 'onClick'");
    target.btnPmSave = finder.castView(view, R.id.btn_pm_save, "field 'btnPmSave'");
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
   * After this, any access to the three fields from the activity throws NullPointerException.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.btnPmSave = null;
  }
}
