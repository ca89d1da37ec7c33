/*
 * Runs a two-step phone number change in which one text field first takes the new number and then
 * the SMS code. step records the phase, and phone keeps the number accepted in the first phase, so
 * the verification and next buttons share state through these two fields. Submitting posts the
 * number and code with the stored user id and token through the app's Volley queue. On success the
 * number is written to LocalUserDataModel and userInfo.json, and a result screen is opened whose
 * RESULT_OK is passed back to this screen's caller. ResendTimer locks the verification button for
 * a countdown after each successful send.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.FinancingResultActivity;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.BeanRequest;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.PhoneUtils;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnStringResultListener;

import java.util.HashMap;
import java.util.Map;

public class CPNInputActivity extends BaseActivity {

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_cpn_phone)
    EditText etCpnPhone;
    @InjectView(R.id.tbtn_verification)
    TextView tbtnVerification;
    @InjectView(R.id.tv_cpn_phone)
    TextView tvCpnPhone;
    @InjectView(R.id.travel_cpn_input_top_hint)
    TextView tvTopHint;
    @InjectView(R.id.btn_next)
    TextView tvNext;
    /**
     * 0 while waiting for a new number, and 1 once a number is accepted and the field holds the
     * code. Nothing sets it back to 0.
     */
    private int step = 0;
    /**
     * Set only when step 0 accepts a number. Every later send and the final submit use this value,
     * not the field's current text.
     */
    private String phone = "";
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    private ResendTimer resendTimer;
    /**
     * Replaced on each submit and cancelled by both the success and error callbacks.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_cpn_input);
        ButterKnife.inject(this);
        setupActivity(this);
        tvTitle.setText("更换手机号码");
        String userName = LocalUserDataModel.userName;
        tvCpnPhone.setText("当前手机号：" + PhoneUtils.formatPhone(userName));
        // 60000 ms in total with a tick every 1000 ms gives a 60-second lockout after each send.
        resendTimer = new ResendTimer(60000, 1000);
    }

    @OnClick({R.id.back, R.id.btn_next, R.id.tbtn_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                // In step 1 the field holds the code, so its trimmed text is taken as the code.
                // Blank input only shows a toast, and nothing is submitted.
                String code = etCpnPhone.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入验证码");
                } else
                    updatePhone(phone, code);
                break;
            case R.id.tbtn_verification:
                // On the first press the typed number is validated and the same field is switched
                // to code entry. Later presses skip this block and resend to the stored phone.
                if (step == 0) {
                    phone = etCpnPhone.getText().toString().trim();
                    if (isValidPhone(phone)) {
                        tvCpnPhone.setText("输入短信验证码");
                        tvTopHint.setText(String.format("已向%s发送短信验证码",
                                PhoneUtils.formatPhone(phone)));
                        etCpnPhone.setHint("输入验证码");
                        // Empties the field that held the number so it can take the code.
                        etCpnPhone.setText("");
                        tvNext.setVisibility(View.VISIBLE);
                        step = 1;
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                        // Leaves the switch before any send, so step stays 0 and the user can try
                        // again.
                        break;
                    }
                }
                //发送验证码
                TravelApi.sendVerificationCode(phone, new OnStringResultListener() {
                    @Override
                    public void onResult(String resultJson) {
                        // Only the exact string "true" counts as sent, and only then does the
                        // countdown start. Any other reply is ignored without a message.
                        if (resultJson.equals("true")) {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "发送成功");
                            resendTimer.start();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 更换手机号
     */
    private void updatePhone(final String phone, final String authCode) {
        progressDialog = DialogUtils.createLoadingDialog(this, "正在提交");
        progressDialog.show();
        BeanRequest request =
                new BeanRequest("https://travel-api.example/api/opo/V2/user/updatePhone",
                        ResultResponse.class, new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        // The new number is stored in memory and in userInfo.json under userName
                        // before the result screen opens.
                        if (response.getResult()) {
                            LocalUserDataModel.setUserName(phone);
                            JsonFileStore.saveValue(
                                    CPNInputActivity.this, "userInfo.json"
                                    , "userName", phone);
                            Intent intent = new Intent(CPNInputActivity.this,
                                    FinancingResultActivity.class);
                            intent.putExtra("fromType", "1");
                            intent.putExtra("phone", phone);
                            // Request code 0x301 is matched in onActivityResult so that this
                            // screen closes once the result screen reports RESULT_OK.
                            startActivityForResult(intent, 0x301);
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                        }
                        // Runs on both branches, so the dialog closes whether or not the server
                        // accepted the change.
                        progressDialog.cancel();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and parse failures only dismiss the dialog and show the user no
                        // message.
                        progressDialog.cancel();
                    }
                }) {
                    @Override
                    public int compareTo(Object other) {
                        return 0;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<>();
                        map.put("uId", String.valueOf(LocalUserDataModel.uid));
                        map.put("token", LocalUserDataModel.accesstoken);
                        map.put("platform", "2");
                        map.put("phone", phone);
                        map.put("authcode", authCode);
                        return map;
                    }
                };
        FWApplication.getInstance().addToRequestQueue(request);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 0x301 is acted on. The returned Intent is handed to this
        // screen's caller, and this screen closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x301:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update views after the activity is destroyed.
        resendTimer.cancel();
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can reach the activity's button and resources.
     */
    public class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Each tick disables the button and shows the remaining whole seconds. For example,
            // 42000 ms left shows 42 followed by the suffix.
            tbtnVerification.setClickable(false);
            tbtnVerification.setText(l / 1000 + "s秒后重发");
            tbtnVerification.setTextColor(getResources().getColor(R.color.pda_text_999999));
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again with resend text. The colour stays the same as
            // during the countdown.
            tbtnVerification.setText("重新发送");
            tbtnVerification.setClickable(true);
            tbtnVerification.setTextColor(getResources().getColor(R.color.pda_text_999999));
        }
    }

}
