/*
 * Screen where a six-digit payment password is entered twice on secure PassGuardEdit keyboards and
 * then sent to the server. The "fromType" intent extra picks the outcome: opening an account adds
 * an SMS-code step before calling openAccount, and the two password flows send the entry at once.
 * onClick keeps a step counter that moves from the first keyboard to the second. Every request
 * shows a loading dialog, posts form parameters through the application request queue, and on
 * success opens FinancingResultActivity with request code 337. An OK result from that screen is
 * passed back to the caller and this screen closes.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cfca.mobile.sipcryptor.CodeException;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingInResponse;
import com.priderio.usecase.subdirectory.bean.FinancingOpenAccountResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.PhoneUtils;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.TwoStringListener;

import java.util.HashMap;
import java.util.Map;

public class FinancingMSSettingPWActivity extends BaseActivity {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.financing_ms_setting_pw_keyboard)
    PassGuardEdit mPassGuardEdit;
    @InjectView(R.id.financing_ms_setting_pw_keyboard_two)
    PassGuardEdit mPassGuardEditTwo;
    @InjectView(R.id.financing_ms_setting_pw_next)
    TextView tvIsOK;
    @InjectView(R.id.financing_ms_setting_pw_top)
    TextView tvSettingTop;
    @InjectView(R.id.financing_ms_setting_pw_top_hint)
    TextView tvSettingTopHint;
    @InjectView(R.id.financing_ms_setting_pw_bar_one)
    LinearLayout linBarOne;
    @InjectView(R.id.financing_ms_setting_pw_bar_two)
    LinearLayout linBarTwo;
    @InjectView(R.id.add_bank_card_et_phone_code_lin)
    ConstraintLayout linPhoneCode;
    @InjectView(R.id.financing_ms_setting_pw_phone_code)
    EditText etPhoneCode;
    @InjectView(R.id.financing_ms_setting_pw_get_code)
    TextView tvGetCode;
    @InjectView(R.id.financing_reset_two_top_hint)
    TextView tvtopHint;


    /**
     * loadingDialog is shared by the three server requests and cancelled from their callbacks.
     * sendDialog belongs only to the SMS send.
     */
    private Dialog loadingDialog;
    private SendCodeTimer countDownTimer;
    private Dialog sendDialog;

    /**
     * Comes from the "cipherKey" extra. It is given to both keyboards and sent as "random" in
     * every request, so the server receives the key matching the keyboard output.
     */
    private String cipherKey = "";
    /**
     * messageTaskId is filled only by the sendSmsCode callback and is read by openAccount.
     * fromType chooses the flow. secondaryExtra is forwarded unchanged in all three request
     * bodies.
     */
    private String messageTaskId, fromType = "", secondaryExtra;
    /**
     * 0 while the first keyboard is shown and 1 after it passes validation. The next button reads
     * it to decide which entry it is handling.
     */
    private int step = 0;
    /**
     * The first keyboard's getOutput1 value, captured when step moves to 1. Every request sends it
     * as the new password.
     */
    private String firstPwdResult = "";

    /**
     * Cancels the countdown so that onTick and onFinish stop touching tvGetCode after the screen
     * is gone. The timer is created in initData, which onCreate calls.
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Drives the get-code button's countdown. While it runs the button cannot be clicked, which
     * stops a second SMS request during the wait.
     */
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Shows whole seconds left. For example, 59999 ms left gives 59999 / 1000 = 59.
            tvGetCode.setText("(" + millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Once the count ends the label is reset and the button accepts clicks again.
            tvGetCode.setText("");
            tvGetCode.setClickable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 337, which is the code used for every
        // FinancingResultActivity launch here, forwards the result and closes this screen. Any
        // other result keeps the user on this screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 337:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_mssetting_pw);
        // The ButterKnife view fields are assigned here. initData reads them, so this call must
        // come before it.
        ButterKnife.inject(this);
        initActivity(this);
        initData();
    }


    @Override
    public void initData() {
        super.initData();
        // A missing "fromType" extra would leave fromType null, and the equals calls below and in
        // onClick would then throw.
        fromType = getIntent().getStringExtra("fromType");
        secondaryExtra = getIntent().getStringExtra("");
        cipherKey = getIntent().getStringExtra("cipherKey");
        setupKeyboards();
        // Only "openAccount" shows the hint with the formatted mobile number that the code will be
        // sent to. All other flows show the new-password heading instead.
        if (fromType.equals("openAccount")) {
            tvTitle.setText("");
            tvtopHint.setText(String.format("已向%s发送短信验证码", PhoneUtils.formatPhone(getIntent().getStringExtra("mobilePhone"))));
        } else {
            tvTitle.setText("");
            tvSettingTop.setText("设置新的支付密码");
        }
        // 60000 ms in 1000 ms steps gives about a 60-second countdown. It only starts after a
        // successful SMS send.
        countDownTimer = new SendCodeTimer(60000, 1000);
    }

    /**
     * Configures both keyboards the same way: plain digits, a six-character limit, encryption on,
     * and the shared cipherKey. Only the first keyboard is initialised and started here. The
     * second one is set up but waits for onClick to move to step 1.
     */
    private void setupKeyboards() {
        if (null != mPassGuardEdit) {
            mPassGuardEdit.StopPassGuardKeyBoard();
        }
        mPassGuardEdit.setWatchOutside(true);
        mPassGuardEdit.setShowPassword(true); //是否显示明文密码
        mPassGuardEdit.setSymbolKeyboardDisplay(false); //是否显示字母
        mPassGuardEdit.setEncrypt(true); //是否加密
        mPassGuardEdit.setButtonPress(false); //是否允许按住输入
        mPassGuardEdit.setMaxLength(6); //输入的最大长度

        mPassGuardEdit.setInputRegex(""); //限制输入的正则表达式
        mPassGuardEdit.setMatchRegex(""); //匹配的表达式

        mPassGuardEdit.useNumberPad(true);  // 是否启用数字键盘
        mPassGuardEdit.setCipherKey(cipherKey);
        if (!TextUtils.isEmpty("")) {
            mPassGuardEdit.setPublicKey(0, "", "");
        }
        mPassGuardEdit.initPassGuardKeyBoard();
        mPassGuardEdit.setFocusable(true);
        mPassGuardEdit.StartPassGuardKeyBoard();

        if (null != mPassGuardEditTwo) {
            mPassGuardEditTwo.StopPassGuardKeyBoard();
        }
        mPassGuardEditTwo.setWatchOutside(true);
        mPassGuardEditTwo.setShowPassword(true); //是否显示明文密码
        mPassGuardEditTwo.setSymbolKeyboardDisplay(false); //是否显示字母
        mPassGuardEditTwo.setEncrypt(true); //是否加密
        mPassGuardEditTwo.setButtonPress(false); //是否允许按住输入
        mPassGuardEditTwo.setMaxLength(6); //输入的最大长度

        mPassGuardEditTwo.setInputRegex(""); //限制输入的正则表达式
        mPassGuardEditTwo.setMatchRegex(""); //匹配的表达式

        mPassGuardEditTwo.useNumberPad(true);  // 是否启用数字键盘
        mPassGuardEditTwo.setCipherKey(cipherKey);
        if (!TextUtils.isEmpty("")) {
            mPassGuardEditTwo.setPublicKey(0, "", "");
        }
    }


    /**
     * A single handler for all four buttons, which the injector wires through debouncing
     * listeners. It branches on the view id.
     */
    @OnClick({R.id.back, R.id.financing_ms_setting_pw_get_code, R.id.financing_ms_setting_pw_two_next, R.id.financing_ms_setting_pw_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.financing_ms_setting_pw_get_code:
                // The mobile number comes from the intent on every send, so a resend goes to the
                // same number.
                sendSmsCode(getIntent().getStringExtra("mobilePhone"));
                break;
            case R.id.financing_ms_setting_pw_next://设置密码并确认
                // On the first press the first entry is checked and saved, then the first keyboard
                // is hidden and the second one is shown, initialised, focused and started. If
                // validation fails the step stays at 0.
                if (step == 0) {
                    if (validatePassword(mPassGuardEdit)) {
                        firstPwdResult = mPassGuardEdit.getOutput1();
                        step = 1;
                        // The heading and button text are changed for the confirmation entry.
                        tvSettingTop.setText("");
                        tvIsOK.setText("");
                        mPassGuardEdit.setVisibility(View.GONE);
                        mPassGuardEditTwo.setVisibility(View.VISIBLE);
                        mPassGuardEditTwo.initPassGuardKeyBoard();
                        mPassGuardEditTwo.setFocusable(true);                 // 设置该输入框自动获得焦点
                        mPassGuardEditTwo.setFocusableInTouchMode(true);      // 设置触屏时，该输入框自动获得焦点
                        mPassGuardEditTwo.findFocus();
                        mPassGuardEditTwo.StartPassGuardKeyBoard();
                    }
                } else {
                    // On the second press the confirmation must pass the same length check and
                    // also match the first keyboard's input before any flow continues.
                    if (validatePassword(mPassGuardEditTwo)) {
                        try {
                            // The inputs are compared through the keyboard's own inputEqualsWith.
                            // A CodeException from the comparison is treated the same as a
                            // mismatch: a toast is shown, the second keyboard restarts, and step
                            // stays 1 so the user can retype.
                            if (!mPassGuardEditTwo.inputEqualsWith(mPassGuardEdit)) {
                                Toast.makeText(this, "密码不一致！", Toast.LENGTH_SHORT).show();
                                mPassGuardEditTwo.StartPassGuardKeyBoard();
                                return;
                            }
                        } catch (CodeException e) {
                            e.printStackTrace();
                            Toast.makeText(this, "密码不一致！", Toast.LENGTH_SHORT).show();
                            mPassGuardEditTwo.StartPassGuardKeyBoard();
                            return;
                        }
                        // For account opening the password views are hidden and the SMS-code row
                        // is shown. A code is sent straight away, and the second-next button then
                        // submits through openAccount.
                        if (fromType.equals("openAccount")) {
                            tvSettingTop.setVisibility(View.GONE);
                            tvSettingTopHint.setVisibility(View.GONE);
                            mPassGuardEdit.setVisibility(View.GONE);
                            mPassGuardEditTwo.setVisibility(View.GONE);
                            tvIsOK.setVisibility(View.GONE);
                            linPhoneCode.setVisibility(View.VISIBLE);
                            sendSmsCode(getIntent().getStringExtra("mobilePhone"));
                        } else if (fromType.equals("resetPWD")) {
                            changePassword();
                        } else if (fromType.equals("changed")) {
                            resetPassword();
                        }
                    }
                }
                break;
            // Reachable only once the SMS row has been shown in the account-opening flow. It
            // submits whatever code has been typed.
            case R.id.financing_ms_setting_pw_two_next://开户
                openAccount();
                break;
        }
    }

    /**
     * Returns true when the field's getOutput3 is at least 6. Otherwise it clears the field, shows
     * a toast and returns false, so the user starts that entry again.
     */
    private boolean validatePassword(PassGuardEdit tempPGEdit) {
        if (tempPGEdit.getOutput3() < 6) {
            tempPGEdit.clear();
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /*重置支付密码*/
    public void resetPassword() {
        // Any dialog still showing is dismissed before it is replaced, so the field never leaves a
        // shown dialog without a reference.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命请求中……");
        loadingDialog.show();

        JsonRequest request = new JsonRequest("https://api.example/api/croe/cmbc/passwordReset",
                FinancingInResponse.class,
                new Response.Listener<FinancingInResponse>() {
                    @Override
                    public void onResponse(FinancingInResponse response) {
                        // On success it opens the result screen as "resetPWD"/"success". A refused
                        // result only shows the server's message. Either way the loading dialog is
                        // cancelled.
                        if (response.isResult()) {
                            Intent intent = new Intent(FinancingMSSettingPWActivity.this, FinancingResultActivity.class);
                            intent.putExtra("fromType", "resetPWD");
                            intent.putExtra("openStatus", "success");
                            startActivityForResult(intent, 337);
                        } else {
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or parse failures only close the dialog, with no message, so the user
                // may press next again.
                loadingDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                // The first entry is sent as both the password and its confirmation. The message
                // task id and code come from intent extras, not from this screen's SMS send.
                params.put("pwdResult", firstPwdResult);
                params.put("pwdResultConfirm", firstPwdResult);
                params.put("", secondaryExtra);
                params.put("random", cipherKey);
                params.put("messageTaskId", getIntent().getStringExtra("messageTaskId"));
                params.put("messageCode", getIntent().getStringExtra("messageCode"));
                params.put("requestMessageCode", getIntent().getStringExtra("requestMessageCode"));
                return params;
            }
        };

        // 8000 ms timeout with one retry and a backoff multiplier of 1.0. The retry also waits
        // 8000 ms, so a dead connection reports an error after about 16 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /*更改支付密码*/
    public void changePassword() {
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命请求中……");
        loadingDialog.show();

        JsonRequest request = new JsonRequest("https://api.example/api/croe/cmbc/passwordChange",
                FinancingInResponse.class,
                new Response.Listener<FinancingInResponse>() {
                    @Override
                    public void onResponse(FinancingInResponse response) {
                        // Success is reported to the result screen with the same "resetPWD" type
                        // as resetPassword.
                        if (response.isResult()) {
                            Intent intent = new Intent(FinancingMSSettingPWActivity.this, FinancingResultActivity.class);
                            intent.putExtra("fromType", "resetPWD");
                            intent.putExtra("openStatus", "success");
                            startActivityForResult(intent, 337);
                        } else {
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                // Unlike resetPassword, the confirmation here is read live from the second
                // keyboard, while the old password output and its random value come from the
                // intent.
                params.put("newPwdResult", firstPwdResult);
                params.put("newPwdResultConfirm", mPassGuardEditTwo.getOutput1());
                params.put("", secondaryExtra);
                params.put("random", cipherKey);
                params.put("messageTaskId", getIntent().getStringExtra("messageTaskId"));
                params.put("messageCode", getIntent().getStringExtra("messageCode"));
                params.put("oldPwdResult", getIntent().getStringExtra("oldPwdResult"));
                params.put("", getIntent().getStringExtra(""));
                params.put("oldRandom", getIntent().getStringExtra("oldRandom"));
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }


    /*开户*/
    private void openAccount() {
        // Unlike the password requests, this replaces loadingDialog without dismissing a previous
        // one first.
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在开户……");
        loadingDialog.show();

        JsonRequest request = new JsonRequest("https://api.example/api/croe/cmbc/accountOpen",
                FinancingOpenAccountResponse.class,
                new Response.Listener<FinancingOpenAccountResponse>() {
                    @Override
                    public void onResponse(FinancingOpenAccountResponse response) {
                        if (response.isResult()) {
                            Intent intent = new Intent(FinancingMSSettingPWActivity.this, FinancingResultActivity.class);
                            intent.putExtra("fromType", "open");
                            // Within a successful response, data code "00" passes the open date
                            // and agreement number to the result screen, "02" gives "auth", and
                            // any other code gives "fail". All three go through request 337.
                            if (response.getData().getCode().equals("00")) {
                                intent.putExtra("openStatus", "success");
                                intent.putExtra("openDate", response.getData().getOpenDate());
                                intent.putExtra("eProtocolAcNo", response.getData().geteProtocolAcNo());
                            } else if (response.getData().getCode().equals("02")) {
                                intent.putExtra("openStatus", "auth");
                            } else {
                                intent.putExtra("openStatus", "fail");
                            }
                            startActivityForResult(intent, 337);
                        } else {
                            Toast.makeText(FinancingMSSettingPWActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the password requests, a transport error here also shows a toast before
                // the dialog closes.
                Toast.makeText(FinancingMSSettingPWActivity.this, "", Toast.LENGTH_SHORT).show();
                loadingDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Values are collected in an Object map, then serialised by fastjson into one
                // "jsonData" form field. The server therefore gets a single JSON string instead of
                // separate form fields.
                Map<String, Object> params = new HashMap<>();
                Map<String, String> paramsTwo = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("terminalType", "");
                params.put("fundSubscribeType", "02");
                params.put("isAgreeProtocol", "0");
                params.put("isSignFund", "0");
                params.put("prodSubId", "");
                params.put("pwdResult", firstPwdResult);
                params.put("pwdResultConfirm", firstPwdResult);
                params.put("", getIntent().getStringExtra(""));
                params.put("", getIntent().getStringExtra(""));
                params.put("", getIntent().getStringExtra(""));
                // The code is trimmed, so surrounding spaces typed by the user are not sent. It is
                // paired with the messageTaskId from the last successful send. If no send
                // succeeded, messageTaskId is still null.
                params.put("messageCode", etPhoneCode.getText().toString().trim());
                params.put("messageTaskId", messageTaskId);
                params.put("mobilePhone", getIntent().getStringExtra("mobilePhone"));
                params.put("", getIntent().getStringExtra(""));
                params.put("districtCode", getIntent().getStringExtra("districtCode"));
                params.put("street", getIntent().getStringExtra("street"));
                params.put("occupation", getIntent().getStringExtra("occupation"));
                params.put("company", getIntent().getStringExtra("company"));
                params.put("", secondaryExtra);
                params.put("random", cipherKey);
                params.put("bankName", getIntent().getStringExtra("bankName"));
                params.put("perInfoAnswer", getIntent().getStringExtra("perInfoAnswer"));
                // The card image is added only when the extra is present and non-empty, which
                // leaves the key out entirely otherwise.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("cardImgData"))) {
                    params.put("cardImgData", getIntent().getStringExtra("cardImgData"));
                }
                paramsTwo.put("jsonData", JSON.toJSONString(params));
                return paramsTwo;
            }
        };

        // Same single retry as the other requests, but with 60000 ms per attempt, so a failure can
        // take about two minutes to report.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }


    /*发送手机验证码*/
    private void sendSmsCode(String tel) {
        sendDialog = DialogUtils.createLoadingDialog(this, "正在发送……");
        sendDialog.show();
        // The callback gets a string flag. Only the exact text "true" counts as success: it starts
        // the countdown and keeps result as the task id. Any other flag shows result as the
        // message.
        TravelApi.requestFinancingCode(tel, "", "", new TwoStringListener() {
            @Override
            public void onResult(String flag, String result) {
                if (flag.equals("true")) {
                    cn.trinea.android.common.util.ToastUtils.show(FinancingMSSettingPWActivity.this, "");
                    countDownTimer.start();
                    messageTaskId = result;
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(FinancingMSSettingPWActivity.this, result);
                }
                // The sending dialog is closed on both branches. The countdown is not started on
                // failure, so the button stays clickable for another try.
                sendDialog.cancel();
            }
        });
    }
}
