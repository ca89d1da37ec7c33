/*
 * Collects up to two photos in a three-column grid and posts them, with the car number and the
 * stored user id and token, as one request through the app's queue. The picker callback replaces
 * the selection and empties the map of encoded photos. recognizeImage fills that map one path at a
 * time, and submit refuses to send while it is empty. A modal progress dialog covers the request
 * and is dismissed on reply, on error and on destroy.
 */
package com.priderio.usecase.travel.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.luck.picture.lib.b.c_2;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.JustGridImageAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.yalantis.ucrop.b.a_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆认证: the vehicle licence photos of the car in the "carNumber" extra, sent to the server for
 * review. Finishes with RESULT_OK once they are accepted.
 */
public class AddParkingMessageActivity extends BaseActivity implements JustGridImageAdapter.JustImageAddListener {
    /**
     * The same limit goes to the grid adapter and to the picker config.
     */
    private static final int MAX_PHOTOS = 2;

    private String carNumber;
    /**
     * The list the grid shows. The picker callback swaps in a new list and hands it to the adapter
     * as well.
     */
    private List<a_2> selectedMedia = new ArrayList<>();
    /** The photos the grid shows, by path: JPEG, base64. */
    private Map<String, String> images = new LinkedHashMap<>();
    private JustGridImageAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_parking_message);
        initActivity(this);
        // May be null when the extra is absent. It is shown as it is and sent as the carNumber
        // parameter.
        carNumber = getIntent().getStringExtra("carNumber");
        ((TextView) findViewById(R.id.add_parking_message_car_number)).setText(carNumber);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("提交中……");
        // Not cancelable, so the user waits for the reply. Only the two listeners and onDestroy
        // dismiss it.
        progressDialog.setCancelable(false);
        adapter = new JustGridImageAdapter(this, this);
        adapter.setList(selectedMedia);
        adapter.setSelectMax(MAX_PHOTOS);
        RecyclerView rvImages = (RecyclerView) findViewById(R.id.add_parking_message_images);
        // Three columns, so the add tile and two photos fit on one row.
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.setAdapter(adapter);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.add_parking_message_back:
                        finish();
                        break;
                    case R.id.add_parking_message_submit:
                        submit();
                        break;
                }
            }
        };
        findViewById(R.id.add_parking_message_back).setOnClickListener(clickListener);
        findViewById(R.id.add_parking_message_submit).setOnClickListener(clickListener);
    }

    /** Type 0 (the add tile): pick up to two photos. */
    @Override
    public void onAddClick(int type, int position) {
        if (type != 0) {
            return;
        }
        com.luck.picture.lib.b.a_2 pictureConfig = new com.luck.picture.lib.b.a_2();
        pictureConfig.setType(1);
        pictureConfig.setMaxSelectNum(MAX_PHOTOS);
        pictureConfig.setSelectMode(1);
        pictureConfig.setShowCamera(true);
        pictureConfig.setEnablePreview(true);
        pictureConfig.setCompress(true);
        pictureConfig.setSelectMedia(selectedMedia);
        c_2.a(pictureConfig);
        c_2.a().a(this, new c_2.a_2() {
            @Override
            public void a(List<a_2> media) {
                // The old encodings are cleared, so photos from an earlier pick don't travel with
                // the new ones. The new paths must be read again through recognizeImage before
                // submit has anything to send.
                selectedMedia = media;
                images.clear();
                adapter.setList(media);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Reads a photo the grid shows (once per path) into the JPEG that is sent; unreadable ones are refused. */
    public void recognizeImage(String path) {
        // An empty path is skipped, and a path that was already read is not decoded a second time.
        if (TextUtils.isEmpty(path) || images.containsKey(path)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Scales the longest side down toward 1280 pixels. A 4000x3000 photo gives 4000/1280 = 3.
        // Anything under 2560 pixels gives at most 1, so it decodes at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
        options.inJustDecodeBounds = false;
        // If the size couldn't be read, outWidth is not positive, so the full decode is skipped
        // and the photo is refused.
        Bitmap bitmap = options.outWidth > 0 ? BitmapFactory.decodeFile(path, options) : null;
        if (bitmap == null) {
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "无法识别该图片，请重新选择");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80. NO_WRAP keeps each base64 value on one line, and base64 has no
        // commas, so submit can join the values with commas.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        images.put(path, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    }

    private void submit() {
        // With nothing read yet there is nothing to send, so no request goes out.
        if (images.isEmpty()) {
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请上传行驶证照片");
            return;
        }
        progressDialog.show();
        addRequest(new JsonRequest<ResultResponse>("https://travel.example/api/opo/V2/user/carAuthentication",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                progressDialog.dismiss();
                // On success the screen closes with RESULT_OK for the caller. On failure the
                // screen stays open and shows the server's message.
                if (response.getResult()) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "提交成功，请等待审核");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Built from the uid and token held in LocalUserDataModel, the car shown on screen
                // and the encoded photos in read order.
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", LocalUserDataModel.uid);
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("carNumber", carNumber);
                params.put("images", TextUtils.join(",", images.values()));
                return params;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Also dismissed here, so a request still running when the screen closes doesn't leave the
        // dialog on a destroyed window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
