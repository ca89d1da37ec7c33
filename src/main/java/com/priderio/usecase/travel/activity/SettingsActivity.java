/*
 * Settings screen that shows a title, two switches and a list of rows. Tapping a row opens another
 * screen, shows a "not open yet" toast, shows a customer service dialog, or starts logout. Logout
 * has two steps: a confirmation dialog, then a JsonRequest queued on the application's request
 * queue. When the response reports success, the stored token and user name are cleared both in
 * memory and in userInfo.json before the login screen opens. The activity also forwards activity
 * results to UMShareAPI.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.LoginActivity;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.CommonUtils;
import com.suke.widget.SwitchButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.inject in onCreate. They are null before that call
     * and after the injector's reset.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.switch_button)
    SwitchButton switchButton;
    @InjectView(R.id.music_switch_button)
    SwitchButton musicSwitchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_settings);
        // Injection must come after setContentView, because the views are looked up in the
        // inflated layout. setupViews, which uses tvTitle and both switches, must come after
        // injection.
        ButterKnife.inject(this);
        initActivity(this);
        setupViews();

    }

    @Override
    public void setupViews() {
        super.setupViews();
        tvTitle.setText("设置");

        switchButton.setChecked(true);
        switchButton.isChecked();
        switchButton.toggle();
        switchButton.toggle(false);
        switchButton.setShadowEffect(true);
        switchButton.setEnabled(true);
        switchButton.setEnableEffect(false);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            }
        });

        musicSwitchButton.setChecked(true);
        musicSwitchButton.isChecked();
        musicSwitchButton.toggle();
        musicSwitchButton.toggle(false);
        musicSwitchButton.setShadowEffect(true);
        musicSwitchButton.setEnabled(true);
        musicSwitchButton.setEnableEffect(false);
        musicSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            }
        });

    }

    /**
     * One handler serves every row and dispatches on view.getId(). An id reaches this method only
     * if it is listed in this annotation and bound in the injector. A single Intent is created up
     * front, and only the cases that open a screen give it a target class.
     */
    @OnClick({R.id.back, R.id.linear_reserve_other, R.id.linear_set_shared_parking, R.id.lin_off_line_amap, R.id.linear_account_security, R.id.linear_sm_customer_service, R.id.linear_user_guide, R.id.linear_about, R.id.linear_sm_customer_share, R.id.btn_exit_login})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Back only finishes this activity, which returns to whichever screen started it.
            case R.id.back:
                finish();
                break;
            case R.id.linear_user_guide:
                intent.setClass(this, UserGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_about:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            // The share, account security and reserve-other rows only show a toast saying the
            // feature is not open yet.
            case R.id.linear_sm_customer_share:

                ToastUtils.show(getApplicationContext(), "此功能暂未开放，敬请期待！");

                break;
            case R.id.linear_sm_customer_service:
                CommonUtils.showCustomerServiceDialog(this);
                break;
            case R.id.linear_account_security:
                ToastUtils.show(getApplicationContext(), "此功能暂未开放，敬请期待！");
                break;
            case R.id.linear_set_shared_parking:
                intent.setClass(this, SharedParkingActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_off_line_amap:
                intent.setClass(this, OffLinePackageActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_reserve_other:
                ToastUtils.show(getApplicationContext(), "此功能暂未开放，敬请期待！");
                break;
            // Logout asks for confirmation first. The network call starts only from the dialog's
            // OK button.
            case R.id.btn_exit_login:
                showLogoutDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Builds a dialog with no title from dialog_loading_out and centres it at full width, with 38
     * dp of side padding on the decor view. OK calls logout() and then closes the dialog. Cancel
     * only closes it. A touch outside does not close it.
     */
    private void showLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(
                R.layout.dialog_loading_out, null);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvConfDelete = (TextView) root
                .findViewById(R.id.setting_loading_out_ok);
        TextView tvCancel = (TextView) root.findViewById(R.id.setting_loading_out_cancel);
        dialog.setCanceledOnTouchOutside(false);
        // The window feature must be requested before setContentView, otherwise Android throws
        // when the feature is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        final Window window = dialog.getWindow();

        tvConfDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // logout only queues the request, so the dialog closes at once and the result
                // arrives later through the listeners.
                logout();
                dialog.cancel();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // The transparent window background lets the layout's own background show. The padding
        // below keeps the MATCH_PARENT width away from the screen edges.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.getDecorView().setPadding(
                CommonUtils.dpToPx(this, 38.0F), 0,
                CommonUtils.dpToPx(this, 38.0F), 0);
        dialog.show();
    }

    /**
     * Sends uId and platform "2" through a JsonRequest on the application's queue. If the server
     * answers but refuses, the result flag is false and its message is shown as a toast. Network
     * or HTTP failures go to the error listener instead.
     */
    public void logout() {
        Response.Listener<ResultResponse> success = new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    // Both the in-memory copy and the file copy are set to empty strings, so the
                    // session is not restored from userInfo.json later.
                    LocalUserDataModel.setAccesstoken("");
                    LocalUserDataModel.setUserName("");
                    JsonFileStore.save(SettingsActivity.this, "userInfo.json", "accessToken", "");
                    JsonFileStore.save(SettingsActivity.this, "userInfo.json", "userName", "");
                    //跳转到登录页面
                    Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                    // Finishing after starting LoginActivity keeps the back button from returning
                    // to this screen.
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show(SettingsActivity.this, response.getMessage());
                }
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast asks the user to retry later. The stored session is left untouched in
                // this case.
                ToastUtils.show(SettingsActivity.this, "退出登录失败，请稍后重试");
            }
        };
        JsonRequest jsonRequest = new JsonRequest("https://travel-api.example/api/opo/V2/user/logout", ResultResponse.class, success, error) {

            // parameters sent with the logout request
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams is read when the request is sent, so it uses the uid value at that
                // moment, not its value when logout() was called.
                Map<String, String> map = new HashMap<String, String>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("platform","2");
                return map;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };

        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first. The result is then passed to UMShareAPI so that a share flow started
        // from this activity can deliver its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports share outcomes as toasts: success, failure or cancel. onError logs the throwable's
     * message only when a throwable is given.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(SettingsActivity.this, "分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(SettingsActivity.this, "分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(SettingsActivity.this, "分享取消了");
        }
    };



}
