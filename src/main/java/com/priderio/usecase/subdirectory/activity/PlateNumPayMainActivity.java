/*
 * Lists the user's cars for plate-number payment and routes each one to a follow-up screen. Every
 * time the activity starts, loadCarList posts the user id, token and a status filter. On success
 * it hands the returned car list to the inner adapter, which replaces carList and redraws. getView
 * and the item click handler read the same carList and derive the same two flags from each car's
 * pay list, so the status a row shows matches where a tap on it leads.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.IsBeinListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.PlateNumMainResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlateNumPayMainActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.plate_number_pay_list_view)
    IsBeinListView lvContent;

    @InjectView(R.id.plate_number_pay_into_open)
    TextView tvOPen;

    private PlateNumMainAdapter adapter;
    /**
     * Shared by the adapter and the click handler; a ListView position indexes straight into it.
     */
    private List<PlateNumMainResponse.DataBean.CarListBean> carList = new ArrayList<>();
    /**
     * Holds the loading dialog of the current request, so a new load can cancel it and the
     * callbacks can dismiss it.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_num_pay_main);
        // Must follow setContentView, since the views are looked up in that content; initView
        // relies on them being bound.
        ButterKnife.inject(this);
        initActivity(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("车牌付");
        adapter = new PlateNumMainAdapter(this);
        lvContent.setAdapter(adapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same flags as getView: signWxz if any pay entry is password-free, signWwx if any
                // is signed. Example: a single entry with noPwd false and sign true gives false
                // and true, so the detail screen opens.
                boolean signWxz = false;
                boolean signWwx = false;
                for (int i = 0; i < carList.get(position).getPayList().size(); i++) {
                    if (carList.get(position).getPayList().get(i).isNoPwd()) {
                        signWxz = true;
                    }
                    if (carList.get(position).getPayList().get(i).isSign()) {
                        signWwx = true;
                    }
                }
                Intent intent = new Intent();
                // A car with neither flag, shown as not yet enabled, goes to the opening screen
                // tagged intoType plateNumPay; any other car opens its detail screen with carId
                // sent as a string.
                if (!signWxz && !signWwx) {
                    intent.setClass(PlateNumPayMainActivity.this, PlateNumPayOPenActivity.class);
                    intent.putExtra("intoType", "plateNumPay");
                    startActivity(intent);
                } else {
                    intent.setClass(PlateNumPayMainActivity.this, PlateNumDetailActivity.class);
                    intent.putExtra("carId", String.valueOf(carList.get(position).getCarId()));
                    // onActivityResult only defers to the superclass; the list refreshes because
                    // onStart runs loadCarList again on return.
                    startActivityForResult(intent, 608);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the list each time the screen becomes
        // visible, including after returning from the opening or detail screens.
        loadCarList();
    }

    @OnClick({R.id.back, R.id.plate_number_pay_into_open})
    public void onClick(View view) {
        // back closes the screen; the open entry starts the same opening screen that an unopened
        // row leads to.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.plate_number_pay_into_open:
                Intent intent = new Intent();
                intent.setClass(PlateNumPayMainActivity.this, PlateNumPayOPenActivity.class);
                intent.putExtra("intoType", "plateNumPay");
                startActivity(intent);
                break;
        }
    }

    public void loadCarList() {
        // Cancels any dialog left from an earlier load, so only one dialog is tracked at a time.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        progressDialog.show();
        JsonRequest request = new JsonRequest("https://pay-api.example/api/core/CarNumberPay/carList", PlateNumMainResponse.class, new Response.Listener<PlateNumMainResponse>() {
            @Override
            public void onResponse(PlateNumMainResponse response) {
                // A false result keeps the current list and shows the server message as a toast.
                // The open entry appears only after a successful load, and the dialog is dismissed
                // on both paths.
                if (response.isResult()) {
                    adapter.updateData(response.getData().getCarList());
                    tvOPen.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                progressDialog.cancel();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors only close the dialog; the list keeps whatever it held before.
                progressDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the logged-in user's id and token from LocalUserDataModel with a fixed
                // status of 1.
                Map<String, String> params = new HashMap<>();
                params.put("uId", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("status", "1");
                return params;
            }
        };
        // An 8000 ms timeout, one retry and a backoff multiplier of 1.0 mean the retry also waits
        // up to 8000 ms, about 16 seconds in all before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    class PlateNumMainAdapter extends BaseAdapter {

        private Context context;

        public PlateNumMainAdapter(Context context) {
            this.context = context;
        }

        /**
         * Empties the old list, then points the activity's carList at the server's list and
         * redraws. The adapter and click handler both read that field, so both see the new list.
         */
        public void updateData(List<PlateNumMainResponse.DataBean.CarListBean> carList) {
            PlateNumPayMainActivity.this.carList.clear();
            PlateNumPayMainActivity.this.carList = carList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return carList.size();
        }

        @Override
        public Object getItem(int position) {
            return carList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row and creates its holder only when no recycled view is passed; a
            // recycled view brings its holder back through its tag.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_plate_num_main, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvPlate.setText(carList.get(position).getCarNumber());

            // An empty pay list leaves both flags false, giving the not-yet-enabled status and no
            // icons.
            List<PlateNumMainResponse.DataBean.CarListBean.PayListBean> pay_list = carList.get(position).getPayList();
            boolean signWxz = false;
            boolean signWwx = false;
            for (int i = 0; i < pay_list.size(); i++) {
                if (pay_list.get(i).isNoPwd()) {
                    signWxz = true;
                }
                if (pay_list.get(i).isSign()) {
                    signWwx = true;
                }
            }

            // Password-free takes precedence and gives the green enabled label. Otherwise a signed
            // entry gives the red password-free-not-enabled label, and with neither flag the red
            // not-yet-enabled label.
            if (signWxz) {
                holder.tvStatus.setText("已开通车牌付");
                holder.tvStatus.setTextColor(Color.parseColor("#36BD5D"));
            } else if (signWwx) {
                holder.tvStatus.setText("未开通免密");
                holder.tvStatus.setTextColor(Color.parseColor("#FF7676"));
            } else {
                holder.tvStatus.setText("暂未开通");
                holder.tvStatus.setTextColor(Color.parseColor("#FF7676"));
            }


            // All three icon and caption pairs are hidden first, because a recycled row may still
            // show the previous car's icons.
            holder.ivZ.setVisibility(View.GONE);
            holder.tvZContent.setVisibility(View.GONE);
            holder.ivL.setVisibility(View.GONE);
            holder.tvLContent.setVisibility(View.GONE);
            holder.ivW.setVisibility(View.GONE);
            holder.tvWContent.setVisibility(View.GONE);
            // Each flag is true whenever any entry matches, so this shows every entry that is
            // password-free or signed. payId 1 maps to the Z pair, 2 to the L pair and 3 to the W
            // pair; any other payId shows nothing. Example: entries {payId 1, noPwd} and {payId 3,
            // sign only} show Z through the first branch and W through the second.
            for (int i = 0; i < pay_list.size(); i++) {
                if (signWxz && pay_list.get(i).isNoPwd()) {
                    if (pay_list.get(i).getPayId() == 1) {
                        holder.ivZ.setVisibility(View.VISIBLE);
                        holder.tvZContent.setVisibility(View.VISIBLE);
                    } else if (pay_list.get(i).getPayId() == 2) {
                        holder.ivL.setVisibility(View.VISIBLE);
                        holder.tvLContent.setVisibility(View.VISIBLE);
                    } else if (pay_list.get(i).getPayId() == 3) {
                        holder.ivW.setVisibility(View.VISIBLE);
                        holder.tvWContent.setVisibility(View.VISIBLE);
                    }
                } else if (signWwx && pay_list.get(i).isSign()) {
                    if (pay_list.get(i).getPayId() == 1) {
                        holder.ivZ.setVisibility(View.VISIBLE);
                        holder.tvZContent.setVisibility(View.VISIBLE);
                    } else if (pay_list.get(i).getPayId() == 2) {
                        holder.ivL.setVisibility(View.VISIBLE);
                        holder.tvLContent.setVisibility(View.VISIBLE);
                    } else if (pay_list.get(i).getPayId() == 3) {
                        holder.ivW.setVisibility(View.VISIBLE);
                        holder.tvWContent.setVisibility(View.VISIBLE);
                    }
                }
            }
            return view;
        }

        /**
         * Holds the eight row views, bound once in the constructor, so getView can fill a row
         * without further lookups.
         */
        public final class ViewHolder {
            @InjectView(R.id.item_plate_num_main_plate)
            TextView tvPlate;

            @InjectView(R.id.item_plate_num_main_status)
            TextView tvStatus;

            @InjectView(R.id.item_plate_num_main_w)
            ImageView ivW;

            @InjectView(R.id.item_plate_num_main_z)
            ImageView ivZ;

            @InjectView(R.id.item_plate_num_main_l)
            ImageView ivL;

            @InjectView(R.id.item_plate_num_main_l_content)
            TextView tvLContent;

            @InjectView(R.id.item_plate_num_main_z_content)
            TextView tvZContent;

            @InjectView(R.id.item_plate_num_main_w_content)
            TextView tvWContent;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }
}
