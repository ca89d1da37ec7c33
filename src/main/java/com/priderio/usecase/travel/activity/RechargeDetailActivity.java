/*
 * Shows one bill taken from the launching intent, either a property payment or an account
 * recharge, and lets the user request a refund on refundable property bills. onCreate sets the
 * layout and binds the views. refreshDetail then reads the serialized record and the detailFrom
 * extra, chooses the title, labels and visible rows for the bill kind, and maps the numeric status
 * and pay type codes to text. onClick dispatches the bound clicks by view id. The refund buttons
 * call requestRefund, which posts the record's oid and the user id and closes the screen on
 * success.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.shadowviewlibrary.CustomShadowView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.RechargeRecordResponse;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值明细页面
 */
public class RechargeDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_right)
    TextView tvRight;
    //账单时间
    @InjectView(R.id.recharge_detail_bill_time)
    TextView tvBillTime;
    //支付方式
    @InjectView(R.id.recharge_detail_payment_mode)
    TextView tvPaymentMode;
    //交易状态
    @InjectView(R.id.recharge_detail_transaction_status)
    TextView tvStatus;
    //交易金额
    @InjectView(R.id.recharge_detail_transaction_amount)
    TextView tvAmount;
    //充值类型
    @InjectView(R.id.recharge_detail_bill_type)
    TextView tvBillType;
    @InjectView(R.id.recharge_detail_bill_id)
    TextView tvBillId;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.recharge_detail_bill_type_key)
    TextView tvBillTypeKey;
    @InjectView(R.id.recharge_detail_transaction_amount_key)
    TextView tvAmountKey;
    @InjectView(R.id.shadow_view)
    CustomShadowView mCustomShadowView;
    @InjectView(R.id.recharge_detail_collection_company_lin)
    LinearLayout linCCompany;
    @InjectView(R.id.recharge_detail_collection_company)
    TextView tvCCompany;
    @InjectView(R.id.recharge_detail_hint_refund)
    TextView tvHintRefund;
    @InjectView(R.id.recharge_detail_contact_customer_service)
    LinearLayout linCService;
    @InjectView(R.id.detail_refund_to_back)
    TextView tvToBack;
    @InjectView(R.id.detail_refund_to_balance)
    TextView tvToBalance;
    @InjectView(R.id.recharge_detail_car_number)
    TextView tvCarNumber;
    @InjectView(R.id.recharge_detail_car_number_lin)
    LinearLayout linCarNumber;
    @InjectView(R.id.recharge_detail_car_month)
    TextView tvCarMonth;
    @InjectView(R.id.recharge_detail_car_month_lin)
    LinearLayout linCarMonth;

    /**
     * Set from the intent in refreshDetail and reused by onClick and requestRefund. Those handlers
     * rely on refreshDetail having run first, which onCreate ensures.
     */
    RechargeRecordResponse.DataBean rechargeRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);
        // Must follow setContentView, because injection looks up every bound view in the inflated
        // layout and fails on a missing one.
        ButterKnife.inject(this);
        initActivity(this);
        refreshDetail();


    }

    @Override
    public void refreshDetail() {
        super.refreshDetail();
        mCustomShadowView.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        rechargeRecord = (RechargeRecordResponse.DataBean) getIntent().getSerializableExtra
                ("rechargeDetail");
        // Only the exact value property selects the property-bill layout. Any other detailFrom
        // value gets the recharge layout.
        if (getIntent().getStringExtra("detailFrom").equals("property")) {
            tvTitle.setText("缴费账单详情");
            tvAmountKey.setText("月租缴费（元）");
            tvRight.setText("停车记录");
            tvBillTypeKey.setText("物业公司");
            linCarNumber.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rechargeRecord.getCarNumber())) {
                tvCarNumber.setText(rechargeRecord.getCarNumber());
            }
            linCarMonth.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rechargeRecord.getMonth())) {
                tvCarMonth.setText(rechargeRecord.getMonth());
            }
            //物业公司
            tvBillType.setText(rechargeRecord.getManagerName());

            //收款公司
            if (!TextUtils.isEmpty(rechargeRecord.getCollectName())) {
                linCCompany.setVisibility(View.VISIBLE);
                tvCCompany.setText(rechargeRecord.getCollectName());
            }
            // Property statuses: 6 success, 1 unpaid, 3 failed, 4 refunding, 5 refundable, 7
            // refunded. Any other code leaves the status text as the layout set it.
            if (rechargeRecord.getStatus() == 6) {
                tvStatus.setText("交易成功");
            } else if (rechargeRecord.getStatus() == 1) {
                tvStatus.setText("未支付");
            } else if (rechargeRecord.getStatus() == 3) {
                tvStatus.setText("交易失败");
            } else if (rechargeRecord.getStatus() == 4) {
                tvStatus.setText("退款中");
            } else if (rechargeRecord.getStatus() == 5) {
                // Only status 5 offers a refund. The refund hint and both refund buttons appear,
                // and the customer-service row is hidden in their place.
                tvStatus.setText("可退款");
                tvHintRefund.setVisibility(View.VISIBLE);
                linCService.setVisibility(View.GONE);
                tvToBalance.setVisibility(View.VISIBLE);
                tvToBack.setVisibility(View.VISIBLE);
            } else if (rechargeRecord.getStatus() == 7) {
                tvStatus.setText("已退款");
            }
            // Property payments show the amount as money out. For example, an amount of 120
            // renders as -120, while a recharge below renders it as +120.
            tvAmount.setText(String.format("-%s", rechargeRecord.getAmount()));
        } else {
            tvTitle.setText("充值记录详情");
            tvBillType.setText("好出行账户充值");
            // Recharge records treat only status 2 as success. Every other code, including the
            // ones the property branch knows, shows as failed.
            if (rechargeRecord.getStatus() == 2) {
                tvStatus.setText("交易成功");
            } else {
                tvStatus.setText("交易失败");
            }
            tvAmount.setText(String.format("+%s", rechargeRecord.getAmount()));
        }

        // Pay type is read for both bill kinds. Codes 1 and 2 have their own labels, and any other
        // code falls back to a generic label.
        if (rechargeRecord.getPaytype() == 1) {
            tvPaymentMode.setText("微信支付");
        } else if (rechargeRecord.getPaytype() == 2) {
            tvPaymentMode.setText("支付宝支付");
        } else {
            tvPaymentMode.setText("其它支付");
        }
        // The dateline goes through its string form and back to long, so whatever numeric type the
        // getter returns reaches formatTime as a long. A value whose string form is not a whole
        // number would throw NumberFormatException.
        tvBillTime.setText(CommonUtils.formatTime(Long.parseLong(String.valueOf(rechargeRecord.getDateline())), "yyyy-MM-dd HH:mm"));
        tvBillId.setText(rechargeRecord.getTradeNo());
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.recharge_detail_contact_customer_service,R.id.detail_refund_to_back, R.id.detail_refund_to_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Opens parking records for this bill's car number and month. The right button is
                // made visible for both bill kinds, so from a recharge record it passes whatever
                // those getters return.
                Intent intent = new Intent(this, MonthParkingActivity.class);
                intent.putExtra("carNumber", rechargeRecord.getCarNumber());
                intent.putExtra("month", rechargeRecord.getMonth());
                startActivity(intent);
                break;
            case R.id.recharge_detail_contact_customer_service:
                CommonUtils.showCustomerServiceDialog(this);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.detail_refund_to_balance:
                // These refund-type strings match the comment above requestRefund: 1 for balance,
                // 2 for the original payment route.
                requestRefund("1");
                break;
            case R.id.detail_refund_to_back:
                requestRefund("2");
                break;
        }
    }

    //1:退款到余额
    //2:退款到原路径
    public void requestRefund(final String refundType) {
        JsonRequest jsonRequest = new JsonRequest("https://cmb.chinahtiot.com/api/order/refund/refund", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // Both outcomes report by toast, but only a successful result finishes the
                // activity. A failure or network error leaves the screen open with the refund
                // buttons still available.
                if (response.getResult()) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "退款申请发送成功");
                    finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "退款申请失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "退款申请失败");
            }
        }) {
            // Returns 0 for any other request, so queue ordering treats this request as equal in
            // priority to all others.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form parameters: the uid from the static user model, the record's oid,
                // and the chosen refundType. refundType is captured from the enclosing call, which
                // is why it is final.
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("oid", String.valueOf(rechargeRecord.getOid()));
                params.put("content", "");
                params.put("refundType", refundType);
                return params;
            }
        };
        // Only enqueues the request. The callbacks run later, on the main thread, once Volley
        // completes it.
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }
}
