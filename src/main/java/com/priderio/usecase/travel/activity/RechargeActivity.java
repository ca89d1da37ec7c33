/*
 * Lets the user top up an account balance with a preset or typed amount through WeChat or Alipay.
 * initView fills a grid of preset amounts and puts the first one into the input field. Grid taps,
 * the payment radio group and the agreement image update amount text, payType and
 * agreementChecked, and pay checks all three before sending a recharge request. For Alipay the
 * returned data goes to PayTask on a worker thread, whose result comes back through
 * paymentHandler. For WeChat it goes to WXPayEntryActivity with request code 2308. Both completion
 * paths reset the amount to 50 and call refreshBalance, which updates the label and
 * LocalUserDataModel.
 */
package com.priderio.usecase.travel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.alipay.PayResult;
import com.priderio.supports.cityloc.MyGridView;
import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.travel.wxapi.WXPayEntryActivity;
import com.priderio.usecase.subdirectory.adapter.ChoosePriceAdapter;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.AccountBalanceResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.bean.WeChatResponse;
import com.priderio.usecase.travel.common.KeyRadioGroupV1;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the radio group's listener in initView so payType follows the selected
 * payment button.
 */
public class RechargeActivity extends BaseActivity implements KeyRadioGroupV1.OnCheckedChangeListener {
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.travel_more)
    TextView travelMore;
    @InjectView(R.id.img_more_problem)
    ImageView imgMoreProblem;
    @InjectView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @InjectView(R.id.edt_input_money)
    EditText edtInputMoney;
    @InjectView(R.id.cb_wechat)
    RadioButton cbWechat;
    @InjectView(R.id.cb_alipay)
    RadioButton cbAlipay;
    @InjectView(R.id.cb_unionpay)
    RadioButton cbUnionpay;
    @InjectView(R.id.recharge_radiogroup)
    KeyRadioGroupV1 rechargeRadiogroup;
    @InjectView(R.id.recharge_scroll_view)
    ScrollView mScrollView;
    @InjectView(R.id.rent_agreement_iv)
    ImageView ivRentAgreement;
    @InjectView(R.id.recharge_choose_price_grid_view)
    MyGridView gvChoosePrice;
    /**
     * Preset amounts shown in the price grid, and the first entry is the one checked at start.
     */
    private String[] amounts = {"50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    /**
     * Payment method code, "1" for WeChat, "2" for Alipay and "3" for UnionPay, as set in
     * onCheckedChanged; it starts at "1" to match the cb_wechat button checked in initView.
     */
    private String payType = "1";
    /**
     * Value of msg.what that marks an Alipay result posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 201;
    @SuppressLint("HandlerLeak")
    private Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string that PayTask returned, and only its status
                    // code decides the branch.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" puts the amount back to 50 and reloads the balance from the
                    // server.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                        edtInputMoney.setText("50");
                        refreshBalance();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(getApplicationContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RechargeActivity.this);
                        builder.setMessage("");
                        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Backing list for the price grid, shared with ChoosePriceAdapter, so changes to the checked
     * flags show up after notifyDataSetChanged.
     */
    private List<TagItems.TagItem> priceItems = new ArrayList<>();
    /**
     * Agreement flag stored as the string "0" or "1"; pay refuses to proceed while it is "0".
     */
    private String agreementChecked = "0";
    /**
     * Handles all five clickable views wired by the injector and switches on the view id.
     */
    @OnClick({R.id.back, R.id.travel_more, R.id.rent_agreement_tv, R.id.rent_agreement_iv, R.id.img_more_problem})
    public void onClick(View view) {
        // Created for every click, but only the record and agreement cases fill it and start an
        // activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.travel_more:
                intent.setClass(RechargeActivity.this, RechargeRecordActivity.class);
                intent.putExtra("property", "recharge");
                startActivity(intent);
                break;
            case R.id.rent_agreement_tv:
                intent.setClass(RechargeActivity.this, LawActivity.class);
                intent.putExtra("name", "用户充值协议");
                intent.putExtra("url", "https://pay.example/api/core/templates/static/recharge.html");
                startActivity(intent);
                break;
            case R.id.rent_agreement_iv:
                // Each tap flips the flag and swaps the drawable, so the icon always matches the
                // flag: "0" leads to travel_check and "1", and "1" leads to travel_uncheck and
                // "0".
                if(agreementChecked.equals("1")){
                    ivRentAgreement.setImageResource(R.drawable.travel_uncheck);
                    agreementChecked = "0";
                }else {
                    ivRentAgreement.setImageResource(R.drawable.travel_check);
                    agreementChecked = "1";
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.inject, which looks the views up in that
        // layout, and inject has to come before initView, which reads the injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_recharge);
        ButterKnife.inject(this);
        initActivity(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("");
        tvAccountBalance.setText(LocalUserDataModel.balance);
        // The button is checked before the listener is attached, so this initial check does not
        // reach onCheckedChanged, and payType keeps its default "1".
        rechargeRadiogroup.check(R.id.cb_wechat);
        rechargeRadiogroup.setOnCheckedChangeListener(this);
        // Builds one tag per preset amount, with only index 0 ("50") marked as checked.
        for (int i = 0; i < amounts.length; i++) {
            TagItems.TagItem tagItem = new TagItems.TagItem();
            tagItem.setTagname(amounts[i]);
            if(i == 0){
                tagItem.setIschecked(true);
            }
            priceItems.add(tagItem);
        }
        final ChoosePriceAdapter adapter = new ChoosePriceAdapter(RechargeActivity.this,priceItems);
        gvChoosePrice.setAdapter(adapter);
        gvChoosePrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single selection by clearing every flag before checking the tapped
                // position; for example, tapping position 3 leaves only "500" checked and writes
                // "500" into the input.
                for (int j = 0; j < priceItems.size(); j++) {
                    priceItems.get(j).setIschecked(false);
                }
                priceItems.get(position).setIschecked(true);
                adapter.notifyDataSetChanged();
                edtInputMoney.setText(priceItems.get(position).getTagname());
            }
        });
        // Seeds the input with the first preset, matching the tag checked in the loop above.
        edtInputMoney.setText(priceItems.get(0).getTagname());
        edtInputMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                // Scrolls the page to y = 100 and then gives the field focus; returning false lets
                // the EditText still handle the touch itself, which places the cursor.
                mScrollView.scrollTo(0,100 );
                edtInputMoney.setFocusable(true);
                edtInputMoney.setFocusableInTouchMode(true);
                edtInputMoney.requestFocus();
                return false;
            }
        });
    }

    /**
     * 切换选择支付方式
     * @param radioGroup
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(KeyRadioGroupV1 radioGroup, @IdRes int checkedId) {
        // Looks up the checked button inside the group and maps its id to a payType code, and an
        // id outside the three cases leaves payType unchanged.
        RadioButton rb = (RadioButton) radioGroup.findViewById(checkedId);
        switch (rb.getId()){
            case R.id.cb_wechat:
                payType = "1";
                break;
            case R.id.cb_alipay:
                payType = "2";
                break;
            case R.id.cb_unionpay:
                payType = "3";
                break;
            default:
                break;
        }
    }

    /**
     * Last amount read by pay, kept as trimmed text and sent unchanged as the request's amount
     * parameter.
     */
    private String amount;

    /**
     * 向服务器请求支付内容
     *
     * @param view
     */
    public void pay(View view) {
        amount = edtInputMoney.getText().toString().trim();

        // Checks run in a fixed order: empty text, then an amount below 10, then the agreement
        // flag, and only then the payment method. For example, "5" stops at the second check,
        // while "50" with agreementChecked "0" stops at the agreement toast.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(getApplicationContext(),"");
        } else if (Long.parseLong(amount) < 10) {
            ToastUtils.show(getApplicationContext(),"");
        } else if (agreementChecked.equals("0")) {
            ToastUtil.showShortToast(getApplicationContext(), "请确认已阅读用户协议");
        }else if (payType.equals("2")) {
            requestAlipayRecharge(amount);
        } else if (payType.equals("1")) {
            requestWechatRecharge(amount);
        } else if (payType.equals("3")) {
            // UnionPay only shows a toast, and no request is sent.
            ToastUtil.showShortToast(getApplicationContext(), "");
        }
    }

    /**
     * 启动支付宝支付
     * @param payInfo
     */
    private void launchAlipay(final String payInfo) {
        // PayTask.pay runs on a separate thread, and its result is passed back as a Message, so
        // the main thread is not held up during the call and only paymentHandler touches the UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                paymentHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝付款
     *
     * @param rechargeAmount
     */
    public void requestAlipayRecharge(final String rechargeAmount) {
        // Sends the recharge request for Alipay, and a true result passes its data string as the
        // order info to launchAlipay.
        JsonRequest jsonRequest = new JsonRequest(
                "https://pay.example/api/opo/V2/account/recharge",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.getResult()) {
                            launchAlipay(response.getData());
                        } else {
                            ToastUtils.show(getApplicationContext(),response.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(getApplicationContext(),"");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Parameters are assembled when the request body is built, from the user id, token
                // and amount; payType is fixed to "2" here rather than read from the field.
                Map<String, String> params = new HashMap<String, String>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("payType", "2");
                params.put("amount", rechargeAmount);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Queued on the application-wide Volley queue, and the response listeners run on the main
        // thread.
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * 微信付款
     *
     * @param rechargeAmount
     */
    public void requestWechatRecharge(final String rechargeAmount) {
        // Same recharge endpoint, but the response is parsed as WeChatResponse and its data is
        // handed to WXPayEntryActivity.
        JsonRequest jsonRequest = new JsonRequest(
                "https://pay.example/api/opo/V2/account/recharge",
                WeChatResponse.class,
                new Response.Listener<WeChatResponse>() {
                    @Override
                    public void onResponse(WeChatResponse response) {
                        if (response.isResult()) {
                            Intent intent = new Intent(RechargeActivity.this, WXPayEntryActivity.class);
                            intent.putExtra("response", response.getData());
                            // Request code 2308 is the one onActivityResult checks to reset the
                            // amount and refresh the balance.
                            startActivityForResult(intent, 2308);
                        } else {
                            ToastUtils.show(getApplicationContext(),response.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(getApplicationContext(),"");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                // Fixed to "1", matching the WeChat branch of pay.
                params.put("payType", "1");
                params.put("amount", rechargeAmount);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Fetches the current balance from the balance endpoint, with only user id and token as
     * parameters; it is called after a payment completes.
     */
    public void refreshBalance() {
        super.onRequestStart();
        JsonRequest jsonRequest = new JsonRequest(
                "https://pay.example/api/opo/V2/account/balance",
                AccountBalanceResponse.class,
                new Response.Listener<AccountBalanceResponse>() {
                    @Override
                    public void onResponse(AccountBalanceResponse response) {
                        // The label and the cached balance in LocalUserDataModel change only when
                        // the call succeeds with data, so a failed reply leaves both as they were.
                        if (response.isResult() && response.getData() != null) {
                            tvAccountBalance.setText(String.valueOf(response.getData().getBalance()));
                            LocalUserDataModel.setBalance(String.valueOf(response.getData().getBalance()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(getApplicationContext(),"");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == RESULT_OK) {
            // For request code 2307 the activity returns RESULT_OK with empty extras to its caller
            // and closes.
            if (requestCode == 2307) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == 2308) {
                // back from the WeChat payment screen: reset the amount and reload the balance
                edtInputMoney.setText("50");
                refreshBalance();
            }
        }
    }
}
