/*
 * Binds the twelve annotated view fields of WithdrawalsCashActivity to the views in its layout,
 * and wires seven of them to the activity's single onClick handler. ButterKnife.inject on the
 * activity runs inject, which looks up each id in source, casts the view to the field's type and
 * stores it on the target. reset later sets every one of those fields back to null. Because inject
 * reads from the layout, it can only run after the content view has been set.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class WithdrawalsCashActivity$$ViewInjector<T extends WithdrawalsCashActivity>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to the view just found,
    // before the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops rapid repeat clicks and passes the accepted click, with the
    // clicked view, to target.onClick, which tells the views apart by their id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views that have no click method are only found and cast; no listener is set on them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cash_more, "field 'cashMore' and method 'onClick'");
    target.cashMore = finder.castView(view, R.id.cash_more, "field 'cashMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cash_more_problem, "field 'cashMoreProblem' and method 'onClick'");
    target.cashMoreProblem = finder.castView(view, R.id.cash_more_problem, "field 'cashMoreProblem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvIncomeAmount, bankName and bankInterestRate are only display targets; the activity fills
    // them later from the balance response and the bank-selection result.
    view = finder.findRequiredView(source, R.id.tv_income_amount, "field 'tvIncomeAmount'");
    target.tvIncomeAmount = finder.castView(view, R.id.tv_income_amount, "field 'tvIncomeAmount'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.bank_interest_rate, "field 'bankInterestRate'");
    target.bankInterestRate = finder.castView(view, R.id.bank_interest_rate, "field 'bankInterestRate'");
    view = finder.findRequiredView(source, R.id.cash_input_money, "field 'cashInputMoney'");
    target.cashInputMoney = finder.castView(view, R.id.cash_input_money, "field 'cashInputMoney'");
    view = finder.findRequiredView(source, R.id.btn_balance, "field 'btnBalance' and method 'onClick'");
    target.btnBalance = finder.castView(view, R.id.btn_balance, "field 'btnBalance'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_withdrawals, "field 'btnWithdrawals' and method 'onClick'");
    target.btnWithdrawals = finder.castView(view, R.id.btn_withdrawals, "field 'btnWithdrawals'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cash_forget_psw, "field 'cashForgetPsw' and method 'onClick'");
    target.cashForgetPsw = finder.castView(view, R.id.cash_forget_psw, "field 'cashForgetPsw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_bank, "field 'linearBank' and method 'onClick'");
    target.linearBank = finder.castView(view, R.id.linear_bank, "field 'linearBank'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the twelve fields that inject set, so the activity holds no view references
   * after unbinding; listeners already set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.cashMore = null;
    target.cashMoreProblem = null;
    target.tvIncomeAmount = null;
    target.bankName = null;
    target.bankInterestRate = null;
    target.cashInputMoney = null;
    target.btnBalance = null;
    target.btnWithdrawals = null;
    target.cashForgetPsw = null;
    target.linearBank = null;
  }
}
