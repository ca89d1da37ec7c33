/*
 * Binds the views of the FinancingBankActivity layout onto that activity's package-private fields,
 * and sends clicks from six views to its single onClick method. inject can only succeed after the
 * activity's content view is set, because every lookup requires its id to be present in source.
 * The target's onClick switches on the view id to tell the six click sources apart. reset clears
 * the eight view fields so the activity no longer holds references to them.
 */
package com.priderio.usecase.subdirectory.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class FinancingBankActivity$$ViewInjector<T extends FinancingBankActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each castView and setOnClickListener must use
        // the view found by the findRequiredView call just before it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.financing_bank_layout_one, "field 'oneLayout'");
        target.oneLayout = finder.castView(view, R.id.financing_bank_layout_one,"field 'oneLayout'");;
        view = finder.findRequiredView(source, R.id.financing_bank_layout_two, "field 'twoLayout'");
        target.twoLayout = finder.castView(view, R.id.financing_bank_layout_two,"field 'twoLayout'");
        view = finder.findRequiredView(source, R.id.financing_bank_card_hint_agreement, "field 'tvAgreement'");
        target.tvAgreement = finder.castView(view, R.id.financing_bank_card_hint_agreement, "field 'tvAgreement'");
        // This view gets both a field and a listener, so the description names both uses and a
        // missing id reports them together.
        view = finder.findRequiredView(source, R.id.financing_bank_card_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = finder.castView(view, R.id.financing_bank_card_get_code, "field 'tvGetCode'");
        // The debouncing listener lets a rapid double tap reach onClick only once, which keeps the
        // code button from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.financing_bank_card_et_number, "field 'etBankNumber'");
        target.etBankNumber = finder.castView(view, R.id.financing_bank_card_et_number, "field 'etBankNumber'");
        view = finder.findRequiredView(source, R.id.financing_bank_card_et_phone_code, "field 'etPhoneCode'");
        target.etPhoneCode = finder.castView(view, R.id.financing_bank_card_et_phone_code, "field 'etPhoneCode'");
        view = finder.findRequiredView(source, R.id.financing_bank_card_ok, "field 'tvChangeBankOK' and method 'onClick'");
        target.tvChangeBankOK = finder.castView(view, R.id.financing_bank_card_ok, "field 'tvChangeBankOK'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views without a field are looked up only so a listener can be attached, and the local is
        // overwritten straight after.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.financing_bank_two_out, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.financing_bank_two_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.financing_bank_card_into_scan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared; the click listeners stay on the views.
        target.tvTitle = null;
        target.oneLayout = null;
        target.twoLayout = null;
        target.tvAgreement = null;
        target.tvGetCode = null;
        target.etBankNumber = null;
        target.etPhoneCode = null;
        target.tvChangeBankOK = null;
    }
}
