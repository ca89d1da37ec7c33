/*
 * Collects a name, car number and phone for another person, plus a number returned from
 * HelpReserveDetails, and posts them as a help-reserve request. btn_ok shows a dialog whose
 * callback opens HelpReserveDetails with request code 10, and onActivityResult writes the returned
 * number into tvLocation. tv_tellHim reads all the inputs and either shows a dialog for empty
 * input or calls submitHelpReserve. submitHelpReserve queues a Volley request carrying the stored
 * user's uid and access token.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.b.a_2;
import com.flyco.dialog.d.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 代他人预约车位
 */
public class HelpReserveActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_tellHim)
    TextView tvTellHim;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_carNumber)
    EditText etCarNumber;
    @InjectView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Inputs as read by the last tv_tellHim click. All four are trimmed before use.
     */
    private String userName;
    private String carNumber;
    private String phone;
    private String location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_reserve);
        ButterKnife.inject(this);
        // No initViews call is made here, so tvLocation keeps its layout state until a result
        // arrives.
        registerActivity(this);

    }

    @OnClick({R.id.back, R.id.btn_ok, R.id.tv_tellHim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_tellHim:
                userName = etName.getText().toString().trim();
                carNumber = etCarNumber.getText().toString().trim();
                phone = etPhoneNumber.getText().toString().trim();
                location = tvLocation.getText().toString().trim();

                // The empty-input dialog appears only when all three typed fields are empty. With
                // any one filled, for example only a phone, the request is sent with the other two
                // as empty strings. The location is sent as it stands, which may be empty if no
                // number has been returned yet.
                if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(carNumber) && TextUtils.isEmpty(phone)) {
                    showEmptyInputDialog();
                } else {
                    submitHelpReserve(userName, carNumber, location, phone);
                }
                break;
            case R.id.btn_ok:
                showSeatWarningDialog();
                break;
        }
    }

    private void showEmptyInputDialog() {
        // The dialog's settings are chained before show(), and the a_2 callback is registered
        // afterwards. Its a() only dismisses the dialog.
        final b_2 dialog = new b_2(this);
        dialog.a("");
        dialog.b("")
                .a(1)
                .a(20.0F)
                .b(Color.parseColor(""))
                .d(Color.parseColor(""))
                .b(16.0F)
                .e(1)
                .a(new String[]{""})
                .a(new int[]{Color.parseColor("")})
                .a(new float[]{18.0F})
                .show();

        dialog.a(new a_2[]{new a_2() {
            @Override
            public void a() {
                dialog.dismiss();
            }
        }});
    }

    private void showSeatWarningDialog() {
        final b_2 dialog = new b_2(this);
        dialog.a("");
        dialog.b("\u9009\u62e9\u8f66\u4f4d\u540e\u4e0d\u53ef\u66f4\u6539\n\u8bf7\u8c28\u614e\u9009\u62e9\u8f66\u4f4d")
                .a(1)
                .a(20.0F)
                .b(Color.parseColor(""))
                .d(Color.parseColor(""))
                .b(16.0F)
                .e(1)
                .a(new String[]{""})
                .a(new int[]{Color.parseColor("")})
                .a(new float[]{18.0F})
                .show();

        dialog.a(new a_2[]{new a_2() {
            @Override
            public void a() {
                dialog.dismiss();
                // After dismissing, the callback opens HelpReserveDetails with request code 10,
                // the value onActivityResult matches.
                Intent intent = new Intent(HelpReserveActivity.this, HelpReserveDetails.class);
                startActivityForResult(intent, 10);
            }
        }});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled HelpReserveDetails leaves tvLocation
        // hidden or unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    tvLocation.setVisibility(View.VISIBLE);
                    // String concatenation turns a missing "number" extra (null) into the text
                    // "null", which would then be sent as seatNumber.
                    tvLocation.setText(""+data.getStringExtra("number"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the four values as fusername, fcarNumber, seatNumber and fphone alongside uid,
     * accesstoken and plateform. LocalUserDataModel is read when Volley asks for the params. A
     * true getResult() shows a toast and finishes the activity. A false result or a network error
     * each show a toast and leave the form open for retry.
     */
    public void submitHelpReserve(final String userName, final String carNumber, final String location, final String phone) {

        JsonRequest request = new JsonRequest("https://service.example/api/parking/helpReserve", ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.getResult()) {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                            finish();
                        } else {
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("accesstoken", LocalUserDataModel.accesstoken);
                map.put("plateform", "2");
                map.put("fusername", userName);
                map.put("fcarNumber", carNumber);
                map.put("seatNumber", location);
                map.put("fphone", phone);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);

    }
}
