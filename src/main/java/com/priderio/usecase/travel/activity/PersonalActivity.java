/*
 * Shows and edits the signed-in user's profile: nickname, gender, avatar and phone. onCreate binds
 * views, fills them from the static LocalUserDataModel in refreshUi, then fetches the server copy
 * in loadUserInfo, which replaces userData and gender. Clicks gather edits into userData and the
 * gender and iconUrl fields: gender through a bottom dialog, the avatar through a picture selector
 * whose upload sets iconUrl, and the phone through CPNInputActivity, whose result arrives in
 * onActivityResult. Saving sends userData through updateUserInfo, which on success writes the
 * values to a JSON file and LocalUserDataModel and finishes. Both requests are tagged so onDestroy
 * can cancel them.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.UpdateUserInfoResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.GlideImageTransform;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.UserInfoResponse;
import com.priderio.usecase.travel.utils.DialogUtils;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.LoadingDialogUtils;
import com.priderio.utils.OnStringResultListener;
import com.luck.picture.lib.b.c_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人设置
 */
public class PersonalActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.linear_head)
    LinearLayout linearHead;
    @InjectView(R.id.et_nick)
    EditText etNick;
    @InjectView(R.id.et_phone)
    TextView etPhone;
    @InjectView(R.id.personal_sex_content)
    TextView tvSex;
    @InjectView(R.id.linear_tp_phone)
    LinearLayout linearTpPhone;
    @InjectView(R.id.personal_fiv)
    ImageView personalFiv;


    /**
     * One loading dialog shared by both requests; each request dismisses any earlier one before
     * creating its own, and the callbacks cancel whichever instance is current.
     */
    private Dialog loadingDialog;
    /**
     * Gender code picked in the dialog ("1" or "2") or loaded from the server; while it is empty,
     * saving keeps userData's existing gender.
     */
    private String gender = "";
    private String defaultGender = "1";

    /**
     * Set only when the avatar upload callback returns, so saving before that keeps userData's
     * current icon URL.
     */
    private String iconUrl = "";
    /**
     * Starts as an empty bean so the save path can set fields even before loadUserInfo responds; a
     * successful load replaces it with the server's object.
     */
    private UserInfoResponse.DataBean userData = new UserInfoResponse.DataBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the navigation bar for the activity window; the sex dialog repeats this for its
        // own window.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
        setContentView(R.layout.activity_travel_personal);
        // Order matters: inject must run before refreshUi touches the bound fields, and refreshUi
        // shows the locally cached values before loadUserInfo overwrites the gender label and
        // avatar with the server's.
        ButterKnife.inject(this);
        setupActivity(this);
        refreshUi();
        loadUserInfo();


    }

    /**
     * Fills the screen only from LocalUserDataModel, with no network call; the phone goes through
     * DialogUtils.formatPhone and the avatar through GlideImageTransform.
     */
    @Override
    public void refreshUi() {
        super.refreshUi();
        tvTitle.setText("");
        tvRight.setText("");
        tvRight.setTextColor(Color.parseColor(""));
        tvRight.setVisibility(View.VISIBLE);
        etPhone.setText(DialogUtils.formatPhone(LocalUserDataModel.userName));

        Glide.with(PersonalActivity.this)
                .load(LocalUserDataModel.image_url)
                .transform(new GlideImageTransform(PersonalActivity.this))
                .into(personalFiv);
        etNick.setText(LocalUserDataModel.nick);
        etNick.requestFocus();
    }

    /**
     * One handler for all five clickable ids, dispatched on view id; the Intent is used only in
     * the phone case.
     */
    @OnClick({R.id.back, R.id.tv_right, R.id.personal_fiv, R.id.personal_sex_edit_lin, R.id.linear_tp_phone})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                // Save path: the trimmed nickname is always copied, while the icon URL and gender
                // overwrite userData only when non-empty, so an unset field leaves the loaded
                // value in place.
                userData.setNick(etNick.getText().toString().trim());
                if (!iconUrl.equals("")) {
                    userData.setIconUrl(iconUrl);
                }
                if (!gender.equals("")) {
                    userData.setGender(gender);
                }
                updateUserInfo();
                break;
            case R.id.personal_fiv:
                // The picked image is shown at once from its local path and then uploaded; only
                // the first result is used, and iconUrl changes only when the upload returns, so
                // saving earlier sends the previous URL.
                DialogUtils.openPictureSelector(PersonalActivity.this, new c_2.a_2() {
                    @Override
                    public void a(List<com.yalantis.ucrop.b.a_2> resultList) {
                        Glide.with(PersonalActivity.this)
                                .load(resultList.get(0).getPath())
                                .transform(new GlideImageTransform(PersonalActivity.this))
                                .into(personalFiv);
                        CommonUtils.uploadImage(PersonalActivity.this, resultList.get(0).getPath(), new OnStringResultListener() {
                            @Override
                            public void onResult(String result) {
                                iconUrl = result;
                            }
                        });

                    }
                });
                break;
            case R.id.personal_sex_edit_lin:
                showSexDialog();
                break;
            case R.id.linear_tp_phone:
                // Request code 0X1101 is what onActivityResult matches to read the returned phone.
                intent.setClass(PersonalActivity.this, CPNInputActivity.class);
                startActivityForResult(intent, 0X1101);
                break;
        }
    }

    /**
     * Builds a new dialog on each call, placed at the bottom, full width, with a transparent
     * background; the current gender pre-checks its box, and choosing an option updates the boxes,
     * sets gender and closes the dialog.
     */
    private void showSexDialog() {
        ViewGroup.LayoutParams lp;
        View view;
        //Dialog对象
        final Dialog dialog;
        LayoutInflater inflater = LayoutInflater.from(PersonalActivity.this);
        view = (ViewGroup) inflater.inflate(R.layout.dialog_edit_sex, null);
        LinearLayout manLin = (LinearLayout) view.findViewById(R.id.dialog_edit_sex_man_lin);
        LinearLayout womanLin = (LinearLayout) view.findViewById(R.id.dialog_edit_sex_woman_lin);
        final ImageView man = (ImageView) view.findViewById(R.id.dialog_edit_sex_man);
        final ImageView woman = (ImageView) view.findViewById(R.id.dialog_edit_sex_woman);
        // Only codes "1" and "2" pre-check a box; any other value, including empty or "3", leaves
        // both images as the layout defines them.
        if (gender.equals("1")) {
            man.setImageResource(R.drawable.invoice_check_box_true);
        } else if (gender.equals("2")) {
            woman.setImageResource(R.drawable.invoice_check_box_true);
        }

        //声明布局参数
        lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        dialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView, or the Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        manLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                man.setImageResource(R.drawable.invoice_check_box_true);
                woman.setImageResource(R.drawable.invoice_check_box_false);
                tvSex.setText("");
                // Only the field changes here; nothing reaches the server until the save button
                // runs updateUserInfo.
                gender = "1";
                dialog.cancel();

            }
        });
        womanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                man.setImageResource(R.drawable.invoice_check_box_false);
                woman.setImageResource(R.drawable.invoice_check_box_true);
                tvSex.setText("");
                gender = "2";
                dialog.cancel();
            }
        });

        // The window attributes are set after the content and before show, so the bottom gravity
        // and MATCH_PARENT width apply to the first display.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lps = dialogWindow.getAttributes();
        lps.width = WindowManager.LayoutParams.MATCH_PARENT;
        lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lps);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Whenever the system bars reappear, the listener hides them again: on API 19 and above
        // IMMERSIVE_STICKY keeps them hidden after an edge swipe, while older versions use
        // LOW_PROFILE instead.
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions;
                if (Build.VERSION.SDK_INT >= 19) {
                    uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
        dialog.show();
    }

    /**
     * Shows the loading dialog and sends uid, token and platform "2"; on success it replaces
     * userData, takes the server gender and updates the sex label and avatar, on a false result or
     * network error it shows a toast, and in every case it cancels the dialog.
     */
    public void loadUserInfo() {
        // Dismisses a dialog left by an earlier request so only one is on screen before the field
        // is reassigned.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialogUtils.createLoadingDialog(PersonalActivity.this, "");
        loadingDialog.show();
        final JsonRequest request = new JsonRequest("https://api.example/api/opo/V2/user/userInfo",
                UserInfoResponse.class, new Response.Listener<UserInfoResponse>() {
            @Override
            public void onResponse(UserInfoResponse fwJsonResult) {
                if (fwJsonResult.isResult()) {
                    // userData becomes the server object, so the save path in onClick modifies it
                    // in place and updateUserInfo sends any fields the user did not change as
                    // loaded.
                    userData = fwJsonResult.getData();
                    gender = fwJsonResult.getData().getGender();
                    // Codes other than "1", "2" and "3" leave the sex label as refreshUi or an
                    // earlier pick left it.
                    switch (gender) {
                        case "1":
                            tvSex.setText("");
                            break;
                        case "2":
                            tvSex.setText("");
                            break;
                        case "3":
                            tvSex.setText("");
                            break;
                    }
                    Glide.with(PersonalActivity.this)
                            .load(fwJsonResult.getData().getIconUrl())
                            .transform(new GlideImageTransform(PersonalActivity.this))
                            .into(personalFiv);
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(PersonalActivity.this.getApplicationContext(), fwJsonResult.getMessage());
                }
                loadingDialog.cancel();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(PersonalActivity.this.getApplicationContext(),
                        "");
                loadingDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("platform", "2");
                return params;
            }
        };
        // The tag lets onDestroy cancel this request if the screen closes before it completes.
        request.setTag("isUserInfo");
        // 8000 ms for the first attempt and one retry; with multiplier 1.0 the timeout doubles, so
        // the retry waits 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends uid, token and userData's nick, gender and icon URL; on success it stores the three
     * values in userInfo.json and LocalUserDataModel and finishes, so screens reading the static
     * model see the edits.
     */
    public void updateUserInfo() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialogUtils.createLoadingDialog(PersonalActivity.this, "");
        loadingDialog.show();
        final JsonRequest request = new JsonRequest("https://api.example/api/opo/V2/user/updateUserInfo",
                UpdateUserInfoResponse.class, new Response.Listener<UpdateUserInfoResponse>() {
            @Override
            public void onResponse(UpdateUserInfoResponse fwJsonResult) {
                if (fwJsonResult.isResult()) {
                    cn.trinea.android.common.util.ToastUtils.show(PersonalActivity.this.getApplicationContext(),
                            "");
                    // Each value is written by its own call to the same file under its own key.
                    JsonFileStore.save(PersonalActivity.this, "userInfo.json",
                            "nick", userData.getNick());
                    JsonFileStore.save(PersonalActivity.this, "userInfo.json",
                            "gender", userData.getGender());
                    JsonFileStore.save(PersonalActivity.this, "userInfo.json",
                            "imageUrl", userData.getIconUrl());
                    LocalUserDataModel.nick = userData.getNick();
                    LocalUserDataModel.gender = userData.getGender();     //用户性别
                    LocalUserDataModel.image_url = userData.getIconUrl();   //用户头像地址
                    // The screen closes only on success; on a false result it stays open with the
                    // edits kept, ready for another save.
                    finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(PersonalActivity.this.getApplicationContext(), fwJsonResult.getMessage());
                }
                loadingDialog.cancel();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(PersonalActivity.this.getApplicationContext(),
                        "");
                loadingDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the body, so the values come from userData
                // at send time rather than when the request was created.
                Map<String, String> params = new HashMap<>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("nick", userData.getNick());
                params.put("gender", userData.getGender());
                params.put("iconurl", userData.getIconUrl());
                return params;
            }
        };
        request.setTag("upDataUserInfo");
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both tags stops pending responses from reaching callbacks that would touch
        // the views or loadingDialog after the activity is gone.
        FWApplication.getInstance().cancelPendingRequests("isUserInfo");
        FWApplication.getInstance().cancelPendingRequests("upDataUserInfo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 0X1101 is handled; the returned phone only changes the
        // displayed text and is not put into userData, so updateUserInfo does not send it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0X1101:
                    Bundle bundle = data.getExtras();
                    String phone = bundle.getString("phone");
                    etPhone.setText(DialogUtils.formatPhone(phone));
                    break;
            }
        }
    }
}
