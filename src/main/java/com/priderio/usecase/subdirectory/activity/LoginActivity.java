/*
 * Logs a user in by phone number and SMS code. onCreate binds views, asks for the phone-state
 * permission, creates a 60-second resend timer and installs input listeners. The send-code click
 * validates the number, captures a device identifier and asks TravelApi to send a code, starting
 * the timer on success. The login click validates both fields and passes them, with that
 * identifier, to TravelApi.loginWithImei, then routes by LocalUserDataModel's new-user flag. Back
 * is intercepted so that two presses within two seconds leave the app.
 */
package com.priderio.usecase.subdirectory.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.supports.text.SimpleTextWatcher;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.GlobalData;
import com.priderio.usecase.travel.activity.AddCarMessageActivity;
import com.priderio.usecase.travel.activity.HomeActivity;
import com.priderio.usecase.travel.activity.LawActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnStringResultListener;
import com.priderio.utils.PermissionUtils;
import com.yuyh.library.permission.d_2;

import java.util.List;

public class LoginActivity extends BaseActivity {
    @InjectView(R.id.login_phone_ed)
    EditText loginPhoneEd;
    @InjectView(R.id.login_phone_code_tv)
    TextView loginPhoneCodeTv;
    @InjectView(R.id.login_phone_lin)
    TextView loginPhoneLin;
    @InjectView(R.id.login_et_code_word)
    EditText loginEtCodeWord;
    @InjectView(R.id.login_code_word_lin)
    TextView logincodeWordLin;
    @InjectView(R.id.activity_login_ok)
    TextView activityLoginOk;
    /**
     * Created once in onCreate and started after each successful send; onDestroy cancels it.
     */
    private SmsCountDown countDownTimer;
    /**
     * Holds whichever loading dialog was shown last, for sending or for login; onDestroy cancels
     * it if set.
     */
    private Dialog progressDialog;

    private long lastBackPressTime;
	private String phone = "";

