/*
 * Binds SetWithdrawalsPasswordActivity's back row, title, save button and two password fields by
 * id, and sends clicks on back and save to the activity's shared onClick. Each view is fetched
 * with findRequiredView, which throws if the layout lacks the id, and then cast to its field type.
 * reset nulls all five fields.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class SetWithdrawalsPasswordActivity$$ViewInjector<T extends SetWithdrawalsPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back is both stored in a field and wired for clicks, so its description names both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debounced listener collapses quick repeated taps, so one double tap on save runs
    // validation and submission once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_swp_save, "field 'btnSwpSave' and method 'onClick'");
    target.btnSwpSave = finder.castView(view, R.id.btn_swp_save, "field 'btnSwpSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The two password fields are only stored; the activity reads their text when save is tapped.
    view = finder.findRequiredView(source, R.id.set_withdrawals_psw, "field 'setWithdrawalsPsw'");
    target.setWithdrawalsPsw = finder.castView(view, R.id.set_withdrawals_psw, "field 'setWithdrawalsPsw'");
    view = finder.findRequiredView(source, R.id.again_psw, "field 'againPsw'");
    target.againPsw = finder.castView(view, R.id.again_psw, "field 'againPsw'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.btnSwpSave = null;
    target.setWithdrawalsPsw = null;
    target.againPsw = null;
  }
}
