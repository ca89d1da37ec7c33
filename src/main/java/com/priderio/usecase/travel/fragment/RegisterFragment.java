/*
 * Drives the registration tab. onCreateView wires the send-code, register and agreement views, and
 * reuses LoginFragment.sendCodeCountDown for the send-code label. onClick checks the phone, the
 * code, the password length and the confirmation in that order, and stops at the first failure
 * with a toast. Only then does register send the form through a JsonRequest queued on the host
 * BaseActivity. A successful register logs in through TravelApi.login with the same phone and
 * password and moves on to OwnerCertificationActivity; a failure at either step is toasted.
 */
package com.priderio.usecase.travel.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.LawActivity;
import com.priderio.usecase.travel.activity.OwnerCertificationActivity;
import com.priderio.usecase.travel.bean.RegisterResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.OnStringResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The register tab: phone, SMS code and password (email and invite code optional), then a login
 * with them and on to the user's cars, as on the register screen.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private EditText etConfirm;
    private EditText etEmail;
    private EditText etInvite;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreateView and started only after the server accepts a send-code request.
     */
    private CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travel_register, container, false);
        etPhone = (EditText) view.findViewById(R.id.fragment_register_phone);
        etCode = (EditText) view.findViewById(R.id.fragment_register_code);
        etPassword = (EditText) view.findViewById(R.id.fragment_register_password);
        etConfirm = (EditText) view.findViewById(R.id.fragment_register_confirm);
        etEmail = (EditText) view.findViewById(R.id.fragment_register_email);
        etInvite = (EditText) view.findViewById(R.id.fragment_register_invite);
        TextView tvSendCode = (TextView) view.findViewById(R.id.fragment_register_send_code);
        tvSendCode.setOnClickListener(this);
        view.findViewById(R.id.fragment_register_ok).setOnClickListener(this);
        view.findViewById(R.id.fragment_register_agreement).setOnClickListener(this);
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable; register's response and error listeners both dismiss it.
        progressDialog.setCancelable(false);
        countDownTimer = LoginFragment.sendCodeCountDown(tvSendCode);
        return view;
    }

    @Override
    public void onClick(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.fragment_register_send_code:
                // Uses isValidUsername, where the login tab uses isPhoneNumber, and shows no
                // progress dialog while the code is requested.
                if (!((BaseActivity) getActivity()).isValidUsername(phone)) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "手机号格式不正确");
                    break;
                }
                TravelApi.sendVerificationCode(phone, new OnStringResultListener() {
                    @Override
                    public void onResult(String result) {
                        // Only the exact string "true" starts the countdown; any other answer is
                        // the message shown.
                        if (result.equals("true")) {
                            cn.trinea.android.common.util.ToastUtils.show(getActivity(), "发送成功");
                            countDownTimer.start();
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(getActivity(), result);
                        }
                    }
                });
                break;
            case R.id.fragment_register_ok:
                // Code and password are trimmed, so surrounding spaces never count toward length
                // or matching.
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (!((BaseActivity) getActivity()).isValidUsername(phone)) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "请输入短信验证码");
                } else if (password.length() < 6 || password.length() > 20) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "请设置6-20位密码");
                } else if (!password.equals(etConfirm.getText().toString().trim())) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "两次输入的密码不一致");
                } else {
                    // Email and invite are optional; empty fields are sent as empty strings rather
                    // than left out.
                    register(phone, code, password, etEmail.getText().toString().trim(),
                            etInvite.getText().toString().trim());
                }
                break;
            case R.id.fragment_register_agreement:
                Intent intent = new Intent(getActivity(), LawActivity.class);
                intent.putExtra("name", "用户协议");
                intent.putExtra("url", "https://api.parking.example/api/core/templates/static/user.html");
                startActivity(intent);
                break;
        }
    }

    private void register(final String username, final String authCode, final String password,
                          final String email, final String invite) {
        progressDialog.setMessage("注册中……");
        progressDialog.show();
        // Of the RegisterResponse built from the reply, only isResult and getMessage are read.
        JsonRequest<RegisterResponse> request = new JsonRequest<RegisterResponse>("https://travel.example/api/opo/V2/user/register",
                RegisterResponse.class, new Response.Listener<RegisterResponse>() {
            @Override
            public void onResponse(RegisterResponse response) {
                progressDialog.dismiss();
                if (response.isResult()) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "注册成功");
                    // Logs in with the password just set, not the SMS code, so the new account is
                    // used at once.
                    login(username, password);
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                cn.trinea.android.common.util.ToastUtils.show(getActivity(), "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                params.put("authcode", authCode);
                params.put("plateform", "2");
                params.put("email", email);
                params.put("invite", invite);
                return params;
            }
        };
        ((BaseActivity) getActivity()).addRequest(request);
    }

    private void login(String username, String password) {
        // Runs with no progress dialog of its own; the register dialog was already dismissed
        // before this call.
        TravelApi.login(username, password, "2", getActivity(), new OnStringResultListener() {
            @Override
            public void onResult(String result) {
                if (result.equals("true")) {
                    Intent intent = new Intent(getActivity(), OwnerCertificationActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    // Finishing the host drops the register screen, so Back from certification
                    // does not return to it.
                    getActivity().finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), result);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown and dismisses the dialog before the view goes, as the login tab
        // does.
        countDownTimer.cancel();
        progressDialog.dismiss();
        super.onDestroyView();
    }
}