	/**
	 * Filled by getImei in the send-code branch and later passed to login, so logging in without
	 * first sending a code passes the initial value.
	 */
	private String imei = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_login);
        ButterKnife.inject(this);

        addActivity(this);
		requestPhonePermission();
        countDownTimer = new SmsCountDown(60 * 1000, 1000);

		setupInputListeners();
    }

	private void setupInputListeners() {
		// The two touch listeners colour the touched field's underline in the highlight colour and
		// the other in grey. Returning false lets the EditText still handle the touch.
		loginEtCodeWord.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				logincodeWordLin.setBackgroundResource(R.color.pda_text_4287ff);
				loginPhoneLin.setBackgroundResource(R.color.pda_text_dbdbdb);
				return false;
			}
		});

		loginPhoneEd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				loginPhoneLin.setBackgroundResource(R.color.pda_text_4287ff);
				logincodeWordLin.setBackgroundResource(R.color.pda_text_dbdbdb);
				return false;
			}
		});

		// 输入框内容变化监听
		loginPhoneEd.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				// Empty text is shown at size 14 in normal style, any text at size 20 bold.
				if (text.toString().equals("")) {
					loginPhoneEd.setTextSize(14);
					loginPhoneEd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				} else {
					loginPhoneEd.setTextSize(20);
					loginPhoneEd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}
			}
		});

		// 输入框内容变化监听
		loginEtCodeWord.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				// Besides the size and style switch, the login button is coloured and clickable
				// only while the code field is non-empty; clearing the field greys and disables it
				// again.
				if (text.toString().equals("")) {
					loginEtCodeWord.setTextSize(14);
					loginEtCodeWord.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					activityLoginOk.setBackgroundResource(R.drawable.button_bgd_2_ededed);
					activityLoginOk.setClickable(false);
				} else {
					loginEtCodeWord.setTextSize(20);
					loginEtCodeWord.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					activityLoginOk.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
					activityLoginOk.setClickable(true);
				}
			}
		});
	}

    @OnClick({R.id.tv_reg_user_agreement,
            R.id.login_phone_code_tv, R.id.activity_login_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_phone_code_tv:// 发送验证码
				// Without READ_PHONE_STATE the click only re-requests the permission and sends
				// nothing, so the user has to tap again after granting.
				if (ActivityCompat.checkSelfPermission(this,
						Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					requestPhonePermission();
					break;
				}
				// The identifier is read before the phone check, so it is refreshed even when the
				// number is then rejected.
				imei = getImei(this);
				phone = loginPhoneEd.getText().toString().trim();
				if (!AppUtil.isValidPhoneNumber(phone)) {
                    cn.trinea.android.common.util.ToastUtils.show(this, "手机号格式不正确");
					break;
				}
                progressDialog = DialogUtils.createLoadingDialog(LoginActivity.this, "正在发送……");
                progressDialog.show();
                TravelApi.sendVerificationCode(phone, new OnStringResultListener() {
                    @Override
                    public void onResult(String result) {
                        // The API signals success with the exact string "true"; any other string
                        // is treated as an error message and shown. The dialog is cancelled in
                        // both cases.
                        if (result.equals("true")) {
                            cn.trinea.android.common.util.ToastUtils.show(LoginActivity.this, "发送成功");
                            countDownTimer.start();
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(LoginActivity.this, result);
                        }
                        progressDialog.cancel();
                    }
                });
                break;
			case R.id.tv_reg_user_agreement:
				Intent intent = new Intent();
				intent.setClass(this, LawActivity.class);
				intent.putExtra("name", "用户协议");
				intent.putExtra("url",
						"https://api.parking.example/api/core/templates/static/user.html");
				startActivity(intent);
				break;
			case R.id.activity_login_ok:
				if (CommonUtils.isRapidClick()) {
					break;
				}
				// This local phone shadows the field, so the number is re-read from the input at
				// login time rather than taken from the send-code step.
				String phone  = loginPhoneEd.getText().toString().trim();
				if(!AppUtil.isValidPhoneNumber(phone)){
					cn.trinea.android.common.util.ToastUtils.show(this, "请输入正确的手机号");
					break;
				}
				String validationCode = loginEtCodeWord.getText().toString().trim();
                if (TextUtils.isEmpty(validationCode)) {
                    cn.trinea.android.common.util.ToastUtils.show(this, "请输入短信验证码");
                    break;
                }
				login(phone, validationCode, imei);
				break;
            default:
                break;
        }
    }



    private void login(String phone, String validationCode, String imei) {
        progressDialog = DialogUtils.createLoadingDialog(LoginActivity.this, "登录中……");
        progressDialog.show();
        TravelApi.loginWithImei(this,
                phone, validationCode, imei,
                new OnStringResultListener() {
                    @Override
                    public void onResult(String result) {
                        if (result.equals("true")) {
                            // A non-empty new-user flag other than "1" opens AddCarMessageActivity
                            // with intoType "isLogin"; a flag of "1", null or empty opens
                            // HomeActivity. For example, flag "0" leads to AddCarMessageActivity.
                            if (!TextUtils.isEmpty(LocalUserDataModel.getIsNewUser())
                                    && !LocalUserDataModel.getIsNewUser().equals("1")) {
                                Intent intent = new Intent();
                                intent.setClass(LoginActivity.this, AddCarMessageActivity.class);
                                intent.putExtra("intoType", "isLogin");
                                startActivity(intent);
                            } else{
                                Intent  intent = new Intent(LoginActivity.this, HomeActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            progressDialog.cancel();
                            cn.trinea.android.common.util.ToastUtils.show(LoginActivity.this, result);
                        }
                    }
                });
    }

	public String getImei(Context activity) {
		// The result always starts with "a": with a device id it becomes "a" + "imei" + id, so id
		// 123 gives "aimei123"; an empty id or any exception leaves just "a".
		String imei = "a";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.READ_PHONE_STATE) // 检查权限
					!= PackageManager.PERMISSION_GRANTED) {
			}
			// getDeviceId can throw SecurityException when the permission is missing; the catch
			// turns that into the plain "a" result.
			String deviceId = telephonyManager.getDeviceId();
			if (!TextUtils.isEmpty(deviceId)) {
				imei = imei + "imei" + deviceId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imei;

	}


	/**
	 * Asks for READ_PHONE_STATE through a permission library, with an explanatory message. The
	 * no-argument callback a() stores the value of a library call in GlobalData.deviceId, the
	 * list-taking a(...) ignores the denied permissions, and b() opens the app's permission
	 * settings.
	 */
	public void requestPhonePermission() {

		//权限
		com.yuyh.library.permission.a_2.a(this)
				.a(new d_2.a_2().a(new String[] { Manifest.permission.READ_PHONE_STATE})
						.a("以下权限需要您授权，否则将不能正常使用App。\n" +
								"电话状态权限\n")
						.a(),
						new com.yuyh.library.permission.b_2() {
					@Override
					public void a() {
						GlobalData.deviceId = com.yuyh.library.utils.a_2.a(LoginActivity.this);
					}

					@Override
					public void a(List<String> deniedPermissions) {

					}

					@Override
					public void b() {
						PermissionUtils.openPermissionSettings(LoginActivity.this);

					}
				});
	}

    /**
     * 发送验证码的倒数计时
     */
    class SmsCountDown extends CountDownTimer {
        public SmsCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick keeps the view unclickable and shows whole seconds left by integer division,
         * so 59400 ms displays (59).
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // 防止计时过程中重复点击
            loginPhoneCodeTv.setClickable(false);
            loginPhoneCodeTv.setText("(" + millisUntilFinished / 1000 + ") 秒后重发");
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            loginPhoneCodeTv.setText("发送验证码");
            loginPhoneCodeTv.setClickable(true);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling here keeps a pending dialog and the running timer from touching views of the
        // destroyed activity.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 拦截返回按钮事件
            exitOnBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitOnBack() {
        // Presses more than 2000 ms apart each just show the toast: presses at t and t+1500 exit,
        // while presses at t and t+2500 show the toast again. Because lastBackPressTime starts at
        // 0, the first press always shows the toast.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Toast.makeText(LoginActivity.this, "再按一次退出今日好出行",
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            exitApp();
        }
    }
}
