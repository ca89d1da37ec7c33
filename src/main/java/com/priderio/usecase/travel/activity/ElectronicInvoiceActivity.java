/*
 * Collects electronic-invoice details for trips passed in the intent and posts them to an invoice
 * endpoint with Volley. initData adds up each trip's pay price and joins the trips' order ids.
 * OnClick switches the shared name, number and remarks inputs between business mode (invoiceType
 * "1") and personal mode ("2"), keeping the hidden mode's text in fields. The confirm button
 * checks the inputs, shows loadingDialog and calls submitInvoice, whose success, failure and error
 * paths each cancel that dialog. getParams reads the inputs when Volley builds the request body,
 * not at the moment confirm is tapped.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.InvoiceSuccessActivity;
import com.priderio.usecase.subdirectory.bean.InvoiceListTripResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.DialogUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElectronicInvoiceActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.travel_invoice_ele_personal)
    TextView personalTv;
    @InjectView(R.id.travel_invoice_ele_business)
    TextView businessTv;
    @InjectView(R.id.travel_invoice_ele_tv_name)
    TextView tvName;
    @InjectView(R.id.travel_invoice_ele_tv_number)
    TextView tvNumber;
    @InjectView(R.id.travel_invoice_ele_et_name)
    EditText etName;
    @InjectView(R.id.travel_invoice_ele_et_number)
    EditText etNumber;
    @InjectView(R.id.travel_invoice_ele_tv_content)
    TextView tvContent;
    @InjectView(R.id.travel_invoice_ele_tv_parking_fee)
    TextView tvParkingFee;
    @InjectView(R.id.travel_invoice_ele_et_remarks)
    EditText etRemarks;
    @InjectView(R.id.travel_invoice_ele_lin_number)
    LinearLayout linNumber;

    // "1" = business invoice, "2" = personal invoice
    private String invoiceType = "1";
    /**
     * Comma-joined order ids built by initData and sent as oids. It must start empty because
     * initData only appends to it.
     */
    private String oidList = "";
    /**
     * Seeds the BigDecimal sum in initData, so the total is 0 plus every trip's pay price; it is
     * later sent as account.
     */
    private double totalPrice = 0;
    /**
     * These five fields hold the text of the mode that is not on screen, so switching tabs back
     * and forth restores what the user typed.
     */
    private String businessName = "";
    private String taxNumber = "";
    private String businessRemarks = "";
    private String personalName = "";
    private String personalRemarks = "";
    private List<InvoiceListTripResponse.DataBean> tripList;
    /**
     * Created only when confirm passes validation, and cancelled by each response path in
     * submitInvoice.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_invoice);
        // Injection must come before initData, which writes to tvTitle, tvParkingFee and
        // tvContent.
        ButterKnife.inject(this);
        initActivity(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("开票信息");
        // The starting intent must carry a serializable list under this key. A null list would
        // throw at the size call below.
        tripList = (List<InvoiceListTripResponse.DataBean>) getIntent().getSerializableExtra("list");
        // Summing BigDecimals built from the decimal strings keeps prices exact: 0.1 plus 0.2
        // gives 0.3 here, whereas adding the doubles would give 0.30000000000000004.
        BigDecimal sum = new BigDecimal(String.valueOf(totalPrice));
        for (int i = 0; i < tripList.size(); i++) {
            sum = sum.add(new BigDecimal(String.valueOf(tripList.get(i).getPayPrice())));
            // Only the last id gets no trailing comma, so ids 11, 12 and 13 become "11,12,13". An
            // empty list leaves oidList empty and the total at 0.
            if (i == tripList.size() - 1) {
                oidList += tripList.get(i).getOid();
            } else {
                oidList += tripList.get(i).getOid() + ",";
            }
        }
        totalPrice = sum.doubleValue();
        // %s prints the double in its Java form, so a total of 5 shows as "5.0元" and 0.3 as
        // "0.3元".
        tvParkingFee.setText(String.format("%s元", totalPrice));
        // A missing content extra is formatted as the text "null" rather than failing.
        tvContent.setText(String.format("%s", getIntent().getStringExtra("content")));

    }

    @OnClick({R.id.back, R.id.travel_invoice_ele_personal, R.id.travel_invoice_ele_business, R.id.travel_invoice_ele_btn_ok})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.travel_invoice_ele_personal:
                // Acts only when leaving business mode, so tapping the tab that is already
                // selected neither saves nor overwrites anything.
                if (invoiceType.equals("1")) {
                    // Saves the business inputs before the same EditTexts are reused for the
                    // personal form.
                    businessName = etName.getText().toString().trim();
                    taxNumber = etNumber.getText().toString().trim();
                    businessRemarks = etRemarks.getText().toString().trim();

                    personalTv.setBackgroundResource(R.drawable.button_bgd_4_4287ff);
                    personalTv.setTextColor(getResources().getColor(R.color.white));
                    businessTv.setBackgroundResource(R.drawable.edit_bgd_4_ffffff);
                    businessTv.setTextColor(getResources().getColor(R.color.pda_text_333333));
                    etName.setHint("填写开票人姓名");
                    etName.setText(personalName);
                    etRemarks.setText(personalRemarks);
                    // The tax-number row is hidden, not cleared. Its text survives for the switch
                    // back, and it is neither checked nor sent while invoiceType is "2".
                    linNumber.setVisibility(View.GONE);
                    invoiceType = "2";
                }
                break;
            case R.id.travel_invoice_ele_business:
                if (invoiceType.equals("2")) {
                    // Personal mode has no tax number, so only name and remarks are saved;
                    // etNumber is rewritten from taxNumber below.
                    personalName = etName.getText().toString().trim();
                    personalRemarks = etRemarks.getText().toString().trim();

                    businessTv.setBackgroundResource(R.drawable.button_bgd_4_4287ff);
                    businessTv.setTextColor(getResources().getColor(R.color.white));
                    personalTv.setBackgroundResource(R.drawable.edit_bgd_4_ffffff);
                    personalTv.setTextColor(getResources().getColor(R.color.pda_text_333333));
                    // Changing the hint also changes the validation message, which is built from
                    // the hint on confirm.
                    etName.setHint("填写企业名称");
                    etName.setText(businessName);
                    etNumber.setText(taxNumber);
                    etRemarks.setText(businessRemarks);
                    linNumber.setVisibility(View.VISIBLE);
                    invoiceType = "1";
                }
                break;
            case R.id.travel_invoice_ele_btn_ok:
                // The prompt is "请" followed by the current hint, so the missing-name message
                // matches the selected mode.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "请" + etName.getHint().toString().trim());
                } else if (TextUtils.isEmpty(etNumber.getText().toString().trim()) && invoiceType.equals("1")) {
                    ToastUtil.showLongToast(getApplicationContext(), "请" + etNumber.getHint().toString().trim());
                } else {
                    // The dialog is shown before the request is queued and stays up until a
                    // callback cancels it.
                    loadingDialog = DialogUtils.createLoadingDialog(this, "提交中……");
                    loadingDialog.show();
                    submitInvoice();
                }
                break;
        }
    }

    private void submitInvoice() {
        JsonRequest jsonRequest = new JsonRequest("https://service.example/api/opo/invoice/invoice", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // On success the result screen opens and this form finishes, so pressing back on
                // the result screen does not return here.
                if (response.getResult()) {
                    Intent intent = new Intent();
                    intent.setClass(ElectronicInvoiceActivity.this, InvoiceSuccessActivity.class);
                    startActivity(intent);
                    loadingDialog.cancel();
                    finish();
                } else {
                    // An empty server message shows no toast, but the dialog is cancelled either
                    // way so the form can be submitted again.
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                    }
                    loadingDialog.cancel();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求失败");
                loadingDialog.cancel();
            }
        }) {
            // every request gets the same priority in the queue
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form parameters. type is fixed at "1", part carries the selected mode,
                // and number is added only for business invoices.
                Map<String, String> map = new HashMap<>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("oids", oidList);
                map.put("type", "1");
                map.put("part", invoiceType);
                map.put("title", etName.getText().toString().trim());
                if (invoiceType.equals("1")) {
                    map.put("number", etNumber.getText().toString().trim());
                }
                map.put("content", tvContent.getText().toString().trim());
                // account is the double total in its Java text form, for example "0.3".
                map.put("account", String.valueOf(totalPrice));
                map.put("remark", etRemarks.getText().toString().trim());
                return map;
            }
        };
        jsonRequest.setTag("isToElectronicInvoice");
        // Sets an 8000 ms timeout with one retry. Volley grows the timeout by the 1.0 multiplier,
        // so the retry waits up to 16000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }
}
