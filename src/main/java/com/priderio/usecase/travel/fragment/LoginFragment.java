/*
 * Drives the phone-and-SMS-code login tab. onCreateView wires the send-code, login and agreement
 * views to onClick, and creates one progress dialog and one 60-second countdown for the send-code
 * label. Sending a code validates the phone, records the device id string in imei, and starts the
 * countdown only if TravelApi answers "true". Login validates phone and code, passes them with
 * that imei to TravelApi.loginWithImei, and then chooses the next screen. Each callback here
 * treats the exact string "true" as success and toasts any other answer as the error message.
 */
package com.priderio.usecase.travel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.AddCarMessageActivity;
import com.priderio.usecase.travel.activity.HomeActivity;
import com.priderio.usecase.travel.activity.LawActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.OnStringResultListener;

/**
 * The login tab: phone number and SMS code, as on the login screen.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private ProgressDialog progressDialog;
    private CountDownTimer countDownTimer;
    /**
     * Starts empty and is filled only when a code is sent, so a login without a send on this
     * fragment instance passes an empty imei.
     */
    private String imei = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travel_login, container, false);
        etPhone = (EditText) view.findViewById(R.id.fragment_login_phone);
        etCode = (EditText) view.findViewById(R.id.fragment_login_code);
        TextView tvSendCode = (TextView) view.findViewById(R.id.fragment_login_send_code);
        tvSendCode.setOnClickListener(this);
        view.findViewById(R.id.fragment_login_ok).setOnClickListener(this);
        view.findViewById(R.id.fragment_login_agreement).setOnClickListener(this);
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot back out while a request runs; both TravelApi
        // callbacks here dismiss it first.
        progressDialog.setCancelable(false);
        // Built once per view, but started only after a successful send.
        countDownTimer = sendCodeCountDown(tvSendCode);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Read once for every case; the agreement case ignores it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.fragment_login_send_code:
                // The host must be a BaseActivity, or this cast throws.
                if (!((BaseActivity) getActivity()).isPhoneNumber(phone)) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "手机号格式不正确");
                    break;
                }
                imei = getImei();
                showProgress("正在发送……");
                TravelApi.sendVerificationCode(phone, new OnStringResultListener() {
                    @Override
                    public void onResult(String result) {
                        progressDialog.dismiss();
                        if (result.equals("true")) {
                            cn.trinea.android.common.util.ToastUtils.show(getActivity(), "发送成功");
                            countDownTimer.start();
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(getActivity(), result);
                        }
                    }
                });
                break;
            case R.id.fragment_login_ok:
                if (!((BaseActivity) getActivity()).isPhoneNumber(phone)) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "请输入正确的手机号");
                    break;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), "请输入短信验证码");
                    break;
                }
                login(phone, code);
                break;
            case R.id.fragment_login_agreement:
                Intent intent = new Intent(getActivity(), LawActivity.class);
                intent.putExtra("name", "用户协议");
                intent.putExtra("url", "https://api.parking.example/api/core/templates/static/user.html");
                startActivity(intent);
                break;
        }
    }

    /** A new user (isNewUser set and not "1") adds a car first; everyone else goes home. */
    private void login(String phone, String code) {
        showProgress("登录中……");
        TravelApi.loginWithImei(getActivity(), phone, code, imei, new OnStringResultListener() {
            @Override
            public void onResult(String result) {
                progressDialog.dismiss();
                if (result.equals("true")) {
                    Intent intent;
                    // Example: isNewUser "0" leads to adding a car with intoType "isLogin"; "1",
                    // empty or null leads to HomeActivity.
                    if (!TextUtils.isEmpty(LocalUserDataModel.getIsNewUser())
                            && !LocalUserDataModel.getIsNewUser().equals("1")) {
                        intent = new Intent(getActivity(), AddCarMessageActivity.class);
                        intent.putExtra("intoType", "isLogin");
                    } else {
                        intent = new Intent(getActivity(), HomeActivity.class);
                    }
                    startActivity(intent);
                    // Finishing the host drops the login screen, so Back from the next screen does
                    // not return to it.
                    getActivity().finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), result);
                }
            }
        });
    }

    private void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /** Locks the send-code label for 60 seconds, counting down, then gives it its text back. */
    static CountDownTimer sendCodeCountDown(final TextView label) {
        // The label's text is captured when the timer is built and is put back by onFinish.
        final CharSequence text = label.getText();
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Repeated on every tick, so the label stays unclickable for the whole minute.
                label.setClickable(false);
                // Integer division drops the fraction: 59,400 ms left shows 59.
                label.setText("(" + millisUntilFinished / 1000 + ") 秒后重发");
            }

            @Override
            public void onFinish() {
                label.setText(text);
                label.setClickable(true);
            }
        };
    }

    /** "a", or "aimei" + the device id where the phone permission gives one. */
    private String getImei() {
        String id = "a";
        try {
            // Without phone-state permission getDeviceId throws SecurityException, and the catch
            // keeps "a"; a null or empty id also leaves "a".
            String deviceId = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                id = id + "imei" + deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public void onDestroyView() {
        // Stops ticks from writing to a label whose view is gone, and removes a dialog that would
        // otherwise outlive its window.
        countDownTimer.cancel();
        progressDialog.dismiss();
        super.onDestroyView();
    }
}
