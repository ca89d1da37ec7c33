/*
 * Drives an ID-card capture screen. The user picks the front or back side, then either camera
 * recognition or a gallery image. Each recognized side is shown, kept as a RecognitionResult and
 * stored as a scaled Base64 string. Once both sides are held, the next-step button either uploads
 * both images and opens the risk evaluation screen (flow "open"), or starts
 * FinancingUpdataIDActivity. onActivityResult routes returns by result code and request code.
 * Every follow-up screen uses request code 353, and an OK result from it is passed up and closes
 * this screen.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.ocr.IdCardRecognizer;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.PictrueStringResult;
import com.priderio.usecase.subdirectory.bean.PrictrueString;
import com.priderio.usecase.subdirectory.bean.upLoadIdResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.ImageFileUtils;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.BlueClickableSpan;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;
import com.idcard.d_2;
import com.idcard.e;
import com.idcard.f;
import com.idcard.g;
import com.idcard.h;
import com.evrozo.ocr.scanner.CaptureActivity;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;

import java.util.HashMap;
import java.util.Map;

public class FinancingIdAuthActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.financing_id_auth_positive)
    ImageView ivPositive;
    @InjectView(R.id.financing_id_auth_con)
    ImageView ivCon;
    @InjectView(R.id.financing_id_auth_next_step)
    TextView tvNextStep;
    @InjectView(R.id.financing_id_auth_top_hint)
    TextView tvTopHint;

    /**
     * One engine instance is shared by all three uses: it is started in startEngine, configured
     * and passed as an extra to the camera screen, and handed to apiClient for gallery images.
     */
    private e cardEngine = new f();
    /**
     * Holds "positive" or "con". It is set just before the picker dialog opens and sent to the
     * camera screen as "pAndCon". onActivityResult reads the echoed "pAndCon" back to decide which
     * slot to fill; gallery picks do not use it.
     */
    private String side = "";
    /**
     * Order matters: the dialog callback maps position 0 to camera recognition and position 1 to
     * the gallery picker.
     */
    private String[] pickerItems = new String[]{"点击拍照", "从相册选择"};
    private static final String logTag = FinancingIdAuthActivity.class.getSimpleName();
    /**
     * Both must be non-null before the next-step button is enabled and before onClick will
     * proceed.
     */
    private RecognitionResult positiveCardInfo, conCardInfo;
    private ProgressDialog progressDialog;
    /**
     * Assigned only in the non-open branch of initData, so in the "open" flow it stays null. That
     * is why every write to it is guarded by a flowType check.
     */
    private PrictrueString pictureStrings;
    /**
     * Read from the "fromType" extra. "open" selects the upload path; "request" adds message
     * extras when forwarding; any other value forwards without them.
     */
    private String flowType = "";
    /**
     * Base64 of the scaled front image. It is sent as "idPASide" in the upload, while conImageData
     * is sent as "idPBSide".
     */
    public String positiveImageData = "";
    private String conImageData = "";
    private IdCardRecognizer apiClient;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_id_auth);

        // Injection must come before initData, because initData writes to the injected TextViews.
        ButterKnife.inject(this);
        this.initActivity(this);

        initData();
    }

    @Override
    public void initData() {
        super.initData();
        flowType = getIntent().getStringExtra("fromType");

        if (flowType.equals("open")) {//身份认证
            tvTitle.setText("身份认证");

            String cifName = getIntent().getStringExtra("cifName");
            // The hint shows only the last character of cifName. For example, "ABC" gives
            // substring(2, 3) = "C", so the text begins "请上传**C本人".
            tvTopHint.setText(String.format("请上传**%s本人身份证照片，拍照时请确保身份证边框完整，图像清晰，光线均匀",
                    cifName.substring((cifName.length() - 1), cifName.length())));
            tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
            // The builder is rebuilt from the formatted text. Span 3..6 (end exclusive) covers
            // characters 3, 4 and 5, which are "**C" in the example, and draws them in the given
            // color.
            SpannableStringBuilder sp = new SpannableStringBuilder(tvTopHint.getText().toString().trim());
            sp.setSpan(new BlueClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FFF29B75"));
                }
            }, 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTopHint.setText(sp);
        } else {//身份上传
            tvTitle.setText("身份上传");

            tvTopHint.setText("请上传本人身份证照片，拍照时请确保身份证边框完整，图像清晰，光线均匀");
            // This shared object receives local copies of both sides' Base64 strings in non-open
            // flows.
            pictureStrings = PictrueStringResult.getPrictrueString();
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("识别中...");

        apiClient = new IdCardRecognizer(getApplicationContext());

        // Setting a click listener during injection makes the view clickable, so it is switched
        // off here after inject. onActivityResult switches it back on once both sides are present.
        tvNextStep.setClickable(false);//初始化下一步按钮状态
        startEngine();//初始化引擎
    }

    /**
     * Only two startup results produce a toast. Any other result continues with no message.
     */
    private void startEngine() {
        g tr_startup = cardEngine.TR_StartUP(this, "");
        if (tr_startup == g.TR_TIME_OUT) {
            Toast.makeText(getBaseContext(), "引擎过期", Toast.LENGTH_SHORT).show();
        } else if (tr_startup == g.TR_FAIL) {
            Toast.makeText(getBaseContext(), "引擎初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.back, R.id.financing_id_auth_positive_lin, R.id.financing_id_auth_con_lin, R.id.financing_id_auth_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.financing_id_auth_positive_lin:
                side = "positive";
                showSourceDialog(pickerItems);
                break;
            case R.id.financing_id_auth_con_lin:
                side = "con";
                showSourceDialog(pickerItems);
                break;
            case R.id.financing_id_auth_next_step:
                // The check is repeated even though the button is only made clickable after both
                // sides arrive.
                if (positiveCardInfo == null || conCardInfo == null) {
                    cn.trinea.android.common.util.ToastUtils.show(this.getApplicationContext(), "请上传正面或反面证件照");
                } else {
                    if (flowType.equals("open")) {/*开户流程*/

                        loadingDialog = DialogUtils.createLoadingDialog(this, "正在上传……");
                        loadingDialog.show();
                        uploadIdFront();//上传身份证正反面
                    } else {/*上传流程*/

                        Intent intent = new Intent();
                        intent.setClass(this, FinancingUpdataIDActivity.class);
                        intent.putExtra("fromType", flowType);
                        intent.putExtra("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                        if (flowType.equals("request")) {
                            intent.putExtra("messageTaskId", getIntent().getStringExtra("messageTaskId"));
                            intent.putExtra("messageCode", getIntent().getStringExtra("messageCode"));
                        }
                        // The 353 result comes back to onActivityResult, which forwards it and
                        // closes this screen.
                        startActivityForResult(intent, 353);
                    }

                }
                break;
        }
    }

    //识别正反面
    private void startCardRecognition() {
        cardEngine.TR_SetSupportEngine(h.TIDCARD2);//设置引擎支持类型
        Intent intent = new Intent(this, BankCardRecognitionActivity.class);
        // The same engine instance and the chosen side travel to the camera screen. Its result is
        // recognized by the RESULT_ID_CARD result code, not by request code 11.
        intent.putExtra(com.idcard.CardEngine.class.getSimpleName(), cardEngine);
        intent.putExtra(com.idcard.SupportEngine.class.getSimpleName(), h.TIDCARD2);
        intent.putExtra("MODE", 1);
        intent.putExtra("pAndCon", side);
        cardEngine.TR_SetParam(d_2.T_SET_RECMODE, 1);
        startActivityForResult(intent, 11);
    }

    private void showSourceDialog(String[] pickerItems) {
        final com.flyco.dialog.d.a_2 dialog = new com.flyco.dialog.d.a_2(this, pickerItems, null);
        dialog.a(false)
                .e(Color.parseColor("#4287FF"))
                .a(18.0F)
                .b(18.0F)
                .f(Color.parseColor("#999999"))
                .show();
        dialog.a(new com.flyco.dialog.b.b_2() {
            @Override
            public void a(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Both choices dismiss the dialog after launching. Gallery uses request code 13,
                // which onActivityResult pairs with RESULT_OK.
                switch (position) {
                    case 0:
                        startCardRecognition();
                        dialog.dismiss();
                        break;
                    case 1:
                        intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 13);
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /*上传身份证正反面*/
    public void uploadIdFront() {
        // The loading dialog created in onClick is cancelled on every response and error path.
        // Without that, it would stay on screen.
        JsonRequest request = new JsonRequest("https://api.example/api/croe/bank/idPhotoUpload", upLoadIdResponse.class, new Response.Listener<upLoadIdResponse>() {
            @Override
            public void onResponse(upLoadIdResponse response) {
                loadingDialog.cancel();
                // There are three outcomes. Result true with code "00" proceeds straight to
                // evaluation. Result true with any other code triggers a follow-up status query.
                // Result false shows the server message.
                if (response.isResult()) {
                    /*上传成功*/
                    if (response.getData().getCode().equals("00")) {
                        openEvaluation(response.getData().getIdPNo());
                    } else {
                        uploadIdFrontResult();//查询身份证照片上传的情况
                    }
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请求失败");
                Log.e("***************", volleyError.toString());
                loadingDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the user's uid and token, both Base64 images, and the ID number and name
                // taken from this screen's intent extras.
                Map<String, String> params = new HashMap<>();
                String uid = String.valueOf(LocalUserDataModel.uid);
                String token = LocalUserDataModel.accesstoken;

                params.put("uid", uid);
                params.put("token", token);

                params.put("idPASide", positiveImageData);
                params.put("idPBSide", conImageData);
                params.put("idNo", getIntent().getStringExtra("idNo"));//身份证号码

                params.put("cifName", getIntent().getStringExtra("cifName"));//姓名

                return params;
            }
        };
        request.setTag("upLoadIdData");//请求设置
        // The timeout is 60 s, against 10 s for the status query, because this request carries
        // both images.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /*身份证照片上传结果查询*/
    public void uploadIdFrontResult() {
        // Any earlier dialog is closed before a new one is created, so only one loading dialog is
        // showing at a time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在上传……");
        loadingDialog.show();

        JsonRequest request = new JsonRequest("https://api.example/api/croe/bank/idPhotoUploadResult", upLoadIdResponse.class, new Response.Listener<upLoadIdResponse>() {
            @Override
            public void onResponse(upLoadIdResponse response) {
                // The query succeeds only when the result is true and the code is "00". Otherwise
                // the server message is shown.
                if (response.isResult() && response.getData().getCode().equals("00")) {
                    openEvaluation(response.getData().getIdPNo());
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }

                loadingDialog.cancel();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请求失败");
                loadingDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                String uid = String.valueOf(LocalUserDataModel.uid);
                String token = LocalUserDataModel.accesstoken;

                params.put("uid", uid);
                params.put("token", token);
                params.put("idNo", getIntent().getStringExtra("idNo"));//身份证号码

                return params;
            }
        };
        request.setTag("upLoadIdDataResult");//请求设置
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /*开户风险评估*/
    private void openEvaluation(String idPNo) {
        // Copies the user and account extras from this screen's intent and adds idPNo from the
        // upload response. fromType is fixed to "openAccount".
        Intent intent = new Intent();
        intent.setClass(this, FinancingOpenEvaluationActivity.class);
        intent.putExtra("fromType", "openAccount");
        intent.putExtra("tAcNo",getIntent().getStringExtra("tAcNo"));
        intent.putExtra("cifName", getIntent().getStringExtra("cifName"));
        intent.putExtra("idNo", getIntent().getStringExtra("idNo"));
        intent.putExtra("mobilePhone", getIntent().getStringExtra("mobilePhone"));

        intent.putExtra("idPNo", idPNo);
        intent.putExtra("districtCode", getIntent().getStringExtra("districtCode"));
        intent.putExtra("street", getIntent().getStringExtra("street"));
        intent.putExtra("occupation", getIntent().getStringExtra("occupation"));//职业
        intent.putExtra("company", getIntent().getStringExtra("company"));//单位名称
        intent.putExtra("cardImgData", getIntent().getStringExtra("cardImgData"));
        intent.putExtra("bankName", getIntent().getStringExtra("bankName"));//发卡行

        // Same request code as the non-open path, so a completed evaluation also closes this
        // screen through the 353 case.
        startActivityForResult(intent, 353);
    }

    private Bitmap cropFramingBitmap(RecognitionResult info) {
        // The array is read as left, top, right, bottom. For example, {10, 20, 410, 270} yields a
        // 400 x 250 bitmap taken from (10, 20).
        int[] rectIntArr = info.getFramingRectIntArr();
        Rect cropRect = new Rect(rectIntArr[0], rectIntArr[1], rectIntArr[2], rectIntArr[3]);
        Bitmap bitmap = null;
        // Returns null when CaptureActivity.c is null.
        if (CaptureActivity.c != null) {
            bitmap = Bitmap.createBitmap(CaptureActivity.c, cropRect.left, cropRect.top,
                    cropRect.right - cropRect.left, cropRect.bottom - cropRect.top);
        }
        return bitmap;
    }

    //识别反馈
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Tested first and on result code alone, so a camera result is handled whatever request
        // code it returned with.
        if (resultCode == BankCardRecognitionActivity.RESULT_ID_CARD) {

            // 取出intent内的信息
            RecognitionResult info = (RecognitionResult) data.getExtras().getSerializable("info");
            if (info != null) {
                Bitmap bitmap = cropFramingBitmap(info);

                if (data.getStringExtra("pAndCon").equals("positive")) {
                    ivPositive.setImageBitmap(bitmap);//识别身份证图片
                    ivPositive.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    positiveCardInfo = info;
                    // The bitmap is scaled with 400 and 800 before Base64 encoding. The same
                    // string is used for upload and for the local copy.
                    positiveImageData = CommonUtils.encodeBitmapToBase64(CommonUtils.scaleBitmap(bitmap, 400.0f, 800.0f));/*压缩*/

                    //本地存储一份
                    if (!flowType.equals("open")) {
                        pictureStrings.setPositiveString(positiveImageData);
                    }

                    // The button is enabled only if the other side is already present, so the two
                    // sides can arrive in either order.
                    if (conCardInfo != null) {
                        tvNextStep.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                        tvNextStep.setClickable(true);
                    }
                } else {
                    ivCon.setImageBitmap(bitmap);//识别身份证图片
                    ivCon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    conCardInfo = info;
                    conImageData = CommonUtils.encodeBitmapToBase64(CommonUtils.scaleBitmap(bitmap, 400.0f, 800.0f));/*压缩*/

                    //本地存储一份
                    if (!flowType.equals("open")) {
                        pictureStrings.setConString(conImageData);
                    }

                    if (positiveCardInfo != null) {
                        tvNextStep.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                        tvNextStep.setClickable(true);
                    }
                }
            }

            //相册选取
        } else if (requestCode == 13
                && resultCode == RESULT_OK) {
            // This path starts from the picked image's URI. The bitmap decoded from that path is
            // the one displayed and uploaded; the callback's photo argument is not used.
            String imagePath = ImageFileUtils.getImagePathFromUri(this, data.getData());
            Log.i(logTag, "身份证图片路径：" + imagePath);
            final Bitmap bitmap = ImageFileUtils.getImageBitmap(imagePath);
            progressDialog.show();
            // The side is decided by which callback the recognizer invokes, not by the side field.
            // The progress dialog is dismissed in both callbacks.
            apiClient.recognize(imagePath, cardEngine, new com.evrozo.ocr.scanner.a.ScanCallback() {
                @Override
                public void onIdCardFrontRecognized(String name, String sex, String folk, String birthday, String address, String code, Bitmap photo) {
                    Log.i(logTag, "front side result received");
                    progressDialog.dismiss();
                    // A null name counts as a failed front recognition: nothing is stored and a
                    // toast is shown.
                    if (name != null) {
                        ivPositive.setImageBitmap(bitmap);//识别身份证图片
                        ivPositive.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                        positiveCardInfo = new RecognitionResult();
                        positiveCardInfo.setFieldString(com.idcard.c_2.NAME, name);
                        positiveCardInfo.setFieldString(com.idcard.c_2.SEX, sex);
                        positiveCardInfo.setFieldString(com.idcard.c_2.FOLK, folk);
                        positiveCardInfo.setFieldString(com.idcard.c_2.BIRTHDAY, birthday);
                        positiveCardInfo.setFieldString(com.idcard.c_2.ADDRESS, address);
                        positiveCardInfo.setFieldString(com.idcard.c_2.NUM, code);
                        positiveImageData = CommonUtils.encodeBitmapToBase64(CommonUtils.scaleBitmap(bitmap, 400.0f, 800.0f));/*压缩*/

                        //本地存储一份
                        if (!flowType.equals("open")) {
                            pictureStrings.setPositiveString(positiveImageData);
                        }

                        if (conCardInfo != null){
                            tvNextStep.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                            tvNextStep.setClickable(true);
                        }
                    } else {
                        Toast.makeText(FinancingIdAuthActivity.this, "识别失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onIdCardBackRecognized(String office, String effectdate, Bitmap photo) {
                    Log.i(logTag, " issue:" + office + " period:" + effectdate);
                    progressDialog.dismiss();
                    // A null issuing office counts as a failed back recognition: the back slot
                    // stays unchanged.
                    if (office != null) {
                        ivCon.setImageBitmap(bitmap);//识别身份证图片
                        ivCon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        conImageData = CommonUtils.encodeBitmapToBase64(CommonUtils.scaleBitmap(bitmap, 400.0f, 800.0f));/*压缩*/

                        conCardInfo = new RecognitionResult();
                        conCardInfo.setFieldString(com.idcard.c_2.ISSUE, office);
                        conCardInfo.setFieldString(com.idcard.c_2.PERIOD, effectdate);

                        //本地存储一份
                        if (!flowType.equals("open")) {
                            pictureStrings.setConString(conImageData);
                        }

                        if (positiveCardInfo != null){
                            tvNextStep.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                            tvNextStep.setClickable(true);
                        }
                    } else {
                        Toast.makeText(FinancingIdAuthActivity.this, "识别失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            //后续页面返回
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 353:
                    // The downstream screen's data is passed through unchanged, so the caller of
                    // this screen receives it before this screen finishes.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
