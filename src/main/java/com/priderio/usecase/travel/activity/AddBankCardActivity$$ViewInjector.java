/*
 * Binds the add-bank-card screen's views into the activity's fields and sends six clickable views
 * to the activity's one onClick handler. inject looks up each view by id through the Finder and
 * casts it into the matching field. findRequiredView fails with the given description if the view
 * is absent. For each clickable view it attaches a listener right after the lookup. reset nulls
 * the ten bound fields, so the activity no longer holds those view references.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class AddBankCardActivity$$ViewInjector<T extends AddBankCardActivity> implements ButterKnife.Injector<T> {
  /**
   * The one local view is reused for every lookup, so each listener must be attached right after
   * its own lookup, before the variable is overwritten by the next view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.add_bank_card_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.add_bank_card_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.add_bank_card_et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.add_bank_card_et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.add_bank_card_et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.add_bank_card_et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.add_bank_card_et_id_number, "field 'etIdNumber'");
    target.etIdNumber = finder.castView(view, R.id.add_bank_card_et_id_number, "field 'etIdNumber'");
    // This view is both bound to tvOk and made clickable, so the description names both uses and a
    // missing view reports which binding needed it.
    view = finder.findRequiredView(source, R.id.add_bank_card_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.add_bank_card_ok, "field 'tvOk'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once. All six listeners call the same onClick, which tells them apart by
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.add_bank_card_hint_agreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.add_bank_card_hint_agreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.add_bank_card_et_phone_code, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.add_bank_card_et_phone_code, "field 'etPhoneCode'");
    view = finder.findRequiredView(source, R.id.add_bank_card_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.add_bank_card_get_code, "field 'tvGetCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.add_bank_card_et_phone_code_lin, "field 'linPhoneCode'");
    target.linPhoneCode = finder.castView(view, R.id.add_bank_card_et_phone_code_lin, "field 'linPhoneCode'");
    // The back, scan and two hint views are only click targets, so they get a listener but no
    // field.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.add_bank_card_into_scan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.add_bank_card_hint_name, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.add_bank_card_hint_phone, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the fields are cleared. The listeners still hold the final target captured in inject for
   * as long as the views themselves live.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.etNumber = null;
    target.etPhoneNumber = null;
    target.etIdNumber = null;
    target.tvOk = null;
    target.tvAgreement = null;
    target.etPhoneCode = null;
    target.tvGetCode = null;
    target.linPhoneCode = null;
  }
}
