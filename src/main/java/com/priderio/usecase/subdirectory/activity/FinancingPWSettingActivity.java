/*
 * Collects a six-digit password on a PassGuardEdit keypad. When the ok view is pressed with the
 * password complete, it runs one of four flows picked by the fromType extra: bank card rebinding,
 * phone replacement with or without old-phone verification, or password reset. The three submit
 * methods send a Volley form built from intent extras, LocalUserDataModel credentials, the
 * keypad's getOutput1 result, randJnlNo and cipherKey, and open FinancingResultActivity on
 * success. The reset flow instead fetches a new random code and hands everything to
 * FinancingMSSettingPWActivity. pwdComplete, set by the keypad's text watcher, is the gate between
 * typing and submitting, and an OK result from any child started with code 337 is passed back to
 * this screen's caller.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.text.SimpleTextWatcher;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingInResponse;
import com.priderio.usecase.subdirectory.bean.MSGetCodeResponse;
import com.priderio.usecase.subdirectory.bean.PictrueStringResult;
import com.priderio.usecase.subdirectory.bean.PrictrueString;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The injected fields are assigned directly by FinancingPWSettingActivity$$ViewInjector in the
 * same package, so they must keep package access and their current names.
 */
public class FinancingPWSettingActivity extends BaseActivity {

