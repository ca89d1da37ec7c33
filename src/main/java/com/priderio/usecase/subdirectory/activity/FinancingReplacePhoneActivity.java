/*
 * Walks the user through replacing the bound phone number using one input field, etCode, which is
 * read in three ways depending on pageStep: a 6-digit code for the original phone, then an
 * 11-digit new number, then a 6-digit code for the new number. A text watcher moves between
 * stages, the send-code button calls TravelApi.requestFinancingCode and starts a shared 60-second
 * countdown, and the last code triggers TravelApi.generateRandomCode before every collected value
 * is handed to FinancingPWSettingActivity. A separate layout lets the user take or pick a photo,
 * crop it and show it before going on to number entry. Screens started with request code 545
 * report back through onActivityResult, which forwards an OK result to this activity's caller and
 * finishes.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.priderio.supports.text.SimpleTextWatcher;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.MSGetCodeResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.PhoneUtils;
import com.priderio.usecase.travel.utils.PhotoUtils;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;
import com.priderio.utils.TwoStringListener;

import java.io.File;

//换绑手机号
public class FinancingReplacePhoneActivity extends BaseActivity {

    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.financing_phone_layout) ConstraintLayout twoLayout;
    @InjectView(R.id.financing_number_layout) ConstraintLayout threeLayout;
    @InjectView(R.id.financing_phone_input_code) EditText etCode;
    @InjectView(R.id.financing_phone_title) TextView tvTopTitle;
    @InjectView(R.id.financing_phone_top_hint) TextView tvTopHint;//顶部提示 变换
    @InjectView(R.id.financing_phone_code_hint) TextView tvSendCode;
    @InjectView(R.id.financing_number_next)   TextView tvGetCode;// 第三栏获取验证码
    @InjectView(R.id.financing_number_top) TextView tvImagetop;//第三行顶部提示
    @InjectView(R.id.financing_number_image) ImageView ivImage;//第三行图片
    @InjectView(R.id.financing_number_into_next) TextView tvIntoNext;//第三行进入下一步 灰背景
    @InjectView(R.id.financing_phone_not_phone) TextView tvNotPhone;//没有手机号

    /**
     * Shared by sendSmsCode and verifySmsCode; each replaces it and cancels it when its network
     * callback returns.
     */
    private Dialog loadingDialog;
    /**
     * One instance is created in initData and restarted after every successful send, so the resend
     * countdown always runs for 60 seconds.
     */
    private CodeCountDownTimer countDownTimer;
    private int pageStep = 0;//0 原手机号 短信验证码  1：新手机号 2：新手机号短信验证码
    private String newPhone = "";//新手机号
    /**
     * Sent with every SMS request. It starts as P05, initData sets P06 for the changePhone entry,
     * and leaving stage 0 sets P07.
     */
    private String businessCode = "P05";//业务编码
    private String fromType;
    //拍照上传
    private String pendingPhone = "";
    private int lastPickIndex = -1;
    /**
     * Index 0 opens the camera and index 1 the gallery, matching the positions handled in
     * showPhotoPicker.
     */
    private String[] pickOptions = new String[]{"点击拍照", "从相册选择"};
    /**
     * Fixed paths under the external storage root, so each new photo or crop overwrites the
     * previous file.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");// 原始照片文件
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");// 裁剪照片文件
    private Uri cameraUri;// 相机拍照后的照片路径
    private Uri cropUri;// 裁剪后的照片路径
    private String newMessageTaskId = "";// 新手机号短信任务ID
    private String messageTaskId = "";// 原手机号短信任务ID
    private String messageCode = "";// 原手机号短信验证码
    private String eProtocolAcNo = "";//电子账户协议号
    private String protocolNo = "";//协议编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_replace_phone);
        // Injection must come before initData, which writes to the injected views straight away.
        ButterKnife.inject(this);
        addActivity(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick or finish callback keeps updating tvSendCode after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void initData() {
        super.initData();
        // Decides the starting stage. "changePhone" skips the original-phone code and starts at
        // number entry; any other value starts at stage 0.
        fromType = getIntent().getStringExtra("fromType");
        tvTitle.setText("更换手机号");
        eProtocolAcNo = getIntent().getStringExtra("eProtocolAcNo");//电子账户协议号
        // In stage 0 the SMS request carries the account protocol number, and both paths that
        // leave stage 0 clear it.
        protocolNo = eProtocolAcNo;//协议编号
        if (fromType.equals("changePhone")) {
            tvTopTitle.setText(String.format("输入新手机号"));
            tvTopHint.setText("更换手机号后，下次如意宝购买将使用新的手机号");
            etCode.setHint("输入新的手机号");
            etCode.setText("");

            tvSendCode.setTextColor(Color.parseColor("#CEDDFF"));
            tvSendCode.setClickable(false);
            tvNotPhone.setVisibility(View.INVISIBLE);
            businessCode = "P06";
            protocolNo = "";
            pageStep = 1;
        }
        // 60 000 ms total with 1 000 ms ticks gives sixty ticks that count down the seconds shown
        // on tvSendCode.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the font weight changes here: bold while the field has text, normal when it
                // is empty.
                if (s.toString().equals("")) {
                    etCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                switch (pageStep) {
                    case 0:
                        // start == 5 with length 6 fires only when the sixth character is typed at
                        // the end, for example a typed "123456". Pasting six characters at once
                        // gives start 0, so it does not advance.
                        if (start == 5 && s.length() == 6) {
                            countDownTimer.cancel();
                            tvTopTitle.setText(String.format("输入新手机号"));
                            tvTopHint.setText("更换手机号后，下次如意宝购买将使用新的手机号");
                            etCode.setHint("输入新的手机号");

                            // The task id returned by the last send is copied here, because
                            // newMessageTaskId is overwritten once the code is sent to the new
                            // phone.
                            messageTaskId = newMessageTaskId;
                            // The code must be read before the field is cleared on the next line.
                            messageCode = etCode.getText().toString().trim();
                            // Clearing re-enters this watcher while pageStep is still 0; the empty
                            // text fails the length check, so nothing runs twice.
                            etCode.setText("");

                            tvSendCode.setTextColor(Color.parseColor("#CEDDFF"));
                            tvSendCode.setText("重新获取");
                            tvSendCode.setClickable(false);
                            tvNotPhone.setVisibility(View.INVISIBLE);
                            businessCode = "P07";
                            protocolNo = "";
                            pageStep = 1;
                        }
                        break;
                    case 1:
                        // An exact length of 11 enables the send button; a 10- or 12-character
                        // entry disables it again.
                        if (s.toString().length() == 11) {
                            tvSendCode.setTextColor(Color.parseColor("#4287FF"));
                            tvSendCode.setClickable(true);
                            // Saved only when the length is exactly 11, so newPhone keeps the last
                            // valid number even after later edits.
                            newPhone = s.toString();
                        } else {
                            tvSendCode.setTextColor(Color.parseColor("#CEDDFF"));
                            tvSendCode.setClickable(false);
                        }
                        break;
                    case 2:
                        // Same sixth-character rule as stage 0; once it passes, the new-phone code
                        // is checked and the flow goes on.
                        if (start == 5 && s.toString().length() == 6) {
                            verifySmsCode();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Closes any earlier loading dialog before opening a new one, then asks
     * TravelApi.generateRandomCode for the values the password screen needs.
     */
    private void verifySmsCode() {//验证短信验证码
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在处理……");
        loadingDialog.show();
        // The callback passes a string flag; only the text "true" counts as success, and then obj
        // is cast to MSGetCodeResponse.DataBean.
        TravelApi.generateRandomCode("1", new OnResultCallback() {
            @Override
            public void onResult(String flag, Object obj) {
                if (flag.equals("true")) {
                    MSGetCodeResponse.DataBean dataBean = (MSGetCodeResponse.DataBean) obj;
                    Intent intent = new Intent();
                    intent.setClass(FinancingReplacePhoneActivity.this, FinancingPWSettingActivity.class);
                    // The changePhone path never verified the original phone, so it forwards the
                    // ID photo extras it was given; the other path forwards the original phone's
                    // SMS task id and code from stage 0.
                    if (fromType.equals("changePhone")) {
                        intent.putExtra("fromType", "changePhone");
                        intent.putExtra("photoFront", getIntent().getStringExtra("photoFront"));//身份证照片正面
                        intent.putExtra("photoBack", getIntent().getStringExtra("photoBack"));//身份证照片背面
                        intent.putExtra("photoHold", getIntent().getStringExtra("photoHold"));
                    } else {
                        intent.putExtra("fromType", "replacePhone");
                        intent.putExtra("messageTaskId", messageTaskId);//短信任务ID
                        intent.putExtra("messageCode", messageCode);//原手机号短信验证码
                    }
                    intent.putExtra("eProtocolAcNo", eProtocolAcNo);// 电子账户协议号
                    intent.putExtra("randJnlNo", dataBean.getRandJnlNo());// 交易请求流水号
                    intent.putExtra("cipherKey", dataBean.getRandom());

                    intent.putExtra("newMobilePhone", newPhone);//新手机号码
                    intent.putExtra("newMessageTaskId", newMessageTaskId);//新手机号短信任务ID
                    intent.putExtra("newMessageCode", etCode.getText().toString().trim());//新手机号短信验证码
                    // Started with 545 so an OK result from the password screen closes this screen
                    // too, in onActivityResult.
                    startActivityForResult(intent, 545);
                } else {
                    ToastUtils.show(getApplicationContext(), "失败了");
                }
                loadingDialog.cancel();
            }
        });
    }


    @OnClick({R.id.back,
              R.id.financing_number_into_lin,
              R.id.financing_number_into_next,
              R.id.financing_phone_code_hint,
              R.id.financing_phone_not_phone
    }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: finish(); break;
            // In stage 1 a tap moves to the new-phone code stage before sending. Because
            // setText("") runs while pageStep is still 1, the watcher disables the send button and
            // leaves newPhone as it was.
            case R.id.financing_phone_code_hint:
                if (pageStep == 1) {
                    tvTopTitle.setText("输入短信验证码");
                    tvTopHint.setText(String.format("已向%s的手机号发送验证码",
                            PhoneUtils.maskPhone(newPhone)));
                    etCode.setHint("输入新的手机号验证码");
                    etCode.setText("");
                    pageStep = 2;
                }
                // Also used to resend from stage 0 or 2 once the countdown has finished, always
                // with the current newPhone, businessCode and protocolNo.
                sendSmsCode();
                break;
            case R.id.financing_phone_not_phone: {
                Intent intent = new Intent(FinancingReplacePhoneActivity.this, FinancingIdAuthActivity.class);
                intent.putExtra("fromType", "changePhone");
                intent.putExtra("eProtocolAcNo", eProtocolAcNo);
                // Uses 545 so that if the ID check ends with an OK result, this screen passes that
                // result on and closes.
                startActivityForResult(intent, 545);
            }
                break;
            //2/3页面
            case R.id.financing_number_into_next://下一步
                // Leaves the photo layout and returns to the number-entry layout at stage 1,
                // showing tvGetCode in place of tvSendCode.
                twoLayout.setVisibility(View.VISIBLE);
                threeLayout.setVisibility(View.GONE);
                tvTopTitle.setText("填入新的手机号码");
                tvTopHint.setText("更换手机号后，下次出行宝将使用新的手机号");
                etCode.setHint("输入新的手机号");
                etCode.setText("");
                tvSendCode.setVisibility(View.INVISIBLE);
                tvGetCode.setVisibility(View.VISIBLE);
                tvGetCode.setClickable(false);
                pageStep = 1;
                break;
            case R.id.financing_number_into_lin:
                showPhotoPicker(pickOptions);
                break;
        }
    }

    //弹出上传选择
    private void showPhotoPicker(String[] pick) {
        // A list dialog of the given options; its item callback below handles the two picker
        // positions.
        final com.flyco.dialog.d.a_2 dialog = new com.flyco.dialog.d.a_2(this, pick, null);
        dialog.a(false)
              .e(Color.parseColor("#4287FF"))
              .a(18.0F)
              .b(18.0F)
              .f(Color.parseColor("#999999"))
              .show();
        dialog.a(new com.flyco.dialog.b.b_2() {
            @Override public void a(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (FinancingUpdataIDActivity.isSdCardMounted()) {// 判断设备是否有SD卡
                            cameraUri = Uri.fromFile(photoFile);
                            if (Build.VERSION.SDK_INT >= 24) {
                                cameraUri = FileProvider.getUriForFile(FinancingReplacePhoneActivity.this,
                                        getPackageName() + ".provider", photoFile);
                            }
                            PhotoUtils.openCamera(FinancingReplacePhoneActivity.this,
                                    cameraUri, 161);
                        } else {
                            ToastUtils.show(FinancingReplacePhoneActivity.this,
                                    "设备没有SD卡！");
                        }
                        // The dialog is dismissed for either choice, even when the camera is not
                        // opened because there is no SD card.
                        dialog.dismiss();
                        break;
                    case 1:
                        PhotoUtils.openGallery(FinancingReplacePhoneActivity.this, 160);
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    //新手机号 - 获取验证码
    private void sendSmsCode() {
        // Replaces loadingDialog without dismissing the old one, unlike verifySmsCode.
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在发送……");
        loadingDialog.show();
        // On success msg carries the SMS task id, and on failure it is the error text shown to the
        // user.
        TravelApi.requestFinancingCode(newPhone, businessCode, protocolNo, new TwoStringListener() {
            @Override public void onResult(String flag, String msg) {
                if (flag.equals("true")) {
                    ToastUtils.show(FinancingReplacePhoneActivity.this, "发送成功");
                    // The countdown starts only after a successful send, so a failed request
                    // leaves the button usable at once.
                    countDownTimer.start();
                    newMessageTaskId = msg;
                } else {
                    ToastUtils.show(FinancingReplacePhoneActivity.this, msg);
                }
                loadingDialog.cancel();
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160:// 从相册选取照片
                    // Requires a Uri from the gallery; with none, nothing is cropped and the photo
                    // stays as it was.
                    if (data.getData() != null) {
                        if (FinancingUpdataIDActivity.isSdCardMounted()) {// 判断设备是否有SD卡
                            cropUri = Uri.fromFile(cropFile);

                            // The gallery Uri is turned into a real file path so that, on API 24+,
                            // it can be wrapped in a FileProvider Uri for the crop app.
                            Uri fileUri = Uri.parse(PhotoUtils.getRealPath(this, data.getData()));
                            if (Build.VERSION.SDK_INT >= 24) {
                                fileUri = FileProvider.getUriForFile(this,
                                        getPackageName() + ".provider", new File(fileUri.getPath()));
                            }
                            PhotoUtils.cropGalleryImage(this,
                                    fileUri, cropUri, 2, 3, 200, 300, 162);
                        } else {
                            ToastUtils.show(this, "设备没有SD卡！");
                        }
                    }
                    break;
                case 161:// 拍照
                    cropUri = Uri.fromFile(cropFile);
                    // cameraUri is the one set when the camera was opened from the picker; the
                    // cropped image comes back under 162.
                    PhotoUtils.cropCameraImage(this, cameraUri, cropUri, 2, 3, 200, 300, 162);
                    break;
                case 162:// 返回裁剪照片
                    // Reads the cropped image back from cropUri, which the gallery or camera case
                    // set before cropping.
                    Bitmap bitmap = PhotoUtils.loadBitmap(cropUri, this);
                    if (bitmap != null) {
                        ivImage.setImageBitmap(bitmap);
                        tvIntoNext.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                        tvIntoNext.setClickable(true);
                    } else {
                        tvIntoNext.setBackgroundResource(R.color.pda_text_eaeaea);
                        tvIntoNext.setClickable(true);
                    }
                    break;

                case 545://身份证核实 或者电子账户密码
                    // Passes the child screen's data through unchanged so the caller gets the same
                    // result.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    //短信验证码计时器
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * Created once in initData with 60 000 ms and 1 000 ms; start and cancel are called on it
         * from elsewhere in the activity.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onTick(long millisUntilFinished) {
            tvSendCode.setClickable(false);
            // Whole seconds left, rounded down: 59 400 ms shows as "(59)" followed by the resend
            // text, and the button stays disabled on each tick.
            tvSendCode.setText("(" + millisUntilFinished / 1000L + ") 秒后重发");
        }

        /**
         * Enables resend again once the full 60 seconds have passed.
         */
        @Override public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setClickable(true);
        }
    }

}
