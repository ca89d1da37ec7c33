/*
 * Shows one parking invoice's details and, depending on its status, lets the user view the invoice
 * image or submit it again. onCreate inflates the layout, binds views and calls setupViews, which
 * sets the title and starts loadData. The request callback fills the text views and reads
 * invoiceStatus from the launching intent. OnClick then branches on that status to open the image
 * viewer or call resubmitInvoice, or it opens the trip list. The launching intent supplies vId and
 * pId, which every request and the trip screen pass on, plus invoiceStatus and, for viewing,
 * invoiceUrl.
 */
package com.priderio.usecase.subdirectory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.priderio.usecase.subdirectory.bean.InvoiceDetailParkingResonse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 开票详情
 */
public class InvoiceDetailParkingActivity extends BaseActivity {
    /**
     * Stays 0 until the detail response arrives, and 0 matches neither the view case nor the
     * resubmit case, so taps on tvToSee before loading do nothing. A missing extra gives -1 after
     * loading, which makes the button clickable and blue yet still without effect.
     */
    private int invoiceStatus;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.detail_parking_parking_name)
    TextView tvParkingName;
    @InjectView(R.id.detail_parking_invoice_title)
    TextView tvInvoiceTitle;
    @InjectView(R.id.detail_parking_duty_paragraph)
    TextView tvDutyParagraph;
    @InjectView(R.id.detail_parking_invoice_content)
    TextView tvInvoiceContent;
    @InjectView(R.id.detail_parking_invoice_money)
    TextView tvInvoiceMoney;
    @InjectView(R.id.detail_parking_into_order_tv)
    TextView tvIntoOrder;
    @InjectView(R.id.detail_parking_duty_paragraph_lin)
    LinearLayout linDutyParagraph;
    @InjectView(R.id.detail_parking_invoice_see)
    TextView tvToSee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail_parking);
        // Binding must come before setupViews, which writes to tvTitle and whose request callback
        // writes to the other bound fields.
        ButterKnife.inject(this);
        initActivity(this);
        setupViews();
    }
    @Override
    public void setupViews() {
        super.setupViews();
        tvTitle.setText("开票详情");
        loadData();
    }
    @OnClick({R.id.back, R.id.detail_parking_into_order_lin, R.id.detail_parking_invoice_see})
    public void OnClick(View v) {
        Intent intent = new Intent();
        // All three bound views land here and are told apart by id; only the branches that start a
        // screen fill in the shared Intent.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail_parking_into_order_lin:
                //进入行程单查看
                intent.setClass(this,InvoiceTripActivity.class);
                // Forwards the ids this screen was opened with, under the same vId and pId keys.
                intent.putExtra("vId",getIntent().getStringExtra("vId"));
                intent.putExtra("pId",getIntent().getStringExtra("pId"));
                startActivity(intent);
                break;
            case R.id.detail_parking_invoice_see:
                //查看发票
                if(invoiceStatus == 2){
                    ArrayList<String> pictrueList1 = new ArrayList<>();
                    pictrueList1.clear();
                    pictrueList1.add(getIntent().getStringExtra("invoiceUrl"));
                    intent.setClass(this,ImageShowActivity.class);
                    intent.putExtra("pictureList", pictrueList1);
                    intent.putExtra("firstIndex", 0);
                    startActivity(intent);
                }
                //再次提交发票
                if(invoiceStatus == 22 || invoiceStatus == 24){
                    resubmitInvoice();
                }
                break;
        }
    }
    @Override
    public void loadData() {
        super.loadData();
        JsonRequest request = new JsonRequest("https://service.example/api/opo/invoice/invoiceInfo",
                InvoiceDetailParkingResonse.class,
                new Response.Listener<InvoiceDetailParkingResonse>() {
                    @Override
                    public void onResponse(InvoiceDetailParkingResonse response) {
                        // A false result leaves the fields as laid out and shows no message; only
                        // a request failure reaches the error toast.
                        if (response.isResult()) {
                            tvParkingName.setText(response.getData().getName());
                            tvInvoiceTitle.setText(response.getData().getTitle());
                            // Part 1 shows the number row; any other part hides the whole row so
                            // that no empty label is left.
                            if(response.getData().getPart() == 1){
                                tvDutyParagraph.setText(response.getData().getNumber());
                            }else {
                                linDutyParagraph.setVisibility(View.GONE);
                            }
                            tvInvoiceContent.setText(response.getData().getContent());
                            // Example: an account of 12.5 shows as 12.5元, and a num of 3 shows as
                            // 包含3个停车订单行程.
                            tvInvoiceMoney.setText(String.format("%s元",response.getData().getAccount()));
                            tvIntoOrder.setText(String.format("包含%s个停车订单行程",response.getData().getNum()));
                            // The status comes from the launching intent, not from the response,
                            // and it is read only here, after a successful load.
                            invoiceStatus = getIntent().getIntExtra("invoiceStatus", -1);
                            // Statuses 0, 20 and 21 grey out and disable the button. All other
                            // statuses enable it, and 22 or 24 also relabel it for resubmission,
                            // matching the branches in OnClick.
                            if(invoiceStatus == 0 || invoiceStatus == 20 || invoiceStatus ==21){
                                tvToSee.setClickable(false);//查看发票不可点击
                                tvToSee.setBackgroundResource(R.drawable.edit_bgd_1_f6f6f6);
                                tvToSee.setTextColor(getResources().getColor(R.color.pda_text_cccccc));
                            }else {
                                tvToSee.setClickable(true);
                                tvToSee.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                                tvToSee.setTextColor(getResources().getColor(R.color.white));
                                if(invoiceStatus == 22|| invoiceStatus ==24){
                                    tvToSee.setText("再次提交");
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(InvoiceDetailParkingActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("vid", getIntent().getStringExtra("vId"));
                map.put("pid", getIntent().getStringExtra("pId"));
                return map;
            }
        };
        request.setTag("InvoiceDetailParkingActivity");
        // Uses an 8000 ms first timeout and one retry; with a backoff multiplier of 1.0, Volley
        // doubles the timeout, so the retry waits up to 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Asks the server to accept the invoice again, using the same ids as loadData. On a true
     * result it reports RESULT_OK to the caller and closes; a false result changes nothing and
     * shows nothing, and a request failure shows a toast.
     */
    private void resubmitInvoice() {
        JsonRequest request = new JsonRequest("https://service.example/api/opo/invoice/again",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.getResult()) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(InvoiceDetailParkingActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("vid", getIntent().getStringExtra("vId"));
                map.put("pid", getIntent().getStringExtra("pId"));
                return map;
            }
        };
        // Tagged apart from loadData's request, so the two requests can be told apart by tag.
        request.setTag("toAgainApplyInvoice");
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }
}
