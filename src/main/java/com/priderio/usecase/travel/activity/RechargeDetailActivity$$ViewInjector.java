/*
 * Binds the recharge-detail screen's views to its activity. inject looks up each layout view by
 * id, casts it to the field's type and stores it on the target. For five of the views it also
 * installs a debouncing click listener that forwards to the target's single onClick. reset clears
 * the stored view fields afterwards. Every lookup is required, so inject must run after the
 * target's layout is in place; the activity calls it through ButterKnife.inject right after
 * setContentView.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.shadowviewlibrary.CustomShadowView;
import com.priderio.travel.R;

/**
 * The type parameter T lets the same injector serve the activity or any subclass of it. Fields are
 * written directly, so they must stay non-private and in this package.
 */
public class RechargeDetailActivity$$ViewInjector<T extends com.priderio.usecase.travel.activity.RechargeDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView/castView pair reads it
        // before the next lookup overwrites it, so a listener set right after a pair attaches to
        // that pair's view.
        View view;
        // The description string goes into the finder's error when the id is missing or the cast
        // fails, naming the field or method that needed the view.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // Clicks on tv_right go to the shared onClick, which tells the five clickable views apart
        // by id. The debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.recharge_detail_transaction_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.recharge_detail_transaction_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.recharge_detail_transaction_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.recharge_detail_transaction_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.recharge_detail_payment_mode, "field 'tvPaymentMode'");
        target.tvPaymentMode = finder.castView(view, R.id.recharge_detail_payment_mode, "field 'tvPaymentMode'");
        view = finder.findRequiredView(source, R.id.recharge_detail_bill_type, "field 'tvBillType'");
        target.tvBillType = finder.castView(view, R.id.recharge_detail_bill_type, "field 'tvBillType'");
        view = finder.findRequiredView(source, R.id.recharge_detail_bill_time, "field 'tvBillTime'");
        target.tvBillTime = finder.castView(view, R.id.recharge_detail_bill_time, "field 'tvBillTime'");
        view = finder.findRequiredView(source, R.id.recharge_detail_bill_id, "field 'tvBillId'");
        target.tvBillId = finder.castView(view, R.id.recharge_detail_bill_id, "field 'tvBillId'");
        view = finder.findRequiredView(source, R.id.recharge_detail_bill_type_key, "field 'tvBillTypeKey'");
        target.tvBillTypeKey = finder.castView(view, R.id.recharge_detail_bill_type_key, "field 'tvBillTypeKey'");
        view = finder.findRequiredView(source, R.id.recharge_detail_transaction_amount_key, "field 'tvAmountKey'");
        target.tvAmountKey = finder.castView(view, R.id.recharge_detail_transaction_amount_key, "field 'tvAmountKey'");
        // The shadow view is bound like the text views, and refreshDetail hides it on every call.
        view = finder.findRequiredView(source, R.id.shadow_view, "field 'mCustomShadowView'");
        target.mCustomShadowView = finder.castView(view, R.id.shadow_view, "field 'mCustomShadowView'");
        view = finder.findRequiredView(source, R.id.recharge_detail_collection_company_lin, "field 'linCCompany'");
        target.linCCompany = finder.castView(view, R.id.recharge_detail_collection_company_lin, "field 'linCCompany'");
        view = finder.findRequiredView(source, R.id.recharge_detail_collection_company, "field 'tvCCompany'");
        target.tvCCompany = finder.castView(view, R.id.recharge_detail_collection_company, "field 'tvCCompany'");
        view = finder.findRequiredView(source, R.id.recharge_detail_hint_refund, "field 'tvHintRefund'");
        target.tvHintRefund = finder.castView(view, R.id.recharge_detail_hint_refund, "field 'tvHintRefund'");
        // The customer-service row is both a field and a click source. It gets a listener even
        // though refreshDetail hides it for refundable bills.
        view = finder.findRequiredView(source, R.id.recharge_detail_contact_customer_service, "field 'linCService' and method 'onClick'");
        target.linCService = finder.castView(view, R.id.recharge_detail_contact_customer_service, "field 'linCService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The two refund buttons differ only by id. onClick maps detail_refund_to_back to refund
        // type 2 and detail_refund_to_balance to type 1.
        view = finder.findRequiredView(source, R.id.detail_refund_to_back, "field 'tvToBack' and method 'onClick'");
        target.tvToBack = finder.castView(view, R.id.detail_refund_to_back, "field 'tvToBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.detail_refund_to_balance, "field 'tvToBalance' and method 'onClick'");
        target.tvToBalance = finder.castView(view, R.id.detail_refund_to_balance, "field 'tvToBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.recharge_detail_car_number, "field 'tvCarNumber'");
        target.tvCarNumber = finder.castView(view, R.id.recharge_detail_car_number, "field 'tvCarNumber'");
        view = finder.findRequiredView(source, R.id.recharge_detail_car_number_lin, "field 'linCarNumber'");
        target.linCarNumber = finder.castView(view, R.id.recharge_detail_car_number_lin, "field 'linCarNumber'");
        view = finder.findRequiredView(source, R.id.recharge_detail_car_month, "field 'tvCarMonth'");
        target.tvCarMonth = finder.castView(view, R.id.recharge_detail_car_month, "field 'tvCarMonth'");
        view = finder.findRequiredView(source, R.id.recharge_detail_car_month_lin, "field 'linCarMonth'");
        target.linCarMonth = finder.castView(view, R.id.recharge_detail_car_month_lin, "field 'linCarMonth'");
        // The back view has no field, only a listener. It is found but never cast, and reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls every field that inject set, dropping the activity's references to its views. The
     * click listeners stay attached to the views themselves.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.tvAmount = null;
        target.tvStatus = null;
        target.tvPaymentMode = null;
        target.tvBillType = null;
        target.tvBillTime = null;
        target.tvBillId = null;
        target.tvBillTypeKey = null;
        target.tvAmountKey = null;
        target.mCustomShadowView = null;
        target.linCCompany = null;
        target.tvCCompany = null;
        target.tvHintRefund = null;
        target.linCService = null;
        target.tvToBack = null;
        target.tvToBalance = null;
        target.tvCarNumber = null;
        target.linCarNumber = null;
        target.tvCarMonth = null;
        target.linCarMonth = null;
    }
}
