/*
 * Collects an email, phone, area and address plus a plate chosen from a spinner, checks that the
 * text fields are filled, and posts them as a parking card application. The plate list starts as a
 * copy of the user's stored plates, with one more added from the launching intent's carNumber
 * extra. The spinner's selection listener keeps selectedCarNumber in step with that list. A submit
 * click reads and trims the four inputs and stops with a toast at the first empty one. Otherwise
 * it calls applyCard, whose success callback closes this screen and opens
 * ParkingCardSuccessActivity.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyParkingCardActivity extends BaseActivity {
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.iv_area)
    ImageView ivArea;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.spinner)
    Spinner spinner;
    @InjectView(R.id.et_email)
    EditText etEmail;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_area)
    EditText etArea;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    @InjectView(R.id.tv_aboutPhone)
    TextView tvAboutPhone;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    /**
     * Set only by the spinner listener; it stays null while the plate list is empty.
     */
    private String selectedCarNumber;
    private String email;
    private String phone;
    private String area;
    private String address;
    /**
     * Copied into a new list, so appending the intent's plate below changes only this screen's
     * list.
     */
    private List<String> carNumbers = new ArrayList<>(LocalUserDataModel.getCarNumber());  // the user's plates

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_apply_parking_card);
        // Injection needs the content view set first, since it finds every bound view by id in the
        // inflated layout.
        ButterKnife.inject(this);
        registerActivity(this);
        tvTitle.setText("");

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("carNumber")) {
            String newCar = extras.getString("carNumber");
            // A plate already present is not added again, so each spinner entry stays distinct.
            if (!carNumbers.contains(newCar)) {
                carNumbers.add(newCar);
            }
        }
        ArrayAdapter carNumberAdapter = new ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1, carNumbers);
        spinner.setAdapter(carNumberAdapter);
        // The spinner reports its first item once it is laid out with a non-empty adapter, so
        // selectedCarNumber holds the first plate even if the user never touches it. Index i
        // matches carNumbers because the adapter wraps that same list.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCarNumber = carNumbers.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @OnClick({R.id.back, R.id.iv_area, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // Each input is trimmed before the checks, so a field holding only spaces counts
                // as empty.
                email = etEmail.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                area = etArea.getText().toString().trim();
                address = etAddress.getText().toString().trim();
                // Checks run in form order; the first empty field shows a toast and returns, so no
                // request is sent.
                if (TextUtils.isEmpty(email)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    return;
                }
                // Arguments are positional: the email fills the name parameter, area fills
                // address, and address fills detailAddress.
                applyCard(email, selectedCarNumber, phone, area, address);
                break;
        }
    }

    public void applyCard(final String name, final String carNumber, final String phone,
                          final String address, final String detailAddress) {
        JsonRequest request = new JsonRequest(
                "https://service.example/api/user/applyCard", ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        // On success the activity finishes and then launches the success screen;
                        // the intent still starts because the activity object stays alive until
                        // this callback returns.
                        if (response.getResult()) {
                            cn.trinea.android.common.util.ToastUtils.show(ApplyParkingCardActivity.this, "");
                            finish();
                            Intent intent = new Intent(ApplyParkingCardActivity.this, ParkingCardSuccessActivity.class);
                            startActivity(intent);
                        } else {
                            // A false result, like a network error below, only shows a toast and
                            // leaves the form filled so the user can submit again.
                            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("username", LocalUserDataModel.userName);
                map.put("accesstoken", LocalUserDataModel.accesstoken);
                map.put("plateform", "2");
                map.put("name", name);
                map.put("carNumber", carNumber);
                map.put("phone", phone);
                map.put("address", address);
                map.put("detailAddress", detailAddress);
                return map;
            }
        };
        sendRequest(request);
    }
}
