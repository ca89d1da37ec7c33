/*
 * Lists the user's payment platforms and lets the user sign, unsign and switch password-free
 * payment for each one. onStart loads the sign list from the server into platforms, sorts it by
 * type and hands it to the adapter. An item tap reads that row's status, noPwdPay and firstPay,
 * then either starts signing or opens an options dialog whose choice calls one of the request
 * methods. Signing and opening password-free pay continue in PayHtmlActivity, while unsigning and
 * closing reload the list on success. Every request sends uid and shows the server message, or a
 * network toast, when it fails.
 */
package com.priderio.usecase.subdirectory.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.b.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.adapter.SecretFreePlatformAdapter;
import com.priderio.usecase.subdirectory.bean.SecretFreeResponse;
import com.priderio.usecase.subdirectory.bean.SecretFreeSignResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecretFreeListActivity extends BaseActivity {

    @InjectView(R.id.secret_free_list_view)
    ListView mListView;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    private SecretFreePlatformAdapter adapter;
    /**
     * Seed titles for platforms in initViews; a successful loadSignList clears these entries.
     */
    private String[] payMethodNames = {"甘肃一卡通", "龙支付", "一网通银行卡支付", "微信", "支付宝"};

    /**
     * The item-click handler indexes this list with the adapter's position, so it must hold the
     * same rows in the same order as the adapter shows.
     */
    private List<SecretFreeResponse.DataBean> platforms = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must come before inject, because the injector finds back, tv_title and
        // secret_free_list_view in it, and initViews then uses those fields.
        setContentView(R.layout.activity_secret_free_list);
        ButterKnife.inject(this);
        injectViews(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("我的钱包");
        // Appends one bean per name with only its title set, in the order of payMethodNames.
        for (int i = 0; i < payMethodNames.length; i++) {
            SecretFreeResponse.DataBean dataBean = new SecretFreeResponse.DataBean();
            dataBean.setTitle(payMethodNames[i]);
            platforms.add(dataBean);
        }
        adapter = new SecretFreePlatformAdapter(SecretFreeListActivity.this);
        mListView.setAdapter(adapter);
        // Traced choice: status 0 calls requestSign. Otherwise, noPwdPay "N" opens list "1". If
        // noPwdPay is not "N", firstPay 0 opens list "2" and any other firstPay opens list "3".
        // For example, status 1, noPwdPay "Y" and firstPay 1 gives the single-option list "3".
        adapter.setOnShowItemClickListener(new SecretFreePlatformAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //签约状态  0未签约
                if (platforms.get(postion).getStatus() == 0) {
                    // The row's int type is sent as text, e.g. type 2 becomes "2" in the sign
                    // request.
                    requestSign(String.valueOf(platforms.get(postion).getType()));
                } else {

                    //未开通免密支付
                    if (platforms.get(postion).getNoPwdPay().equals("N")) {
                        // Label 0 opens password-free pay and label 1 unbinds the bank card,
                        // matching indexes 0 and 1 in the list "1" branch of the dialog handler.
                        String[] strings = {"打开免密支付", "解绑银行卡"};
                        showPayOptionsDialog(strings, "1", postion);
                    } else {
                        if (platforms.get(postion).getFirstPay() == 0) {
                            String[] strings = {"关闭免密支付", "设为优先支付"};
                            showPayOptionsDialog(strings, "2", postion);
                        } else {
                            String[] strings = {"关闭免密支付"};
                            showPayOptionsDialog(strings, "3", postion);
                        }
                    }
                }
            }
        });

    }

    /**
     * type names which option list strings holds ("1", "2" or "3"). postion is the list row, and
     * only cancelSign needs it.
     */
    private void showPayOptionsDialog(String[] strings, final String type, final int postion) {
        com.flyco.dialog.d.a_2 dialog = new com.flyco.dialog.d.a_2(this, strings, null);
        final com.flyco.dialog.d.a_2 listDialog = dialog;
        dialog.a(false)
                .show();
        listDialog.e(Color.parseColor("#EF5D5D"));
        listDialog.a(18.0F);


        // The override receives the tapped option's index as position, which is distinct from
        // postion, the list row captured from the item click.
        listDialog.a(new b_2() {
            @Override
            public void a(AdapterView<?> parent, View view, int position, long id) {
                // For list "1", index 0 calls openNoPwdPay and index 1 calls cancelSign for the
                // row. Each branch queues its request and then dismisses the dialog.
                if (type.equals("1")) {
                    switch (position) {
                        case 0:
                            openNoPwdPay();
                            listDialog.dismiss();
                            break;
                        case 1:
                            cancelSign(postion);
                            listDialog.dismiss();
                            break;
                    }
                } else if (type.equals("2")) {
                    // List "2" starts with the close option, so index 0 calls closeNoPwdPay, just
                    // as in list "3".
                    switch (position) {
                        case 0:
                            closeNoPwdPay();
                            listDialog.dismiss();
                            break;
                        case 1:
                            cancelSign(postion);
                            listDialog.dismiss();
                            break;
                    }

                } else if (type.equals("3")) {
                    // List "3" has one option, so only index 0 is handled; any index without a
                    // case does nothing and leaves the dialog showing.
                    switch (position) {
                        case 0:
                            closeNoPwdPay();
                            listDialog.dismiss();
                            break;
                    }

                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the list each time the screen becomes
        // visible again, such as after PayHtmlActivity finishes.
        loadSignList();

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //加载免密支付数据
    public void loadSignList() {
        // On success the server rows replace platforms wholesale, dropping the seed titles and any
        // earlier result. On failure platforms keeps what it had.
        String url = "https://api.example/api/core/bank/queryBankSign";

        JsonRequest mGsonRequest = new JsonRequest(url, SecretFreeResponse.class, new Response.Listener<SecretFreeResponse>() {
            @Override
            public void onResponse(SecretFreeResponse response) {
                if (response.isResult()) {
                    // Clearing first stops a reload from appending copies of rows already held.
                    platforms.clear();
                    platforms.addAll(response.getData());
                    // Ascending by type: types 3, 1, 2 end up as 1, 2, 3. Equal types compare as
                    // 0, and Collections.sort is stable, so those rows keep their server order.
                    Collections.sort(platforms, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {

                            SecretFreeResponse.DataBean p1 = (SecretFreeResponse.DataBean) o1;
                            SecretFreeResponse.DataBean p2 = (SecretFreeResponse.DataBean) o2;
                            return p1.getType() > p2.getType() ? 1 : (p1.getType() == p2.getType() ? 0 : -1);
                        }
                    });
                    // The adapter gets the same list object that the click handler reads, which
                    // keeps positions in step.
                    adapter.setData(platforms);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A Volley failure leaves platforms and the adapter as they were.
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Reports every pair of requests as equal, so this request sets no ordering of its
            // own.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // uid is read from LocalUserDataModel when the params are built, not when
                // loadSignList was called.
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                return map;
            }

        };
        FWApplication.getInstance().addToRequestQueue(mGsonRequest);
    }


    //签约
    public void requestSign(final String type) {

        // A successful reply carries the payload and URLs, which the next step forwards unchanged
        // to PayHtmlActivity.
        String url = "https://api.example/api/core/cmb/core/cmb/sign";

        JsonRequest mGsonRequest = new JsonRequest(url, SecretFreeSignResponse.class, new Response.Listener<SecretFreeSignResponse>() {
            @Override
            public void onResponse(SecretFreeSignResponse response) {
                if (response.isResult()) {

                    // operationFrom is the only extra that differs from openNoPwdPay's hand-off,
                    // which uses the same request code 2309.
                    Intent intent = new Intent(SecretFreeListActivity.this, PayHtmlActivity.class);
                    intent.putExtra("payData", response.getData().getJsonData());
                    intent.putExtra("payUrl", response.getData().getReqUrl());
                    intent.putExtra("returnUrl", response.getData().getReturnUrl());
                    intent.putExtra("operationFrom", "sign");
                    // When this screen comes back after PayHtmlActivity, onStart reloads the list.
                    startActivityForResult(intent, 2309);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("type", type);
                return map;
            }

        };

        FWApplication.getInstance().addToRequestQueue(mGsonRequest);
    }


    //打开免密支付开关
    public void openNoPwdPay() {
        // Follows the same flow as requestSign but sends only uid, and the hand-off is tagged
        // operationFrom "openNoPwdPay".
        String url = "https://api.example/api/core/cmb/openNoPwdPay";

        JsonRequest mGsonRequest = new JsonRequest(url, SecretFreeSignResponse.class, new Response.Listener<SecretFreeSignResponse>() {
            @Override
            public void onResponse(SecretFreeSignResponse response) {
                if (response.isResult()) {

                    Intent intent = new Intent(SecretFreeListActivity.this, PayHtmlActivity.class);
                    intent.putExtra("payData", response.getData().getJsonData());
                    intent.putExtra("payUrl", response.getData().getReqUrl());
                    intent.putExtra("returnUrl", response.getData().getReturnUrl());
                    intent.putExtra("operationFrom", "openNoPwdPay");
                    startActivityForResult(intent, 2309);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                return map;
            }

        };
        FWApplication.getInstance().addToRequestQueue(mGsonRequest);
    }


    //解约
    public void cancelSign(final int postion) {
        // postion must be a valid index into platforms at call time; otherwise get throws
        // IndexOutOfBoundsException before any request is queued.
        final String type = String.valueOf(platforms.get(postion).getType());
        String url = "https://api.example/api/core/cmb/cancelArg";

        JsonRequest mGsonRequest = new JsonRequest(url, ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // On success the server message is shown and the list reloads, so the row's new
                // state is drawn; on failure only the message is shown.
                if (response.getResult()) {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    loadSignList();
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                // The row's type was captured from platforms when cancelSign was called,
                // not read here when this map is built.
                map.put("type", type);
                return map;
            }

        };
        FWApplication.getInstance().addToRequestQueue(mGsonRequest);


    }

    //关闭免密支付开关
    public void closeNoPwdPay() {
        // Sends only uid, so the request names no row; the dialog's postion plays no part here.
        String url = "https://api.example/api/core/cmb/closeNoPwdPay";

        JsonRequest mGsonRequest = new JsonRequest(url, ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // Handles the outcome as cancelSign does: success shows the message and reloads
                // the list.
                if (response.getResult()) {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    loadSignList();
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                return map;
            }

        };
        FWApplication.getInstance().addToRequestQueue(mGsonRequest);

    }


}
