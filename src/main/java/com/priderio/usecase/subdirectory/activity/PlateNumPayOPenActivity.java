/*
 * Screen that lists the user's vehicles and payment methods, lets one of each be picked, and then
 * asks TravelApi.openSecretFreeSign to start signing before opening PayHtmlActivity with the
 * returned data. onCreate injects the views and calls setupViews, which reads the intoType extra,
 * sends the list request and attaches the two adapters. The response replaces carList and payList
 * and hands the same lists to the adapters, so checked flags toggled in a row are what onClick
 * reads later. An intoType of "isLogin" turns the right button into a skip and sends back, skip
 * and a successful signing to HomeActivity. Request codes 592 and 593 link the add-vehicle and
 * payment screens back to onActivityResult.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.IsBeinListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.PlateNumOpenResponse;
import com.priderio.usecase.subdirectory.bean.SecretFreeSignResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.AddCarMessageActivity;
import com.priderio.usecase.travel.activity.HomeActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 免密签约
 */
public class PlateNumPayOPenActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.plate_number_num_open_top_plate_list)
    IsBeinListView lvPlateList;
    @InjectView(R.id.plate_number_num_open_top_pay_list)
    IsBeinListView lvPayList;
    @InjectView(R.id.plate_number_num_open_top_lin)
    LinearLayout linTopLin;
    @InjectView(R.id.plate_number_num_open_ok)
    TextView tvOpen;
    @InjectView(R.id.plate_number_num_open_pay_hint)
    TextView tvPayHint;
    @InjectView(R.id.plate_number_num_open_top_text)
    TextView tvTopHint;

    private Dialog loadingDialog;
    /**
     * Read once in setupViews and then compared with equals in onClick, onKeyDown,
     * onActivityResult and the list response. Launchers are expected to supply it.
     */
    private String intoType; //入口来源标示,isLogin:来自登录
    private PlateNumOpenPayAdapter payAdapter;
    private PlateNumOpenPlateAdapter plateAdapter;
    /**
     * These start empty and are replaced by the response's own lists, not filled in place.
     */
    private List<PlateNumOpenResponse.DataBean.PayListBean> payList = new ArrayList<>();
    private List<PlateNumOpenResponse.DataBean.CarListBean> carList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plate_num_pay_open);
        // Injection must come before setupViews, which writes to tvTitle and tvRight straight
        // away.
        ButterKnife.inject(this);
        initActivity(this);

        setupViews();
    }

    /**
     * 初始化
     */
    @Override
    public void setupViews() {
        super.setupViews();

        //接收入口标示
        intoType = getIntent().getStringExtra("intoType");

        tvTitle.setText("车牌付");
        // When entering from login the right button is shown at once as a skip. Otherwise its text
        // becomes the add label, but it stays at its layout visibility until the response finds at
        // least one vehicle.
        if (intoType.equals("isLogin")) {
            tvRight.setText("跳过");
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setText("添加");
        }
        //请求车牌列表
        loadCarList();

        // The adapters are created after the request is sent. Volley delivers responses on the
        // main thread after setupViews returns, so both adapters already exist when onResponse
        // calls setData.
        payAdapter = new PlateNumOpenPayAdapter(PlateNumPayOPenActivity.this);
        lvPayList.setAdapter(payAdapter);

        plateAdapter = new PlateNumOpenPlateAdapter(PlateNumPayOPenActivity.this);
        lvPlateList.setAdapter(plateAdapter);
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.plate_number_num_open_ok, R.id.plate_number_num_open_top_add})
    public void onClick(View view) {
        // Created before the switch so that the asynchronous callback in the open branch can
        // capture it and set its class and extras later.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:  //返回
                finish();
                break;
            case R.id.tv_right:  //跳过,添加
            case R.id.plate_number_num_open_top_add:  //添加
                // The top add link shares this branch, but only the right button skips to
                // HomeActivity from login; the add link always opens the add-vehicle screen.
                if (view.getId() == R.id.tv_right && intoType.equals("isLogin")) { //跳过
                    startActivity(new Intent(PlateNumPayOPenActivity.this, HomeActivity.class));
                } else {  //添加
                    intent.setClass(PlateNumPayOPenActivity.this, AddCarMessageActivity.class);
                    intent.putExtra("intoType", "plateNumber");
                    // Request code 592 is matched in onActivityResult to reload the vehicle list
                    // once a car has been added.
                    startActivityForResult(intent, 592);
                }
                break;
            case R.id.plate_number_num_open_ok:  //开通
                //获取选中的车辆
                String checkPlate = "";
                for (int i = 0; i < carList.size(); i++) {
                    if (carList.get(i).isChecked()) {
                        checkPlate = carList.get(i).getCarNumber();
                        break;
                    }
                }
                String checkPay = "";
                for (int i = 0; i < payList.size(); i++) {
                    if (payList.get(i).isChecked()) {
                        // The numeric pay id travels as text; for example payId 2 becomes "2".
                        checkPay = String.valueOf(payList.get(i).getPayId());
                        break;
                    }
                }
                if (TextUtils.isEmpty(checkPlate)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请选择车牌号码");
                } else if (TextUtils.isEmpty(checkPay)) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请选择支付方式");
                } else {
                    //开始开通
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                    loadingDialog = DialogUtils.createLoadingDialog(PlateNumPayOPenActivity.this, "玩命加载中……");
                    loadingDialog.show();
                    TravelApi.openSecretFreeSign(checkPlate, checkPay, new OnResultCallback() {
                        @Override
                        public void onResult(String s, Object data) {
                            // The callback signals success with the string "true" and passes a
                            // SecretFreeSignResponse.DataBean. On failure, data is treated as a
                            // message string and shown.
                            if (s.equals("true")) {
                                SecretFreeSignResponse.DataBean response = (SecretFreeSignResponse.DataBean) data;
                                intent.setClass(PlateNumPayOPenActivity.this, PayHtmlActivity.class);
                                intent.putExtra("payData", response.getJsonData());
                                intent.putExtra("payUrl", response.getReqUrl());
                                intent.putExtra("returnUrl", response.getReturnUrl());
                                // Marks the payment page as being opened for signing. Code 593
                                // routes its result to the after-signing navigation.
                                intent.putExtra("operationFrom", "sign");
                                startActivityForResult(intent, 593);
                            } else {
                                Toast.makeText(getApplicationContext(), (String) data, Toast.LENGTH_SHORT).show();
                            }
                            // Runs on both branches, so the dialog closes whether signing started
                            // or failed.
                            loadingDialog.cancel();
                        }
                    });
                }
                break;
        }
    }

    /**
     * 获取开通列表
     */
    public void loadCarList() {
        // The new dialog replaces the field's earlier reference, and each callback below cancels
        // the dialog that field holds at that moment.
        loadingDialog = DialogUtils.createLoadingDialog(PlateNumPayOPenActivity.this, "玩命加载中……");
        loadingDialog.show();
        JsonRequest jr = new JsonRequest("https://api.example/api/core/CarNumberPay/carList"
                , PlateNumOpenResponse.class, new Response.Listener<PlateNumOpenResponse>() {
            @Override
            public void onResponse(PlateNumOpenResponse response) {
                if (response.isResult()) {
                    // The activity keeps the very lists held by the response object, and setData
                    // below passes the same references to the adapters.
                    carList = response.getData().getCarList();
                    payList = response.getData().getPayList();
                    // With no vehicles, every payment method is marked not able and so drawn with
                    // grey icons. The add panel replaces the plate list, and the open button is
                    // made unclickable and given the grey background.
                    if (carList.size() == 0) {//没有车牌
                        for (int i = 0; i < payList.size(); i++) {
                            payList.get(i).setAble(false);
                        }
                        linTopLin.setVisibility(View.VISIBLE);
                        lvPlateList.setVisibility(View.GONE);
                        tvOpen.setClickable(false);
                        tvOpen.setBackgroundResource(R.drawable.button_bgd_2_ededed);
                    } else {
                        // The plate adapter is updated only when there is at least one car. The
                        // empty case hides lvPlateList instead.
                        plateAdapter.setData(carList);
                        linTopLin.setVisibility(View.GONE);
                        lvPlateList.setVisibility(View.VISIBLE);
                        tvOpen.setClickable(true);
                        tvOpen.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                        if (!intoType.equals("isLogin")) {
                            tvRight.setVisibility(View.VISIBLE);
                        }
                    }
                    // The payment list is always refreshed, including the disabled state set above
                    // for the no-vehicle case.
                    payAdapter.setData(payList);
                    tvTopHint.setVisibility(View.VISIBLE);
                    tvPayHint.setVisibility(View.VISIBLE);
                    tvOpen.setVisibility(View.VISIBLE);
                } else {
                    // When result is false, the server message is shown and the views keep their
                    // previous state.
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                loadingDialog.cancel();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error the dialog is closed and a message is shown; lists and hints
                // keep their previous state.
                Toast.makeText(getApplicationContext(), "网络连接失败,请稍后重试", Toast.LENGTH_SHORT).show();
                loadingDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The request identifies the user by uid and access token from LocalUserDataModel
                // and sends status "0".
                Map<String, String> reqQuestMap = new HashMap<String, String>();
                reqQuestMap.put("uId", String.valueOf(LocalUserDataModel.uid));
                reqQuestMap.put("token", LocalUserDataModel.accesstoken);
                reqQuestMap.put("status", "0");
                return reqQuestMap;
            }

            @Override
            public int compareTo(Object o) {
                return 0;
            }
        };
        // Sending is asynchronous. onResponse or onErrorResponse later closes the dialog shown
        // above.
        FWApplication.getInstance().addToRequestQueue(jr);
    }

    /**
     * 重写回退按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from a login entry opens HomeActivity before this screen finishes. Any other entry
        // just finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (intoType.equals("isLogin")) {
                startActivity(new Intent(PlateNumPayOPenActivity.this, HomeActivity.class));
            }
            finish();
        }
        // Returns false for every key, so the event is never reported as consumed, including back
        // after finish.
        return false;
    }

    /**
     * 接收页面回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled add-vehicle or payment screen leaves this one
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 592:  //添加车辆返回
                    //刷新车辆信息
                    loadCarList();
                    break;
                case 593:  //签约支付返回
                    // After signing, a login entry goes to HomeActivity and any other entry to
                    // PlateNumPayMainActivity. This activity is not finished here.
                    if (intoType.equals("isLogin")) {
                        startActivity(new Intent(PlateNumPayOPenActivity.this, HomeActivity.class));
                    } else {
                        startActivity(new Intent(PlateNumPayOPenActivity.this, PlateNumPayMainActivity.class));
                    }
                    break;
            }
        }
    }

    /****************************************     车牌适配器     ********************************************/

    class PlateNumOpenPlateAdapter extends BaseAdapter {

        private Context context;
        /**
         * Starts as the adapter's own empty list until setData swaps in the caller's list.
         */
        private List<PlateNumOpenResponse.DataBean.CarListBean> data = new ArrayList<>();

        //构造函数
        public PlateNumOpenPlateAdapter(Context context) {
            this.context = context;
        }

        /**
         * clear empties the list held before, which after a reload is the earlier response's list.
         * The adapter then keeps the caller's list itself, so row checks change the activity's
         * carList entries directly.
         */
        public void setData(List<PlateNumOpenResponse.DataBean.CarListBean> data) {
            this.data.clear();
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id; for example row 2 reports id 2.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            //null复用
            PlateNumOpenPlateAdapter.ViewHolder holder;
            // A fresh row gets its holder injected and stored in the tag. A recycled row reads the
            // holder back instead of finding its views again.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_plate_num_open_plate, null);
                holder = new PlateNumOpenPlateAdapter.ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (PlateNumOpenPlateAdapter.ViewHolder) view.getTag();
            }
            //赋值
            holder.tvContent.setText(data.get(i).getCarNumber());
            // The check image is set on both branches, so a recycled row never keeps the previous
            // row's mark.
            if (data.get(i).isChecked()) {
                holder.ivCheck.setImageResource(R.drawable.pay_type_checked);
            } else {
                holder.ivCheck.setImageResource(R.drawable.pay_type_check);
            }
            //选择
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single choice: tapping a row that is already checked does nothing, so a
                    // selection can be moved but never cleared. Otherwise every row is unchecked
                    // and then this one is checked.
                    if (!data.get(i).isChecked()) {
                        //选择
                        for (int j = 0; j < data.size(); j++) {
                            data.get(j).setChecked(false);
                        }
                        data.get(i).setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
            //返回
            return view;
        }

        //减缓滑动缓慢卡顿,ButterKnife
        public final class ViewHolder {
            @InjectView(R.id.item_plate_num_open_plate_check)
            ImageView ivCheck;
            @InjectView(R.id.item_plate_num_open_plate_content)
            TextView tvContent;

            ViewHolder(View view) {
                // Binds through the ViewHolder injector, which requires both row ids in
                // item_plate_num_open_plate.
                ButterKnife.inject(this, view);
            }
        }
    }

    /***********************************     支付方式适配器     ***********************************/

    class PlateNumOpenPayAdapter extends BaseAdapter {

        private Context context;
        /**
         * Like the plate adapter, this list is swapped out by setData rather than copied into.
         */
        private List<PlateNumOpenResponse.DataBean.PayListBean> data = new ArrayList<>();

        //构造函数
        public PlateNumOpenPayAdapter(Context context) {
            this.context = context;
        }

        /**
         * The same clear-then-keep-reference pattern as the plate adapter, so checks land on the
         * activity's payList items.
         */
        public void setData(List<PlateNumOpenResponse.DataBean.PayListBean> data) {
            this.data.clear();
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            //null复用
            PlateNumOpenPayAdapter.ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_plate_num_open_pay, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (PlateNumOpenPayAdapter.ViewHolder) view.getTag();
            }
            //赋值
            if (data.get(i).isAble()) {
                //ICON
                if (data.get(i).getPayId() == 1) {
                    holder.ivIcon.setImageResource(R.drawable.pay_type_z);
                } else if (data.get(i).getPayId() == 2) {
                    holder.ivIcon.setImageResource(R.drawable.pay_type_l);
                } else if (data.get(i).getPayId() == 3) {
                    holder.ivIcon.setImageResource(R.drawable.pay_type_w);
                }
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_333333));
            } else {
                //ICON false
                if (data.get(i).getPayId() == 1) {
                    holder.ivIcon.setImageResource(R.drawable.pay_type_z_false);
                } else if (data.get(i).getPayId() == 2) {
                    holder.ivIcon.setImageResource(R.drawable.pay_type_l_false);
                } else if (data.get(i).getPayId() == 3) {
                    holder.ivIcon.setImageResource(R.drawable.pay_type_w_false);
                }
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_999999));
            }
            //content
            holder.tvContent.setText(data.get(i).getPayName());
            //check
            if (data.get(i).isChecked()) {
                holder.ivCheck.setImageResource(R.drawable.pay_type_checked);
            } else {
                holder.ivCheck.setImageResource(R.drawable.pay_type_check);
            }
            //选择
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same single-choice rule as the plate list. The listener does not consult
                    // isAble, so a disabled row can still be checked by tapping.
                    if (!data.get(i).isChecked()) {
                        //选择
                        for (int j = 0; j < data.size(); j++) {
                            data.get(j).setChecked(false);
                        }
                        data.get(i).setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
            //返回
            return view;
        }

        //减缓滑动缓慢卡顿,ButterKnife
        public final class ViewHolder {
            @InjectView(R.id.item_plate_num_open_pay_icon)
            ImageView ivIcon;
            @InjectView(R.id.item_plate_num_open_pay_content)
            TextView tvContent;
            @InjectView(R.id.item_plate_num_open_pay_check)
            ImageView ivCheck;

            ViewHolder(View view) {
                // The three ids in item_plate_num_open_pay are all required, matching the payment
                // row injector.
                ButterKnife.inject(this, view);
            }
        }
    }

}
