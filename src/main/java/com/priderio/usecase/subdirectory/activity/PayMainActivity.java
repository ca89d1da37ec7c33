/*
 * Shows the price and payment options for an order and starts a payment with the chosen option. On
 * every start it posts a form request for the option list and price, fills the adapter and reveals
 * the pay button. Tapping a list item stores its position, which onClick uses both to pick the
 * payment branch and to index payList. Position 0 goes through payWithYiWangTong and then either
 * succeeds at once, opens an H5 page or hands data to the bank app. Position 3 opens the WeChat
 * pay screen. On returning to the foreground, onRestart re-queries the order and can show a
 * success dialog that finishes the activity.
 */
package com.priderio.usecase.subdirectory.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.IsBeinListView;
import com.priderio.supports.alipay.PayResult;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.travel.wxapi.WXPayEntryActivity;
import com.priderio.usecase.subdirectory.adapter.PaymentPlatformAdapter;
import com.priderio.usecase.subdirectory.bean.PayMainResponse;
import com.priderio.usecase.subdirectory.bean.PayYWTResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.WeChatResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayMainActivity extends BaseActivity {

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pay_main_type_list_view)
    IsBeinListView lvPay;
    @InjectView(R.id.pay_main_to_pay)
    TextView toPay;
    @InjectView(R.id.pay_main_pay_price)
    TextView payPrice;
    @InjectView(R.id.pay_main_to_bottom_hint)
    TextView bottomHint;

    private PaymentPlatformAdapter adapter;
    /**
     * Covers the option-list request and is recreated on each load, while payDialog covers a
     * single pay attempt and is created once.
     */
    private Dialog loadingDialog;
    private Dialog payDialog;
    /**
     * Taken from the "oId" intent extra and used only by the order query in onRestart.
     */
    private String orderId;
    /**
     * Set from the list response and null until that arrives; it is sent as a string with either
     * pay call.
     */
    private Long toTime;
    /**
     * Replaced wholesale by each successful list response; entries are read by adapter position,
     * so index i must match list row i.
     */
    private List<PayMainResponse.DataBean.PayListBean> payList = new ArrayList<>();
    /**
     * Adapter position of the tapped option, or -1 while nothing is chosen. onClick treats the
     * position itself as the payment kind, so position 3 is handled as WeChat whatever entry the
     * server puts there.
     */
    private int selectedPayType = -1;

    /**
     * Handles messages with what == 201 that carry a result string. Status "9000" gives a success
     * toast and "8000" a pending-confirmation toast. Any other status, null included since
     * TextUtils.equals accepts null, gives an alert whose button only closes it. Other message
     * codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 201:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(),
                                "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getApplicationContext(),
                                    "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            AlertDialog.Builder bd = new AlertDialog.Builder(
                                    PayMainActivity.this);
                            bd.setMessage("支付失败！");
                            bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            bd.show();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_main);
        // Views must be injected before initView, which sets text and listeners on them.
        ButterKnife.inject(this);
        addActivity(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("您需要支付");
        orderId = getIntent().getStringExtra("oId");
        adapter = new PaymentPlatformAdapter(this);
        lvPay.setAdapter(adapter);
        // The pay button starts unclickable and is enabled only by the first item tap below;
        // onClick still checks for -1.
        toPay.setClickable(false);
        adapter.setOnShowItemClickListener(new PaymentPlatformAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPayType = position;
                toPay.setBackgroundResource(R.color.pda_text_41a5ff);
                toPay.setAlpha(1.0f);
                toPay.setClickable(true);
            }
        });
        // Created once and reused for every pay attempt; each branch of onClick, or its request
        // callback, cancels it.
        if (payDialog == null) payDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including each return from the payment screens or bank app, so
        // price and options are fetched again and the loading dialog reappears.
        loadPayList();
    }

    @Override
    protected void onRestart() {
        // On a return to the activity, onRestart runs before onStart, so this order query and the
        // list reload both start. A "true" result shows the success dialog.
        super.onRestart();
        //订单回查
        TravelApi.queryOrderById(orderId, new OnResultCallback() {
            @Override
            public void onResult(String result, Object data) {
                if (result.equals("true")) {
                    showSuccessDialog();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 2308 and 2309 are only passed to the superclass; completion is
        // picked up by the order query in onRestart.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back, R.id.pay_main_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pay_main_to_pay:
                // The progress dialog is shown before the checks, so every branch must cancel it,
                // either here or inside its request callback.
                payDialog.show();
                if (selectedPayType == -1) {//未选择支付方式
                    Toast.makeText(getApplicationContext(), R.string.choose_pay_type, Toast.LENGTH_SHORT).show();
                    payDialog.cancel();
                } else if (selectedPayType == 1) {//支付方式未开放
                    Toast.makeText(getApplicationContext(), R.string.to_be_open_coming_soon, Toast.LENGTH_SHORT).show();
                    payDialog.cancel();
                } else if (selectedPayType == 2) {//支付方式未开放
                    Toast.makeText(getApplicationContext(), R.string.to_be_open_coming_soon, Toast.LENGTH_SHORT).show();
                    payDialog.cancel();

                } else if (selectedPayType == 0) {//一网通
                    // Computed once and used twice: sent to the server as "1" or "0", and checked
                    // again in the callback to choose between the H5 page and the bank app.
                    final String bankAppFlag = CommonUtils.isBankAppInstalled(this) ? "1" : "0";
                    // payId comes from payList at the selected position, and fromTime is passed
                    // through unchanged from the intent that opened this activity.
                    TravelApi.payWithYiWangTong(String.valueOf(toTime), String.valueOf(payList.get(selectedPayType).getPayId()), getIntent().getStringExtra("fromTime"), bankAppFlag, new OnResultCallback() {
                        @Override
                        public void onResult(String result, Object data) {
                            if (result.equals("true")) {
                                PayYWTResponse.DataBean ywtBean = (PayYWTResponse.DataBean) data;
                                // With code "1" the dialog is cancelled and the success dialog
                                // shown at once, and the return skips the cancel at the end of the
                                // callback.
                                if (ywtBean.getCode().equals("1")) {
                                    payDialog.cancel();
                                    showSuccessDialog();
                                    return;
                                } else {
                                    if (bankAppFlag.equals("0")) {//第三方页面h5去支付
                                        // The H5 screen receives the form data, target URL and
                                        // return URL from the response, plus an "operationFrom"
                                        // marker of "pay".
                                        Intent intent = new Intent(PayMainActivity.this, PayHtmlActivity.class);
                                        intent.putExtra("operationFrom", "pay");
                                        intent.putExtra("payData", ywtBean.getJsonData());
                                        intent.putExtra("payUrl", ywtBean.getReqUrl());
                                        intent.putExtra("returnUrl", ywtBean.getReturnUrl());
                                        startActivityForResult(intent, 2309);
                                    } else {//银行app内去支付
                                        CommonUtils.payInBankApp(PayMainActivity.this, ywtBean.getJsonData());
                                    }
                                }
                            } else {//请求失败
                                Toast.makeText(getApplicationContext(), (String) data, Toast.LENGTH_SHORT).show();
                            }
                            // Reached on every path except the code "1" return, including failure,
                            // where data is the error text shown in the toast.
                            payDialog.cancel();
                        }
                    });
                } else if (selectedPayType == 3) {//微信
                    TravelApi.payWithWeChat(String.valueOf(toTime), String.valueOf(payList.get(selectedPayType).getPayId()), getIntent().getStringExtra("fromTime"), new OnResultCallback() {
                        @Override
                        public void onResult(String result, Object data) {
                            if (result.equals("true")) {
                                WeChatResponse.DataBean weChatResponse = (WeChatResponse.DataBean) data;
                                Intent intent = new Intent(PayMainActivity.this, WXPayEntryActivity.class);
                                // The response bean travels as an intent extra, so it must be
                                // Serializable or Parcelable.
                                intent.putExtra("response", weChatResponse);
                                startActivityForResult(intent, 2308);
                            } else {
                                Toast.makeText(getApplicationContext(), (String) data, Toast.LENGTH_SHORT).show();
                            }
                            payDialog.cancel();
                        }
                    });
                } else if (selectedPayType == 4) {
                    Toast.makeText(getApplicationContext(), R.string.to_be_open_coming_soon, Toast.LENGTH_SHORT).show();
                    payDialog.cancel();
                }
                break;
        }
    }

    public void showSuccessDialog() {
        final com.flyco.a.a.a_2 in = new com.flyco.a.a.a_2();
        final com.flyco.dialog.d.b_2 normalDialogBuilder = new com.flyco.dialog.d.b_2(this);
        // Builds and shows the confirmation dialog through a chained builder, with one button.
        normalDialogBuilder.b("请您在15分钟内离场").a(1).a("订单支付成功").b(Color.parseColor("#FF333333")).a(new String[]{"确定"}).e(1).a(20f).b(16f).d(Color.parseColor("#FF333333")).a(new int[]{Color.parseColor("#FF41A5FF")}).a(new float[]{18f}).c(0.73f).d(0.27f).a(in).show();
        normalDialogBuilder.setCanceledOnTouchOutside(false);
        normalDialogBuilder.a(new com.flyco.dialog.b.a_2[]{new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                // The button callback dismisses the dialog before finishing, so the window is
                // closed before the activity goes away.
                normalDialogBuilder.dismiss();
                finish();
            }
        }});
    }

    //获取支付方式与价钱
    public void loadPayList() {
        // Cancels a dialog left by an earlier load, so repeated onStart calls do not stack dialogs
        // before a fresh one is created.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        loadingDialog.show();
        JsonRequest mainPayMainRequest = new JsonRequest("https://pay.example/api/core/travel/getPayWayList", PayMainResponse.class, new Response.Listener<PayMainResponse>() {
            @Override
            public void onResponse(PayMainResponse response) {
                // On success the price, end time and option list are stored, and the pay button
                // and hint appear. A false result only toasts the server message and leaves the
                // previous list in place.
                if (response.isResult()) {
                    payPrice.setText(String.valueOf(response.getData().getPrice()));
                    toTime = response.getData().getToTime();
                    payList = response.getData().getPayList();
                    adapter.setPayList(payList);
                    toPay.setVisibility(View.VISIBLE);
                    bottomHint.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The loading dialog is cancelled on every outcome, including a network error,
                // which shows no message.
                loadingDialog.cancel();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form fields come from static session values in LocalUserDataModel plus the
                // fromTime extra. Volley calls getParams when it builds the body, so the values
                // are read at send time.
                Map<String, String> RequestMap = new HashMap<>();
                RequestMap.put("uid", String.valueOf(LocalUserDataModel.uid));
                RequestMap.put("token", LocalUserDataModel.accesstoken);
                RequestMap.put("oid", String.valueOf(LocalUserDataModel.ingOrderId));
                RequestMap.put("fromTime", getIntent().getStringExtra("fromTime"));
                RequestMap.put("pid", String.valueOf(LocalUserDataModel.ingParkId));
                RequestMap.put("carNumber", LocalUserDataModel.ingCarNumber);
                return RequestMap;
            }
        };
        // 8000 ms timeout, one retry, backoff multiplier 1: the retry's timeout grows to 8000 +
        // 8000 × 1 = 16000 ms, so about 24 s can pass before the error listener runs.
        mainPayMainRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1));
        FWApplication.getInstance().addToRequestQueue(mainPayMainRequest);
    }
}
