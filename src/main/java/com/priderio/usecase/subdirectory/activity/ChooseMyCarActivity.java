/*
 * Lets the user pick one of their cars from a grid and hands the chosen plate back to the calling
 * screen. The car list is fetched with the user's uid and token. On success it fills the grid, and
 * a tap returns that item's carNumber with RESULT_OK and closes the screen. A failed result whose
 * message is "520" opens a prompt dialog, and any other failure message or network error is shown
 * as a toast.
 */
package com.priderio.usecase.subdirectory.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.d.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.OwnerCertificationActivity;
import com.priderio.usecase.travel.adapter.ChooseCarNumberAdapter;
import com.priderio.usecase.travel.bean.CarNumberResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseMyCarActivity extends BaseActivity {

    @InjectView(R.id.back)
    RelativeLayout ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.choose_my_car_grid_view)
    GridView mGridView;
    /**
     * Backs the grid adapter. Tap positions index straight into it because the adapter is built
     * from this same list.
     */
    List<CarNumberResponse.DataBean> carList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_my_car);
        ButterKnife.inject(this);
        initActivity(this);
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        tvTitle.setText("选择车辆");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is asynchronous, so the item listener below is in place before any rows can
        // appear.
        loadCarList();
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result carries only the plate under "carNumber".
                Intent data = new Intent();
                data.putExtra("carNumber", carList.get(position).getCarNumber());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void loadCarList() {
        JsonRequest request = new JsonRequest("https://api.example/api/opo/V2/user/cardList",
                CarNumberResponse.class,
                new Response.Listener<CarNumberResponse>() {
                    @Override
                    public void onResponse(CarNumberResponse carNumberResponse) {
                        // Success needs both a true result and non-null data. The list is refilled
                        // in place and a new adapter is set each time.
                        if (carNumberResponse.isResult() && carNumberResponse.getData() != null) {
                            carList.clear();
                            carList.addAll(carNumberResponse.getData());
                            ChooseCarNumberAdapter adapter = new ChooseCarNumberAdapter(ChooseMyCarActivity.this, carList);
                            mGridView.setAdapter(adapter);
                        } else if (carNumberResponse.getMessage().equals("520")) {
                            showAddCarDialog();
                        } else {
                            // The application context keeps the toast independent of this
                            // activity.
                            ToastUtil.showLongToast(getApplicationContext(), carNumberResponse.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
                    }
                }
        ) {
            // every request gets the same priority in the queue
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uId", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }
        };
        // Volley's DefaultRetryPolicy with an 8000 ms timeout, one retry and multiplier 1 grows
        // the timeout by itself, so the retry waits 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1));
        FWApplication.instance.addToRequestQueue(request);
    }

    public void showAddCarDialog() {
        // Final so the two button callbacks below can dismiss it.
        final b_2 dialog;
        final com.flyco.a.a.a_2 in = new com.flyco.a.a.a_2();
        com.flyco.a.d.a_2 out = new com.flyco.a.d.a_2();
        dialog = new b_2(this);
        dialog.b("添加车牌号，才能停车哦！")
                .a(1)
                .a("提示")
                .b(Color.parseColor("#FF333333"))
                .a("取消", "去添加")
                .a(20.0F)
                .b(16.0F)
                .d(Color.parseColor("#FF333333"))
                .a(new int[]{Color.parseColor("#FF333333"), Color.parseColor("#FF41A5FF")})
                .a(new float[]{18, 18})
                .c(0.73f)
                .d(0.27f)
                .a(in)
                .b(out)
                .show();
        // The first callback only logs and dismisses. The second dismisses and opens
        // OwnerCertificationActivity with extra type 1, leaving this screen open beneath it.
        dialog.a(new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                Log.i("=======", "点击取消");
                dialog.dismiss();
            }
        }, new com.flyco.dialog.b.a_2() {

            @Override
            public void a() {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(ChooseMyCarActivity.this, OwnerCertificationActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

}
