/*
 * Changes either the login password or the cash password, chosen by the type extra: "1" selects
 * login, and anything else, including a missing extras bundle, selects cash. The complete button
 * validates the three fields, then posts the old and new password with the stored uid and token to
 * the matching endpoint. A successful login change shows a dialog whose callback closes the
 * screen, while a successful cash change stores the new password locally and closes at once.
 * Server rejections show the server's message and keep the screen open.
 */
package com.priderio.usecase.travel.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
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
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class LPWModifyActivity extends BaseActivity {
    /**
     * Held so the dialog created inside the response listener can be built on this activity.
     */
    private Context context;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_lpw_modify_complete)
    Button btnLpwModifyComplete;
    @InjectView(R.id.edt_new_psw)
    EditText edtNewPsw;
    @InjectView(R.id.edt_old_psw)
    EditText edtOldPsw;
    @InjectView(R.id.edt_again_psw)
    EditText edtAgainPsw;
    private String modifyType = "";//1为登录密码，其他为支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_lpw_modify);
        ButterKnife.inject(this);
        initActivity(this);
        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            modifyType = bundle.getString("type");
        }
        if (modifyType.equals("1")) {
            tvTitle.setText("");
        } else {
            tvTitle.setText("");
        }
        // Masks the typed characters in all three fields.
        edtOldPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edtNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edtAgainPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.back, R.id.btn_lpw_modify_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://界面返回，finish
                finish();
                break;
            case R.id.btn_lpw_modify_complete://完成修改
                // Checks run in order old, new, repeat, then match; the first failure shows a
                // toast and returns without sending anything.
                String oldPsw = edtOldPsw.getText().toString().trim();
                if (TextUtils.isEmpty(oldPsw)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                String newPsw = edtNewPsw.getText().toString().trim();
                if (TextUtils.isEmpty(newPsw)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                String againPsw = edtAgainPsw.getText().toString().trim();
                if (TextUtils.isEmpty(againPsw)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                // Comparison is on trimmed text, so "abc" and "abc " count as equal, and the
                // trimmed value is what gets sent.
                if (!newPsw.equals(againPsw)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                if (modifyType.equals("1")) {//修改登录密码
                    resetLoginPassword(oldPsw, newPsw);
                } else {//修改支付密码
                    updateCashPassword(oldPsw, newPsw);
                }

                break;
        }
    }

    //设置登录密码
    private void resetLoginPassword(final String oldPsw, final String newPsw) {

        // Posts to resetPsw; only a true result flag counts as success.
        JsonRequest myRequest = new JsonRequest(
                "https://api.parking.example/api/opo/V2/user/resetPsw",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse data) {
                        if (data.getResult()) {

                            com.flyco.a.a.a_2 mShowAnim = new com.flyco.a.a.a_2();
                            com.flyco.a.d.a_2 mDismissAnim = new com.flyco.a.d.a_2();
                            // The screen does not finish here; finish runs only from the callback
                            // registered on the dialog below.
                            final b_2 mConfirmDialog = new b_2(context);
                            mConfirmDialog.b("").a(1).a("")
                                    .b(R.color.black).e(1).a(new String[]{""}).a(23f)
                                    .a(mShowAnim).b(mDismissAnim)
                                    .show();
                            mConfirmDialog.a(new com.flyco.dialog.b.a_2[]{new com.flyco.dialog.b.a_2() {
                                @Override
                                public void a() {
                                    finish();

                                }
                            }});
                        } else {
                            // On rejection the server's message is shown and the fields keep their
                            // input for another try.
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), data.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The uid and token are read from LocalUserDataModel when the request builds its
                // body, not when the button is pressed.
                map.put("", String.valueOf(LocalUserDataModel.uid));
                map.put("oldPassword", oldPsw);
                map.put("newPassword", newPsw);
                map.put("platform", "2");
                map.put("token", LocalUserDataModel.accesstoken);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(myRequest);

    }


    //设置支付密码
    private void updateCashPassword(final String oldPsw, final String newPsw) {

        // Posts to setCashPassword with the new password as cashPassword, alongside the old one.
        JsonRequest myRequest = new JsonRequest(
                "https://api.parking.example/api/opo/V2/user/setCashPassword",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse data) {
                        if (data.getResult()) {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                            // The local copy is updated only after the server confirms, so a
                            // rejected change leaves it untouched.
                            LocalUserDataModel.setCashPassword(newPsw);
                            finish();
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), data.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On this path a network error shows a toast, and the screen stays open with its
                // input.
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Carries the same uid, platform and token values as the login request; only the
                // password keys differ.
                Map<String, String> map = new HashMap<>();
                map.put("", String.valueOf(LocalUserDataModel.uid));
                map.put("platform", "2");
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("cashPassword", newPsw);
                map.put("oldPassword", oldPsw);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(myRequest);

    }
}
