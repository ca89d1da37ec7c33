/*
 * Collects paper-invoice details and takes payment for a list of orders, then submits the invoice
 * to the server. initData sums the orders' prices into totalPrice with BigDecimal and joins their
 * ids into orderIds. OnClick switches between personal and business invoices, keeps the three
 * payment checkboxes mutually exclusive and, when confirm is tapped, validates the form and starts
 * one payment path. Cash on delivery submits straight away. Alipay and WeChat first request a
 * payment order from the server and call submitInvoice only after a success result comes back
 * through the handler or onActivityResult. billType, payType, totalPrice and orderIds are shared
 * state that submitInvoice reads when it builds its request.
 */
package com.priderio.usecase.travel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.alipay.PayResult;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.travel.wxapi.WXPayEntryActivity;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.subdirectory.bean.InvoiceListTripResponse;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.bean.WeChatResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.lljjcoder.a.c_2;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperInvoiceActivity extends BaseActivity {

    @InjectView(R.id.travel_invoice_paper_business_lin)
    LinearLayout businessLin;
    @InjectView(R.id.travel_invoice_paper_personal_lin)
    LinearLayout personalLin;

    @InjectView(R.id.travel_invoice_paper_personal_rb)
    CheckBox personalcb;
    @InjectView(R.id.travel_invoice_paper_business_rb)
    CheckBox businesscb;
    @InjectView(R.id.travel_invoice_paper_tv_name)
    TextView tvName;     //抬头or姓名
    @InjectView(R.id.travel_invoice_paper_tv_number)
    TextView tvNumber;  //纳税人识别号or身份证号id
    /**
     * Also decides in submitInvoice whether etNumber is sent as identityCard ("1") or taxpayerCode
     * (any other value).
     */
    private String billType = "2";  //"1"表示个人发票;"2"表示企业发票
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.travel_invoice_paper_et_name)
    EditText etName;     //抬头or姓名
    @InjectView(R.id.travel_invoice_paper_et_number)
    EditText etNumber;  //纳税人识别号or身份证号id
    @InjectView(R.id.travel_invoice_paper_tv_content)
    TextView tvContent;   //发票内容，由上一页传过来的值
    @InjectView(R.id.travel_invoice_paper_tv_parking_fee)
    TextView tvParkingFee;      //停车费用
    @InjectView(R.id.travel_invoice_paper_et_remarks)
    EditText etRemarks;    //备注
    @InjectView(R.id.travel_invoice_paper_et_addressee)
    EditText etAddressee;   //收件人
    @InjectView(R.id.travel_invoice_paper_et_phone)
    EditText etPhone;   //联系电话
    @InjectView(R.id.travel_invoice_paper_tv_address)
    TextView tvAddress;    //所在的地址
    @InjectView(R.id.travel_invoice_paper_et_detail_address)
    EditText etDetailAddress;   //详细地址
    @InjectView(R.id.travel_invoice_paper_cb_weichat)
    CheckBox cbWechat;    //微信支付
    @InjectView(R.id.travel_invoice_paper_cb_alipay)
    CheckBox cbAlipay;    //支付宝支付
    @InjectView(R.id.travel_invoice_paper_cb_cod)
    CheckBox cbCod;       //货到付款

    /**
     * Taken from the intent extra "list" in initData; it must be present, because the loop there
     * calls size() on it.
     */
    private List<InvoiceListTripResponse.DataBean> orderList;
    /**
     * Comma-joined order ids with no trailing comma, built once in initData; it is appended to and
     * never reset.
     */
    private String orderIds = "";       //订单id
    /**
     * Starts at 0 and becomes the sum of every order's pay price; it is the amount sent to both
     * payment requests and to the invoice submission.
     */
    private double totalPrice = 0;      //总价
    /**
     * Sent as chargeType on submission; it stays -1 until a payment checkbox is tapped, and the
     * confirm button refuses to proceed while none is checked.
     */
    private int payType = -1;           //支付类别，1:线上支付，2：货到付款

    /**
     * 此方法是定义意向用户在结算时，提交发票信息的界面。
     * - businessLin              这里的控件名是用来选择显示控件或者抬头控件对应的点击事件
     * - 同时也定义了它下面其他控件对应的名字
     * - 并且不同点击事件也会对应展现不同的界面
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_invoice);
        // Injection must come before initView and initData, because both can touch the bound
        // views, which are null until this call.
        ButterKnife.inject(this);
        initView(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("");
        // Unchecked cast of the serializable extra; a missing extra gives null, and the loop below
        // then throws.
        orderList = (List<InvoiceListTripResponse.DataBean>) getIntent().getSerializableExtra("list");
        // Amounts go through BigDecimal built from their decimal strings so that the sum is exact;
        // for example 0.1 plus 0.2 gives 0.3 here, not the 0.30000000000000004 that double
        // addition gives.
        BigDecimal sum = new BigDecimal(String.valueOf(totalPrice));
        for (int i = 0; i < orderList.size(); i++) {
            sum = sum.add(new BigDecimal(String.valueOf(orderList.get(i).getPayPrice())));
            // The last element gets no separator, so ids 5, 7 and 9 become "5,7,9"; an empty list
            // leaves orderIds empty and totalPrice 0.
            if (i == orderList.size() - 1) {
                orderIds += orderList.get(i).getOid() + "";
            } else {
                orderIds += orderList.get(i).getOid() + ",";
            }
        }
        totalPrice = sum.doubleValue();
        tvParkingFee.setText(String.format("", totalPrice));
        tvContent.setText(String.format("", getIntent().getStringExtra("content")));

    }

    /**
     * 方法的作用：启动支付宝支付
     * */
    private void startAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaperInvoiceActivity.this);
                // The SDK call blocks until the payment flow ends, which is why it runs on a new
                // thread rather than the UI thread.
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                // 201 is the only message code handleMessage acts on; any other code falls to the
                // default branch and is ignored.
                msg.what = 201;
                msg.obj = result;
                // Hands the raw result string back to the handler so that toasts, dialogs and
                // submitInvoice run on the thread that owns the handler.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no Looper argument binds to the thread that constructs it; as a field
     * initializer this is the thread creating the activity, which is the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 201:
                    // 支付宝需要检测结果
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(),
                                "", Toast.LENGTH_SHORT).show();
                        // The invoice is submitted only on this success status; the pending and
                        // failure branches below never call submitInvoice.
                        submitInvoice();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态码）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getApplicationContext(),
                                    "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            // 支付失败
                            AlertDialog.Builder builder = new AlertDialog.Builder(PaperInvoiceActivity.this);
                            builder.setMessage("");
                            builder.setPositiveButton("",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                        }
                                    });
                            builder.show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 界面有几种方式可以选择，需要知道所点击CheckBox的属性
     * */
    @OnClick({R.id.back, R.id.travel_invoice_paper_personal_lin, R.id.travel_invoice_paper_business_lin, R.id.travel_invoice_paper_tv_address, R.id.travel_invoice_paper_cb_weichat, R.id.travel_invoice_paper_cb_alipay, R.id.travel_invoice_paper_cb_cod, R.id.travel_invoice_paper_btn_ok,})
    public void OnClick(View view) {
        // Every case is keyed on the id of the view that was tapped, matching the ids the injector
        // wired to this method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.travel_invoice_paper_personal_lin:
                // Tapping the already selected layout does nothing, so the hints and billType are
                // only rewritten when the selection actually changes.
                if (!personalcb.isChecked()) {
                    personalcb.setChecked(true);
                    personalcb.setTextColor(getResources().getColor(R.color.pda_text_41a5ff));
                    personalLin.setBackgroundResource(R.drawable.edit_bgd_1_4287ff);
                    businessLin.setBackgroundResource(R.drawable.edit_bgd_1_aaaaaa);
                    businesscb.setChecked(false);
                    businesscb.setTextColor(getResources().getColor(R.color.pda_text_aaaaaa));
                    tvName.setText("");
                    etName.setHint("");
                    tvNumber.setText("");
                    etNumber.setHint("");
                    // Personal invoice selected; submitInvoice will send etNumber as identityCard.
                    billType = "1";

                }
                break;
            case R.id.travel_invoice_paper_business_lin:
                if (!businesscb.isChecked()) {
                    businesscb.setChecked(true);
                    businessLin.setBackgroundResource(R.drawable.edit_bgd_1_4287ff);
                    businesscb.setTextColor(getResources().getColor(R.color.pda_text_41a5ff));
                    personalLin.setBackgroundResource(R.drawable.edit_bgd_1_aaaaaa);
                    personalcb.setChecked(false);
                    personalcb.setTextColor(getResources().getColor(R.color.pda_text_aaaaaa));
                    tvName.setText("");
                    etName.setHint("填写企业抬头");
                    tvNumber.setText("纳税人识别号");
                    etNumber.setHint("填写纳说人识别号");
                    // Business invoice selected; submitInvoice will send etNumber as taxpayerCode.
                    billType = "2";
                }
                break;
            case R.id.travel_invoice_paper_tv_address:      //选择省市地址
                showAddressPicker();
                break;
            case R.id.travel_invoice_paper_cb_weichat:      //微信支付
                // A CheckBox toggles itself before its click listener runs, so isChecked is true
                // here when an unchecked box was tapped, and the other two are then cleared;
                // tapping a box that was already checked unchecks it, skips this block and is
                // re-checked below, so exactly one box stays checked.
                if (cbWechat.isChecked()) {
                    //  还原checkbox状态
                    cbCod.setChecked(false);
                    cbAlipay.setChecked(false);
                }

                cbWechat.setChecked(true);
                // WeChat and Alipay both record payType 1 (online payment); only cash on delivery
                // records 2.
                payType = 1;
                break;
            case R.id.travel_invoice_paper_cb_alipay:       //支付宝支付
                if (cbAlipay.isChecked()) {
                    //  还原checkbox状态
                    cbCod.setChecked(false);
                    cbWechat.setChecked(false);
                }
                cbAlipay.setChecked(true);
                payType = 1;
                break;
            case R.id.travel_invoice_paper_cb_cod:          //货到付款
                if (cbCod.isChecked()) {
                    //  还原checkbox状态
                    cbWechat.setChecked(false);
                    cbAlipay.setChecked(false);
                }
                cbCod.setChecked(true);
                payType = 2;
                break;
            case R.id.travel_invoice_paper_btn_ok:      //点击确定按钮要进行的操作
                // Checks run in a fixed order and stop at the first failure, showing a toast built
                // from that field's hint, so the user is told about one missing field at a time.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "" + etName.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "" + etNumber.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "" + etPhone.getHint().toString().trim());
                    return;
                }
                // Only the trimmed length is checked; "1380013800" with 10 characters is rejected,
                // while any 11 characters pass.
                if (etPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.showLongToast(getApplicationContext(), "请输入正确格式的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etAddressee.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "" + etAddressee.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "" + tvAddress.getHint().toString().trim() + "");
                    return;
                }
                if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "" + etDetailAddress.getHint().toString().trim());
                    return;
                }
                if (!cbWechat.isChecked() && !cbAlipay.isChecked() && !cbCod.isChecked()) {
                    ToastUtil.showLongToast(getApplicationContext(), "请选择支付方式");
                    return;
                }
                // The three checks are independent, but the mutual exclusion in the checkbox cases
                // leaves only one box checked, so only one payment path starts.
                if (cbWechat.isChecked()) {      //微信支付
                    requestWechatOrder(String.valueOf(totalPrice));
                }
                if (cbAlipay.isChecked()) {     //支付宝支付
                    pay(String.valueOf(totalPrice));
                }
                if (cbCod.isChecked()) { //货到付款
                    submitInvoice();
                }
                break;
        }
    }

    /**
     * 方法的作用：支付宝支付
     * */
    public void pay(final String amount) {
        // Asks the server for an Alipay payment order for the given amount; only a successful
        // result moves on to startAlipay, and otherwise the server's message is shown as a toast.
        JsonRequest inVoiceRequest = new JsonRequest("https://travel-api.example/api/invoiceApply/invoiceApply",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    // The response data is passed as the order string that the SDK's pay call
                    // consumes.
                    startAlipay(response.getData());
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            // 在这里设置一些参数
            @Override
            protected Map<String, String> getParams() throws
                    AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                // The server's payType value ("2" here, "1" for WeChat) is a separate code from
                // the activity's payType field, which is 1 for both online methods.
                map.put("payType", "2");
                map.put("amount", amount);
                return map;
            }
        };
        FWApplication.instance.addToRequestQueue(inVoiceRequest);
    }

    /**
     * 微信支付
     */
    public void requestWechatOrder(final String amount) {
        // Asks the same endpoint for a WeChat payment order; on success it hands the returned data
        // to the payment activity and waits for its result.
        JsonRequest wxrequest = new JsonRequest("https://travel-api.example/api/invoiceApply/invoiceApply",
                WeChatResponse.class, new Response.Listener<WeChatResponse>() {

            @Override
            public void onResponse(WeChatResponse response) {
                if (response.isResult()) {
                    Intent wechatIntent = new Intent(PaperInvoiceActivity.this,
                            WXPayEntryActivity.class);
                    wechatIntent.putExtra("response", response.getData());      //订单编号
                    // Request code 2313 is the value onActivityResult checks before submitting the
                    // invoice.
                    startActivityForResult(wechatIntent, 2313);
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            // 在这里设置一些参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("payType", "1");
                map.put("amount", amount);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(wxrequest);
    }

    /**
     * 方法的作用：提交发票信息
     * */
    private void submitInvoice() {
        // Posts the invoice form; a success result shows a toast and closes the activity, while a
        // failure shows the server's message only when the message is non-empty.
        JsonRequest invoiceRequest = new JsonRequest("https://travel-api.example/api/opo/invoice/invoice",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    ToastUtil.showLongToast(getApplicationContext(), "");
                    finish();
                } else {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showLongToast(getApplicationContext(), "");
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            // 在这里设置一些参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so the form fields,
                // billType and payType are read at send time and not when submitInvoice is called.
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("billType", billType);
                map.put("invoiceTitle", etName.getText().toString().trim());
                if (billType.equals("1")) {      //个人
                    map.put("identityCard", etNumber.getText().toString().trim());
                } else {
                    map.put("taxpayerCode", etNumber.getText().toString().trim());
                }
                map.put("content", tvContent.getText().toString().trim());
                map.put("price", String.valueOf(totalPrice));
                map.put("invoiceType", "2");
                map.put("message", etRemarks.getText().toString().trim());
                map.put("", orderIds);
                map.put("name", etAddressee.getText().toString().trim());
                // The picker text and the detail address are joined with no separator, so "P-C-D"
                // and "Room 5" are sent as "P-C-DRoom 5".
                map.put("userAddress", tvAddress.getText().toString().trim() + etDetailAddress.getText().toString().trim());
                map.put("", etPhone.getText().toString().trim());
                // Sent as 1 for either online method or 2 for cash on delivery.
                map.put("chargeType", String.valueOf(payType));
                return map;
            }
        };
        /** 超时 8000ms，最多重试 1 次 */
        invoiceRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        // With a backoff multiplier of 1.0, Volley raises the timeout by its own value before the
        // one retry, so the attempts wait 8000 ms and then 16000 ms.
        FWApplication.getInstance().addToRequestQueue(invoiceRequest);
    }

    /**
     * 收件人地址
     */
    private void showAddressPicker() {
        // Builds a configuration with the chained builder, gives it to the picker and registers a
        // listener; the selection callback below is the only place in this class where code sets
        // tvAddress text.
        com.lljjcoder.a.a_2 cityConfig = new com.lljjcoder.a.a_2.a_3(this)
                .a(14)
                .c("")
                .a("")
                .b("")
                .g("")
                .h("")
                .d("")
                .e("")
                .f("")
                .i("")
                .a(false)
                .b(false)
                .b(7)
                .c(10)
                .a(com.lljjcoder.a.a_2.b_2.BASE)
                .a(com.lljjcoder.a.a_2.c_2.PRO_CITY_DIS).a();

        c_2 cityPicker = new c_2(cityConfig);
        cityPicker.a();
        cityPicker.setOnCityItemClickListener(new c_2.a_2() {
            @Override
            public void a(ProvinceBean province, CityBean city, DistrictBean district) {
                // Joins the three trimmed parts with hyphens, so parts P, C and D show as "P-C-D";
                // the confirm button only checks that this text is non-empty.
                tvAddress.setText(province.a().toString().trim() +
                        "-" + city.a().toString().trim() +
                        "-" + district.a().toString().trim());
            }

            // Cancelling leaves any address chosen earlier in tvAddress unchanged.
            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match, so a cancelled or failed WeChat payment, or a result for another
        // request code, submits nothing.
        if (resultCode == RESULT_OK && requestCode == 2313) {
            submitInvoice();
        }
    }

}
