/*
 * Collects a phone number, a verification code and a new password typed twice, then posts them to
 * reset the password. onCreate inflates the layout, injects the views and calls initViews, which
 * masks the password fields, wires touch highlighting for four strips and creates a 60-second
 * SendCodeTimer. onClick reads all four inputs on every click. The verification button asks
 * TravelApi to send a code and starts the timer on success, and the OK button validates the inputs
 * before submitResetPassword queues a Volley request. onDestroy cancels the timer.
 */
package com.priderio.usecase.travel.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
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
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.OnStringResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码Activity
 */
public class ForgetPwdActivity extends BaseActivity {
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
    TextView btnOk;

    /**
     * Copies of the inputs, refreshed at the start of every onClick. Only phone is trimmed, so
     * spaces in the code and the passwords are kept and compared as typed.
     */
    private String phone;
    private String verificationCode;
    private String pwd;
    private String againPwd;
    /**
     * Created once in initViews and reused for each successful code request. onDestroy
     * dereferences it, so initViews must have run before the activity is destroyed.
     */
    private SendCodeTimer sendCodeTimer;

    @InjectView(R.id.activity_again_pwd_lin)
    TextView tvLineAgainPwd;
    @InjectView(R.id.activity_pass_word_lin)
    TextView tvLinePassWord;
    @InjectView(R.id.activity_phone_lin)
    TextView tvLinePhone;
    @InjectView(R.id.activity_v_code_lin)
    TextView tvLineVCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Injection must follow setContentView so the ids resolve, and it must precede initViews,
        // which dereferences the injected fields.
        ButterKnife.inject(this);
        registerActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("");
        // Both password fields are masked in code, whatever input type the layout gives them.
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //60s代表总时间，1s代表间隔时间
        sendCodeTimer = new SendCodeTimer(60000, 1000);
        // Each of the four touch listeners paints its own strip pda_text_41a5ff and the other
        // three pda_text_dbdbdb, so exactly one strip is highlighted after any touch. The
        // highlight follows touches only, not focus changes made another way.
        etPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvLinePassWord.setBackgroundResource(R.color.pda_text_41a5ff);
                tvLinePhone.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLineAgainPwd.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLineVCode.setBackgroundResource(R.color.pda_text_dbdbdb);
                // Returning false leaves the event unconsumed, so the EditText still takes focus
                // and places the cursor as usual.
                return false;
            }
        });
        etPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvLinePhone.setBackgroundResource(R.color.pda_text_41a5ff);
                tvLinePassWord.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLineAgainPwd.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLineVCode.setBackgroundResource(R.color.pda_text_dbdbdb);
                return false;
            }
        });
        etAgainPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvLinePassWord.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLinePhone.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLineAgainPwd.setBackgroundResource(R.color.pda_text_41a5ff);
                tvLineVCode.setBackgroundResource(R.color.pda_text_dbdbdb);
                return false;
            }
        });
        etVerificationCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvLinePassWord.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLinePhone.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLineAgainPwd.setBackgroundResource(R.color.pda_text_dbdbdb);
                tvLineVCode.setBackgroundResource(R.color.pda_text_41a5ff);
                return false;
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_verification_code, R.id.btn_ok})
    public void onClick(View view) {
        // All four inputs are read even for the back button, whose case ignores them.
        phone = etPhoneNumber.getText().toString().trim();
        verificationCode = etVerificationCode.getText().toString();
        pwd = etPwd.getText().toString();
        againPwd = etAgainPwd.getText().toString();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_verification_code:
                // The code request goes out only when CommonUtils.isFastClick() returns false and
                // only for a phone that isPhoneNumber accepts. A rejected phone shows a toast and
                // returns before any request.
                if (!CommonUtils.isFastClick()) {
                    if (!isPhoneNumber(phone)) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                        return;
                    }
                    TravelApi.sendVerificationCode(phone, new OnStringResultListener() {
                        @Override
                        public void onResult(String s) {
                            // Success is signalled by the literal string "true". Any other string
                            // is shown to the user as the error text, and the timer is not
                            // started.
                            if (s.equals("true")) {
                                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                                // The countdown starts only after the send is accepted, so a
                                // failed send leaves the button clickable for another try.
                                sendCodeTimer.start();
                            } else {
                                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), s);
                            }
                        }
                    });
                }
                break;
            case R.id.btn_ok:
                // Checks run in order: code, password, repeated password, then equality. The first
                // failure shows a toast and stops. The request is sent only when both passwords
                // match exactly; for example, "abc1" and "abc1 " differ because neither is
                // trimmed.
                if (TextUtils.isEmpty(verificationCode)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                } else if (TextUtils.isEmpty(pwd)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                } else if (TextUtils.isEmpty(againPwd)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                } else {
                    if (pwd.equals(againPwd)) {
                        submitResetPassword(phone, verificationCode, pwd);
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    }
                }
                break;
        }
    }

    /**
     * Sends the phone, code and new password as the username, authcode and password parameters
     * through the application's shared request queue. If getResult() is true, the activity shows a
     * toast and finishes. Otherwise getMessage() is shown and the form stays open for another
     * attempt. The arguments are final so that the anonymous getParams can read them when Volley
     * builds the request body.
     */
    public void submitResetPassword(final String phone, final String verificationCode, final String pwd) {
        JsonRequest request = new JsonRequest("https://service.example/api/opo/V2/user/forgetPsw", ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.getResult()) {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                            finish();
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("username", phone);
                map.put("authcode", verificationCode);
                map.put("password", pwd);
                map.put("platform", "2");
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls from touching btnVerificationCode
        // after the activity is gone.
        sendCodeTimer.cancel();
        super.onDestroy();
    }

    /**
     * 定义个内部类继承CountDownTimer类，实现它的两个方法onTick和onFinish
     */
    public class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off on every tick rather than once at start, and the button
            // stays unclickable until onFinish restores it.
            btnVerificationCode.setClickable(false);
            // With the 60000 ms total and 1000 ms interval set in initViews, ticks come about once
            // a second. Integer division drops the fraction, so 42300 ms left shows "42".
            btnVerificationCode.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Runs once the 60 s have elapsed and makes the button clickable again so another code
            // can be requested.
            btnVerificationCode.setText("");
            btnVerificationCode.setClickable(true);
        }
    }
}
