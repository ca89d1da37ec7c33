/*
 * Resets the user's cash-withdrawal password using an SMS verification code. onClick reads the
 * code and both password inputs on every click. Back finishes the screen, and the code button
 * checks the phone number and asks TravelApi to send a code. Confirm checks the inputs before
 * resetCashPassword posts the code and new password. A successful send starts
 * VerificationCodeTimer, which disables the code button and counts down for 60 seconds, and
 * onDestroy cancels it so no tick touches views after the screen closes.
 */
package com.priderio.usecase.travel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.OnStringResultListener;

import java.util.HashMap;
import java.util.Map;

public class ForgetCashPwdActivity extends BaseActivity {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @InjectView(R.id.btn_verification_code)
    TextView btnVerificationCode;
    @InjectView(R.id.et_verification_code)
    EditText etVerificationCode;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    /**
     * Filled from the inputs in onClick. phoneNumber is set only when the code button is tapped,
     * while the other three are refreshed on every click.
     */
    private String phoneNumber;
    private String verificationCode;
    private String newPassword;
    private String confirmPassword;
    private VerificationCodeTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_cash_pwd);
        ButterKnife.inject(this);
        initActivity(this);
        tvTitle.setText("忘记提现密码");

        // 60000 ms with a 1000 ms interval gives about one tick per second for a minute. The timer
        // is created here but started only after a code is sent.
        countDownTimer=new VerificationCodeTimer(60000,1000);
        // Masks both password inputs so typed characters are hidden.
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks before the activity goes away, since onTick and onFinish write to
        // btnVerificationCode.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.btn_verification_code, R.id.btn_ok})
    public void onClick(View view) {
        // These values are not trimmed, so leading or trailing spaces count as part of the code
        // and the password.
        verificationCode=etVerificationCode.getText().toString();
        newPassword =etPwd.getText().toString();
        confirmPassword =etAgainPwd.getText().toString();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_verification_code:
                // The send runs only when CommonUtils.isFastClick returns false; otherwise the tap
                // is ignored without a message.
                if (!CommonUtils.isFastClick()){
                    phoneNumber=etPhoneNumber.getText().toString().trim();
                    if (isPhoneNumber(phoneNumber)){
                        TravelApi.sendVerificationCode(phoneNumber, new OnStringResultListener() {
                            @Override
                            public void onResult(String data) {
                                // The listener reports success as the literal string "true", and
                                // any other string is shown as the error text.
                                if (data.equals("true")){
                                    ToastUtils.show(getApplicationContext(), "发送成功");
                                    // The countdown starts only after the send succeeded, so a
                                    // failed send leaves the button available.
                                    countDownTimer.start();
                                }else {
                                    ToastUtils.show(getApplicationContext(),data);
                                }
                            }
                        });
                    }else {
                        ToastUtils.show(getApplicationContext(), "手机号格式不正确");
                    }

                }
                break;
            case R.id.btn_ok:
                // Checks run in order and only the first failure is shown: missing code, then
                // missing new password, then missing confirmation, then a mismatch.
                if (TextUtils.isEmpty(verificationCode)){
                    ToastUtils.show(getApplicationContext(), "请输入验证码");
                }else if (TextUtils.isEmpty(newPassword)){
                    ToastUtils.show(getApplicationContext(),"请输入新密码");
                }else if (TextUtils.isEmpty(confirmPassword)){
                    ToastUtils.show(getApplicationContext(),"请再次输入新取现密码");
                }else if(newPassword.equals(confirmPassword)){
                    // confirmPassword equals newPassword at this point, so either could be passed.
                    resetCashPassword(phoneNumber,verificationCode,confirmPassword);
                }else {
                    ToastUtils.show(getApplicationContext(),"输入的新密码与确认密码不符");
                }
                break;

        }
    }

    /**
     * 忘记提现密码
     */
    public void resetCashPassword(String phoneNumber,final String authcode, final String newCashPassword) {
        JsonRequest basicRequest = new JsonRequest("https://service.example/api/opo/V2/user/forgetCashPassword",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // A false result shows a generic failure toast and keeps the form open for another
                // try.
                if (response.getResult() == true) {
                    ToastUtils.show(getApplicationContext(), "取现密码修改成功");
                    finish();
                } else {
                    ToastUtils.show(getApplicationContext(), "取现密码修改失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(getApplicationContext(), "请求数据失败");
            }

        }) {
            // every request gets the same priority in the queue
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The account is identified by the stored uid and token, and the code and new
                // password come from the method's final arguments.
                Map<String, String> map = new HashMap<String, String>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("authcode", authcode);
                map.put("newCashPsw", newCashPassword);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(basicRequest);
    }

    /**
     * An inner class, so its callbacks can reach btnVerificationCode of the enclosing activity.
     */
    class VerificationCodeTimer extends CountDownTimer {
        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnVerificationCode.setBackgroundColor(Color.parseColor("#CBCBCB"));
            // Making the button unclickable on every tick blocks a new send during the countdown.
            btnVerificationCode.setClickable(false);
            // Integer division truncates, so 45300 ms left shows as "(45) 秒后重发".
            btnVerificationCode.setText("(" + millisUntilFinished / 1000+") 秒后重发");

        }

        @Override
        public void onFinish() {
            // Restores the label, clickability and colour so another code can be requested.
            btnVerificationCode.setText("发送验证码");
            btnVerificationCode.setClickable(true);
            btnVerificationCode.setBackgroundColor(Color.parseColor("#41A5FF"));

        }
    }
}
