/*
 * Binds the account-management screen's views into the activity's fields and sends clicks on four
 * views to its single onClick method. inject looks up each required view by resource id, casts it
 * to the field's widget type and stores it. The three LinearLayout rows and the back button also
 * get a click listener that forwards to target.onClick, which then branches on the clicked view's
 * id. reset clears the same ten fields that inject sets.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priderio.travel.R;

/**
 * The bound on T lets inject assign the activity's package-private fields directly, which works
 * only because this class sits in the same package.
 */
public class FinancingAccountManageActivity$$ViewInjector<T extends com.priderio.usecase.subdirectory.activity.FinancingAccountManageActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each clickable view, so a single lookup serves both the field
        // assignment and the listener registration.
        View view;
        // findRequiredView fails with the quoted description in its message when the id is absent
        // from the inflated layout, and castView checks that the view really is a TextView.
        target.tvTitle = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvAccountID = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_account_number, "field 'tvAccountID'"), R.id.financing_account_number, "field 'tvAccountID'");
        target.tvName = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_account_name, "field 'tvName'"), R.id.financing_account_name, "field 'tvName'");
        target.tvAuth = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_account_auth, "field 'tvAuth'"), R.id.financing_account_auth, "field 'tvAuth'");
        target.tvPhoneNumber = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_account_phone, "field 'tvPhoneNumber'"), R.id.financing_account_phone, "field 'tvPhoneNumber'");
        target.tvBankCardID = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_account_bank_card, "field 'tvBankCardID'"), R.id.financing_account_bank_card, "field 'tvBankCardID'");
        target.tvPassWord = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.financing_account_pass_word, "field 'tvPassWord'"), R.id.financing_account_pass_word, "field 'tvPassWord'");
        // The description names both the field and the method, so a failure message covers both
        // uses of this view.
        view = finder.findRequiredView(source, R.id.financing_account_pass_word_lin, "field 'linPassWord' and method 'onClick'");
        target.linPassWord = (android.widget.LinearLayout) finder.castView(view, R.id.financing_account_pass_word_lin, "field 'linPassWord'");
        // The debouncing listener drops a repeat click that arrives before the first is handled,
        // and p0 is the clicked view, so onClick's id switch picks the password branch.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.financing_account_phone_lin, "field 'linPhoneNum' and method 'onClick'");
        target.linPhoneNum = (android.widget.LinearLayout) finder.castView(view, R.id.financing_account_phone_lin, "field 'linPhoneNum'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.financing_account_bank_card_lin, "field 'linBankCard' and method 'onClick'");
        target.linBankCard = (android.widget.LinearLayout) finder.castView(view, R.id.financing_account_bank_card_lin, "field 'linBankCard'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // Back has no field, only a listener, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the references are nulled; the listeners set in inject stay attached to the views
     * themselves.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.tvAccountID = null;
        target.tvName = null;
        target.tvAuth = null;
        target.tvPhoneNumber = null;
        target.tvBankCardID = null;
        target.tvPassWord = null;
        target.linPassWord = null;
        target.linPhoneNum = null;
        target.linBankCard = null;
    }
}
