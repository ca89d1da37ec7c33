/*
 * Collects a bank card's number, holder name, ID number and reserved phone, plus an SMS code when
 * changing cards, and passes them to the next step. initViews picks the title and code-row
 * visibility from the fromType extra and wires text watchers, and onClick handles every button by
 * view id. A card-BIN query sets cardInfoLoaded, needUploadCardImage and bankName, which
 * validateAndSubmit then reads; editing the number clears them and the scanned image. The scan
 * button opens a recognition screen, whose result fills the number and cropped image in
 * onActivityResult. A RESULT_OK for request 369 is passed back to this screen's caller.
 */
package com.priderio.usecase.travel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.supports.text.SimpleTextWatcher;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.BankCardRecognitionActivity;
import com.priderio.usecase.subdirectory.activity.FinancingIdAuthActivity;
import com.priderio.usecase.subdirectory.activity.FinancingResultActivity;
import com.priderio.usecase.subdirectory.activity.FinancingSupInfoActivity;
import com.priderio.usecase.subdirectory.bean.CustInfoCheckResponse;
import com.priderio.usecase.subdirectory.bean.FinancingisBackResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.BlueClickableSpan;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;
import com.priderio.utils.TwoStringListener;
import com.idcard.CardEngine;
import com.idcard.CardEngineImpl;
import com.idcard.CardFieldKeys;
import com.idcard.EngineParams;
import com.idcard.EngineStatus;
import com.idcard.SupportEngine;
import com.evrozo.ocr.scanner.CaptureActivity;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;

/**
 * 绑定银行卡
 * Activity_Name:AddBankCardActivity
 */
