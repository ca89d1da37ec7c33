/*
 * Loads the user's trips with a Volley request, lists them, and passes the loaded list to
 * InvoiceTableActivity when the right-hand text is tapped. onCreate binds views and calls
 * initActivity and then initData, which sets the header and starts loadTrips. On a successful
 * response the trips are appended to the trips field and the ListView gets an InvoiceTripAdapter
 * over the response's own list, so the table screen receives whatever has arrived by the time of
 * the tap. The adapter recycles row views through a ViewHolder bound by ButterKnife.
 */
package com.priderio.usecase.subdirectory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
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
import com.priderio.usecase.subdirectory.bean.InvoiceTripResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程列表
 */

public class InvoiceTripActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.activity_invoice_trip_list_view)
    ListView mListView;
    /**
     * Starts empty and grows only in onResponse, so a tap on the right-hand text before the
     * response arrives sends an empty list.
     */
    List<InvoiceTripResponse.DataBean> trips = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_trip);
        ButterKnife.inject(this);
        initActivity(this);

        initData();

    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("");
        tvRight.setText("");
        tvRight.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
        tvRight.setVisibility(View.VISIBLE);
        loadTrips();
    }


    @OnClick({R.id.back, R.id.tv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, InvoiceTableActivity.class);
                // trips is an ArrayList, so the cast holds; InvoiceTableActivity reads it back
                // under the same "list" key.
                intent.putExtra("list", (Serializable) trips);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void loadTrips() {
        super.loadTrips();
        JsonRequest jsonRequest = new JsonRequest(
                "https://api.example/api/opo/invoice/invoiceTravel",
                InvoiceTripResponse.class,
                new Response.Listener<InvoiceTripResponse>() {
                    @Override
                    public void onResponse(InvoiceTripResponse invoiceTripResponse) {
                        // Nothing is shown unless isResult is true. Rows are appended, not
                        // replaced, so if loadTrips ran twice, trips would hold both batches while
                        // the list shows only the latest.
                        if (invoiceTripResponse.isResult()) {
                            trips.addAll(invoiceTripResponse.getData());
                            mListView.setAdapter(new InvoiceTripAdapter(InvoiceTripActivity.this, invoiceTripResponse.getData()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("", getIntent().getStringExtra(""));
                params.put("pid", getIntent().getStringExtra(""));
                return params;
            }

            @Override
            public int compareTo(Object o) {
                return 0;
            }
        };
        jsonRequest.setTag("InvoiceDetailParkingActivity");
        // An 8000 ms initial timeout, one retry and multiplier 1.0: Volley grows the timeout by
        // timeout times multiplier per retry, so the single retry waits up to 16000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0F));
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }


    /**
     * Keeps its own reference to the list given to its constructor, apart from the activity's
     * trips field.
     */
    class InvoiceTripAdapter extends BaseAdapter {

        private Context context;
        private List<InvoiceTripResponse.DataBean> trips;

        public InvoiceTripAdapter(Context context, List<InvoiceTripResponse.DataBean> trips) {
            this.context = context;
            this.trips = trips;
        }

        @Override
        public int getCount() {
            return trips.size();
        }

        @Override
        public Object getItem(int position) {
            return trips.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_tirp, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvParkingName.setText(trips.get(position).getName());
            viewHolder.tvCarNumber.setText(trips.get(position).getCarNumber());
            viewHolder.tvDateLine.setText(trips.get(position).getTotalTime());
            // fromTime must be a decimal long string or Long.parseLong throws; this list formats
            // it with a different pattern from the table screen.
            viewHolder.tvTime.setText(CommonUtils.formatTime(Long.parseLong(trips.get(position).getFromTime()), "yyyy年MM月dd日  HH:mm"));
            viewHolder.tvMoney.setText(String.valueOf(trips.get(position).getTotalPrice()));
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.item_invoice_trip_car_number)
            TextView tvCarNumber;
            @InjectView(R.id.item_invoice_trip_time)
            TextView tvTime;
            @InjectView(R.id.item_invoice_trip_parking_name)
            TextView tvParkingName;
            @InjectView(R.id.item_invoice_trip_date_line)
            TextView tvDateLine;
            @InjectView(R.id.item_invoice_trip_money)
            TextView tvMoney;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

}
