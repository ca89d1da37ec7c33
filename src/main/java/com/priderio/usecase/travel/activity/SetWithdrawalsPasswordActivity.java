/*
 * Lets the user set a cash withdrawal password by typing it twice, then sends it to the server and
 * caches it locally once the server accepts it. onCreate masks both input fields. onClick handles
 * back and save; save validates the two entries before calling submitCashPassword. That method
 * queues a Volley JsonRequest whose listener stores the password and closes the screen on a true
 * result, or toasts the server's message otherwise. Network errors only show a toast and leave the
 * screen open for another try.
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

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class SetWithdrawalsPasswordActivity extends BaseActivity {
    private Context context;

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_swp_save)
    Button btnSwpSave;
    @InjectView(R.id.set_withdrawals_psw)
    EditText setWithdrawalsPsw;
    @InjectView(R.id.again_psw)
    EditText againPsw;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_set_withdrawals_password);
        ButterKnife.inject(this);
        addActivity(this);
        tvTitle.setText("");
        context = this;
        // Masks the typed characters in both fields.
        setWithdrawalsPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        againPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.back, R.id.btn_swp_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_swp_save:

                // Trimming makes " 1234 " and "1234" match, and input made only of spaces counts
                // as empty.
                String swPassword = setWithdrawalsPsw.getText().toString().trim();
                if (TextUtils.isEmpty(swPassword)) {
                    ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                String againPassword = againPsw.getText().toString().trim();
                if (TextUtils.isEmpty(againPassword)) {
                    ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                // The comparison is exact and case-sensitive after trimming; for example, "abc"
                // and "ABC" stop here and nothing is sent.
                if (!swPassword.equals(againPassword)) {
                    ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                submitCashPassword(swPassword);
                break;

        }
    }

    /**
     * cashPassword is final because the listener and getParams, both anonymous classes, read it
     * later.
     */
    private void submitCashPassword(final String cashPassword) {
        JsonRequest request = new JsonRequest(
                "https://api.travel.example/api/opo/V2/user/setCashPassword", ResultResponse.class,
                new Response.Listener<ResultResponse>() {

                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.getResult()) {
                            ToastUtils.show(getApplicationContext(), "");
                            // The password is cached only after the server confirms it, so a
                            // rejected or failed request leaves the local value unchanged.
                            LocalUserDataModel.setCashPassword(cashPassword);
                            finish();
                        } else {
                            ToastUtils.show(getApplicationContext(), response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(getApplicationContext(), "");
            }
        }) {
            // Returning 0 makes this request rank equal to any other request in Volley's queue
            // ordering.
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("platform", "2");
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("cashPassword", cashPassword);
                return params;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }
}
