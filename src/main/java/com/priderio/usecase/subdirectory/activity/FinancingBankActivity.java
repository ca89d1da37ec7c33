/*
 * Screen for changing the bank card bound to an account. On start it queries the account's assets
 * and shows oneLayout when the total is positive, otherwise twoLayout. The user types or scans a
 * card number and requests an SMS code. Confirming first checks the card through queryCardBin,
 * once per number (tracked by the queried flag, which every edit clears). It then fetches a random
 * code and hands the card number, SMS code, message task id and bank name to
 * FinancingPWSettingActivity. Request 12 returns a scan and request 568 a finished change, which
 * is passed back to this screen's caller. One loadingDialog field is shared by the network calls,
 * and each callback that follows a shown dialog cancels it.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.priderio.travel.R;
import com.priderio.supports.text.SimpleTextWatcher;
import com.priderio.usecase.subdirectory.bean.FinancingTravelTopResponse;
import com.priderio.usecase.subdirectory.bean.FinancingisBackResponse;
import com.priderio.usecase.subdirectory.bean.MSGetCodeResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;
import com.priderio.utils.BlueClickableSpan;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.TwoStringListener;
import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPI;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.evrozo.ocr.scanner.CaptureActivity;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;

public class FinancingBankActivity extends BaseActivity{

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.financing_bank_layout_one)
    ConstraintLayout oneLayout;
    @InjectView(R.id.financing_bank_layout_two)
    ConstraintLayout twoLayout;
    @InjectView(R.id.financing_bank_card_hint_agreement)
    TextView tvAgreement;
    @InjectView(R.id.financing_bank_card_get_code)
    TextView tvGetCode;
    @InjectView(R.id.financing_bank_card_et_number)
    EditText etBankNumber;
    @InjectView(R.id.financing_bank_card_et_phone_code)
    EditText etPhoneCode;
    @InjectView(R.id.financing_bank_card_ok)
    TextView tvChangeBankOK;

    /**
     * Base64 of the card image cropped from a scan; it stays empty until a scan yields a bitmap.
     */
    private String bankCardImage = "";

    /**
     * Read from the "eProtocolAcNo" extra. It is passed to the asset query and the SMS request,
     * and forwarded to the screens started from here.
     */
    private String protocolAcNo;
    private String bankName = "";
    /**
     * Set to true only when NeedUploadFlag is "2" and UploadedFlag is "N"; no code here sets it
     * back to false.
     */
    private boolean needUpload = false; //是否需要上传
    /**
     * The bank-number watcher clears this on every edit, so confirm skips the lookup only for the
     * exact number that was last checked and supported.
     */
    private boolean queried = false;  //是否已经通过接口查询过银行卡信息
    /**
     * Created in initViews, started after a successful SMS request, and cancelled in onDestroy.
     */
    private CodeCountDownTimer codeTimer;

    private Dialog loadingDialog;

    /**
     * Started in initEngine, then switched to the bank-card engine and put into the scan intent.
     */
    private TRECAPI engine = new TRECAPIImpl();
    /**
     * Holds the data string from a successful SMS request and stays empty until then; it is
     * forwarded as "messageTaskId".
     */
    private String messageTaskId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_bank);
        // The content view must be set before injection, and initViews must run after it, because
        // it uses the injected fields.
        ButterKnife.inject(this);
        setupActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("更绑银行卡");

        // This must be read before loadTravelInfo, which passes it to queryAccountAssets.
        protocolAcNo = getIntent().getStringExtra("eProtocolAcNo");
        // 60000 ms in 1000 ms steps gives about sixty onTick updates of the code button.
        codeTimer = new CodeCountDownTimer(60000, 1000);

        loadTravelInfo(); //travel top 接口
        // A failed start only produces a toast; the scan button still passes the engine on.
        initEngine();
        //协议监听
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder(tvAgreement.getText().toString().trim());
        BlueClickableSpan blueSpanTravel = new BlueClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.show(getApplicationContext(), "《出行宝支付协议》");
            }
        };
        BlueClickableSpan blueSpanBank = new BlueClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.show(getApplicationContext(), "《银行快捷支付协议》");
            }
        };
        // The span bounds are fixed character offsets into the trimmed agreement text. If the text
        // is shorter than 31 characters, setSpan throws; if the wording changes, the links land on
        // the wrong words.
        builder.setSpan(blueSpanTravel, 11, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpanBank, 21, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(builder);
        // A transparent highlight stops the span's background from flashing when it is tapped.
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));

        //手机验证码监听
        etPhoneCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //确认更改按钮
                if (s.toString().length() > 0) {
                    tvChangeBankOK.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                    tvChangeBankOK.setClickable(true);
                } else {
                    tvChangeBankOK.setBackgroundResource(R.drawable.button_bgd_2_ededed);
                    tvChangeBankOK.setClickable(false);
                }
                updateTypeface(s, etPhoneCode);
            }
        });

        etBankNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the number invalidates the earlier card lookup.
                queried = false;
                updateTypeface(s, etBankNumber);
            }
        });

    }


    @SuppressWarnings("deprecation")
    public void loadTravelInfo() {
        // The new dialog overwrites the field, so later callbacks cancel this one.
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在准备数据……");
        loadingDialog.show();
        TravelApi.queryAccountAssets(protocolAcNo, new OnResultCallback() {
            @Override
            public void onResult(String status, Object data) {
                // Status is compared as the string "true". On failure, data is shown as a message
                // string.
                if (status.equals("true")) {
                    // 金额余额是多少
                    double remainMoney = ((FinancingTravelTopResponse.DataBean) data).getTotal();
                    // For example, a total of 0.0 hides oneLayout and shows twoLayout, so exactly
                    // one of the two is visible after a successful query.
                    if(remainMoney>0.0){
                        oneLayout.setVisibility(View.VISIBLE);
                        twoLayout.setVisibility(View.GONE);
                    }else{
                        oneLayout.setVisibility(View.GONE);
                        twoLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), (String) data, Toast.LENGTH_SHORT).show();
                }
                loadingDialog.cancel();
            }
        });

    }

    /*
    * 初始化引擎
    * */
    private void initEngine() {
        engine.TR_GetEngineTimeKey();
        final TStatus state = engine.TR_StartUP(this, "");
        // Only the timeout and failure statuses get a toast; any other status passes silently.
        if (state == TStatus.TR_TIME_OUT) {
            Toast.makeText(getBaseContext(), "引擎过期", Toast.LENGTH_SHORT).show();
        } else if (state == TStatus.TR_FAIL) {
            Toast.makeText(getBaseContext(), "引擎初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bold text marks a field holding input and normal text an empty one, for example after
     * deleting the last character.
     */
    private void updateTypeface(CharSequence s, EditText editText) {
        if (s.toString().equals("")) {
            editText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @OnClick({R.id.back, R.id.financing_bank_two_out, R.id.financing_bank_two_back, R.id.financing_bank_card_into_scan, R.id.financing_bank_card_get_code, R.id.financing_bank_card_ok})
    public void onClick(View view) {
        // Built up front but used only by the branches that start an activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.financing_bank_two_out:
                // Forwards this activity's own BankNo and BankName extras unchanged together with
                // protocolAcNo, then finishes so Back does not return here.
                intent.setClass(FinancingBankActivity.this, FinancingInAndOutActivity.class);
                intent.putExtra("intoType", "out");
                String accountTheir = getIntent().getStringExtra("BankNo");
                String bankNameOfTheir = getIntent().getStringExtra("BankName");
                intent.putExtra("BankNo",accountTheir);
                intent.putExtra("BankName",bankNameOfTheir);
                intent.putExtra("eProtocolAcNo", protocolAcNo);
                startActivity(intent);
                finish();
                break;
            case R.id.financing_bank_two_back:
                // Signals RESULT_OK to the caller with no data.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.financing_bank_card_into_scan:
                // The engine is switched to bank-card recognition before it is put into the intent
                // for the scan screen.
                engine.TR_SetSupportEngine(TengineID.TIDBANK);
                intent.setClass(FinancingBankActivity.this, BankCardRecognitionActivity.class);
                intent.putExtra(com.idcard.CardEngine.class.getSimpleName(), engine);
                intent.putExtra(com.idcard.SupportEngine.class.getSimpleName(), TengineID.TIDBANK);
                intent.putExtra("MODE", 1);
                engine.TR_SetParam(TParam.T_SET_RECMODE, 0);
                // Request code 12 is matched in onActivityResult to read the scanned number.
                startActivityForResult(intent, 12);
                break;
            case R.id.financing_bank_card_get_code:
                sendSmsCode();  //发送验证码
                break;
            case R.id.financing_bank_card_ok:
                // Any earlier dialog is dismissed before a new one replaces it in the shared
                // field, so none is left showing.
                if (loadingDialog != null) {loadingDialog.dismiss();}

                loadingDialog = DialogUtils.createLoadingDialog(this, "正在发送……");
                loadingDialog.show();

                // Without a valid lookup, the card is checked first. An IsSupportOpenAccount of
                // "1" stops with the server's message. Otherwise the flags and bank name are
                // recorded, queried is set, and the flow continues to verifyAndGoNext.
                if (!queried) {
                    TravelApi.queryCardBin(etBankNumber.getText().toString().trim(), new OnResultCallback() {
                        @Override
                        public void onResult(String status, Object data) {
                            if (status.equals("true")) {
                                FinancingisBackResponse.DataBean dataBean = (FinancingisBackResponse.DataBean) data;
                                if (dataBean.getIsSupportOpenAccount().equals("1")) {
                                    ToastUtils.show(getApplicationContext(), dataBean.getMessage());
                                    loadingDialog.cancel();
                                } else {
                                    // 判断是否需要上传
                                    if (dataBean.getNeedUploadFlag().equals("2") && dataBean.getUploadedFlag().equals("N"))
                                        needUpload = true;

                                    queried = true;

                                    bankName = dataBean.getBankName();
                                    verifyAndGoNext();
                                }
                            } else {
                                ToastUtils.show(getApplicationContext(), (String) data);
                                loadingDialog.cancel();
                            }

                        }
                    });
                } else {
                    // The number is unchanged since its last successful lookup, so the stored
                    // bankName is reused.
                    verifyAndGoNext();
                }
                break;
        }
    }

    /**
     * Checks the SMS code, then the card number, before any request. Each failure toasts and
     * cancels the dialog the caller showed, so loadingDialog must already be non-null.
     */
    private void verifyAndGoNext() {
        //验证手机验证码
        if (TextUtils.isEmpty(etPhoneCode.getText().toString().trim())) {
            ToastUtil.showShortToast(FinancingBankActivity.this, "请输入手机验证码");
            loadingDialog.cancel();
            return;
        }
        //验证银行卡号
        if (TextUtils.isEmpty(etBankNumber.getText().toString().trim())) {
            ToastUtil.showShortToast(FinancingBankActivity.this, "请输入银行卡号");
            loadingDialog.cancel();
            return;
        }

        // On success, the response's randJnlNo and random value are forwarded as "randJnlNo" and
        // "cipherKey" along with the trimmed inputs.
        TravelApi.generateRandomCode("1", new OnResultCallback() {
            @Override
            public void onResult(String status, Object data) {
                if (status.equals("true")) {
                    MSGetCodeResponse.DataBean dataBean = (MSGetCodeResponse.DataBean) data;
                    Intent intent = new Intent();
                    intent.setClass(FinancingBankActivity.this, FinancingPWSettingActivity.class);
                    intent.putExtra("fromType", "changeBank");
                    intent.putExtra("eProtocolAcNo", protocolAcNo);
                    intent.putExtra("randJnlNo", dataBean.getRandJnlNo());
                    intent.putExtra("cipherKey", dataBean.getRandom());
                    intent.putExtra("messageTaskId", messageTaskId);
                    intent.putExtra("messageCode", etPhoneCode.getText().toString().trim());
                    intent.putExtra("tAcNo", etBankNumber.getText().toString().trim());
                    intent.putExtra("newBankName", bankName);
                    // Request code 568 is matched in onActivityResult, where this screen finishes
                    // with the returned data.
                    startActivityForResult(intent, 568);
                } else {
                    ToastUtils.show(getApplicationContext(), "失败了");
                }
                loadingDialog.cancel();
            }
        });
    }

    /*
    * 银行卡调用查询银行卡信息接口
    * */
    public void queryBankInfo() {
        // Performs the same lookup as the confirm path but without a dialog or the next step; it
        // is used after a scan so confirm can skip the query.
        TravelApi.queryCardBin(etBankNumber.getText().toString().trim(), new OnResultCallback() {
            @Override
            public void onResult(String status, Object data) {
                if (status.equals("true")) {
                    FinancingisBackResponse.DataBean dataBean = (FinancingisBackResponse.DataBean) data;
                    if (dataBean.getIsSupportOpenAccount().equals("1")) {
                        ToastUtils.show(getApplicationContext(), dataBean.getMessage());
                    } else {
                        // 判断是否需要上传
                        if (dataBean.getNeedUploadFlag().equals("2") && dataBean.getUploadedFlag().equals("N"))
                            needUpload = true;

                        queried = true;

                        bankName = dataBean.getBankName();
                    }
                } else {
                    ToastUtils.show(getApplicationContext(), (String) data);
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void sendSmsCode() {
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在发送……");
        loadingDialog.show();
        // On success the countdown starts and the returned string is kept as messageTaskId for the
        // password screen.
        TravelApi.requestFinancingCode("", "P11", protocolAcNo, new TwoStringListener() {
            @Override
            public void onResult(String status, String data) {
                if (status.equals("true")) {
                    ToastUtils.show(FinancingBankActivity.this, "发送成功");
                    codeTimer.start();
                    messageTaskId = data;
                } else {
                    ToastUtils.show(FinancingBankActivity.this, data);
                }
                loadingDialog.cancel();
            }
        });
    }

    private Bitmap cropFramingRect(RecognitionResult result) {
        int framingRect[] = result.getFramingRectIntArr();
        // The framing array is read as left, top, right, bottom. For example, [10, 20, 310, 220]
        // crops a 300×200 region from CaptureActivity.c.
        Rect rect = new Rect(framingRect[0], framingRect[1], framingRect[2], framingRect[3]);
        Bitmap bitmap = CaptureActivity.c;
        // Returns null when no captured bitmap is available, and the caller then leaves
        // bankCardImage unchanged.
        return rect != null && bitmap != null ? Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Scan results are recognised by the RESULT_BANK_CARD result code rather than by
        // RESULT_OK.
        if (resultCode == BankCardRecognitionActivity.RESULT_BANK_CARD) {
            switch (requestCode) {
                case 12:
                    RecognitionResult result = (RecognitionResult) data.getExtras().getSerializable("info");
                    // setText fires the number watcher, which clears queried; queryBankInfo below
                    // sets it again if the card is supported.
                    etBankNumber.setText(result.getFieldString(TFieldID.TBANK_NUM));
                    Bitmap bitmap = cropFramingRect(result);
                    if (bitmap != null) {
                        bankCardImage = CommonUtils.encodeBitmapToBase64(bitmap);
                    }
                    queryBankInfo();
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 568:
                    // The password screen's result data is handed back to this screen's caller.
                    setResult(RESULT_OK,data);
                    this.finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching tvGetCode after the activity is destroyed.
        codeTimer.cancel();
        super.onDestroy();
    }

    /**
     * Inner class, so its ticks update this activity's tvGetCode directly.
     */
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays unclickable for the whole countdown; onFinish re-enables it.
            tvGetCode.setClickable(false);
            // Integer division truncates, so 45500 ms remaining shows as 45 seconds.
            tvGetCode.setText("(" + millisUntilFinished / 1000 + ") 秒后重发");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }
    }


}
