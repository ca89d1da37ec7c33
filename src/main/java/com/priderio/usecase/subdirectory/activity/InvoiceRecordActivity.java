/*
 * Lists the user's invoice records. setupViews sets the title and gives the RecyclerView a
 * vertical linear layout. onStart then calls loadData each time the screen becomes visible, so the
 * list is fetched again after the user returns from another screen. The response either installs a
 * new InvoiceRecordAdapter over the returned data or shows the empty-state layout.
 */
package com.priderio.usecase.subdirectory.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.InvoiceRecordAdapter;
import com.priderio.usecase.travel.bean.InvoiceRecordResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 开票记录
 */
public class InvoiceRecordActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.activity_invoice_record_recycle_view)
    RecyclerView mRecycleView;
    @InjectView(R.id.activity_no_message)
    LinearLayout linNoMessage;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_record);
        ButterKnife.inject(this);
        initActivity(this);
        // Nothing is loaded here; loading waits for onStart, which follows onCreate.
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        tvTitle.setText("开票记录");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.back)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Each call builds a new adapter, so the list shows only the latest response.
        loadData();
    }
    @Override
    public void loadData() {
        super.loadData();
        JsonRequest request = new JsonRequest("https://service.example/api/opo/invoice/invoiceList",
                InvoiceRecordResponse.class,
                new Response.Listener<InvoiceRecordResponse>() {
                    @Override
                    public void onResponse(InvoiceRecordResponse response) {
                        // A true result hides the placeholder even when the returned list is
                        // empty; a false result or any request error shows it instead.
                        if (response.isResult()) {
                            linNoMessage.setVisibility(View.GONE);
                            InvoiceRecordAdapter mInvoiceRecordAdapter = new InvoiceRecordAdapter(InvoiceRecordActivity.this,response.getData());
                            mRecycleView.setAdapter(mInvoiceRecordAdapter);
                        } else {
                            linNoMessage.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                linNoMessage.setVisibility(View.VISIBLE);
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
                // Always asks for page 1 with 20 rows, so at most the first 20 records come back;
                // nothing in this screen requests later pages.
                map.put("page", "1");
                map.put("rows", "20");
                return map;
            }
        };
        request.setTag("invoiceRecord");
        // Uses an 8000 ms first timeout and one retry, which Volley lengthens to 16000 ms with the
        // 1.0 multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }
}
