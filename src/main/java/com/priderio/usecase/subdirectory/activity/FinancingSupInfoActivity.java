/*
 * Collects extra account details (region and street address, occupation, work unit) before moving
 * on to FinancingIdAuthActivity. Three flags in the launching intent decide which sections appear
 * and which fields the next button requires. Region and occupation data are fetched into flat
 * lists and split by level into province/city/district and top/sub lists, which feed two
 * step-by-step pickers whose choices set districtCode and occupationCode. Next checks the required
 * fields in order and forwards the incoming extras plus the collected values. When that screen
 * returns RESULT_OK, this one passes the result back and closes.
 */
package com.priderio.usecase.subdirectory.activity;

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

import chihane.jdaddressselector.a_2;
import chihane.jdaddressselector.b_2;
import chihane.jdaddressselector.c_2;
import chihane.jdaddressselector.e;
import chihane.jdaddressselector.f;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingOccupationResponse;
import com.priderio.usecase.subdirectory.bean.MSAddressResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancingSupInfoActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    //职业
    @InjectView(R.id.financing_sup_info_occupation_content)
    TextView etOccupation;
    //地区
    @InjectView(R.id.financing_sup_info_region_content)
    TextView etRegion;
    //详细地址
    @InjectView(R.id.financing_sup_info_detailed_address_content)
    EditText etDetailAddress;
    //工作单位
    @InjectView(R.id.financing_sup_info_work_unit_content)
    EditText etWorkUnit;

    //点击选择职业
    @InjectView(R.id.financing_sup_info_occupation)
    LinearLayout linOccupation;
    //点击选择地区
    @InjectView(R.id.financing_sup_info_region)
    LinearLayout linRegion;
    //工作单位
    @InjectView(R.id.financing_sup_info_work_unit)
    LinearLayout linCompany;
    //详细地址
    @InjectView(R.id.financing_sup_info_detailed_address)
    LinearLayout linDetailAddress;

    @InjectView(R.id.financing_sup_info_next)
    TextView tvInfoNext;

    /**
     * addressList holds the raw server list and is replaced wholesale on each successful load. The
     * three level lists are cleared and refilled in place by splitAddressesByLevel. Picker items
     * read these level lists by index when shown.
     */
    private List<MSAddressResponse.DataBean.ListBean> addressList = new ArrayList<>();
    private List<MSAddressResponse.DataBean.ListBean> provinceList = new ArrayList<>();
    private List<MSAddressResponse.DataBean.ListBean> cityList = new ArrayList<>();
    private List<MSAddressResponse.DataBean.ListBean> districtList = new ArrayList<>();//区

    /**
     * Same scheme for occupations: occupationList is the raw list, and the two lists below hold
     * its type "0" and type "1" entries.
     */
    private List<FinancingOccupationResponse.DataBean.ListBean> occupationList = new ArrayList<>();
    private List<FinancingOccupationResponse.DataBean.ListBean> topOccupationList = new ArrayList<>();//一级职业
    private List<FinancingOccupationResponse.DataBean.ListBean> subOccupationList = new ArrayList<>();//二级职业

    /**
     * Both codes stay null until a picker selection sets them and are forwarded as they are on
     * next, so a section not flagged "Y" sends null.
     */
    private String districtCode;//所在区级行政区编码

    private String occupationCode;//所在职业编号

    private Dialog occupationDialog;
    private Dialog addressDialog;

    /**
     * Overwritten from intent extras in setupViews. A missing extra makes them null, which the
     * isEmpty checks catch before equals is called. Each flag counts as on only when it is exactly
     * "Y".
     */
    private String occupationFlag = "";
    private String companyFlag = "";
    private String addressFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, since injection looks the ids up in
        // the content view.
        setContentView(R.layout.activity_financing_sup_info);
        ButterKnife.inject(this);
        initActivity(this);

        setupViews();
    }

    /**
     * Called from onCreate after injection, because it reads the injected views as well as the
     * launching intent.
     */
    @Override
    public void setupViews() {
        super.setupViews();
        tvTitle.setText("完善信息");

        occupationFlag = getIntent().getStringExtra("occupationFlag");
        companyFlag = getIntent().getStringExtra("companyFlag");
        addressFlag = getIntent().getStringExtra("addressFlag");

        // Region data starts loading as soon as its section is shown, so the lists are usually
        // ready by the first tap. A tap before they arrive starts a new load instead (see
        // onClick).
        if (!TextUtils.isEmpty(addressFlag) && addressFlag.equals("Y")) {

            loadAddressData();//请求地址数据

            linRegion.setVisibility(View.VISIBLE);
            linDetailAddress.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(occupationFlag) && occupationFlag.equals("Y")) {

            loadOccupationData();//请求职业数据

            linOccupation.setVisibility(View.VISIBLE);
        }

        // Work unit is typed in, so it only needs to be shown; nothing is loaded for it.
        if (!TextUtils.isEmpty(companyFlag) && companyFlag.equals("Y")) {
            linCompany.setVisibility(View.VISIBLE);
        }

        // The next button is shown whatever the flags are; with no flag "Y" it passes every check
        // at once.
        tvInfoNext.setVisibility(View.VISIBLE);
    }

    /**
     * 按照type类型划分职业等级
     */
    private void splitOccupationsByType() {
        // Clearing first means a second successful load replaces the tiers instead of appending
        // duplicates. Entries whose type is neither "0" nor "1" land in no list and never reach
        // the picker.
        topOccupationList.clear();
        subOccupationList.clear();
        for (int i = 0; i < occupationList.size(); i++) {
            FinancingOccupationResponse.DataBean.ListBean listBean = occupationList.get(i);
            if (listBean.getType().equals("0")) {
                topOccupationList.add(listBean);
            } else if (listBean.getType().equals("1")) {
                subOccupationList.add(listBean);
            }
        }
    }

    /**
     * 按照addr_level划分地址等级
     */
    private void splitAddressesByLevel() {
        List<String> provinceNameList = new ArrayList<>();
        // Level "2" entries are provinces, "3" cities and "4" districts; other levels are dropped.
        // For example, entries at levels 2, 3, 4 and 1 give one province, one city, one district,
        // and nothing for the level-1 entry.
        provinceList.clear();
        cityList.clear();
        districtList.clear();
        for (int i = 0; i < addressList.size(); i++) {
            MSAddressResponse.DataBean.ListBean listBean = addressList.get(i);
            if (listBean.getAddrLevel().equals("2")) {//如果addr_level=2，则为省级行政区
                provinceNameList.add(listBean.getAddrName());
                provinceList.add(listBean);
            } else if (listBean.getAddrLevel().equals("3")) {//如果addr_level=3，则为市级行政区
                cityList.add(listBean);
            } else if (listBean.getAddrLevel().equals("4")) {//如果addr_level=4，则为区级行政区
                districtList.add(listBean);
            }
        }
    }


    @OnClick({R.id.back, R.id.financing_sup_info_occupation, R.id.financing_sup_info_region,
            R.id.financing_sup_info_next})
    public void onClick(View view) {
        // In the next case, a failed check breaks out of the switch early, so no intent is built.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.financing_sup_info_occupation://选择职业
                // An empty list means no load has succeeded yet (still pending, failed, or
                // answered without result). The tap then reloads instead of opening an empty
                // picker, and the user must tap again once data arrives.
                if (occupationList.size() > 0) {
                    showOccupationPicker();
                } else {
                    loadOccupationData();
                }
                break;
            case R.id.financing_sup_info_region://选择地区
                // Same reload-on-empty rule for regions, keyed on addressList.
                if (addressList.size() > 0) {
                    showRegionPicker();
                } else {
                    loadAddressData();
                }
                break;
            case R.id.financing_sup_info_next://下一步
                // Checks run in a fixed order (region, street, occupation, work unit), and only
                // the first missing one is reported. Example: with addressFlag and companyFlag
                // "Y", no region chosen and work unit empty, only the region message shows.
                if (!TextUtils.isEmpty(addressFlag) && addressFlag.equals("Y")) {
                    if (TextUtils.isEmpty(etRegion.getText().toString().trim())) {
                        ToastUtils.show(this, "请选择所在地区");
                        break;
                    }
                    if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                        ToastUtils.show(this, "请输入街道、楼牌号等");
                        break;
                    }
                }
                if (!TextUtils.isEmpty(occupationFlag) && occupationFlag.equals("Y")) {
                    if (TextUtils.isEmpty(etOccupation.getText().toString().trim())) {
                        ToastUtils.show(this, "请选择您的职业");
                        break;
                    }
                }
                if (!TextUtils.isEmpty(companyFlag) && companyFlag.equals("Y")) {
                    if (TextUtils.isEmpty(etWorkUnit.getText().toString().trim())) {
                        ToastUtils.show(this, "请填写您的工作单位");
                        break;
                    }
                }
                // Identity details received from the previous screen are passed through unchanged
                // next to the values gathered here; "fromType" is fixed to "open".
                Intent intentNext = new Intent();
                intentNext.setClass(this, FinancingIdAuthActivity.class);
                intentNext.putExtra("tAcNo", getIntent().getStringExtra("tAcNo"));
                intentNext.putExtra("cifName", getIntent().getStringExtra("cifName"));
                intentNext.putExtra("idNo", getIntent().getStringExtra("idNo"));
                intentNext.putExtra("mobilePhone", getIntent().getStringExtra("mobilePhone"));
                intentNext.putExtra("cardImgData", getIntent().getStringExtra("cardImgData"));
                intentNext.putExtra("bankName", getIntent().getStringExtra("bankName"));
                intentNext.putExtra("fromType", "open");
                intentNext.putExtra("districtCode", districtCode);
                intentNext.putExtra("street", etDetailAddress.getText().toString().trim());
                intentNext.putExtra("occupation", occupationCode);
                intentNext.putExtra("company", etWorkUnit.getText().toString().trim());
                // Request code 0x241 (577) is matched in onActivityResult.
                startActivityForResult(intentNext, 0x241);
                break;
        }
    }

    /**
     * 选择职业
     */
    private void showOccupationPicker() {
        final f jdAddressSelector = new f(this, 2);
        // The callback receives a tab index and currentId and answers through callback.a with
        // buildOccupationItems, which treats currentId as the parent id when filtering tab 1.
        jdAddressSelector.a(new b_2() {
            @Override
            public void a(int tabIndex, int currentId, b_2.a_2 callback) {
                callback.a(buildOccupationItems(tabIndex, currentId));
            }
        });
        final a_2 dialog = new a_2(this);
        dialog.a(this, jdAddressSelector);
        jdAddressSelector.a(new e() {
            @Override
            public void a(ArrayList<c_2> selectedItems) {
                // Display text joins each item's a() with a trailing space, so items "A" and "B"
                // give "A B ". occupationCode is b() of the last item in the list.
                String occupationName = "";
                for (c_2 item : selectedItems) {
                    occupationName += (item.a() + " ");
                }
                occupationCode = String.valueOf(selectedItems.get(selectedItems.size() - 1).b());
                etOccupation.setText(occupationName);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 加载指定等级的职业数据
     *
     * @param tabIndex 当前职业等级
     * @param currentId 上一级选中职业的id
     */
    private ArrayList<c_2> buildOccupationItems(int tabIndex, int currentId) {
        // Tab 0 lists every top-level occupation. Tab 1 lists only sub-occupations whose
        // parentOctId string equals currentId in plain decimal, so a parent id written as "007"
        // would not match 7. Any other tab returns an empty list.
        ArrayList<c_2> items = new ArrayList<>();
        switch (tabIndex) {
            case 0:
                for (int i = 0; i < topOccupationList.size(); i++) {
                    final int position = i;
                    // Each item captures only its index and reads the list when called, so the
                    // lists must keep the same contents while the picker is open. b() parses octId
                    // with Integer.parseInt, so ids must be decimal integers in int range or a
                    // NumberFormatException is thrown.
                    items.add(new c_2() {
                        @Override
                        public String a() {
                            return topOccupationList.get(position).getOccupation();
                        }

                        @Override
                        public int b() {
                            return Integer.parseInt(topOccupationList.get(position).getOctId());
                        }

                        @Override
                        public Object c() {
                            // c() hands back the item itself.
                            return this;
                        }
                    });
                }
                break;
            case 1:
                for (int i = 0; i < subOccupationList.size(); i++) {
                    if (subOccupationList.get(i).getParentOctId().equals(String.valueOf(currentId))) {
                        final int position = i;
                        items.add(new c_2() {
                            @Override
                            public String a() {
                                return subOccupationList.get(position).getOccupation();
                            }

                            @Override
                            public int b() {
                                return Integer.parseInt(subOccupationList.get(position).getOctId());
                            }

                            @Override
                            public Object c() {
                                return this;
                            }
                        });
                    }
                }
                break;

        }
        return items;
    }

    /**
     * 选择地区
     */
    private void showRegionPicker() {
        final f jdAddressSelector = new f(this, 3);
        // buildRegionItems supplies provinces for tab 0, cities under the chosen province for tab
        // 1, and districts under the chosen city for any later tab.
        jdAddressSelector.a(new b_2() {
            @Override
            public void a(int tabIndex, int currentId, b_2.a_2 callback) {
                callback.a(buildRegionItems(tabIndex, currentId));
            }
        });

        final a_2 dialog = new a_2(this);
        dialog.a(this, jdAddressSelector);
        jdAddressSelector.a(new e() {
            @Override
            public void a(ArrayList<c_2> selectedItems) {
                String regionName = "";
                for (c_2 item : selectedItems) {
                    regionName += (item.a() + " ");
                }

                // districtCode is the last selected item's code. For example, choosing codes 11,
                // 1101 and 110101 yields "110101", while regionName joins the three names, each
                // followed by a space.
                districtCode = String.valueOf(selectedItems.get(selectedItems.size() - 1).b());

                etRegion.setText(regionName);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 加载指定等级的地址数据
     *
     * @param tabIndex 当前地址等级
     * @param currentId 上一级选中地址的编码
     */
    private ArrayList<c_2> buildRegionItems(int tabIndex, int currentId) {
        ArrayList<c_2> items = new ArrayList<>();
        // The index-capturing items below follow the same rules as in buildOccupationItems: lists
        // must not change while shown, and addrCode must parse as an int.
        switch (tabIndex) {
            case 0:
                for (int i = 0; i < provinceList.size(); i++) {
                    final int position = i;
                    items.add(new c_2() {
                        @Override
                        public String a() {
                            return provinceList.get(position).getAddrName();
                        }

                        @Override
                        public int b() {
                            return Integer.parseInt(provinceList.get(position).getAddrCode());
                        }

                        @Override
                        public Object c() {
                            return this;
                        }
                    });
                }
                break;
            case 1:
                for (int i = 0; i < cityList.size(); i++) {
                    // A city is kept only when its parentAddrCode equals the chosen province's
                    // code in plain decimal.
                    if (cityList.get(i).getParentAddrCode().equals(String.valueOf(currentId))) {
                        final int position = i;
                        items.add(new c_2() {
                            @Override
                            public String a() {
                                return cityList.get(position).getAddrName();
                            }

                            @Override
                            public int b() {
                                return Integer.parseInt(cityList.get(position).getAddrCode());
                            }

                            @Override
                            public Object c() {
                                return this;
                            }
                        });
                    }
                }
                break;
            // Default covers tab 2 and any higher index, filtering districts by parent code the
            // same way tab 1 filters cities.
            default:
                for (int i = 0; i < districtList.size(); i++) {
                    if (districtList.get(i).getParentAddrCode().equals(String.valueOf(currentId))) {
                        final int position = i;
                        items.add(new c_2() {
                            @Override
                            public String a() {
                                return districtList.get(position).getAddrName();
                            }

                            @Override
                            public int b() {
                                return Integer.parseInt(districtList.get(position).getAddrCode());
                            }

                            @Override
                            public Object c() {
                                return this;
                            }
                        });
                    }
                }
                break;

        }
        return items;
    }

    /**
     * 加载地址数据
     */
    public void loadAddressData() {
        // The loading dialog is stored in a field so the response and error callbacks can cancel
        // it; Volley delivers both on the main thread, so they may touch views and lists directly.
        addressDialog = DialogUtils.createLoadingDialog(this, "正在准备数据……");
        addressDialog.show();
        JsonRequest jsonRequest = new JsonRequest("https://finance.example/api/croe/cmbc/addrListQry", MSAddressResponse.class, new Response.Listener<MSAddressResponse>() {
            @Override
            public void onResponse(MSAddressResponse response) {
                // When result is false the lists keep their old contents. After a first failure
                // they stay empty, so the next tap on the region row loads again.
                if (response.isResult()) {
                    addressList = response.getData().getList();
                    splitAddressesByLevel();//为地址分级

                }
                addressDialog.cancel();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse error only the dialog closes; no message is shown.
                addressDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The request sends no parameters.
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        jsonRequest.setTag((Object) "getMSAddress");
        // The timeout starts at 8000 ms with one retry and a backoff multiplier of 1.0.
        // DefaultRetryPolicy adds timeout × multiplier before a retry, so the second and last
        // attempt waits up to 16000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        // Goes on the application-wide request queue, where the tag "getMSAddress" identifies it.
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * 加载职业数据
     */
    public void loadOccupationData() {
        // Same flow as loadAddressData, with the result split by splitOccupationsByType and the
        // tag "getOccupationData".
        occupationDialog = DialogUtils.createLoadingDialog(this, "正在准备数据……");
        occupationDialog.show();
        JsonRequest jsonRequest = new JsonRequest("https://finance.example/api/croe/cmbc/occupationListQry", FinancingOccupationResponse.class, new Response.Listener<FinancingOccupationResponse>() {
            @Override
            public void onResponse(FinancingOccupationResponse response) {
                if (response.isResult()) {
                    occupationList = response.getData().getList();
                    splitOccupationsByType();//为职业分级
                }
                // Runs on success and on a false result alike, so the dialog never stays up once a
                // response arrives.
                occupationDialog.cancel();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                occupationDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        jsonRequest.setTag((Object) "getOccupationData");
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 0x241 is handled. Its data goes back to this activity's
        // caller and this screen closes too, so the flow returns past it. Any other result leaves
        // the user here to edit and try again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x241:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