    /**
     * 头部标题文本控件
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 上部提示文本控件
     */
    @InjectView(R.id.financing_setting_top)
    TextView tvSettingTop;
    /**
     * ok设置按钮控件
     */
    @InjectView(R.id.financing_setting_ok)
    TextView tvOk;
    /**
     * 加密输入控件
     */
    @InjectView(R.id.financing_setting_top_keyboard)
    PassGuardEdit mPassGuardEdit;
    /**
     * 从哪个页面跳转。就基于这个显示不同的文本内容
     */
    private String fromType = "";
    /**
     * 随机数
     */
    private String cipherKey = "";
    /**
     * 交易流水号
     */
    private String randJnlNo;
    /**
     * 密码是否输入完成
     */
    private boolean pwdComplete;
    /**
     * 用户身份证正反照片，用户照片
     */
    private PrictrueString pictureInfo;
    /**
     * 加载对话框
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the injector looks up each
        // annotated id in it and fails on a missing required view.
        setContentView(R.layout.activity_financing_pwsetting);
        ButterKnife.inject(this);
        setupActivity(this);
        // initData runs last because it writes tvTitle and configures mPassGuardEdit, both of
        // which exist only after injection.
        initData();
    }


    @Override
    public void initData() {
        super.initData();
        // equals is called on fromType in each branch here and in onClick, so a non-null fromType
        // extra is expected; a value outside the four cases leaves the title untouched and makes
        // the ok button do nothing.
        fromType = getIntent().getStringExtra("fromType");
        //基于跳转回来的参数，设置文本内容
        if (fromType.equals("changeBank")) {
            tvTitle.setText("");
        } else if (fromType.equals("replacePhone")) {
            tvTitle.setText("");
        } else if (fromType.equals("changePhone")) {
            // Only the changePhone flow loads pictureInfo, and only
            // submitPhoneChangeWithoutOldPhone reads it for its three photo fields.
            tvTitle.setText("");
            //开通的时候上传的身份证件照片
            pictureInfo = PictrueStringResult.getPrictrueString();
        } else if (fromType.equals("resetPWD")) {
            tvTitle.setText("");
        }
        randJnlNo = getIntent().getStringExtra("");
        // cipherKey must be read before initPassGuardKeyboard, which hands it to setCipherKey; the
        // same value is later posted as random.
        cipherKey = getIntent().getStringExtra("cipherKey");
        initPassGuardKeyboard();
    }

    /**
     * 初始化密码键盘
     */
    private void initPassGuardKeyboard() {
        if (mPassGuardEdit != null) {
            mPassGuardEdit.StopPassGuardKeyBoard();
        }
        //允许监听外部事件.
        mPassGuardEdit.setWatchOutside(true);
        // 设置是否可显示密码
        mPassGuardEdit.setShowPassword(true);
        // 是否可显示标点符号
        mPassGuardEdit.setSymbolKeyboardDisplay(false);
        // 设置是否需要加密
        mPassGuardEdit.setEncrypt(true);
        //不显示删除、清空按钮
        mPassGuardEdit.setButtonPress(false);
        //最大可输入6个字符
        mPassGuardEdit.setMaxLength(6);
        //不限制输入和匹配规则
        mPassGuardEdit.setInputRegex("");
        mPassGuardEdit.setMatchRegex("");
        //使用数字键盘
        mPassGuardEdit.useNumberPad(true);
        //设置随机数
        mPassGuardEdit.setCipherKey(cipherKey);
        if (!TextUtils.isEmpty("")) {
            mPassGuardEdit.setPublicKey(0, "", "");
        }
        // All options are applied before initPassGuardKeyBoard and the keyboard is started only
        // after it, so any new option belongs above this call.
        mPassGuardEdit.initPassGuardKeyBoard();

        mPassGuardEdit.setFocusable(true);
        mPassGuardEdit.StartPassGuardKeyBoard();

        //监听是否都输入完整了，都输入完成，则收起键盘
        mPassGuardEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The figure 6 matches setMaxLength(6): when getOutput3() reports 6 the password
                // counts as complete and the keypad is stopped, while any other value, for example
                // 5 after a deletion, clears pwdComplete again.
                if (mPassGuardEdit.getOutput3() == 6) {
                    pwdComplete = true;
                    //密码输入完成后收起键盘
                    mPassGuardEdit.StopPassGuardKeyBoard();
                } else {
                    pwdComplete = false;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.financing_setting_ok})
    public void onClick(View view) {
        // Reached through the injector's debounced listeners for the back and ok views.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.financing_setting_ok:
                // Presses before the password is complete are ignored without feedback.
                if (!pwdComplete) return;
                // fromType picks the flow, so the same screen serves four operations that differ
                // only in what is done with the password.
                if (fromType.equals("changeBank")) {
                    //改绑银行卡
                    submitBankChange();
                } else if (fromType.equals("replacePhone")) {
                    //更换新电话
                    submitPhoneChangeWithOldPhone();
                } else if (fromType.equals("changePhone")) {
                    //变更电话
                    submitPhoneChangeWithoutOldPhone();
                } else if (fromType.equals("resetPWD")) {
                    //重置密码，先获取随机数
                    startResetPwdFlow();
                }
                break;
        }
    }

    /**
     * 重置密码流程
     */
    private void startResetPwdFlow() {
        // Any dialog left from an earlier press is dismissed before the field is replaced, so only
        // one loading dialog stays referenced.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(FinancingPWSettingActivity.this, "玩命加载中……");
        loadingDialog.show();
        // On success the callback gives result as the string "true" with data holding an
        // MSGetCodeResponse.DataBean, and the cast below relies on that pairing.
        TravelApi.generateRandomCode("1", new OnResultCallback() {
            @Override
            public void onResult(String result, Object data) {
                if (result.equals("true")) {
                    MSGetCodeResponse.DataBean dataBean = (MSGetCodeResponse.DataBean) data;
                    Intent intent = new Intent(FinancingPWSettingActivity.this, FinancingMSSettingPWActivity.class);
                    intent.putExtra("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                    intent.putExtra("messageTaskId", getIntent().getStringExtra("messageTaskId"));
                    intent.putExtra("messageCode", getIntent().getStringExtra("messageCode"));
                    intent.putExtra("fromType", getIntent().getStringExtra("fromType"));
                    // The fresh random code becomes the next screen's cipherKey, while the current
                    // cipherKey is passed as oldRandom and the typed password as oldPwdResult, so
                    // the next screen holds both the old and the new key.
                    intent.putExtra("", dataBean.getRandJnlNo());
                    intent.putExtra("cipherKey", dataBean.getRandom());
                    intent.putExtra("", getIntent().getStringExtra(""));
                    intent.putExtra("oldRandom", getIntent().getStringExtra("cipherKey"));
                    intent.putExtra("oldPwdResult", mPassGuardEdit.getOutput1());
                    // Uses the same request code, 337, as the submit flows, so onActivityResult
                    // treats a finished reset the same way.
                    startActivityForResult(intent, 337);
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                }
                // Unlike the three submit methods, this flow leaves pwdComplete set, so pressing
                // ok again on this screen runs the fetch again.
                loadingDialog.cancel();
            }
        });

    }

    /**
     * 改绑银行卡
     */
    public void submitBankChange() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(FinancingPWSettingActivity.this, "玩命请求中……");
        loadingDialog.show();
        // The anonymous subclass supplies the form through getParams; compareTo returns 0, so the
        // queue treats this request as equal in order to any other.
        JsonRequest JsonRequest = new JsonRequest("https://api.example/api/croe/cmbc/bindCardChange"
                , FinancingInResponse.class, new Response.Listener<FinancingInResponse>() {

            @Override
            public void onResponse(FinancingInResponse response) {
                // On success the result screen opens with fromType changeBank; otherwise the
                // server's message is shown and the user stays here.
                if (response.isResult()) {
                    Intent intent = new Intent(FinancingPWSettingActivity.this, FinancingResultActivity.class);
                    intent.putExtra("fromType", "changeBank");
                    startActivityForResult(intent, 337);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                loadingDialog.cancel();
                // pwdComplete is cleared after success and failure alike, so ok stays inert until
                // the watcher sees a complete password again.
                pwdComplete = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error only closes the dialog and clears pwdComplete; no message is
                // shown to the user.
                loadingDialog.cancel();
                pwdComplete = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so the keypad output and
                // intent extras are read at send time, not when the request object is made.
                Map<String, String> map = new HashMap<>();
                // uid and token are read from the static LocalUserDataModel, so a logged-in user
                // is assumed.
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                // pwdResult carries the keypad's getOutput1(), the same value the reset flow
                // forwards as oldPwdResult.
                map.put("pwdResult", mPassGuardEdit.getOutput1());
                map.put("", randJnlNo);
                // cipherKey is sent as random, matching the key given to setCipherKey before the
                // password was typed.
                map.put("random", cipherKey);
                map.put("", "");
                map.put("messageTaskId", getIntent().getStringExtra("messageTaskId"));
                map.put("messageCode", getIntent().getStringExtra("messageCode"));
                map.put("", getIntent().getStringExtra(""));
                // newBankName is the only field specific to rebinding; it is read from the intent
                // unchecked.
                map.put("newBankName", getIntent().getStringExtra("newBankName"));
                return map;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Volley retry policy: 8000 ms initial timeout, one retry, backoff multiplier 1.0, so the
        // retry waits up to 8000 + 8000 × 1.0 = 16000 ms and at most two attempts are made.
        JsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        // The request is sent only once it is added to the application-wide queue held by
        // FWApplication.
        FWApplication.getInstance().addToRequestQueue(JsonRequest);
    }


    /**
     * 更换新电话，
     * 需要验证旧手机
     */
    public void submitPhoneChangeWithOldPhone() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(FinancingPWSettingActivity.this, "玩命请求中……");
        loadingDialog.show();
        JsonRequest JsonRequest = new JsonRequest("https://api.example/api/croe/cmbc/changeForOldPhoneMsg"
                , FinancingInResponse.class, new Response.Listener<FinancingInResponse>() {

            @Override
            public void onResponse(FinancingInResponse response) {
                if (response.isResult()) {
                    Intent intent = new Intent(FinancingPWSettingActivity.this, FinancingResultActivity.class);
                    // Success reports fromType replacePhone with resultStatus success and passes
                    // the new number on to the result screen.
                    intent.putExtra("fromType", "replacePhone");
                    intent.putExtra("resultStatus", "success");
                    intent.putExtra("newMobilePhone", getIntent().getStringExtra("newMobilePhone"));
                    startActivityForResult(intent, 337);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                loadingDialog.cancel();
                pwdComplete = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.cancel();
                pwdComplete = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                map.put("pwdResult", mPassGuardEdit.getOutput1());
                map.put("", randJnlNo);
                map.put("random", cipherKey);
                //验证旧手机的验证码和验证码id
                map.put("messageTaskId", getIntent().getStringExtra("messageTaskId"));
                map.put("messageCode", getIntent().getStringExtra("messageCode"));
                //新手机号，验证码和验证码id
                map.put("newMobilePhone", getIntent().getStringExtra("newMobilePhone"));
                map.put("newMessageTaskId", getIntent().getStringExtra("newMessageTaskId"));
                map.put("newMessageCode", getIntent().getStringExtra("newMessageCode"));
                return map;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Same timeout and single retry as submitBankChange.
        JsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(JsonRequest);
    }

    /**
     * 变更电话，
     * 不需要验证旧手机
     * 需要上传身份证照片
     */
    public void submitPhoneChangeWithoutOldPhone() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(FinancingPWSettingActivity.this, "玩命请求中……");
        loadingDialog.show();
        JsonRequest JsonRequest = new JsonRequest("https://api.example/api/croe/cmbc/changeWithoutOldPhoneMsg"
                , FinancingInResponse.class, new Response.Listener<FinancingInResponse>() {

            @Override
            public void onResponse(FinancingInResponse response) {
                if (response.isResult()) {
                    Intent intent = new Intent(FinancingPWSettingActivity.this, FinancingResultActivity.class);
                    // This flow also reports fromType replacePhone, but with resultStatus auth
                    // instead of success and without the new number.
                    intent.putExtra("fromType", "replacePhone");
                    intent.putExtra("resultStatus", "auth");
                    startActivityForResult(intent, 337);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                loadingDialog.cancel();
                pwdComplete = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.cancel();
                pwdComplete = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                map.put("pwdResult", mPassGuardEdit.getOutput1());
                map.put("", randJnlNo);
                map.put("random", cipherKey);
                //新手机号，验证码和验证码id
                map.put("newMobilePhone", getIntent().getStringExtra("newMobilePhone"));
                map.put("newMessageTaskId", getIntent().getStringExtra("newMessageTaskId"));
                map.put("newMessageCode", getIntent().getStringExtra("newMessageCode"));
                // pictureInfo is loaded in initData only when fromType is changePhone, which is
                // the only route into this method, so the three photo strings come from
                // PictrueStringResult.
                map.put("photoFront", pictureInfo.getPositiveString());
                map.put("photoBack", pictureInfo.getConString());
                map.put("photoHold", pictureInfo.getP1String());
                return map;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        JsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(JsonRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a child that returns any other code leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 337:
                    // The child's data is passed on unchanged and this screen closes, so an OK
                    // from the result or reset screen reaches whichever activity started this one.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
