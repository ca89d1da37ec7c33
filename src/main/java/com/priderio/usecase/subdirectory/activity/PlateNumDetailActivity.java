/*
 * Shows one car's payment bindings and lets the user bind or unbind a payment method and turn
 * password-free payment on or off. initView reads the carId extra and calls loadDetail, whose
 * response stores detail, sets the plate and overall status, and gives the signed or password-free
 * entries to PlateNumDetailAdapter as payList. A row tap opens a one-item menu that calls
 * openNoPwdPay or closeNoPwdPay with that row's payList index. The add and cancel buttons fill
 * selectedPays for a bottom dialog drawn by PlateNumDetailAddAdapter. Binding and enabling return
 * through PayHtmlActivity, and a RESULT_OK from it reloads the detail.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.b.b_2;
import com.priderio.supports.IsBeinListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.PlateNumDetailResponse;
import com.priderio.usecase.subdirectory.bean.SecretFreeSignResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.DialogHelper;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the loaded state shared by the two list adapters, the dialogs and the four request
 * methods. Both adapters are inner classes that read payList and selectedPays directly instead of
 * keeping copies.
 */
public class PlateNumDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.plate_number_detail_list_view) IsBeinListView lvPayType;
    @InjectView(R.id.plate_number_detail_plate) TextView tvPlate;
    @InjectView(R.id.plate_number_detail_status) TextView tvStatus;
    private PlateNumDetailAdapter adapter;
    /**
     * Rows of the main list, replaced as a whole by PlateNumDetailAdapter.setData. A list position
     * is also an index into this list, which openNoPwdPay and closeNoPwdPay rely on.
     */
    private List<PlateNumDetailResponse.DataBean.PayListBean> payList = new ArrayList<>();
    /**
     * Candidates for the add/cancel dialog. They are rebuilt on each button press from detail's
     * full pay list and read live by PlateNumDetailAddAdapter.
     */
    private List<PlateNumDetailResponse.DataBean.PayListBean> selectedPays = new ArrayList<>();
    /**
     * Set only by a successful detail response. The add and cancel paths do nothing while it is
     * null; the toggle paths need a loaded detail.
     */
    private PlateNumDetailResponse.DataBean detail;
    /**
     * Taken from the "carId" intent extra in initView and sent only by loadDetail's parameters.
     */
    private String carId;
    /**
     * Replaced on every loadDetail call and cancelled by either of that request's listeners.
     */
    private Dialog loadingDialog;

    /**
     * ButterKnife.inject must follow setContentView because the view lookups search the content
     * just set. initView then needs the injected tvTitle and lvPayType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_num_detail);
        ButterKnife.inject(this);
        setupActivity(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("开通详情");
        carId = getIntent().getStringExtra("carId");
        // loadDetail only queues the request. Its success listener calls adapter.setData, so the
        // adapter assigned just below must exist before the response is delivered.
        loadDetail();
        adapter = new PlateNumDetailAdapter(PlateNumDetailActivity.this);
        lvPayType.setAdapter(adapter);
        lvPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row that is already password-free gets the close item with type "2", and any
                // other row gets the open item with type "1". The row position is passed on as the
                // payList index.
                if (payList.get(position).isNoPwd()) {
                    String [] mItems=new String[]{"关闭免密支付"};
                    showPayTypeDialog(mItems,"2",position);
                }else {
                    String [] mItems=new String[]{"开通免密支付"};
                    showPayTypeDialog(mItems,"1",position);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.plate_number_detail_add, R.id.plate_number_detail_cancel})
    public void onClick(View view) {
        // One handler serves the three ButterKnife-bound views, which it tells apart by id.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.plate_number_detail_add:
                if (detail == null) break;
                // Add offers every entry of the full pay list that is not yet signed, not just the
                // filtered payList. For example, with entries signed, unsigned and signed, only
                // the second is offered.
                selectedPays.clear();
                for (int i = 0; i < detail.getPayList().size(); i++) {
                    if(!detail.getPayList().get(i).isSign()){
                        // The same bean objects as in detail are added, so a checked flag set in
                        // the dialog stays on them the next time the dialog opens.
                        selectedPays.add(detail.getPayList().get(i));
                    }
                }
                // When there is nothing to offer, a toast is shown instead of an empty dialog.
                if(selectedPays.size()==0){
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "没有更多支付方式了！");
                }else{
                    showPayDialog("add");
                }
                break;
            case R.id.plate_number_detail_cancel:
                if (detail == null) break;
                // Cancel offers the complementary set: every signed entry, which the dialog then
                // unbinds.
                selectedPays.clear();
                for (int i = 0; i < detail.getPayList().size(); i++) {
                    if(detail.getPayList().get(i).isSign()){
                        selectedPays.add(detail.getPayList().get(i));
                    }
                }
                if(selectedPays.size()==0){
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "没有更多支付方式了！");
                }else{
                    showPayDialog("cancel");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a bottom-anchored dialog listing selectedPays. A type of "cancel" unbinds the checked
     * entry, and any other value (the add button passes "add") binds it. selectedPays must be
     * non-empty, which onClick ensures.
     */
    private void showPayDialog(final String type){
        final Dialog dialog = new Dialog(this);
        ViewGroup viewContent = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_plate_num_add_payment, null);
        viewContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvOpen = (TextView) viewContent.findViewById(R.id.dialog_plate_num_add_open);
        TextView tvTop = (TextView) viewContent.findViewById(R.id.dialog_plate_num_add_top);
        IsBeinListView listView = (IsBeinListView) viewContent.findViewById(R.id.dialog_plate_num_add_list_view);
        // Only cancel mode changes the title, button text and button color. Add mode keeps the
        // texts from the layout.
        if(type.equals("cancel")){
            tvTop.setText("解除绑定");
            tvOpen.setText("解除");
            tvOpen.setTextColor(getResources().getColor(R.color.pda_text_333333));
        }
        // The adapter reads selectedPays directly, so the list must already be filled when the
        // dialog is built.
        listView.setAdapter(new PlateNumDetailAddAdapter(PlateNumDetailActivity.this));
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last checked entry wins, and if none is checked, check stays 0 and the first
                // entry is used. For example, three entries with only index 2 checked send index
                // 2's payId, and three unchecked entries send index 0's.
                int check = 0;
                for (int i = 0; i < selectedPays.size(); i++)
                    if(selectedPays.get(i).isChecked()){
                        check = i;
                    }
                final String payId = String.valueOf(selectedPays.get(check).getPayId());
                if(type.equals("cancel")){
                    cancelPay(payId);
                }else{
                    // Binding goes through TravelApi with detail's car number. A result of "true"
                    // carries a SecretFreeSignResponse.DataBean whose data, request URL and return
                    // URL go to PayHtmlActivity; any other result carries a message string that is
                    // shown as a toast.
                    TravelApi.openSecretFreeSign(detail.getCarNumber(), payId, new OnResultCallback() {
                        @Override
                        public void onResult(String result, Object object) {
                            if(result.equals("true")){
                                SecretFreeSignResponse.DataBean response = (SecretFreeSignResponse.DataBean) object;
                                Intent intent = new Intent();
                                intent.setClass(PlateNumDetailActivity.this, PayHtmlActivity.class);
                                intent.putExtra("payData", response.getJsonData());
                                intent.putExtra("payUrl", response.getReqUrl());
                                intent.putExtra("returnUrl", response.getReturnUrl());
                                intent.putExtra("operationFrom", "sign");
                                // Request code 593 is shared with openNoPwdPay, so
                                // onActivityResult reloads the detail after either.
                                startActivityForResult(intent, 593);
                            }else{
                                Toast.makeText(getApplicationContext(), (String) object, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                // The dialog closes as soon as the request is issued, without waiting for its
                // result.
                dialog.cancel();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewContent);
        // The window gets a transparent background, spans the full width and sits at the bottom,
        // so only the inflated layout is visible.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(1, 0, 1, 0);
        // The navigation bar is hidden once when the dialog is built. The listener below
        // re-applies hiding flags whenever the system UI visibility changes, for example when the
        // bar comes back after a touch.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions=View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                // IMMERSIVE_STICKY exists only from API 19, so older versions add LOW_PROFILE
                // instead.
                if (Build.VERSION.SDK_INT >= 19) {
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
        dialog.show();
    }

    /**
     * Dialog list adapter over the activity's selectedPays. Its count and items always match that
     * list as it stands when the list view asks.
     */
    class PlateNumDetailAddAdapter extends BaseAdapter {
        private Context context;

        public PlateNumDetailAddAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return selectedPays.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedPays.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when there is no view to recycle. The holder kept as the tag
            // spares repeated view lookups on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_plate_add_payment, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only payIds 1, 2 and 3 set an icon and label, and any other id sets neither.
            if(selectedPays.get(position).getPayId() == 3){ //甘肃一卡通
                holder.ivIcon.setImageResource(R.drawable.pay_type_w);
                holder.tvContent.setText("甘肃一卡通");
            }else if(selectedPays.get(position).getPayId() == 1){ //招行一网通
                holder.ivIcon.setImageResource(R.drawable.pay_type_z);
                holder.tvContent.setText("招行一网通");
            }else if(selectedPays.get(position).getPayId() == 2){ //龙支付
                holder.ivIcon.setImageResource(R.drawable.pay_type_l);
                holder.tvContent.setText("龙支付");
            }
            // The check image follows the bean's checked flag, so redrawing after a change is
            // enough to move it.
            if(selectedPays.get(position).isChecked()){
                holder.ivCheck.setImageResource(R.drawable.invoice_check_box_true);
            }else{
                holder.ivCheck.setImageResource(R.drawable.invoice_check_box_false);
            }
            // A new listener is attached on every bind so that it captures this bind's position.
            // Checking an unchecked row clears every flag first, so at most one entry is checked.
            // Tapping the checked row does nothing, so the choice can be moved but never removed.
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!selectedPays.get(position).isChecked()){
                        for (int i = 0; i < selectedPays.size(); i++)
                            selectedPays.get(i).setChecked(false);
                        selectedPays.get(position).setChecked(true);
                        // The redraw updates both the new and the previously checked row's images.
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }

        /**
         * Its fields are filled by the generated ViewInjector when the holder is constructed.
         */
        public final class ViewHolder {
            @InjectView(R.id.item_dialog_plate_add_payment_icon) ImageView ivIcon;
            @InjectView(R.id.item_dialog_plate_add_payment_content) TextView tvContent;
            @InjectView(R.id.item_dialog_plate_add_payment_check) ImageView ivCheck;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    // 开通/关闭免密支付的操作选项
    private void showPayTypeDialog(final String[] mItems, final String type, final int position) {
        // mItems holds one entry, so only menu index 0 acts. type "1" opens and type "2" closes
        // password-free payment for the payList row given by position.
        final com.flyco.dialog.d.a_2 dialog = new com.flyco.dialog.d.a_2(this, mItems, null);
        dialog.a(false);
        dialog.e(Color.parseColor("#4287FF"));
        dialog.a(18.0F);
        dialog.a(new b_2() {
            @Override
            public void a(AdapterView<?> parent, View view, int position1, long id) {
                // position1 is the tapped menu item, while position is the list row captured from
                // the item click. The menu is dismissed only after a request has been queued.
                if(type.equals("1")){
                    switch (position1) {
                        case 0:
                            openNoPwdPay(position);
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }else if(type.equals("2")){
                    switch (position1) {
                        case 0:
                            closeNoPwdPay(position);
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        DialogHelper.setUp(dialog);
        dialog.show();
    }

    /**
     * Fetches the car's detail and refreshes the header and the main list. It is called from
     * initView, after closeNoPwdPay succeeds, and after a RESULT_OK return for request code 593.
     * The loading dialog stays up until either listener runs.
     */
    public void loadDetail(){
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        loadingDialog.show();
        JsonRequest<PlateNumDetailResponse> request = new JsonRequest(
                "https://service.example/api/core/CarNumberPay/doQueryDetail", PlateNumDetailResponse.class, new Response.Listener<PlateNumDetailResponse>() {
            @Override
            public void onResponse(PlateNumDetailResponse response) {
                // A successful result is the only place detail is assigned, which enables the add
                // and cancel buttons.
                if (response.isResult()) {
                    detail = response.getData();
                    tvPlate.setText(response.getData().getCarNumber());
                    // The header shows the opened status if at least one entry is password-free,
                    // and the not-opened status only when none is.
                    boolean no = false;
                    for (int i = 0; i < response.getData().getPayList().size(); i++) {
                        if (response.getData().getPayList().get(i).isNoPwd()) {
                            no = true;
                        }
                    }
                    if(no){
                        tvStatus.setText("已开通");
                        tvStatus.setTextColor(Color.parseColor("#3ADA6E"));
                        tvStatus.setBackgroundResource(R.drawable.edit_bgd_4_3ada6e);
                    }else{
                        tvStatus.setText("未开通");
                        tvStatus.setTextColor(Color.parseColor("#FF4F4F"));
                        tvStatus.setBackgroundResource(R.drawable.edit_bgd_4_ff4f4f);
                    }
                    // The main list keeps only entries that are signed or password-free; unsigned
                    // ones are reached through the add button. For example, A signed, B neither
                    // and C password-free gives [A, C].
                    List<PlateNumDetailResponse.DataBean.PayListBean> list = new ArrayList<>();
                    for (int i = 0; i < response.getData().getPayList().size(); i++) {
                        if(response.getData().getPayList().get(i).isSign() || response.getData().getPayList().get(i).isNoPwd()){
                            list.add(response.getData().getPayList().get(i));
                        }
                    }
                    adapter.setData(list);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The loading dialog is cancelled after either result, and the error listener
                // below cancels it too.
                loadingDialog.cancel();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.cancel();
                Toast.makeText(getApplicationContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            // This overrides the comparison Volley's queue uses to order requests, and reports
            // equality with any other request. The three request methods below repeat the same
            // override.
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("carId", carId);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    //解除绑定接口
    public void cancelPay(final String payId){
        // Unbinds payId for detail's car number, and getParams reads detail, so it must be loaded.
        // On success the activity finishes with RESULT_OK instead of reloading. Both outcomes show
        // the server's message.
        JsonRequest<ResultResponse> request = new JsonRequest(
                "https://service.example/api/core/CarNumberPay/doClose", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("carNumber", detail.getCarNumber());
                map.put("payId", payId);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    //开通免密支付
    public void openNoPwdPay(final int position){
        // position is a main-list row, which indexes payList directly. The payId is read now, when
        // the request is built, not when getParams runs.
        final String payId = String.valueOf(payList.get(position).getPayId());
        JsonRequest<SecretFreeSignResponse> request = new JsonRequest(
                "https://service.example/api/core/CarNumberPay/doOpenNoPwd", SecretFreeSignResponse.class, new Response.Listener<SecretFreeSignResponse>() {
            @Override
            public void onResponse(SecretFreeSignResponse response) {
                // Enabling needs PayHtmlActivity, so success launches it with operationFrom
                // "openNoPwdPay". The reload comes later from onActivityResult when the page
                // returns RESULT_OK.
                if (response.isResult()) {
                    Intent intent = new Intent(PlateNumDetailActivity.this, PayHtmlActivity.class);
                    intent.putExtra("payData", response.getData().getJsonData());
                    intent.putExtra("payUrl", response.getData().getReqUrl());
                    intent.putExtra("returnUrl", response.getData().getReturnUrl());
                    intent.putExtra("operationFrom", "openNoPwdPay");
                    startActivityForResult(intent, 593);
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("carNumber", detail.getCarNumber());
                map.put("payId", payId);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    //关闭免密支付
    public void closeNoPwdPay(final int position){
        // Closing needs no web step. A successful result shows the message and calls loadDetail
        // directly, which recolors the header and the rows.
        final String payId = String.valueOf(payList.get(position).getPayId());
        JsonRequest<ResultResponse> request = new JsonRequest(
                "https://service.example/api/core/CarNumberPay/doCloseNoPwd", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    loadDetail();
                } else {
                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("carNumber", detail.getCarNumber());
                map.put("payId", payId);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Main list adapter backed by the activity's payList field. Because setData swaps that field,
     * the rows and the indexes used by openNoPwdPay and closeNoPwdPay always refer to the same
     * list.
     */
    class PlateNumDetailAdapter extends BaseAdapter {
        private Context context;

        public PlateNumDetailAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<PlateNumDetailResponse.DataBean.PayListBean> data){
            // clear empties the list that payList referred to before, and the passed list then
            // becomes payList itself rather than a copy, so later changes to it show in the
            // adapter.
            payList.clear();
            payList = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return payList.size();
        }

        @Override
        public Object getItem(int position) {
            return payList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_plate_num_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // This uses the same payId-to-icon mapping as the dialog adapter; the branches are
            // only checked in a different order.
            if(payList.get(position).getPayId() == 1){ //招行一网通
                holder.ivIcon.setImageResource(R.drawable.pay_type_z);
                holder.tvContent.setText("招行一网通");
            }else if(payList.get(position).getPayId() == 2){ //龙支付
                holder.ivIcon.setImageResource(R.drawable.pay_type_l);
                holder.tvContent.setText("龙支付");
            }else if(payList.get(position).getPayId() == 3){ //甘肃一卡通
                holder.ivIcon.setImageResource(R.drawable.pay_type_w);
                holder.tvContent.setText("甘肃一卡通");
            }
            // A row's status depends only on its password-free flag, not on whether the entry is
            // signed.
            if(payList.get(position).isNoPwd()){
                holder.tvStatus.setText("已开通");
                holder.tvStatus.setTextColor(Color.parseColor("#3ADA6E"));
            }else{
                holder.tvStatus.setText("未开通免密");
                holder.tvStatus.setTextColor(Color.parseColor("#FF4F4F"));
            }
            return convertView;
        }

        public final class ViewHolder {
            @InjectView(R.id.item_plate_num_detail_icon) ImageView ivIcon;
            @InjectView(R.id.item_plate_num_detail_title) TextView tvContent;
            @InjectView(R.id.item_plate_num_detail_status) TextView tvStatus;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Only a RESULT_OK for request code 593 triggers a reload. A cancelled or failed payment page
     * leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 593: //开通成功之后
                    loadDetail();
                    break;
                default:
                    break;
            }
    }

}