public class AddBankCardActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.add_bank_card_et_name)
    EditText etName;                // 拥有人
    @InjectView(R.id.add_bank_card_et_number)
    EditText etNumber;              // 银行卡号
    @InjectView(R.id.add_bank_card_et_phone_number)
    EditText etPhoneNumber;         // 银行预留手机号码
    @InjectView(R.id.add_bank_card_et_id_number)
    EditText etIdNumber;            // 身份证号
    @InjectView(R.id.add_bank_card_ok)
    TextView tvOk;                  // 确定
    @InjectView(R.id.add_bank_card_hint_agreement)
    TextView tvAgreement;           // 用户协议部分提示

    // 验证手机号
    @InjectView(R.id.add_bank_card_et_phone_code)
    EditText etPhoneCode;           // 手机验证码
    @InjectView(R.id.add_bank_card_get_code)
    TextView tvGetCode;             // 获取验证码
    @InjectView(R.id.add_bank_card_et_phone_code_lin)
    LinearLayout linPhoneCode;      // 手机验证码

    /**
     * Created once in initViews, started after each successful code request and cancelled in
     * onDestroy.
     */
    private CodeCountDownTimer codeTimer;

    /**
     * Read from the launching intent and must be present, since equals is called on it directly.
     * "change" shows the code row; "open" skips the code check and takes the customer-check path
     * on submit. Any other value still requires the code and goes straight to the result screen.
     */
    private String fromType;
    private String tag = AddBankCardActivity.class.getSimpleName();
    private Dialog loadingDialog;  // 菊花等待提示框

    private Dialog sendCodeDialog;  // 发送验证码

    /**
     * Shared by initEngine, the scan click that passes it to the recognition screen, and
     * onDestroy, which shuts it down.
     */
    private CardEngine engine = new CardEngineImpl();

    private String verifyCode = "";     //  手机验证码

    /**
     * Base64 of the cropped scanned card. It stays empty until a scan gives a crop, and is reset
     * to empty on every edit of the card number.
     */
    private String cardImgData = "";

    private String bankName;        // 账户银行名

    /**
     * Both flags are set only by a card-BIN result and cleared by the card-number watcher, so they
     * describe the last queried number until it is edited.
     */
    private boolean needUploadCardImage = false; // 是否需要上传图片
    private boolean cardInfoLoaded = false;     // 银行卡信息是否已经获取

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before inject binds its views, and initViews reads
        // those bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_add_bank_card);
        ButterKnife.inject(this);
        initActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        // One loading dialog is built here and reused by both the card-BIN query on confirm and
        // the customer check on submit.
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在前往下一步……");

        fromType = getIntent().getStringExtra("fromType");
        if (fromType.equals("change")){
            tvTitle.setText("更绑银行卡");
            linPhoneCode.setVisibility(View.VISIBLE);
        }else {
            tvTitle.setText("添加银行卡");
            linPhoneCode.setVisibility(View.GONE);
        }

        // Runs 60 000 ms with one tick every 1 000 ms, so the get-code label counts down about a
        // minute before re-enabling.
        codeTimer = new CodeCountDownTimer(1000 * 60, 1000);

        initEngine();

        // Clickable spans only receive taps when the TextView uses LinkMovementMethod.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans are laid over the layout's own agreement text, so the offsets below only fit
        // that wording. Characters 11–26 and 28–50 become links, since the end is exclusive. A
        // shorter text would make setSpan throw.
        SpannableStringBuilder hintAgreement = new SpannableStringBuilder(tvAgreement.getText().toString().trim());
        BlueClickableSpan accountSpan = new BlueClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AddBankCardActivity.this, LawActivity.class);
                intent.putExtra("name", "电子账户服务协议");
                intent.putExtra("url", "https://agreements.example/api/core/templates/static/account.html");
                startActivity(intent);
            }
        };
        BlueClickableSpan manageSpan = new BlueClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AddBankCardActivity.this, LawActivity.class);
                intent.putExtra("name", "个人人民币银行结算账户管理协议");
                intent.putExtra("url", "https://agreements.example/api/core/templates/static/accountManage.html");
                startActivity(intent);
            }
        };
        // 两个协议名称在提示文字中的位置
        hintAgreement.setSpan(accountSpan, 11, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintAgreement.setSpan(manageSpan, 28, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(hintAgreement);
        // A transparent highlight keeps a tapped link from being tinted.
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));

        etPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is clickable only at exactly 11 characters. Typing the 11th digit turns
                // it blue and clickable; deleting one greys it out again, and so does typing a
                // 12th.
                if (s.toString().length() == 11) {
                    tvOk.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                    tvOk.setClickable(true);
                } else {
                    tvOk.setBackgroundResource(R.drawable.button_bgd_2_ededed);
                    tvOk.setClickable(false);
                }
                updateTypeface(s, etPhoneNumber);
            }
        });

        etIdNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTypeface(s, etIdNumber);
            }
        });

        etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTypeface(s, etName);
            }
        });

        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including setText from a scan, drops the earlier BIN result and
                // scanned image, so the next confirm queries the number again.
                cardInfoLoaded = false;
                needUploadCardImage = false;
                cardImgData = "";
                updateTypeface(s, etNumber);
            }
        });

        etPhoneCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTypeface(s, etPhoneCode);
            }
        });

    }

    /**
     * Bold while the passed field has text and normal when it is empty, so the empty hint shows in
     * regular weight. All five fields share this helper.
     */
    private void updateTypeface(CharSequence s, EditText etPhoneNumber) {
        if (s.toString().equals("")) {
            etPhoneNumber.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            etPhoneNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @OnClick({R.id.add_bank_card_hint_name, R.id.add_bank_card_hint_phone, R.id.add_bank_card_into_scan, R.id.add_bank_card_ok, R.id.add_bank_card_get_code, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_bank_card_into_scan:  // 扫描银行卡
                // The engine is switched to bank-card mode and passed to the recognition screen.
                // onActivityResult matches request code 12 to read the scan result.
                engine.TR_SetSupportEngine(SupportEngine.TIDBANK);
                // 创建Intent并设置一下参数和附带的数据
                Intent intent = new Intent(this, BankCardRecognitionActivity.class);
                intent.putExtra(CardEngine.class.getSimpleName(), engine); // 传递识别引擎
                intent.putExtra(SupportEngine.class.getSimpleName(), SupportEngine.TIDBANK);
                intent.putExtra("MODE", 1); // 银行卡识别模式
                engine.TR_SetParam(EngineParams.T_SET_RECMODE, 0);
                startActivityForResult(intent, 12);
                break;
            case R.id.add_bank_card_hint_name:  // 提示持卡人姓名
                showHintDialog("name");
                break;
            case R.id.add_bank_card_hint_phone:  // 提示预留手机号码
                showHintDialog("phone");
                break;
            case R.id.add_bank_card_get_code:  // 获取验证码

                // Phone checks run before any request: empty first, then the format check in
                // AppUtil.isValidPhoneNumber. Either failure toasts and returns without sending.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入该卡银行预留手机号");
                    return;
                }
                if (!AppUtil.isValidPhoneNumber(etPhoneNumber.getText().toString().trim())) {
                    cn.trinea.android.common.util.ToastUtils.show(AddBankCardActivity.this, "请输入正确的手机号");
                    return;
                }
                sendVerifyCode(etPhoneNumber.getText().toString().trim());

                break;
            case R.id.add_bank_card_ok:  // 确定

                // Confirm needs a BIN result first. If one is already loaded (after a scan, or an
                // earlier accepted confirm), validation runs at once. Otherwise the number is
                // queried, and validation runs only if the card is accepted.
                if (cardInfoLoaded) {
                    validateAndSubmit();
                } else {
                    loadingDialog.show();
                    TravelApi.queryCardBin(etNumber.getText().toString().trim(), new OnResultCallback() {
                        @Override
                        public void onResult(String result, Object obj) {
                            loadingDialog.cancel();
                            if (result.equals("true")) {
                                FinancingisBackResponse.DataBean info = (FinancingisBackResponse.DataBean) obj;
                                // isSupportOpenAccount "1" ends here, with the server's message
                                // shown; any other value accepts the card.
                                if (info.getIsSupportOpenAccount().equals("1")) {
                                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), info.getMessage());
                                } else {
                                    // Upload is needed only when needUploadFlag is "2" and
                                    // uploadedFlag is "N". This step only ever raises the flag; it
                                    // falls back to false only through the number watcher.
                                    if (info.getNeedUploadFlag().equals("2") && info.getUploadedFlag().equals("N"))
                                        needUploadCardImage = true;
                                    cardInfoLoaded = true;
                                    bankName = info.getBankName();
                                    validateAndSubmit();
                                }
                            } else {
                                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), (String) obj);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted: number, name, ID, phone,
     * SMS code (skipped in "open" mode), phone format, then the required scanned image.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入银行卡号");
        } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入持卡人姓名");
        } else if (TextUtils.isEmpty(etIdNumber.getText().toString().trim())) {
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入证件号");
        } else if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入该卡银行预留手机号");
        } else if (TextUtils.isEmpty(etPhoneCode.getText().toString().trim()) && !fromType.equals("open")){
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入手机号验证码");
        } else if (!AppUtil.isValidPhoneNumber(etPhoneNumber.getText().toString().trim())) {
            cn.trinea.android.common.util.ToastUtils.show(AddBankCardActivity.this, "请输入正确的手机号");
        } else if (needUploadCardImage && TextUtils.isEmpty(cardImgData)) {
            // When the card needs an image and none was scanned, a one-button notice asks the user
            // to scan. Its button only dismisses it, and nothing is submitted.
            final com.flyco.dialog.d.b_2 dialog = DialogUtils.createStyledListDialog(this);
            dialog.b("该卡需上传银行卡图片，请使用相机扫描添加银行卡").a("温馨提示").a(new String[]{"确定"}).show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.a(new com.flyco.dialog.b.a_2[]{new com.flyco.dialog.b.a_2() {
                @Override
                public void a() {
                    dialog.dismiss();
                }
            }});
        } else {

            final Intent intent = new Intent();
            // In "open" mode the customer is first checked by ID number and name to choose the
            // next screen. Every other mode goes straight to the result screen, tagged
            // "changeBank", with none of the card fields attached.
            if (fromType.equals("open")) {
                loadingDialog.show();
                TravelApi.checkCustInfo("00", "", etIdNumber.getText().toString().trim(), etName.getText().toString().trim(), new OnResultCallback() {
                    @Override
                    public void onResult(String result, Object obj) {
                        if (result.equals("true")) {
                            CustInfoCheckResponse.DataBean data = (CustInfoCheckResponse.DataBean) obj;
                            // Any of the address, company or occupation flags set to "Y" sends the
                            // user to the supplemental-info screen with all three flags. For
                            // example, address N, company Y and occupation N still goes there.
                            if (data.getAddrFlag().equals("Y") || data.getCompanyFlag().equals("Y") || data.getOccupationFlag().equals("Y")) {
                                intent.setClass(AddBankCardActivity.this, FinancingSupInfoActivity.class);
                                intent.putExtra("addressFlag", data.getAddrFlag());
                                intent.putExtra("companyFlag", data.getCompanyFlag());
                                intent.putExtra("occupationFlag", data.getOccupationFlag());
                            } else {
                                intent.setClass(AddBankCardActivity.this, FinancingIdAuthActivity.class);
                            }
                            intent.putExtra("tAcNo", etNumber.getText().toString().trim());
                            intent.putExtra("cifName", etName.getText().toString().trim());
                            intent.putExtra("idNo", etIdNumber.getText().toString().trim());
                            intent.putExtra("mobilePhone", etPhoneNumber.getText().toString().trim());
                            intent.putExtra("bankName", bankName);
                            // The image is attached only when the bank asked for one, so a scanned
                            // image is left out otherwise.
                            if (needUploadCardImage)
                                intent.putExtra("cardImgData", cardImgData);
                            intent.putExtra("fromType", "open");
                            // Both branches use request 369, which onActivityResult treats as
                            // completion and forwards to this screen's caller.
                            startActivityForResult(intent, 369);
                            loadingDialog.cancel();
                        } else {
                            loadingDialog.cancel();
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), (String) obj);
                        }
                    }
                });
            } else {
                intent.setClass(this, FinancingResultActivity.class);
                intent.putExtra("fromType", "changeBank");
                startActivityForResult(intent, 369);
            }
        }
    }

    private void initEngine() {
        // Called once from initViews. A start-up failure is only reported by toast; the rest of
        // the screen set-up still runs.
        engine.TR_GetEngineTimeKey();

        // 启动识别引擎：授权过期返回TR_TIME_OUT，初始化失败返回TR_FAIL
        EngineStatus status = engine.TR_StartUP(this, "");

        if (status == EngineStatus.TR_TIME_OUT) {
            Toast.makeText(getBaseContext(), "引擎过期", Toast.LENGTH_SHORT).show();
        } else if (status == EngineStatus.TR_FAIL) {
            Toast.makeText(getBaseContext(), "引擎初始化失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 显示提示对话框
     */
    private void showHintDialog(String type) {

        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_add_bank_card_hint, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_add_bank_card_title);
        TextView dialogContentOne = (TextView) contentView.findViewById(R.id.dialog_add_bank_card_content_one);
        TextView dialogContentTwo = (TextView) contentView.findViewById(R.id.dialog_add_bank_card_content_two);
        ImageView dialogImage = (ImageView) contentView.findViewById(R.id.dialog_add_bank_card_image);
        TextView dialogOk = (TextView) contentView.findViewById(R.id.dialog_add_bank_card_ok);

        // Any type other than "name" shows the phone explanation with both content lines.
        if (type.equals("name")) {
            dialogTitle.setText("持卡人说明");
            dialogImage.setImageResource(R.drawable.add_bank_card_hint_name);
            dialogContentOne.setText("为了资金安全，只能绑定当前持卡\n人的银行卡");
            dialogContentTwo.setVisibility(View.GONE);
        } else {
            dialogTitle.setText("手机号说明");
            dialogImage.setImageResource(R.drawable.add_bank_card_hint_phone);
            dialogContentOne.setText("银行预留的手机号是办理该银行卡\n时所填手机号码。");
            dialogContentTwo.setText("手机号码忘记或者已停用，请联系\n银行客服更新处理。");
        }

        // The window is made full width, transparent and untitled, so only the inflated layout
        // shows. requestWindowFeature is called before setContentView, because Android requires
        // window features to be requested before content is added.
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 获取银行验证码
     */
    private void sendVerifyCode(final String mobile){
        // Each send builds a new loading dialog, which the callback cancels whatever the outcome.
        sendCodeDialog = DialogUtils.createLoadingDialog(this, "正在发送……");
        sendCodeDialog.show();
        TravelApi.requestFinancingCode(mobile, "C01", "", new TwoStringListener() {
            @Override
            public void onResult(String result, String msg) {
                if (result.equals("true")) {
                    cn.trinea.android.common.util.ToastUtils.show(AddBankCardActivity.this, "发送成功");
                    // The countdown starts only after a successful send, and its ticks keep the
                    // button unclickable until it finishes.
                    codeTimer.start();
                    verifyCode = msg;
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(AddBankCardActivity.this, msg);
                }
                sendCodeDialog.cancel();
            }
        });
    }

    /**
     * Same BIN query and flag handling as the confirm path, but with no loading dialog and no
     * validation afterwards. It runs after a scan so that a later confirm can validate at once.
     */
    public void queryCardInfo(){
        TravelApi.queryCardBin(etNumber.getText().toString().trim(), new OnResultCallback() {
            @Override
            public void onResult(String result, Object obj) {
                if (result.equals("true")) {
                    FinancingisBackResponse.DataBean info = (FinancingisBackResponse.DataBean) obj;
                    if (info.getIsSupportOpenAccount().equals("1")) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), info.getMessage());
                    } else {
                        if (info.getNeedUploadFlag().equals("2") && info.getUploadedFlag().equals("N"))
                            needUploadCardImage = true;
                        cardInfoLoaded = true;
                        bankName = info.getBankName();
                    }
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), (String) obj);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so no tick touches views after destruction, and the engine is
        // released before the base class tears down.
        codeTimer.cancel();
        engine.TR_ClearUP();
        super.onDestroy();
    }

    private Bitmap cropFramingRect(RecognitionResult ri) {
        // The four values are read as left, top, right and bottom. For example, {10, 20, 310, 220}
        // crops a 300×200 region from the scan bitmap held by CaptureActivity. With no bitmap
        // held, the result is null.
        int[] framingRect = ri.getFramingRectIntArr();
        Rect croprect = new Rect(framingRect[0], framingRect[1],
                framingRect[2], framingRect[3]);
        return croprect != null && CaptureActivity.scanBitmap != null
                ? Bitmap.createBitmap(CaptureActivity.scanBitmap, croprect.left, croprect.top,
                croprect.right - croprect.left, croprect.bottom - croprect.top) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results are recognised by their own result code rather than RESULT_OK, and are read
        // only for request 12.
        if (resultCode == BankCardRecognitionActivity.RESULT_BANK_CARD) { // 识别银行卡结果
            if (requestCode == 12) {
                // 获取识别的结果,数据保存在Bundle当中,通过关键字获取相应的识别信息
                Bundle bkBundle = data.getExtras();
                RecognitionResult bkResult = (RecognitionResult) bkBundle
                        .getSerializable("info");

                // The number is set before the image is stored because setText fires the number
                // watcher, which clears cardImgData; the other order would lose the image.
                etNumber.setText(bkResult.getFieldString(CardFieldKeys
                        .TBANK_NUM));

                Bitmap bitmap = cropFramingRect(bkResult);
                if (bitmap != null) cardImgData = CommonUtils.encodeBitmapToBase64(bitmap);

                // The BIN query runs now in the background, so a later confirm can skip straight
                // to validation.
                queryCardInfo();

            }
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 369:
                    // The next step's result is passed back unchanged and this screen closes.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }

        }
    }


    /**
     * 定义一个倒计时的内部类
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Shows whole seconds left; for example, 45 300 ms remaining reads "(45)".
            tvGetCode.setText("(" + millisUntilFinished / 1000 + ") 秒后重发");
        }

        @Override
        public void onFinish() {
            // Re-enables the button once the full minute has run out.
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }
    }

}
