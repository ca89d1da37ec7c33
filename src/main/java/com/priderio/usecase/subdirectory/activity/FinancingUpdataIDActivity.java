/*
 * Lets the user supply a handheld ID photo, taken with the camera or picked from the album, which
 * is cropped and kept as a Base64 string. Capture runs as a chain of activity results: request 161
 * (camera) or 160 (album) starts a crop, and 162 decodes the cropped file, shows it and stores the
 * string. Submit is ignored until that string exists. If the "fromType" extra is "changePhone",
 * submit opens FinancingReplacePhoneActivity; any other value sends a password reset request with
 * the front, back and handheld photos. A RESULT_OK for request 560 is passed back to the caller.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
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
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingInResponse;
import com.priderio.usecase.subdirectory.bean.PictrueStringResult;
import com.priderio.usecase.subdirectory.bean.PrictrueString;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.PhotoUtils;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FinancingUpdataIDActivity extends BaseActivity {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.financing_updata_Id_image)
    ImageView ivImage;
    @InjectView(R.id.financing_updata_Id_into_next)
    TextView tvNext;
    /**
     * The picker callback treats position 0 as the camera and position 1 as the album, so these
     * two entries must keep this order.
     */
    private String[] pickerItems = {"点击拍照", "从相册选择"};
    /* 拍照存储的文件 */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /*裁剪照片存储的地方*/
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Kept from launching the camera until request 161, because that case crops from this URI and
     * never reads the camera's result intent.
     */
    private Uri cameraUri; //用于拍照时创建的文件的URI
    /**
     * Points at cropFile; set each time a crop is started and read under request 162 to decode the
     * result.
     */
    private Uri cropUri; //用于截图后创建的文件的URI
    /**
     * The "fromType" extra: "changePhone" selects the phone-change flow on submit, and anything
     * else selects the password reset.
     */
    private String sourceType;
    /**
     * Shared holder of the front and back photo strings, which the reset request sends alongside
     * this screen's photo.
     */
    private PrictrueString photoStrings;
    private Dialog loadingDialog;
    /**
     * Base64 of the cropped handheld photo; it stays null until request 162 decodes a bitmap, and
     * submit does nothing while it is empty.
     */
    private String holdPhotoString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_updata_id);
        // Views must be injected before initData, which writes to tvTitle.
        ButterKnife.inject(this);
        registerActivity(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("上传手持证件照");
        sourceType =getIntent().getStringExtra("fromType");
        photoStrings = PictrueStringResult.getPrictrueString();
    }

    @OnClick({R.id.back, R.id.financing_updata_Id_into_lin, R.id.financing_updata_Id_into_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.financing_updata_Id_into_lin:
                showPickerDialog(pickerItems);
                break;
            case R.id.financing_updata_Id_into_next:  //提交
                // Without a photo, pressing submit does nothing and shows no message.
                if (!TextUtils.isEmpty(holdPhotoString)) {
                    if (sourceType.equals("changePhone")) {   //更换手机号
                        Intent intent = new Intent();
                        intent.setClass(this, FinancingReplacePhoneActivity.class);
                        intent.putExtra("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                        intent.putExtra("fromType", sourceType);
                        // Request 560: when this screen returns RESULT_OK, onActivityResult
                        // forwards its data to this activity's caller and closes this screen.
                        startActivityForResult(intent, 560);
                    } else {     //重置密码
                        requestPasswordReset();
                    }
                }
                break;

            default:
                break;
        }
    }

    //重置密码请求
    public void requestPasswordReset() {
        // The loading dialog is cancelled by both the success and the error listener. The
        // request's parameters come from getParams below.
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命请求中……");
        loadingDialog.show();
        JsonRequest jsonRequest = new JsonRequest("https://api.example/api/passwordResetRequest",
                FinancingInResponse.class,
                new Response.Listener<FinancingInResponse>() {
                    @Override
                    public void onResponse(FinancingInResponse response) {
                        // On success the shared photo strings are cleared before opening
                        // FinancingResultActivity, also under request code 560, so its OK result
                        // closes this screen too.
                        if (response.isResult()) {  //请求成功
                            photoStrings.toClear();
                            Intent intent = new Intent(FinancingUpdataIDActivity.this, FinancingResultActivity.class);
                            intent.putExtra("fromType", "resetPWD");
                            intent.putExtra("openStatus", "auth");
                            startActivityForResult(intent, 560);
                        } else {  //请求失败
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.cancel();
                Toast.makeText(getApplicationContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it encodes the request body, so the intent extras and
                // photo strings are read at send time, not when the request object is built.
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));  //个人电子账户
                params.put("messageTaskId", getIntent().getStringExtra("messageTaskId"));  //短信任务ID
                params.put("messageCode", getIntent().getStringExtra("messageCode"));    //短信验证码
                //图片
                params.put("photoFront", photoStrings.getPositiveString());
                params.put("photoBack", photoStrings.getConString());
                params.put("photoHold", holdPhotoString);

                return params;
            }

        };

        // Initial timeout of 8000 ms, one retry, backoff multiplier 1.0.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0F));
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    //选择拍照或从相册获取照片
    private void showPickerDialog(String[] items) {
        final com.flyco.dialog.d.a_2 pickerDialog = new com.flyco.dialog.d.a_2(this, items, null);

        pickerDialog.a(false)
                .e(Color.parseColor("#4287FF"))
                .a(18.0F)
                .b(18.0F)
                .f(Color.parseColor("#999999"))
                .show();
        pickerDialog.a(new com.flyco.dialog.b.b_2() {
            @Override
            public void a(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        pickerDialog.dismiss();
                        //检查是否有SD卡
                        if (isSdCardMounted()) {
                            cameraUri = Uri.fromFile(photoFile);

                            if (Build.VERSION.SDK_INT >= 24) {
                                cameraUri = FileProvider.getUriForFile(
                                        FinancingUpdataIDActivity.this, "com.priderio.travel.provider", photoFile);
                            }

                            // The result comes back as request 161, which starts the crop from
                            // cameraUri.
                            PhotoUtils.takePicture(FinancingUpdataIDActivity.this, cameraUri, 161);
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(FinancingUpdataIDActivity.this, "设备没有SD卡！");
                        }
                        break;
                    case 1:

                        // The album result arrives as request 160, with the chosen image's URI in
                        // the result data.
                        pickerDialog.dismiss();
                        //从相册中获取图片
                        PhotoUtils.openAlbum(FinancingUpdataIDActivity.this, 160);
                        break;
                }

            }
        });
    }

    //返回后做的逻辑处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled crop leaves the previous photo
        // and holdPhotoString in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 560:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 160:        //从相册中
                    if (data.getData() != null) {
                        if (isSdCardMounted()) {
                            cropUri = Uri.fromFile(cropFile);
                            // PhotoUtils.getPath turns the picked URI into a file path, which is
                            // parsed back into a Uri. On API 24+ that file is wrapped by
                            // FileProvider, as in the camera path.
                            Uri uri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                            // Same crop arguments and result code 162 as the camera branch, so
                            // both sources end in one handler.
                            PhotoUtils.cropAlbumImageUri(this, Build.VERSION.SDK_INT >= 24 ?
                                    FileProvider.getUriForFile(this, "com.priderio.travel.provider", new File(uri.getPath())) : uri, cropUri, 2, 3, 200, 300, 162);
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(this, "设备没有SD卡！");
                        }

                    }
                    break;
                case 161:        // 用于保存调用相机拍照后所生成的文件
                    // The crop reads from cameraUri rather than data, so this case does not depend
                    // on the camera returning an intent.
                    cropUri = Uri.fromFile(cropFile);
                    PhotoUtils.cropImageUri(this, cameraUri, cropUri, 2, 3, 200, 300, 162);
                    break;
                case 162:        // 不管是拍照还是选择图片都需要在这里处理图片
                    // cropUri was set when the crop was started; this is the only place the
                    // cropped image is read back.
                    Bitmap map = PhotoUtils.getBitmapFromUri(cropUri, this);
                    // The decoded bitmap is all that is needed, so the image files are removed.
                    photoFile.delete();
                    cropFile.delete();
                    if (map != null) {
                        ivImage.setImageBitmap(map);

                        // The same string is kept here for submit and copied into the shared
                        // holder through setP1String.
                        holdPhotoString = CommonUtils.encodeBitmapToBase64(map);
                        photoStrings.setP1String(holdPhotoString);
                        // The highlighted background marks that submit can now proceed.
                        tvNext.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                        tvNext.setClickable(true);
                    } else {
                        tvNext.setBackgroundResource(R.color.pda_text_eaeaea);
                        tvNext.setClickable(true);
                    }
                    break;
            }
        }
    }

    /*
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean isSdCardMounted() {
        // 如果外部储存可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // True only for MEDIA_MOUNTED. A read-only mount or a removed card returns false,
            // because the camera and crop steps must write files there.
            return true;
        }
        return false;
    }

}
