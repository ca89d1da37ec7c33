/*
 * Collects a parking spot's details and one photo, then posts them as a share request. onCreate
 * binds the views and calls initView, which wires a RecyclerView adapter to mediaActionListener;
 * tapping an item opens the picture picker, whose result callback stores the chosen media,
 * refreshes the adapter and uploads the first file, saving the returned address in seatNumberUrl.
 * The submit tap checks the text fields in order, and submitSharedParking sends them with
 * seatNumberUrl through the application's request queue, handing the reply to
 * InputRequestCallback. seatNumberUrl keeps its empty default if submit happens before an upload
 * result arrives.
 */
package com.priderio.usecase.travel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.d.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.pictureselector.util.FullyGridLayoutManager;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.SharedParkingAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.OnStringResultListener;
import com.priderio.utils.PortraitUploader;
import com.luck.picture.lib.b.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 共享车位类
 */
public class SharedParkingActivity extends BaseActivity {

    /**
     * Created in initView; both the item-click path and the picker callback go through it, so it
     * must exist before either fires.
     */
    private SharedParkingAdapter adapter;
    /**
     * Passed both to the adapter's max count and to the picker's max selection, so the two limits
     * stay equal.
     */
    private int maxSelectNum = 1;
    /**
     * These crop and compress sizes, like the flags below, are copied into a fresh picker config
     * each time a type 0 action runs, so a change takes effect at the next picker launch.
     */
    private int cropW = 0;
    private int cropH = 0;
    private int compressW = 0;
    private int compressH = 0;
    private int mediaType = 1;
    private int copyMode = 0;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_sp_submit)
    Button btnSpSubmit;
    @InjectView(R.id.edt_parking_type)
    EditText edtParkingType;
    @InjectView(R.id.edt_parking_model)
    EditText edtParkingModel;
    @InjectView(R.id.edt_city)
    EditText edtCity;
    @InjectView(R.id.edt_area)
    EditText edtArea;
    @InjectView(R.id.edt_parking_name)
    EditText edtParkingName;
    @InjectView(R.id.img_add_picker)
    RecyclerView imgAddPicker;
    @InjectView(R.id.edt_parking_number)
    EditText edtParkingNumber;
    private boolean compress = false;
    private int selectMode = 2;
    private boolean showCamera = true;
    private boolean enablePreview = true;
    private boolean enableCrop = false;
    private boolean previewVideo = false;
    private boolean checkNumMode = false;
    /**
     * Replaced as a whole by the picker callback and passed back into the next config as the
     * current selection; a type 1 action removes entries from it by adapter position.
     */
    private List<com.yalantis.ucrop.b.a_2> selectedMedia = new ArrayList<>();
    private int compressFlag = 1;
    private boolean useThemeColor = false;
    private boolean useCheckedBoxDrawable = false;
    /**
     * Holds the address from the last image upload and is sent as the seatNumberUrl parameter; it
     * stays empty until an upload reports back.
     */
    private String seatNumberUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_shared_parking);
        // Injection has to follow setContentView, because the injector looks the views up in the
        // layout just set; tvTitle and the other bound fields are null before this.
        ButterKnife.inject(this);
        initActivity(this);
        tvTitle.setText("共享车位");
        // initView runs after injection because it uses imgAddPicker.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, 1, false);
        imgAddPicker.setLayoutManager(manager);
        // mediaActionListener is a field initializer, so it is already set when onCreate runs and
        // the adapter receives a non-null listener.
        adapter = new SharedParkingAdapter(this, mediaActionListener);
        adapter.setMaxCount(maxSelectNum);
        // Any item tap is treated as an add request at that position, so tapping an existing photo
        // also reopens the picker.
        adapter.setOnItemClickListener(new SharedParkingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                mediaActionListener.onAddClick(0, position);
            }
        });

        imgAddPicker.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.btn_sp_submit})
    public void onClick(View view) {
        // Both bound views share this handler and the view id picks the branch.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_sp_submit:
                // Fields are checked in a fixed order; the first empty or invalid one shows its
                // toast and returns, so at most one message appears and nothing is sent until all
                // checks pass.
                String parkingType = edtParkingType.getText().toString().trim();
                if (TextUtils.isEmpty(parkingType)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入您的姓名");
                    return;
                }
                String parkingModel = edtParkingModel.getText().toString().trim();
                // The value must be exactly 11 characters after trimming: 13800138000 passes,
                // while 1380013800 (10 characters) is rejected.
                if (TextUtils.isEmpty(parkingModel) || parkingModel.length() != 11) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入正确的联系电话");
                    return;
                }
                String parkingNumber = edtParkingNumber.getText().toString().trim();
                if (TextUtils.isEmpty(parkingNumber)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入停车场名称");
                    return;
                }
                String city = edtCity.getText().toString().trim();
                String area = edtArea.getText().toString().trim();
                // The non-short-circuit | evaluates both checks; if either city or area is empty
                // the same message is shown.
                if (TextUtils.isEmpty(city) | TextUtils.isEmpty(area)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入市区地址");
                    return;
                }
                String parkingName = edtParkingName.getText().toString().trim();
                if (TextUtils.isEmpty(parkingName)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请输入详细地址");
                    return;
                }

                // Arguments map to request fields by position: parkingNumber becomes seatId,
                // parkingName becomes name, parkingType becomes realName and parkingModel becomes
                // tel. The address joins the parts with the 市 and 区 suffixes, so city Hangzhou and
                // area Xihu give Hangzhou市Xihu区.
                submitSharedParking(parkingNumber, parkingName, city + "市" + area + "区", parkingType, parkingModel);
                break;
        }
    }

    /**
     * Wraps the single uri in a one-element list and hands that list to
     * PortraitUploader.uploadImages.
     */
    public void uploadPicture(String uri) {
        List<String> images = new ArrayList<>();
        images.add(uri);
        PortraitUploader.uploadImages(images);
    }

    /**
     * 提交结果回调，成功时弹窗提示
     */
    private class InputRequestCallback implements Response.Listener<ResultResponse> {
        @Override
        public void onResponse(ResultResponse response) {
            // A true result builds and shows a dialog; any other result shows the server's message
            // as a toast and leaves the form filled in for another try.
            if (response.getResult()) {
                com.flyco.a.a.a_2 showAnimation = new com.flyco.a.a.a_2();
                final b_2 dialog = new b_2(SharedParkingActivity.this);
                dialog.b("\n提交成功等待审核\n")
                        .a(1)
                        .a("")
                        .a(false)
                        .e(1)
                        .a(new String[]{"完成"})
                        .b(16.0F)
                        .d(Color.parseColor("#FF333333"))
                        .a(new int[]{Color.parseColor("#FF41A5FF")})
                        .a(new float[]{18.0F})
                        .c(0.73F)
                        .d(0.27F)
                        .a(showAnimation)
                        .show();
                // The callback set here dismisses the dialog and then finishes this activity, so a
                // successful submission closes the screen from the dialog.
                dialog.a(new com.flyco.dialog.b.a_2[]{
                        new com.flyco.dialog.b.a_2() {
                            @Override
                            public void a() {
                                dialog.dismiss();
                                finish();
                            }
                        }
                });
                // Touches outside the dialog do not cancel it, leaving the callback above as the
                // way to close it.
                dialog.setCanceledOnTouchOutside(false);
            } else {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
            }

        }
    }

    /**
     * Parameters are final because the anonymous request's getParams reads them later, when the
     * request body is built.
     */
    private void submitSharedParking(final String seatId, final String name, final String address,
                                final String realName, final String tel){

        JsonRequest request = new JsonRequest("https://api.parking.example/api/parking/shareSeatNumber",
                ResultResponse.class,
                new InputRequestCallback(),
                new Response.ErrorListener() {
                    // Any Volley error shows one generic toast and leaves the form as it was.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请求数据失败");
                    }
                }) {
            // Built when the request body is encoded, so seatNumberUrl is read at that moment
            // rather than when the request object is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("seatId", seatId);
                params.put("name", name);
                params.put("address", address);
                params.put("seatNumberUrl", seatNumberUrl);
                params.put("realName", realName);
                params.put("tel", tel);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };

        // Adding to the shared queue sends the request asynchronously; the response and error
        // listeners run later.
        FWApplication.getInstance().addToRequestQueue(request);
    }

    private SharedParkingAdapter.OnAddClickListener mediaActionListener = new SharedParkingAdapter.OnAddClickListener() {
        @Override
        public void onAddClick(int type, int position) {
            // Type 0 opens the picker with a config built from this activity's fields; type 1
            // deletes the media at position; any other value does nothing.
            switch (type) {
                case 0:
                    com.luck.picture.lib.b.a_2 pictureConfig = new com.luck.picture.lib.b.a_2();
                    pictureConfig.setType(mediaType);
                    pictureConfig.setCopyMode(copyMode);
                    pictureConfig.setCompress(compress);
                    pictureConfig.setEnablePixelCompress(true);
                    pictureConfig.setEnableQualityCompress(true);
                    pictureConfig.setMaxSelectNum(maxSelectNum);
                    pictureConfig.setSelectMode(selectMode);
                    pictureConfig.setShowCamera(showCamera);
                    pictureConfig.setEnablePreview(enablePreview);
                    pictureConfig.setEnableCrop(enableCrop);
                    pictureConfig.setPreviewVideo(previewVideo);
                    pictureConfig.setRecordVideoDefinition(1);
                    pictureConfig.setRecordVideoSecond(60);
                    pictureConfig.setCropW(cropW);
                    pictureConfig.setCropH(cropH);
                    pictureConfig.setCheckNumMode(checkNumMode);
                    pictureConfig.setCompressQuality(100);
                    pictureConfig.setImageSpanCount(4);
                    pictureConfig.setSelectMedia(selectedMedia);
                    pictureConfig.setCompressFlag(compressFlag);
                    pictureConfig.setCompressW(compressW);
                    pictureConfig.setCompressH(compressH);

                    // Theme colours apply only when useThemeColor is set, and the preview,
                    // complete and bottom colours only when checkNumMode is also off; both are
                    // false as declared.
                    if (useThemeColor) {
                        pictureConfig.setThemeStyle(ContextCompat.getColor(SharedParkingActivity.this, R.color.blue));
                        if (!checkNumMode) {
                            pictureConfig.setPreviewColor(ContextCompat.getColor(SharedParkingActivity.this, R.color.white));
                            pictureConfig.setCompleteColor(ContextCompat.getColor(SharedParkingActivity.this, R.color.white));
                            pictureConfig.setPreviewBottomBgColor(ContextCompat.getColor(SharedParkingActivity.this, R.color.blue));
                            pictureConfig.setBottomBgColor(ContextCompat.getColor(SharedParkingActivity.this, R.color.blue));
                        }
                    }
                    if (useCheckedBoxDrawable) {
                        pictureConfig.setCheckedBoxDrawable(R.drawable.select_cb);
                    }

                    // The config is handed to c_2 first, and only then are the activity and
                    // mediaResultCallback passed through c_2.a().
                    c_2.a(pictureConfig);
                    c_2.a().a(SharedParkingActivity.this, mediaResultCallback);
                    break;

                case 1:
                    // The entry leaves selectedMedia before the adapter is told which position
                    // went, so the list and the adapter must share the same indexing.
                    selectedMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    /**
     * 图片回调方法
     */
    private c_2.a_2 mediaResultCallback = new c_2.a_2() {
        // Receives the picker's selection: it replaces selectedMedia, pushes the list to the
        // adapter and starts an upload of the first item.
        @Override
        public void a(List<com.yalantis.ucrop.b.a_2> lists) {
            selectedMedia = lists;
            Log.i("callBack_result", selectedMedia.size() + "");
            if (selectedMedia != null) {
                adapter.setImages(selectedMedia);
                adapter.notifyDataSetChanged();
            }

            // The upload result arrives through this listener and overwrites seatNumberUrl, so a
            // later pick replaces the address from an earlier one.
            OnStringResultListener listener = new OnStringResultListener() {
                @Override
                public void onResult(String uploadResult) {
                    seatNumberUrl = uploadResult;
                }
            };
            // Only the first selected item is uploaded, in line with the one-item limit set by
            // maxSelectNum.
            CommonUtils.uploadImageToOss(SharedParkingActivity.this, lists.get(0).getPath(), listener);
        }
    };
}
