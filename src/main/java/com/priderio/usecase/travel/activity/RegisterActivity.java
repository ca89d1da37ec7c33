/*
 * Collects registration input, asks the server for a verification code, checks the fields locally
 * and posts the registration. onClick dispatches by view id: back closes the screen, the agreement
 * link opens UserAgreementActivity, the code button calls TravelApi.sendVerificationCode, and
 * confirm runs a chain of checks before register. A successful code request starts
 * CodeCountdownTimer, which keeps the code button disabled until it finishes. A successful
 * registration opens OwnerCertificationActivity, starts a login through TravelApi and closes this
 * screen; onDestroy cancels the timer.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.RegisterResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.OnStringResultListener;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    RelativeLayout back;                    // 关闭当前Activity
    @InjectView(R.id.tv_title)
    TextView tvTitle;                       // 标题
    @InjectView(R.id.btn_reg_confirm)
    Button btnRegConfirm;                   // 注册
    @InjectView(R.id.tv_reg_user_agreement)
    TextView tvRegUserAgreement;            // 用户协议
    @InjectView(R.id.et_username)
    EditText etUsername;                    // 用户名
    @InjectView(R.id.et_code)
    EditText etCode;                        // 验证码
    @InjectView(R.id.btn_validation)
    TextView btnValidation;                 // 获取验证码
    @InjectView(R.id.et_psw)
    EditText etPsw;                         // 密码
    @InjectView(R.id.et_confirmpsw)
    EditText etConfirmpsw;                  // 确认密码
    @InjectView(R.id.et_email)
    EditText etEmail;                       // 邮箱
    @InjectView(R.id.et_invite)
    EditText etInvite;                      // 邀请码

    /**
     * Holds the trimmed username of the last code request. The confirm branch reads the field
     * again, so the registered name can differ from the one the code was sent for.
     */
    private String username;
    private CodeCountdownTimer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_register);
        ButterKnife.inject(this);
        setupActivity(this);
        tvTitle.setText("");
        // 60000 ms total with 1000 ms ticks; the timer is created once here and started only when
        // the server reports that the code was sent.
        codeTimer = new CodeCountdownTimer(60000, 1000);

        // Masks both password fields in code, whatever input type the layout gives them.
        etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etConfirmpsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @OnClick({R.id.back, R.id.btn_validation, R.id.btn_reg_confirm, R.id.tv_reg_user_agreement})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_reg_user_agreement:           // 用户协议
                intent.setClass(RegisterActivity.this, UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_validation:                  // 验证码
                // Taps that CommonUtils.isFastClick reports as too fast are ignored, with no
                // toast.
                if (!CommonUtils.isFastClick()) {
                    username = etUsername.getText().toString().trim();
                    if (isValidUsername(username)) {
                        // Success is the exact string "true"; any other result is shown to the
                        // user as the error text.
                        TravelApi.sendVerificationCode(username, new OnStringResultListener() {
                            @Override
                            public void onResult(String result) {
                                if (result.equals("true")) {
                                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                                            "");
                                    codeTimer.start();
                                } else {
                                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), result);
                                }
                            }
                        });  // 获取验证码，TravelApi类
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                                "");
                    }
                }
                break;
            case R.id.btn_reg_confirm:        // 确定
                // Checks run in this order: valid username, non-empty code, non-empty password of
                // 6 to 20 characters after trimming, non-empty confirmation, then matching
                // confirmation. The first failure shows a toast and no request is sent.
                String casename = etUsername.getText().toString().trim();
                if (isValidUsername(casename)) {
                    String case_code = etCode.getText().toString().trim();
                    if (!TextUtils.isEmpty(case_code)) {
                        String case_psw = etPsw.getText().toString().trim();
                        if (!TextUtils.isEmpty(case_psw)) {
                            // Length is counted after trim, so "abc12" (5 characters) fails, and a
                            // 21-character password fails too; break leaves the switch without
                            // sending anything.
                            if (case_psw.length() > 20 || case_psw.length() < 6) {
                                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                                        "");
                                break;
                            }
                            String case_confirmpsw = etConfirmpsw.getText().toString().trim();
                            if (!TextUtils.isEmpty(case_confirmpsw)) {
                                if (case_psw.equals(case_confirmpsw)) {
                                    String case_email = etEmail.getText().toString().trim();
                                    String case_invite = etInvite.getText().toString().trim();              // 邀请码
                                    // An empty invite code only triggers a toast; registration
                                    // still proceeds, sending an empty invite.
                                    if (TextUtils.isEmpty(case_invite)) {
                                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                                                "");
                                    }
                                    // The email is not checked here and may be sent empty.
                                    register(casename, case_code, case_psw, "2", case_email, case_invite);
                                } else {
                                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                                            "");
                                }
                            } else {
                                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                                        "");
                            }
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                        }
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                                "");
                    }
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                            "");
                }
                break;
        }
    }

    /**
     * 注册请求
     */
    private void register(final String username, final String authCode, final String password, final String platform,
                          final String email, final String invite) {
        String uri = "https://travel.example/api/opo/V2/user/register";
        JsonRequest registerRequest = new JsonRequest(uri,
                RegisterResponse.class, new Response.Listener<RegisterResponse>() {
            @Override
            public void onResponse(RegisterResponse response) {
                // On success the certification screen is started before the login call, and this
                // activity finishes at once without waiting for the login result.
                if (response.isResult()) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                            "");
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this,
                            OwnerCertificationActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    // Logs in with the same username, password and platform that were just
                    // registered.
                    login(username, password, platform);
                    RegisterActivity.this.finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, network or server, shows the same long toast.
                        ToastUtil.showLongToast(getApplicationContext(), "");
                    }
                }) {
            // 请求之间不区分优先级
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // All six values are sent as form parameters, empty ones included.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                params.put("authcode", authCode);
                params.put("plateform", platform);
                params.put("email", email);
                params.put("invite", invite);         // 邀请码
                return params;
            }
        };

        FWApplication.getInstance().addToRequestQueue(registerRequest);
    }

    /**
     * The arguments are passed to TravelApi.login in order, with this activity as the context. A
     * "true" result finishes the activity; any other result is shown as a toast.
     */
    private void login(String str1, String str2, String str3) {
        TravelApi.login(str1, str2, str3, RegisterActivity.this, new OnStringResultListener() {
            @Override
            public void onResult(String result) {
                if (result.equals("true")) {
                    finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(RegisterActivity.this, result);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching btnValidation after the
        // activity is destroyed.
        codeTimer.cancel();
        super.onDestroy();
    }

    /**
     * 验证码计时器
     */
    class CodeCountdownTimer extends CountDownTimer {

        /**
         * This is an inner class, so its callbacks reach the enclosing activity's btnValidation;
         * it holds that activity until it is cancelled or finishes.
         */
        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Making the button clickable again lets the user request a new code once the
            // countdown ends.
            btnValidation.setText("");
            btnValidation.setClickable(true);
            btnValidation.setBackgroundColor(Color.parseColor(""));
        }

        @Override
        public void onTick(long aLong) {
            btnValidation.setBackgroundColor(Color.parseColor(""));
            // Setting clickable to false on every tick keeps the button disabled for the whole
            // countdown.
            btnValidation.setClickable(false);
            // Integer division truncates the seconds, so 59999 ms remaining displays as 59.
            btnValidation.setText("(" + aLong / 1000 + "");
        }
    }
}
