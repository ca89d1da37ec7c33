/*
 * Binds MyAccountActivity's layout views to its fields and sends taps on twelve views to its one
 * onClick(View) handler. inject finds each view by id in the source and casts it to the field's
 * declared type. For clickable views it also attaches a debouncing listener that passes on the
 * tapped view, so onClick can switch on its id. It must run after the activity's content view is
 * set, because every lookup is required. reset clears only the thirteen field references and
 * leaves the listeners on the views.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class MyAccountActivity$$ViewInjector<T extends MyAccountActivity> implements ButterKnife.Injector<T> {
    /**
     * Called with the activity as both target and source. finder resolves each id against the
     * source's view tree. Each findRequiredView throws if the id is absent, and the quoted text
     * names the field and method in that error. A layout missing any of these ids therefore fails
     * at this point, not later through a null field.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // A view that needs both a field and a listener is looked up once into this holder. It is
        // then cast for the field and given the listener, so no second lookup is needed.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView fails with the field description if the view is not a RelativeLayout. Changing
        // the view's type in the layout therefore also requires changing the field type in the
        // activity.
        target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores further clicks until its re-enable is posted back on the
        // main thread. A fast double tap on back therefore calls onClick, and so finish, only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // The tapped view itself is passed on, so onClick can branch on getId(). All
                // twelve listeners in this method call this same handler.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lin_recharge, "field 'linRecharge' and method 'onClick'");
        target.linRecharge = (LinearLayout) finder.castView(view, R.id.lin_recharge, "field 'linRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lin_instructions, "field 'linInstructions' and method 'onClick'");
        target.linInstructions = (LinearLayout) finder.castView(view, R.id.lin_instructions, "field 'linInstructions'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field-only bindings (tvTitle, linSmartCard, tvRight, both balance views,
        // tvPropertyHint and isOpen) get no listener. Taps on them never reach onClick.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        target.linSmartCard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_smart_card, "field 'linSmartCard'"),
                R.id.lin_smart_card, "field 'linSmartCard'");
        view = (View) finder.findRequiredView(source, R.id.lin_my_card, "field 'linMyCard' and method 'onClick'");
        target.linMyCard = (LinearLayout) finder.castView(view, R.id.lin_my_card, "field 'linMyCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"),
                R.id.tv_right, "field 'tvRight'");
        target.tvBalanceIncome = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_account_balance_income,
                "field 'tvBalanceIncome'"), R.id.my_account_balance_income, "field 'tvBalanceIncome'");
        target.tvBalanceAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_account_balance_account,
                "field 'tvBalanceAccount'"), R.id.my_account_balance_account, "field 'tvBalanceAccount'");
        view = (View) finder.findRequiredView(source, R.id.my_account_property_hint_lin, "field 'linPropertyHint' and method 'onClick'");
        target.linPropertyHint = (LinearLayout) finder.castView(view, R.id.my_account_property_hint_lin, "field 'linPropertyHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPropertyHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_account_property_hint_tv,
                "field 'tvPropertyHint'"), R.id.my_account_property_hint_tv, "field 'tvPropertyHint'");
        view = (View) finder.findRequiredView(source, R.id.travel_no_sense_of_payment, "field 'linPayment' and method 'onClick'");
        target.linPayment = (LinearLayout) finder.castView(view, R.id.travel_no_sense_of_payment, "field 'linPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.isOpen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.no_sense_payment_is_open, "field 'isOpen'"),
                R.id.no_sense_payment_is_open, "field 'isOpen'");
        ((View) finder.findRequiredView(source, R.id.travel_account_invoice, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // This and the five bindings after it attach a listener without storing a field. The
            // invoice, exchange-voucher, looked, secret-free, cowry and plate-pay views can be
            // told apart only by the id of the view passed to onClick.
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.my_account_exchange_voucher, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.travel_account_looked, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.my_account_secret_free, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.lin_travel_cowry, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.lin_car_number_pay, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the thirteen view fields so the activity no longer holds those views. The click
     * listeners stay attached and still point at target, and the six listener-only views have no
     * field to clear.
     */
    public void reset(T target) {
        target.back = null;
        target.linRecharge = null;
        target.linInstructions = null;
        target.tvTitle = null;
        target.linSmartCard = null;
        target.linMyCard = null;
        target.tvRight = null;
        target.tvBalanceIncome = null;
        target.tvBalanceAccount = null;
        target.linPropertyHint = null;
        target.tvPropertyHint = null;
        target.linPayment = null;
        target.isOpen = null;
    }
}
