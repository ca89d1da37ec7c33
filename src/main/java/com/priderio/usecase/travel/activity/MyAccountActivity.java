/*
 * Shows the user's account screen: balances and a monthly-rent expiry hint read from the static
 * LocalUserDataModel, plus entries that open other screens. onCreate binds the views, sets the
 * title and starts loadCarList, whose response decides which plate-number payment screen onClick
 * opens later. The balance, hint and open-icon views are refreshed in onStart, so they reflect
 * LocalUserDataModel each time the screen becomes visible. onClick handles every tappable view and
 * picks a destination from the view id. For two entries it also uses the loaded plate-pay type or
 * the stored cars and balance.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.FinancingTravelActivity;
import com.priderio.usecase.subdirectory.activity.PlateNumPayMainActivity;
import com.priderio.usecase.subdirectory.activity.PlateNumPayOPenActivity;
import com.priderio.usecase.subdirectory.activity.SecretFreeListActivity;
import com.priderio.usecase.subdirectory.activity.TheInvoiceMainActivity;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class MyAccountActivity extends BaseActivity {
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.lin_recharge)
    LinearLayout linRecharge;
    @InjectView(R.id.lin_instructions)
    LinearLayout linInstructions;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.lin_smart_card)
    LinearLayout linSmartCard;
    @InjectView(R.id.lin_my_card)
    LinearLayout linMyCard;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.my_account_balance_income)
    TextView tvBalanceIncome;
    @InjectView(R.id.my_account_balance_account)
    TextView tvBalanceAccount;
    @InjectView(R.id.my_account_property_hint_lin)
    LinearLayout linPropertyHint;
    @InjectView(R.id.my_account_property_hint_tv)
    TextView tvPropertyHint;
    @InjectView(R.id.travel_no_sense_of_payment)
    LinearLayout linPayment;
    @InjectView(R.id.no_sense_payment_is_open)
    ImageView isOpen;

    /**
     * The default "1" routes plate-number pay to PlateNumPayMainActivity. loadCarList replaces it
     * with the server's data only on a successful result, so a failed or slow request leaves "1"
     * in place when the user taps.
     */
    private String plateNumPayType="1";
    /**
     * Created and shown in loadCarList, and cancelled by either its success listener or its error
     * listener.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Must come after setContentView so the required lookups find their ids. The view fields
        // used below are null until this call.
        ButterKnife.inject(this);
        tvTitle.setText("我的账户");
        initActivity(this);
        // Queues the request asynchronously, so onCreate returns before plateNumPayType is
        // updated.
        loadCarList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both balance views show the same string; for example, a balance of "12.50" appears in
        // each.
        tvBalanceIncome.setText(LocalUserDataModel.balance);
        tvBalanceAccount.setText(LocalUserDataModel.balance);

        // -1 means no expiring monthly rent, and the hint row is hidden. Any other value, e.g. 3,
        // is formatted as "you have a monthly rent expiring in 3 days, tap to view" and the row is
        // shown. Tapping the row only shows a coming-soon toast.
        if(LocalUserDataModel.propertyDay!=-1){
            tvPropertyHint.setText(String.format("您有月租将在%s天后到期，点击查看",LocalUserDataModel.propertyDay));
            linPropertyHint.setVisibility(View.VISIBLE);
        }else{
            linPropertyHint.setVisibility(View.GONE);
        }
        // The open icon is set only when at least one car is stored and the balance parses above
        // zero, e.g. "0.5". Otherwise the icon keeps whatever image it already has. The isEmpty
        // check short-circuits an empty balance before parseDouble sees it.
        if(LocalUserDataModel.carNumber!=null &&
                LocalUserDataModel.carNumber.size()>0 &&
                !TextUtils.isEmpty(LocalUserDataModel.balance) &&
                Double.parseDouble(LocalUserDataModel.balance)>0){
            isOpen.setImageResource(R.drawable.funaction_is_open_true);
        }
    }

    @OnClick({R.id.back, R.id.lin_car_number_pay,R.id.lin_my_card,R.id.travel_account_looked, R.id.lin_recharge,R.id.travel_no_sense_of_payment, R.id.lin_travel_cowry,
            R.id.travel_account_invoice,R.id.my_account_secret_free,R.id.my_account_exchange_voucher, R.id.lin_instructions,R.id.my_account_property_hint_lin})
    public void onClick(View view) {
        // One Intent is built up front, but only the branches that set a class start it. The toast
        // branches and finish ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_account_property_hint_lin:
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), R.string.to_be_open_coming_soon);
                break;
            case R.id.lin_car_number_pay:
                // Any value other than "1" opens PlateNumPayOPenActivity instead and passes it the
                // extra intoType "plateNumPay".
                if(plateNumPayType.equals("1")){
                    intent.setClass(this, PlateNumPayMainActivity.class);
                }else{
                    intent.setClass(this,PlateNumPayOPenActivity.class);
                    intent.putExtra("intoType","plateNumPay");
                }
                startActivity(intent);
                break;
            case R.id.lin_my_card:
                intent.setClass(this, MonthlyRendPaymentActivity.class);
                startActivity(intent);
                break;
            case R.id.travel_account_looked:
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), R.string.to_be_open_coming_soon);
                break;
            case R.id.lin_recharge:
                intent.setClass(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.travel_no_sense_of_payment:
                // With no stored car, this opens owner certification with type 1. With cars, an
                // empty balance or one below 1 opens recharge, and a balance of 1 or more does
                // nothing. For example, "0.5" passes the above-zero check in onStart yet still
                // opens recharge here.
                if(LocalUserDataModel.carNumber==null||LocalUserDataModel.carNumber.size()==0){
                    intent.setClass(this, OwnerCertificationActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }else{
                    if(TextUtils.isEmpty(LocalUserDataModel.balance)||Double.parseDouble(LocalUserDataModel.balance)<1){
                        intent.setClass(this, RechargeActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.lin_travel_cowry:
                intent.setClass(this, FinancingTravelActivity.class);
                startActivity(intent);
                break;
            case R.id.travel_account_invoice:
                intent.setClass(this, TheInvoiceMainActivity.class);
                startActivity(intent);
                break;
            case R.id.my_account_secret_free:{
                intent.setClass(this, SecretFreeListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.my_account_exchange_voucher:
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), R.string.to_be_open_coming_soon);
                break;
            case R.id.lin_instructions:
                intent.setClass(this, InstructionsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取车牌号列表
     */
    public void loadCarList() {
        // The dialog is shown before the request is queued. Both listeners cancel it, so it closes
        // on success, on a false result and on error.
        loadingDialog = DialogUtils.createLoadingDialog(this,"玩命加载中……");
        loadingDialog.show();
        JsonRequest request = new JsonRequest("https://api.example/api/core/CarNumberPay/carList", ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse result) {
                        // Only a true result overwrites plateNumPayType with the response data; a
                        // false result keeps the previous value.
                        if (result.getResult()) {
                            plateNumPayType = result.getData();
                        }
                        loadingDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.cancel();
            }
        })
        {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Values are read from LocalUserDataModel when this method runs, not when the
                // request is built.
                Map<String, String> map = new HashMap<>();
                // uid is sent as a string together with the access token; status is fixed at "2"
                // for this call.
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("status", "2");
                return map;
            }
        };
        // Volley's DefaultRetryPolicy here means an 8000 ms first timeout, at most one retry and a
        // backoff multiplier of 1. The retry therefore gets 8000 + 8000 × 1 = 16000 ms before the
        // error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1));
        // Added to the application-wide request queue; Volley delivers the response or error to
        // the listeners on the main thread.
        FWApplication.getInstance().addToRequestQueue(request);
    }
}
