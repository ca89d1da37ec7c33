/*
 * Shows the user's saved places: a home slot, a company slot and a list of other points, all
 * fetched by loadData and redrawn after each successful change. Taps on the home or company
 * buttons, and on a list row's right control, open an action sheet whose choices lead to
 * updatePosition, deletePosition, the note dialog or the search screen. Each server call shows a
 * loading dialog and calls loadData again on success. The search screen is started with request
 * code 785, and a RESULT_OK return triggers another reload. homeId and companyId mirror the last
 * loaded ids, with "-1" when a slot is empty.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.b.b_2;
import com.flyco.dialog.d.a_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.MoreMarkPointAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.bean.SearchMarkPointResponse;
import com.priderio.usecase.travel.navigation.NavigationMainActivity;
import com.priderio.usecase.travel.utils.ActionSheetHelper;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc  显示保存点列表界面
 */

public class MoreMarkPointActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.more_mark_point_home_address)
    TextView tvHomeAddress;
    @InjectView(R.id.more_mark_point_company_address)
    TextView tvCompanyAddress;
    @InjectView(R.id.more_mark_point_other)
    TextView tvOtherHint; // 保存点显示
    @InjectView(R.id.more_mark_point_other_list)
    ListView mListView;

    /**
     * Row data for mListView; it is handed otherPoints only when a load returns at least one other
     * point.
     */
    private MoreMarkPointAdapter adapter;
    /**
     * Null means no home is set, and OnClick then offers only adding an address instead of
     * changing or deleting it.
     */
    private SearchMarkPointResponse.DataBean.HomeBean homeAddressBean; // 家
    private SearchMarkPointResponse.DataBean.CompanyBean companyAddressBean; // 公司
    /**
     * After a load with entries its indexes match the list rows, so onItemClick and onRightClick
     * read entries straight from it; loadData replaces the reference with the server's list rather
     * than refilling it.
     */
    private List<SearchMarkPointResponse.DataBean.OtherBean> otherPoints = new ArrayList<>(); // 其他保存点
    /**
     * Server id of the home point as a string, used by the delete action; every load without a
     * home and every failed load set it back to "-1".
     */
    private String homeId = "-1";
    private String companyId = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, because injection looks the views up
        // in it; setupViews then relies on the injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_mark_point);
        ButterKnife.inject(this);
        initActivity(this);
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();

        tvTitle.setText("更多");
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);

        // The adapter is attached before loadData runs, so a result can be shown through it.
        adapter = new MoreMarkPointAdapter(this);
        mListView.setAdapter(adapter);

        loadData();

        // The indexes 0 to 3 of these titles match the cases of the list-point branch in
        // showActionSheet, and the row's name becomes the sheet title.
        adapter.setRightClickListener(new MoreMarkPointAdapter.OnRightClickListener() { // 设置更多
            @Override
            public void onRightClick(View view, int position) {
                String[] titles = {"设为家", "设为公司", "设置备注名", "删除"};
                showActionSheet(titles, otherPoints.get(position).getName(), position);
            }
        });

        // Starts navigation to the tapped point, passing its latitude and longitude as strings.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 从保存点导航
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoreMarkPointActivity.this, NavigationMainActivity.class);
                intent.putExtra("name", otherPoints.get(position).getName());
                intent.putExtra("latitude", String.valueOf(otherPoints.get(position).getLatitude()));
                intent.putExtra("longitude", String.valueOf(otherPoints.get(position).getLongitude()));
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves four views, chosen by id; these ids are the same ones bound to OnClick by
     * the view injector.
     */
    @OnClick({R.id.back, R.id.tv_right, R.id.more_mark_point_home_right, R.id.more_mark_point_company_right})
    public void OnClick(View view) {
        String[] normalTitles = {"修改地址", "删除"}; // 设为家或公司成功以后显示
        String[] addTitle = {"添加地址"};
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The number passed as position is 1 for home and 2 for company; showActionSheet uses
            // it both to pick which id to delete and as the intoFrom code for the search screen.
            case R.id.more_mark_point_home_right: // 修改地址或公司
                if (homeAddressBean == null) { // 添加地址
                    showActionSheet(addTitle, "家", 1);
                } else {
                    showActionSheet(normalTitles, "家", 1); // 修改或删除
                }
                break;
            case R.id.more_mark_point_company_right:
                if (companyAddressBean == null) {
                    showActionSheet(addTitle, "公司", 2);
                } else {
                    showActionSheet(normalTitles, "公司", 2);
                }
                break;
            // intoFrom 3 marks a new point added from the title bar, apart from 1 and 2, which are
            // used for home and company.
            case R.id.tv_right:
                startSearch(3);
                break;
        }
    }

    /**
     * @desc 添加位置
     */
    private void startSearch(int intoFrom) {
        Intent intent = new Intent(this, MainSearchActivity.class);
        // Forwards the city extra this screen was opened with, and starts the search with empty
        // text.
        intent.putExtra("city", getIntent().getStringExtra("city"));
        intent.putExtra("searchContent", "");
        intent.putExtra("intoFrom", intoFrom);
        // 785 is the code that onActivityResult matches to reload the list after the search screen
        // returns.
        startActivityForResult(intent, 785);
    }

    /**
     * @param titles 选项
     * @param title  标题
     * @param position 家-1 或者 公司-2，其他保存点为列表下标
     */

    private void showActionSheet(String[] titles, String title, int position) {
        final a_2 sheet = new a_2(MoreMarkPointActivity.this, titles, null);
        sheet.d(Color.parseColor("#F0F6FF"));
        sheet.a(Color.parseColor("#F7F9FF")).c(Color.WHITE);
        sheet.e(Color.parseColor("#333333")).a(16f);
        sheet.a(title).b(Color.parseColor("#4287FF"));
        sheet.a(new b_2() {
            @Override
            public void a(AdapterView<?> parent, View view, int itemIndex, long id) {
                // The branch is chosen by the title text, not by position. For example, a home
                // sheet with no home set has only "添加地址" at index 0, which goes to startSearch(1).
                if (title.equals("家") || title.equals("公司")) {
                    switch (itemIndex) { // 确定家/公司地址之后的操作
                        case 0: //修改
                            startSearch(position);
                            sheet.dismiss();
                            break;
                        case 1: // 删除
                            // position 1 deletes by homeId and any other value by companyId; both
                            // ids come from the last loadData.
                            if (position == 1) {
                                deletePosition(homeId);
                            } else {
                                deletePosition(companyId);
                            }

                            sheet.dismiss();
                            break;
                    }
                } else {
                    switch (itemIndex) { // 设为家、公司、备注名、删除
                        case 0: // 设为家
                            // type "0" makes the point home and "1" makes it company; the empty
                            // name is not sent, since updatePosition adds name only for type "2".
                            updatePosition(position, "", "0");
                            sheet.dismiss();
                            break;
                        case 1: // 设为公司
                            updatePosition(position, "", "1");
                            sheet.dismiss();
                            break;
                        case 2: // 设置备注名
                            showNoteDialog(position);
                            sheet.dismiss();
                            break;
                        case 3: // 删除
                            // A list point is deleted by its own id, read from otherPoints at the
                            // row index.
                            deletePosition(String.valueOf(otherPoints.get(position).getId()));
                            sheet.dismiss();
                            break;
                    }
                }
            }
        });
        ActionSheetHelper.setup(sheet);
        sheet.show();
    }

    /**
     * @desc  修改备注名
     */
    private void showNoteDialog(final int position) {
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(MoreMarkPointActivity.this);
        final ViewGroup group = (ViewGroup) inflater.inflate(
                R.layout.dialog_input__notes, null);
        // The inflated view has no parent, so it gets explicit layout params: full width and
        // wrapped height.
        group.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText noteEditText = (EditText) group.findViewById(R.id.dialog_note_edit_text);
        final Button cancelButton = (Button) group.findViewById(R.id.btn_cancel);
        final Button okButton = (Button) group.findViewById(R.id.btn_ok);

        noteEditText.setFocusable(true);
        noteEditText.setFocusableInTouchMode(true);
        // Focus is taken before the dialog is shown, so the keyboard request below reaches this
        // field.
        noteEditText.requestFocus();

        final Dialog dialog = new Dialog(MoreMarkPointActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(group);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input is rejected with a toast, and the dialog stays open until
                // a non-blank name is entered; the trimmed text is what is sent.
                if (TextUtils.isEmpty(noteEditText.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "请输入备注名");
                } else {
                    updatePosition(position, noteEditText.getText().toString().trim(), "2"); // 设置备注名
                    dialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Posting to the edit text's queue runs the forced keyboard request after the dialog has
        // been shown and laid out.
        noteEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        });

        // Window settings are applied after show: a transparent background, full width and wrapped
        // height, with 50 px side padding and 400 px bottom padding, which lift the centred box
        // above the middle of the screen.
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(50, 0, 50, 400);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * @desc  修改保存点
     */
    private void updatePosition(int position, String name, String type) {
        // The loading dialog is cancelled in the callback on both success and failure.
        final Dialog loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载……");
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();

        // positionId is always read from otherPoints, so position here must be a list index, never
        // the 1 and 2 codes used for home and company.
        params.put("positionId", String.valueOf(otherPoints.get(position).getId()));
        params.put("type", type);
        // Only renaming sends the address, coordinates and new name; setting a point as home or
        // company sends just its id and type.
        if (type.equals("2")) { // 设置备注名
            params.put("address", otherPoints.get(position).getAddress());
            params.put("latitude", String.valueOf(otherPoints.get(position).getLatitude()));
            params.put("longitude", String.valueOf(otherPoints.get(position).getLongitude()));
            params.put("name", name);
        }

        TravelApi.updatePosition(params, new OnResultCallback() {
            @Override
            public void onResult(String s, Object o) {
                // The callback signals success with the string "true"; for any other value the
                // object is cast to String and shown as the message.
                if (s.equals("true")) {
                    loadData();
                } else {
                    ToastUtil.showShortToast(getApplicationContext(), (String) o);
                }
                loadingDialog.cancel();
            }
        });
    }

    /**
     * @desc 删除位置
     */
    private void deletePosition(final String positionId) {
        final Dialog dialog = DialogUtils.createLoadingDialog(this, "正在处理……");
        dialog.show();

        // Posts the delete with the logged-in uid and token built in getParams below; the result
        // object's flag decides between a reload and showing its message.
        JsonRequest jsonRequest = new JsonRequest("https://api.example/api/opo/V3/user/position/delPosition", ResultResponse.class,
                new Response.Listener<ResultResponse>() {

                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.getResult()) {
                            loadData();
                        } else {
                            ToastUtil.showShortToast(getApplicationContext(), response.getMessage());
                        }
                        // The dialog is cancelled on every path, in both this listener and the
                        // error listener.
                        dialog.cancel();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(getApplicationContext(), "");
                        dialog.cancel();
                    }
                }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("positionId", positionId);
                return map;
            }
        };
        // 8000 ms initial timeout, one retry and backoff multiplier 1.0, so Volley waits 8000 ms
        // on the first try and 8000 + 8000 × 1.0 = 16000 ms on the retry.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        // The request goes onto the application-wide Volley queue held by FWApplication.
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }


    /**
     * @desc 请求列表数据
     */
    public void loadData() {
        final Dialog loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载……");
        loadingDialog.show();

        TravelApi.queryPositionList("", new OnResultCallback() {
            @Override
            public void onResult(String s, Object o) {
                if (s.equals("true")) {
                    SearchMarkPointResponse.DataBean data = (SearchMarkPointResponse.DataBean) o;
                    otherPoints.clear();

                    // Both slots are reset and then taken from the response, where either may be
                    // null; a null slot clears its address text and sets its id to "-1".
                    homeAddressBean = null;
                    companyAddressBean = null;

                    homeAddressBean = data.getHome();
                    companyAddressBean = data.getCompany();
                    // otherPoints now refers to the server's list, and size() is called on it
                    // below, so getOther is expected to return a list even when there are no other
                    // points.
                    otherPoints = data.getOther();

                    if (homeAddressBean != null) {
                        tvHomeAddress.setText(homeAddressBean.getAddress());
                        homeId = String.valueOf(homeAddressBean.getId());
                    } else {
                        homeId = "-1";
                        tvHomeAddress.setText("");
                    }

                    if (companyAddressBean != null) {
                        tvCompanyAddress.setText(companyAddressBean.getAddress());
                        companyId = String.valueOf(companyAddressBean.getId());
                    } else {
                        companyId = "-1";
                        tvCompanyAddress.setText("");
                    }

                    // With no other points the adapter keeps its earlier data, but the list and
                    // its hint are hidden.
                    if (otherPoints.size() > 0) { // 保存点
                        adapter.setData(otherPoints);
                        mListView.setVisibility(View.VISIBLE);
                        tvOtherHint.setVisibility(View.VISIBLE);
                    } else { // 没有数据的时候不显示
                        mListView.setVisibility(View.GONE);
                        tvOtherHint.setVisibility(View.GONE);
                    }

                } else {
                    // On failure the server message is shown and the screen is cleared the same
                    // way as for an empty result.
                    ToastUtil.showShortToast(getApplicationContext(), (String) o);
                    homeId = "-1";
                    companyId = "-1";
                    tvHomeAddress.setText("");
                    tvCompanyAddress.setText("");
                    mListView.setVisibility(View.GONE);
                    tvOtherHint.setVisibility(View.GONE);
                }
                // Cancelled once, after either branch has updated the screen.
                loadingDialog.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 785 reloads; a cancelled search leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 785: // 搜索发送数据成功以后刷新请求保存点列表数据
                    loadData();
                    break;
            }
        }
    }
}
