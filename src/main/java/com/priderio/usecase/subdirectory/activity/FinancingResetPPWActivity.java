/*
 * Drives a two-step reset of the password tied to eProtocolAcNo. Step one (layoutOne) asks whether
 * the old password is remembered. Step two (layoutTwo) requests an SMS code through TravelApi,
 * locks resending for a 60-second countdown, and on next either opens ID authentication (mode 2)
 * or fetches a random key and opens a password-setting screen (modes 0 and 1). The "changed"
 * status skips step one and collects two codes in turn. resetMode, messageTaskId, codeSent and
 * firstMessageCode are set by clicks and callbacks and read later when the next screen is
 * launched; a RESULT_OK from that child is passed back up.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.MSGetCodeResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.TwoStringListener;
import com.priderio.utils.OnResultCallback;

public class FinancingResetPPWActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.financing_reset_ppw_layout_one)
    ConstraintLayout layoutOne;
    @InjectView(R.id.financing_reset_ppw_layout_two)
    ConstraintLayout layoutTwo;

    @InjectView(R.id.financing_reset_two_code_hint)
    TextView tvSendCode;
    @InjectView(R.id.financing_reset_two_title)
    TextView tvTopTitle;
    @InjectView(R.id.financing_reset_two_top_hint)
    TextView tvTopHint;
    @InjectView(R.id.financing_reset_ppw_text)
    TextView tvEProtocolAcNo;
    @InjectView(R.id.financing_reset_two_input_code)
    EditText etCode;

    /**
     * Shared by both network calls; each callback cancels whichever dialog the field holds when it
     * returns.
     */
    private Dialog loadingDialog;
    /**
     * Created in initData, started by each successful code request, and cancelled in onDestroy.
     */
    private ResendCountDownTimer countDownTimer;

    private String eProtocolAcNo;
    /**
     * Task id returned by a successful code request and forwarded to the next screen; it stays
     * null until the first success.
     */
    private String messageTaskId;
    private String phoneNumber = "";
    private String inputStatus;
    private int resetMode = -1; // 0：修改密码，1：记得原密码，2：未记住密码
    private String requestExtra = "";
    private String requestType = "";
    /**
     * Used only in "changed" mode: false means the next press stores the first code, true means
     * the next press submits.
     */
    private boolean codeSent = false;
    /**
     * First code entered in "changed" mode, later sent as messageCode alongside the second code.
     */
    private String firstMessageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_reset_ppw);
        // Injection has to follow setContentView, because the finder searches the content view
        // that was just set.
        ButterKnife.inject(this);
        initActivity(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();

        tvTitle.setText("");
        // Callers must supply inputStatus, because it is dereferenced here and again in onClick.
        inputStatus = getIntent().getStringExtra("inputStatus");
        eProtocolAcNo = getIntent().getStringExtra("eProtocolAcNo");
        // "changed" mode goes straight to the code step, requests a code at once, and uses mode 0.
        if (inputStatus.equals("changed")) {
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
            requestExtra = "";
            sendVerificationCode();
            resetMode = 0;
        } else {
            tvEProtocolAcNo.setText(String.format("", eProtocolAcNo));
        }
        // 60 000 ms in total with a tick every 1 000 ms, so the resend label counts down about 59,
        // 58 and so on until onFinish.
        countDownTimer = new ResendCountDownTimer(60 * 1000, 1000);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code field shows bold text (style 1) once anything is typed and normal text
                // (style 0) when it is empty.
                if (s.toString().equals("")) {
                    etCode.setTypeface(Typeface.defaultFromStyle(0));
                } else {
                    etCode.setTypeface(Typeface.defaultFromStyle(1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.financing_reset_ppw_remember, R.id.financing_reset_ppw_remember_not,
            R.id.financing_reset_two_code_hint, R.id.financing_reset_two_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Remembered password: request a code and use mode 1, which later goes to the
            // password-setting screen.
            case R.id.financing_reset_ppw_remember:
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
                requestExtra = "";
                sendVerificationCode();
                resetMode = 1;
                break;

            // Forgotten password: mode 2, which later goes to ID authentication instead of
            // fetching a random key.
            case R.id.financing_reset_ppw_remember_not:
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
                requestExtra = "";
                sendVerificationCode();
                resetMode = 2;
                break;
            // Manual resend; while the countdown runs, onTick keeps this label unclickable.
            case R.id.financing_reset_two_code_hint:
                sendVerificationCode();
                break;
            case R.id.financing_reset_two_next:
                // Proceeds outside "changed" mode, or in it once the first code has been stored.
                // Otherwise this press only captures the first code and prepares the field for the
                // second one.
                if (!inputStatus.equals("changed") || codeSent) {
                    if (resetMode == 2) { // 未记住密码
                        Intent historyIntent = new Intent(this, FinancingIdAuthActivity.class);
                        historyIntent.putExtra("fromType", "request");
                        historyIntent.putExtra("eProtocolAcNo", eProtocolAcNo);
                        historyIntent.putExtra("messageTaskId", messageTaskId);
                        historyIntent.putExtra("messageCode", etCode.getText().toString().trim());
                        // Request code 544 is the only one onActivityResult forwards.
                        startActivityForResult(historyIntent, 544);
                    } else {
                        submitVerification();
                    }
                } else {
                    // Saves the first code, clears the field for the second, and hides resend.
                    // codeSent then makes the next press submit both codes.
                    firstMessageCode = etCode.getText().toString().trim();
                    etCode.setText("");
                    etCode.setHint("");
                    etCode.setInputType(0x000000030);
                    tvTopTitle.setText("");
                    tvTopHint.setText("\u5ba1\u6838\u9a8c\u8bc1\u7801\u53d1\u9001\u60a8\u624b\u673a\u53f7\u4e0a");
                    tvSendCode.setVisibility(View.GONE);
                    codeSent = true;
                }
                break;
            default:
                break;
        }
    }

    private void submitVerification() {
        // Closes any earlier dialog before this field is replaced with a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "\u73a9\u547d\u52a0\u8f7d\u4e2d\u2026\u2026");
        loadingDialog.show();

        // On "true" the extra is a DataBean carrying the journal number and random key that the
        // next screen needs.
        TravelApi.generateRandomCode("1", new OnResultCallback() {
            @Override
            public void onResult(String result, Object extra) {
                if (result.equals("true")) {
                    MSGetCodeResponse.DataBean dataExtra = (MSGetCodeResponse.DataBean) extra;
                    Intent nextIntent = new Intent();
                    // Mode 2 never reaches this point, since onClick routes it to ID
                    // authentication. Mode 1 sends the single code; mode 0 sends the current code
                    // as requestMessageCode and the stored first code as messageCode.
                    if (resetMode == 1) {
                        nextIntent.setClass(FinancingResetPPWActivity.this, FinancingPWSettingActivity.class);
                        nextIntent.putExtra("fromType", "resetPWD");
                        nextIntent.putExtra("messageCode", etCode.getText().toString().trim());
                    } else if (resetMode == 0) {
                        nextIntent.setClass(FinancingResetPPWActivity.this, FinancingMSSettingPWActivity.class);
                        nextIntent.putExtra("fromType", "changed");
                        nextIntent.putExtra("requestMessageCode", etCode.getText().toString().trim());
                        nextIntent.putExtra("messageCode", firstMessageCode);
                    }
                    nextIntent.putExtra("eProtocolAcNo", eProtocolAcNo);
                    nextIntent.putExtra("messageTaskId", messageTaskId);
                    nextIntent.putExtra("", dataExtra.getRandJnlNo());
                    nextIntent.putExtra("cipherKey", dataExtra.getRandom());
                    startActivityForResult(nextIntent, 544);

                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                }
                // The dialog is cancelled on both success and failure.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * On success it starts the resend countdown and keeps extra as messageTaskId; on failure extra
     * is shown as the error message.
     */
    private void sendVerificationCode() {
        loadingDialog = DialogUtils.createLoadingDialog(this, "\u6b63\u5728\u53d1\u9001\u2026\u2026");
        loadingDialog.show();

        TravelApi.requestFinancingCode(requestType, requestExtra, eProtocolAcNo, new TwoStringListener() {
            @Override
            public void onResult(String result, String extra) {
                if (result.equals("true")) {
                    cn.trinea.android.common.util.ToastUtils.show(FinancingResetPPWActivity.this, "");
                    countDownTimer.start();
                    messageTaskId = extra;
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(FinancingResetPPWActivity.this, extra);
                }
                loadingDialog.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 544 is passed back with its data, and this screen then
        // finishes; any other result leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 544:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so later ticks do not update tvSendCode after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Declared as an inner class so its callbacks can reach the activity's tvSendCode.
     */
    class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setClickable(false);
            // Integer division truncates, so 59 999 ms remaining shows 59.
            tvSendCode.setText("(" + millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label can be clicked again to request a new code.
            tvSendCode.setText("");
            tvSendCode.setClickable(true);
        }
    }
}
