/*
 * Collects what a user wants to pay, either a parking-space rent or a management fee, asks the
 * server for a discounted quote, and then places an Alipay or WeChat order for the quoted amount.
 * Clicks reach onClick, which validates the form in a fixed order and then opens helper screens,
 * shows the month picker, or starts a quote through loadDiscounts; choices come back through
 * onActivityResult and the room picker listener. The choices and the last quote are kept in fields
 * such as moneyType, chargeType, selectedMonths, the room parts, amount, errorMessage and
 * discountReady. A click or edit that can change the price clears discountReady, and only a
 * successful quote sets it again. Alipay results return through paymentHandler, and WeChat results
 * return through onActivityResult.
 */
package com.priderio.usecase.travel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.alipay.PayResult;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.travel.wxapi.WXPayEntryActivity;
import com.priderio.usecase.subdirectory.activity.ChooseMyCarActivity;
import com.priderio.usecase.subdirectory.activity.LeaseRemindingActivity;
import com.priderio.usecase.subdirectory.adapter.ChooseMonthAdapter;
import com.priderio.usecase.subdirectory.bean.ChooseMonthResponse;
import com.priderio.usecase.subdirectory.bean.DiscountInfoResponse;
import com.priderio.usecase.subdirectory.bean.DiscountsResponse;
import com.priderio.usecase.subdirectory.bean.SearchPropertyListResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.bean.WeChatResponse;
import com.priderio.usecase.travel.common.KeyRadioGroupV1;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnStringResultListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity registers itself as the payment radio group's listener, so onCheckedChanged keeps
 * payType in step with the checked button.
 */
public class MonthlyRendPaymentActivity extends BaseActivity implements KeyRadioGroupV1.OnCheckedChangeListener{

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_manager)
    TextView tvManager;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.search_property_tv)
    TextView tvSearchProPerty;
    @InjectView(R.id.choose_car_tv)
    TextView  tvChooseCar;
    @InjectView(R.id.choose_room_num_tv)
    TextView  tvChooseRoomNum;
    @InjectView(R.id.property_cost_tv)
    TextView tvPropertyCost;
    @InjectView(R.id.property_hint_tv)
    TextView tvPropertyHint;
    @InjectView(R.id.hint_tv)
    TextView tvHint;
    @InjectView(R.id.rent_agreement_iv)
    ImageView ivRentAgreement;
    @InjectView(R.id.recharge_radiogroup)
    KeyRadioGroupV1 rechargeRadiogroup;

    @InjectView(R.id.choose_car_lin)
    LinearLayout linAll;
    @InjectView(R.id.choose_room_num_lin)
    LinearLayout linRoomNum;
    @InjectView(R.id.ll_carseat_rent)
    LinearLayout llCarseatRent;
    @InjectView(R.id.ll_carseat_manager)
    LinearLayout llCarseatMmanager;
    @InjectView(R.id.iv_carseat_rent)
    TextView ivCarseatRent;
    @InjectView(R.id.iv_carseat_manager)
    TextView ivCarseatManager;
    @InjectView(R.id.tv_carseat_rent)
    TextView tvCarseatRent;
    @InjectView(R.id.tv_carseat_manager)
    TextView tvCarseatManager;
    @InjectView(R.id.lin_property)
    LinearLayout linProperty;
    @InjectView(R.id.lin_manager)
    LinearLayout linmanager;
    @InjectView(R.id.property_month_tv)
    TextView tvMoth;
    @InjectView(R.id.property_year_tv)
    TextView tvYear;
    @InjectView(R.id.manager_month_tv)
    TextView tvMangerMoth;
    @InjectView(R.id.manager_year_tv)
    TextView tvMangerYear;
    @InjectView(R.id.input_car_seat_num_lin)
    LinearLayout linCarSeatNum;
    @InjectView(R.id.input_car_seat_num)
    EditText etCarSeatNum;
    @InjectView(R.id.choose_room_name_lin)
    LinearLayout  linCarSeatName;
    @InjectView(R.id.choose_room_name_tv)
    EditText etCarSeatName;
    @InjectView(R.id.choose_room_phone_lin)
    LinearLayout linCarSeatPhone;
    @InjectView(R.id.remind_term_lin)
    LinearLayout linRemindTerm;
    @InjectView(R.id.choose_room_phone_tv)
    EditText etCarSeatPhone;

    /**
     * Code that reads this runs only after tvSearchProPerty has been checked as non-empty, or
     * directly after the field is assigned, and that text is set only where this field is
     * assigned.
     */
    private SearchPropertyListResponse.DataBean property;
    private String managerHint;
    /**
     * managerCost/managerHint and rentCost/rentHint cache the last quote text for each payment
     * kind, so switching tabs can show the earlier quote again; each pair stays null until a quote
     * of its kind succeeds.
     */
    private String managerCost;
    private String rentHint;
    private String rentCost;
    private com.youth.picker.a_2 picker;  // 房号选取器
    /**
     * Holds the message of the last failed quote; the value "525" makes the submit button reopen
     * the whitelist dialog, and a successful quote empties it again.
     */
    private String errorMessage = "";
    private String moneyType = "1";  // 1: 车位租赁    2: 车位管理
    private String payType = "2"; // 1:微信   2:支付宝   3:银联
    private String agreementFlag = "0"; // 0:未同意     1:同意
    /**
     * Set to true only when loadDiscounts succeeds and cleared by the clicks and edits that change
     * the quote inputs; submit refuses to order while it is false.
     */
    private boolean discountReady = false;

    @OnClick({R.id.back, R.id.search_property_lin, R.id.ll_carseat_rent, R.id.ll_carseat_manager,
            R.id.choose_car_lin, R.id.choose_room_num_lin, R.id.property_month_tv, R.id.property_year_tv,
            R.id.manager_month_tv, R.id.manager_year_tv, R.id.rent_agreement_iv, R.id.rent_agreement_tv,
            R.id.monthly_rent_payment_ok, R.id.tv_right, R.id.remind_term_lin,R.id.iv_remind_term_del})
    public void onClick(View view) {
        // One Intent is created up front and reused by whichever case starts another screen; the
        // other cases ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.remind_term_lin:  //设置续租提醒
                intent.setClass(this, LeaseRemindingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_remind_term_del:  //去除续租提醒
                linRemindTerm.setVisibility(View.GONE);
                break;
            case R.id.search_property_lin:
                // The flag is cleared here because onActivityResult does not clear it when the new
                // property arrives, and a different property needs a fresh quote.
                discountReady = false;
                intent.setClass(this, SearchPropertyActivity.class);
                // Request code 257 is matched in onActivityResult, which reads the chosen property
                // from the returned Intent.
                startActivityForResult(intent, 257);
                break;
            case R.id.ll_carseat_rent:
                discountReady = false;
                // Switching to rent shows the rent options and shows the cached rent quote again
                // if there is one, but the flag stays false, so the user must request a new quote
                // before paying.
                moneyType = "1";
                tvCarseatRent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCarseatRent.setTextColor(getResources().getColor(R.color.pda_text_main_blue));
                tvCarseatManager.setTextColor(getResources().getColor(R.color.pda_text_333333));
                tvCarseatManager.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivCarseatRent.setVisibility(View.VISIBLE);
                ivCarseatManager.setVisibility(View.GONE);
                linProperty.setVisibility(View.VISIBLE);
                linmanager.setVisibility(View.GONE);
                if (rentCost != null && rentHint != null) {
                    tvPropertyCost.setVisibility(View.VISIBLE);
                    tvPropertyHint.setVisibility(View.VISIBLE);
                    tvPropertyCost.setText(rentCost);
                    tvPropertyHint.setText(rentHint);
                } else {
                    tvPropertyCost.setVisibility(View.GONE);
                    tvPropertyHint.setVisibility(View.GONE);
                }
                // The seat number input is hidden in rent mode and shown in management mode;
                // submit asks for it only when moneyType is "2".
                linCarSeatNum.setVisibility(View.GONE);
                break;
            case R.id.ll_carseat_manager:
                discountReady = false;
                moneyType = "2";
                tvCarseatManager.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCarseatManager.setTextColor(getResources().getColor(R.color.pda_text_main_blue));
                tvCarseatRent.setTextColor(getResources().getColor(R.color.pda_text_333333));
                tvCarseatRent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivCarseatRent.setVisibility(View.GONE);
                ivCarseatManager.setVisibility(View.VISIBLE);
                linmanager.setVisibility(View.VISIBLE);
                linProperty.setVisibility(View.GONE);
                if (managerCost != null && managerHint != null) {
                    tvPropertyCost.setVisibility(View.VISIBLE);
                    tvPropertyHint.setVisibility(View.VISIBLE);
                    tvPropertyCost.setText(managerCost);
                    tvPropertyHint.setText(managerHint);
                } else {
                    tvPropertyCost.setVisibility(View.GONE);
                    tvPropertyHint.setVisibility(View.GONE);
                }
                linCarSeatNum.setVisibility(View.VISIBLE);
                break;
            case R.id.choose_car_lin:
                discountReady = false;
                intent.setClass(this,ChooseMyCarActivity.class);
                // Request code 1045 pairs with the branch in onActivityResult that copies the
                // returned car number into tvChooseCar.
                startActivityForResult(intent,1045);
                break;
            case R.id.choose_room_num_lin:
                // The room picker opens only after property, name and phone are filled in; the
                // first missing item shows a toast and stops the checks.
                if (TextUtils.isEmpty(tvSearchProPerty.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请先选择物业公司");
                } else if (TextUtils.isEmpty(etCarSeatName.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (TextUtils.isEmpty(etCarSeatPhone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else {
                    discountReady = false;
                    // picker is built once by initPicker during initView, so it exists before any
                    // click can reach here.
                    picker.a(linRoomNum);
                }
                break;
            case R.id.property_month_tv:
                // These checks match the submit checks except that car and seat number are
                // skipped; the room check applies only when the property type is "1", the same
                // condition under which the room parts are sent.
                discountReady = false;
                if (TextUtils.isEmpty(tvSearchProPerty.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请先选择物业公司");
                } else if (TextUtils.isEmpty(etCarSeatName.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (TextUtils.isEmpty(etCarSeatPhone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (String.valueOf(property.getType()).equals("1")
                        && TextUtils.isEmpty(tvChooseRoomNum.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else {
                    // The dialog call returns at once and chargeType is set right after it, before
                    // the user can tap complete, so the loadDiscounts call inside the dialog sees
                    // "1" and sends the months.
                    showMonthPicker();  // 选择要缴费的月份
                    chargeType = "1";
                }
                break;
            case R.id.property_year_tv:
                discountReady = false;
                if (TextUtils.isEmpty(tvSearchProPerty.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请先选择物业公司");
                } else if (TextUtils.isEmpty(etCarSeatName.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (TextUtils.isEmpty(etCarSeatPhone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (String.valueOf(property.getType()).equals("1")
                        && TextUtils.isEmpty(tvChooseRoomNum.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else {
                    // The year button is highlighted here, but the month highlight is applied only
                    // when the dialog's complete button is tapped, so a month pick that never
                    // completes leaves the earlier highlight in place.
                    tvMoth.setTextColor(getResources().getColor(R.color.pda_text_333333));
                    tvYear.setTextColor(getResources().getColor(R.color.white));
                    tvMoth.setBackgroundResource(R.drawable.edit_bgd_4_ffffff);
                    tvYear.setBackgroundResource(R.drawable.button_bgd_4_4287ff);
                    // chargeType must be set before loadDiscounts, because its getParams reads the
                    // field when the body is built; the value "2" also leaves "month" out of that
                    // body.
                    chargeType = "2";
                    loadDiscounts();
                }
                break;
            case R.id.manager_month_tv:
                discountReady = false;
                if (TextUtils.isEmpty(tvSearchProPerty.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请先选择物业公司");
                } else if (TextUtils.isEmpty(etCarSeatName.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (TextUtils.isEmpty(etCarSeatPhone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (String.valueOf(property.getType()).equals("1")
                        && TextUtils.isEmpty(tvChooseRoomNum.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else {
                    showMonthPicker();  // 选择要缴费的月份
                    chargeType = "1";
                }
                break;
            case R.id.manager_year_tv:
                discountReady = false;
                if (TextUtils.isEmpty(tvSearchProPerty.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请先选择物业公司");
                } else if (TextUtils.isEmpty(etCarSeatName.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (TextUtils.isEmpty(etCarSeatPhone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (String.valueOf(property.getType()).equals("1")
                        && TextUtils.isEmpty(tvChooseRoomNum.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else {
                    tvMangerMoth.setTextColor(getResources().getColor(R.color.pda_text_41a5ff));
                    tvMangerYear.setTextColor(getResources().getColor(R.color.white));
                    tvMangerMoth.setBackgroundResource(R.drawable.edit_bgd_1_4287ff);
                    tvMangerYear.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                    chargeType = "2";
                    loadDiscounts();
                }
                break;
            case R.id.rent_agreement_iv:
                // agreementFlag toggles between "0" and "1" together with the checkbox image;
                // submit refuses to pay while it is "0".
                if (agreementFlag.equals("1")) {
                    ivRentAgreement.setImageResource(R.drawable.travel_uncheck);
                    agreementFlag = "0";
                } else {
                    ivRentAgreement.setImageResource(R.drawable.travel_check);
                    agreementFlag = "1";
                }
                break;
            case R.id.rent_agreement_tv:
                intent.setClass(this,LawActivity.class);
                // LawActivity receives a title under "name" and a page address under "url".
                intent.putExtra("name", "租金缴费用户协议");
                intent.putExtra("url", "https://api.example/api/core/templates/static/rent.html");
                startActivity(intent);
                break;
            case R.id.monthly_rent_payment_ok:
                // The checks run in this order, and the first one that fails wins: property, name,
                // phone, room when the type is "1", car, seat number in management mode, the "525"
                // error, a current quote, and then the agreement. Only when all of them pass does
                // payType pick the order method, with amount taken from the last successful quote.
                if (TextUtils.isEmpty(tvSearchProPerty.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请先选择物业公司");
                } else if (TextUtils.isEmpty(etCarSeatName.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (TextUtils.isEmpty(etCarSeatPhone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (String.valueOf(property.getType()).equals("1")
                        && TextUtils.isEmpty(tvChooseRoomNum.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (TextUtils.isEmpty(tvChooseCar.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"");
                } else if (moneyType.equals("2") && TextUtils.isEmpty(etCarSeatNum.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(),"请输入要缴费的车位");
                } else  if (errorMessage.equals("525")) {
                    showNotWhitelistDialog();
                } else if (!discountReady) {
                    ToastUtil.show(getApplicationContext(), "");
                } else if (agreementFlag.equals("0")) {
                    ToastUtil.show(getApplicationContext(), "请确认已阅读用户协议");
                }  else {
                    // payType starts as "2", which matches the radio button checked in initView,
                    // and changes only in onCheckedChanged.
                    if (payType.equals("1")) {
                        requestWechatOrder(amount);  // 微信
                    } else if (payType.equals("2")) {
                        requestAlipayOrder(amount); //   支付宝
                    } else if (payType.equals("3")){
                        // payType "3" places no order; only a toast is shown.
                        ToastUtil.show(getApplicationContext(),"");  // 银联
                    }
                }
                break;
            case R.id.tv_right:
                intent.setClass(this, RechargeRecordActivity.class);
                intent.putExtra("property", "property");
                startActivity(intent);
                break;
        }
    }

    /**
     * The field is initialised while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main looper, and handleMessage runs on the UI thread even
     * though startAlipayPay posts from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 201 is the what value set in startAlipayPay; other values fall through to
                // default and are ignored.
                case 201: { // 支付宝
                    // PayResult is built from the raw string that PayTask.pay returned; only its
                    // status code decides which branch runs.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MonthlyRendPaymentActivity.this.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                        // After a successful payment, the user info is refreshed, and the screen
                        // closes only when checkUserInfo calls back.
                        TravelApi.checkUserInfo(MonthlyRendPaymentActivity.this.getApplicationContext(), new OnStringResultListener() {
                            @Override
                            public void onResult(String result) {
                                finish();
                            }
                        });
                    } else {
                        // Status "8000" shows only a toast and leaves the screen open; any other
                        // status shows an AlertDialog whose button just closes it.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(MonthlyRendPaymentActivity.this.getApplicationContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MonthlyRendPaymentActivity.this);
                            builder.setMessage("");
                            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {}
                            });
                            builder.show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, because the injector looks up every
        // view in the content and fails on a missing id; initView comes last because it uses the
        // injected views.
        setContentView(R.layout.activity_monthly_rend_payment);
        ButterKnife.inject(this);
        setupActivity(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("");
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        // Alipay is checked before the listener is attached, so onCheckedChanged is not called for
        // this first check, and payType relies on its initial "2" to match.
        rechargeRadiogroup.check(R.id.cb_alipay);
        rechargeRadiogroup.setOnCheckedChangeListener(this);
        initPicker();
        // A propertyDay of -1 keeps the remind-term row hidden; any other value shows it, and
        // iv_remind_term_del hides it again.
        if (LocalUserDataModel.propertyDay != -1) {  //如果不是-1，就显示续租提醒
            linRemindTerm.setVisibility(View.VISIBLE);
        }
        // The car field is filled in advance only when exactly one car number is stored; otherwise
        // the user picks one through ChooseMyCarActivity.
        if (LocalUserDataModel.getCarNumber().size() == 1) {
            tvChooseCar.setText(LocalUserDataModel.getCarNumber().get(0));
        }

        // Editing the seat number or the phone clears the current quote in afterTextChanged; the
        // other two callbacks only log.
        etCarSeatNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入过程中执行该方法", "");
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "");
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "");
                discountReady = false;
            }
        });
        etCarSeatPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入过程中执行该方法", "");
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "");
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "");
                discountReady = false;
            }
        });
    }

    /**
     * 初始化房号选择器
     */
    private void initPicker() {
        // Builds data for the four-level room picker. There are three top-level values: the first
        // has a 5-value child array, and the others have 3-value arrays. Each child value gets a
        // 3-value array, and each of those values gets a 12-value array, each map keyed by the
        // parent value.
        final String[] language = new String[]{"", "", ""};
        Map<String, String[]> secondLevel = new HashMap<>();
        for (int i = 0; i < language.length; i++) {
            if (i == 0) {
                String[] childs = {"", "", "", "", ""};
                secondLevel.put(language[i], childs);
            } else {
                String[] childs = {"", "", ""};
                secondLevel.put(language[i], childs);
            }
        }
        Map<String, String[]> thirdLevel = new HashMap<>();
        for (Map.Entry<String, String[]> entry : secondLevel.entrySet()) {
            for (int i = 0; i < secondLevel.get(entry.getKey()).length; i++) {
                String[] childs = {"", "", ""};
                thirdLevel.put(secondLevel.get(entry.getKey())[i], childs);
            }
        }
        Map<String, String[]> fourthLevel = new HashMap<>();
        for (Map.Entry<String, String[]> entry : thirdLevel.entrySet()) {
            for (int i = 0; i < thirdLevel.get(entry.getKey()).length; i++) {
                String[] childs = {"", "", "", "", "", "", "", "", "", "", "", ""};
                fourthLevel.put(thirdLevel.get(entry.getKey())[i], childs);
            }
        }
        com.youth.picker.b.a_2 data = new com.youth.picker.b.a_2();
        data.a(language);
        data.a(secondLevel); // 二级数据
        data.b(thirdLevel);  // 三级数据
        data.c(fourthLevel); // 四级数据
        data.b(800);
        data.a("", "", "" ,"");
        data.a("");
        // The picker is created here; the listener below fills tvChooseRoomNum and the tower,
        // element and roomNum fields, which the quote and order requests send when the property
        // type is "1".
        picker = new com.youth.picker.a_2(this, data);
        picker.setOnPickerClickListener(new com.youth.picker.c.a_2() {
            @Override
            public void a(com.youth.picker.b.a_2 data) {
                tvChooseRoomNum.setText(data.a());
                // Each of the three values has its last character removed before it is stored; an
                // empty value would make substring(0, -1) throw.
                tower = data.e().substring(0, data.e().length() - 1);
                element = data.f().substring(0, data.f().length() - 1);
                roomNum = data.g().substring(0, data.g().length() - 1);
                // This callback also dismisses the picker; the second callback writes the same
                // fields and leaves the picker open.
                picker.dismiss();
            }

            @Override
            public void b(com.youth.picker.b.a_2 data) {
                tvChooseRoomNum.setText(data.a());
                tower = data.e().substring(0, data.e().length() - 1);
                element = data.f().substring(0, data.f().length() - 1);
                roomNum = data.g().substring(0, data.g().length() - 1);
            }
        });
    }


    /**
     * These are request inputs shared by loadDiscounts and both order methods; they start empty
     * and are written by the picker listener, the month dialog and the month and year clicks.
     */
    private String tower = "";
    private String element = "";
    private String roomNum = "";
    private String chargeType = "";
    private String selectedMonths = "";
    /**
     * amount is written only by a successful quote and is passed unchanged to the order methods.
     */
    private String amount = "";
    private void showMonthPicker() {
        final List<ChooseMonthResponse.DataBean> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The 12 entries start at the current month. With currentMonth 11, i runs from 11 to 22,
        // giving months 11 and 12 with carId 0, then months 1 to 10 with carId set to the next
        // year.
        final int currentMonth = calendar.get(Calendar.MONTH) + 1;  //0-11  ==> + 1
        final int currentYear = calendar.get(Calendar.YEAR);
        for (int i = currentMonth; i < (currentMonth + 12); i++) {
            ChooseMonthResponse.DataBean bean = new ChooseMonthResponse.DataBean();
            if (i <= 12) {
                bean.setCarNumber((i) + "");
                bean.setNum(i);
                bean.setCarId(0);
            } else {
                bean.setCarNumber((i - 12) + "");
                bean.setNum(i - 12);  //要显示的是1-12的数字
                bean.setCarId(currentYear + 1);
            }
            months.add(bean);
        }
        ViewGroup layout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_choose_month, null);
        GridView gridView = (GridView) layout.findViewById(R.id.dialog_choose_month_grid_view);
        TextView tvComplete = (TextView) layout.findViewById(R.id.dialog_choose_month_complete);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        // The first two entries, the current month and the next one, start checked each time the
        // dialog opens.
        months.get(0).setChecked(true);  //点击选月份的时候，默认给选中一条
        months.get(1).setChecked(true);  //点击选月份的时候，默认给选中一条
        gridView.setAdapter(new ChooseMonthAdapter(this, months));
        final Dialog dialog = new Dialog(this, R.style.style_dialog);
        tvComplete.setOnClickListener(new View.OnClickListener() {  //提交选择好了的月份
            @Override
            public void onClick(View v) {
                // 把选中的月份拼接成 年份+月份 的字符串，以逗号分隔
                selectedMonths = "";
                // Checked months are joined in grid order, each as the year followed directly by
                // the month number with no zero padding, and a month below currentMonth gets the
                // next year. With currentMonth 11, checking 11, 12 and 1 gives this year plus
                // "11", this year plus "12", then next year plus "1", separated by commas. If
                // nothing is checked, the string stays empty and the quote is still requested.
                for (int i = 0; i < 12; i++) {
                    if (months.get(i).isChecked()) {
                        if (selectedMonths.length() == 0  ) {
                            if (months.get(i).getNum() < currentMonth) {
                                selectedMonths = String.valueOf(currentYear + 1) + months.get(i).getNum();
                            } else {
                                selectedMonths = String.valueOf(currentYear) + months.get(i).getNum();
                            }
                        } else {
                            if (months.get(i).getNum() < currentMonth) {
                                selectedMonths += "," + (currentYear + 1) + months.get(i).getNum() + "";
                            } else {
                                selectedMonths += "," + (currentYear) + months.get(i).getNum() + "";
                            }
                        }
                    }
                }
                dialog.dismiss();
                // The highlight follows moneyType, so only the month button of the visible tab is
                // marked once months are chosen.
                if (moneyType.equals("1")) {   // 缴租
                    tvYear.setTextColor(getResources().getColor(R.color.pda_text_333333));
                    tvMoth.setTextColor(getResources().getColor(R.color.white));
                    tvYear.setBackgroundResource(R.drawable.edit_bgd_4_ffffff);
                    tvMoth.setBackgroundResource(R.drawable.button_bgd_4_4287ff);
                } else {    // 缴纳物业管理费
                    tvMangerYear.setTextColor(getResources().getColor(R.color.pda_text_333333));
                    tvMangerMoth.setTextColor(getResources().getColor(R.color.white));
                    tvMangerYear.setBackgroundResource(R.drawable.edit_bgd_4_ffffff);
                    tvMangerMoth.setBackgroundResource(R.drawable.button_bgd_4_4287ff);
                }
                // The quote is requested after the dialog closes, and its body reads
                // selectedMonths and chargeType at build time.
                loadDiscounts();
            }
        });
        // 设置相关位置，并为dialog设置宽度
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close the dialog, so complete, which requests a quote, is the
        // close path this code provides.
        dialog.setCanceledOnTouchOutside(false);// 外部是否可以点击
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        int uiOptions;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度填充屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度设置为内容的高度
        dialogWindow.setAttributes(lp);
        uiOptions = 2;  // 隐藏导航栏
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        // Whenever the system UI visibility changes, the listener applies the hiding flags again,
        // with one value for KITKAT and later and another for older releases.
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // 导航栏再次出现时重新隐藏
                        int flags;
                        flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5378 : 1283;
                        dialog.getWindow().getDecorView().setSystemUiVisibility(flags);
                    }
                });
        dialog.show();
    }


    /**
     * 缴费  支付宝支付
     */
    public void requestAlipayOrder(final String amount) {
        // Posts the order form with payType "2". A true result hands the returned data string to
        // startAlipayPay as the order info; otherwise the server message is shown in a toast.
        final JsonRequest mJsonRequest = new JsonRequest("https://api.example/api/search/propertyManagementApply",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    startAlipayPay(response.getData());
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {

            // Returning 0 makes this request compare equal to every other request in the queue's
            // ordering.
            @Override
            public int compareTo(Object o) {
                return 0;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("payType", "2");  // 1:微信   2:支付宝   3:银联
                map.put("amount", amount);
                map.put("carNumber", tvChooseCar.getText().toString().trim());
                map.put("type", chargeType);  // 1：月缴   2：年缴
                map.put("moneyType", moneyType);  //  1: 车位租赁   2： 物业管理费
                map.put("villageId", String.valueOf(property.getVillageId()));
                // The room parts and months are added under the same conditions as in
                // loadDiscounts, so the order describes the same selection that was quoted.
                if (String.valueOf(property.getType()).equals("1")) {  // 只有该值为1，才选择房号
                    map.put("tower", tower);  // 楼栋
                    map.put("element", element);  // 单元
                    map.put("roomNum", roomNum);  // 房号
                }
                if (chargeType.equals("1")) {  //月缴要传递用户使用的月份
                    map.put("month", selectedMonths);  //缴费月份，只在type为1时才需要
                }
                map.put("managerId", String.valueOf(property.getManagerId()));
                return map;
            }
        };
        // Volley delivers both listeners on the main thread, so they can update views and start
        // activities directly.
        FWApplication.getInstance().addToRequestQueue(mJsonRequest);  //将请求加入请求队列中
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and passes its raw
     * result back to paymentHandler as message 201.
     */
    private void startAlipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MonthlyRendPaymentActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 201;
                msg.obj = result;
                paymentHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 缴费  微信支付
     */
    public void requestWechatOrder(final String amount) {
        // Uses the same form and endpoint as the Alipay order, but with payType "1" and a
        // WeChatResponse. On success, the returned data goes to WXPayEntryActivity, and its
        // RESULT_OK comes back in onActivityResult under request code 2308.
        final JsonRequest mJsonRequest = new JsonRequest("https://api.example/api/search/propertyManagementApply",
                WeChatResponse.class, new Response.Listener<WeChatResponse>() {
            @Override
            public void onResponse(WeChatResponse response) {
                if (response.isResult()) {
                    Intent intent = new Intent(MonthlyRendPaymentActivity.this, WXPayEntryActivity.class);
                    intent.putExtra("response", response.getData());
                    startActivityForResult(intent, 2308);
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {

            @Override
            public int compareTo(Object o) {
                return 0;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("payType", "1");  // 1:微信   2:支付宝   3:银联
                map.put("amount", amount);
                map.put("carNumber", tvChooseCar.getText().toString().trim());
                map.put("type", chargeType);  // 1：月缴   2：年缴
                map.put("moneyType", moneyType);  //  1: 车位租赁   2： 物业管理费
                map.put("villageId", String.valueOf(property.getVillageId()));
                if (String.valueOf(property.getType()).equals("1")) {  // 只有该值为1，才选择房号
                    map.put("tower", tower);  // 楼栋
                    map.put("element", element);  // 单元
                    map.put("roomNum", roomNum);  // 房号
                }
                if (chargeType.equals("1")) {  //月缴要传递用户使用的月份
                    map.put("month", selectedMonths);  //缴费月份，只在type为1时才需要
                }
                map.put("managerId", String.valueOf(property.getManagerId()));
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(mJsonRequest);  //将请求加入请求队列中
    }


    /**
     * 获取优惠活动
     */
    public void loadDiscounts() {
        // Requests the price for the current selection. On success, it caches the quote text for
        // the current moneyType, sets amount and marks discountReady. On failure, it clears the
        // flag and keeps the message for the submit check.
        final JsonRequest mJsonRequest = new JsonRequest("https://api.example/api/search/discounts",
                DiscountsResponse.class, new Response.Listener<DiscountsResponse>() {
            @Override
            public void onResponse(DiscountsResponse response) {
                if (response.isResult()) {
                   // Emptying errorMessage lets a user who was refused with 525 pay after a later
                   // quote succeeds.
                   errorMessage = "";
                   discountReady = true;
                   // The discount-rate hint from loadDiscountInfo is hidden once a concrete quote
                   // is shown.
                   tvHint.setVisibility(View.GONE);
                   if (moneyType.equals("1")) {  // 车位租赁
                       rentCost = String.format("", response.getData().getPrice());
                       // The hint is filled with the returned number, total price and discount
                       // price, in that order.
                       rentHint = String.format("已选月租%s个月，应交纳租金%s元，已优惠%s",
                               response.getData().getNumber(),
                               response.getData().getTotalPrice(),
                               response.getData().getDiscountsPrice());
                       tvPropertyCost.setText(rentCost);
                       tvPropertyHint.setText(rentHint);
                       // amount comes from getPrice, the same value used for the cost text, and
                       // both order methods send it as the amount.
                       amount = String.valueOf(response.getData().getPrice());  // 支付金额
                       tvPropertyCost.setVisibility(View.VISIBLE);
                       tvPropertyHint.setVisibility(View.VISIBLE);
                   } else { // 车位管理费
                       managerCost = String.format("", response.getData().getPrice());
                       managerHint = String.format("已选月租%s个月，应交纳租金%s元，已优惠%s",
                               response.getData().getNumber(),
                               response.getData().getTotalPrice(),
                               response.getData().getDiscountsPrice());
                       tvPropertyCost.setText(managerCost);
                       tvPropertyHint.setText(managerHint);
                       amount = String.valueOf(response.getData().getPrice());
                       tvPropertyCost.setVisibility(View.VISIBLE);
                       tvPropertyHint.setVisibility(View.VISIBLE);
                   }
                } else {  // 失败，525 表示不是白名单用户
                    discountReady = false;
                    errorMessage = response.getMessage();
                    // A "525" failure hides all three price texts and shows the whitelist dialog;
                    // any other failure shows the server message in a toast.
                    if (errorMessage.equals("525")) {
                        tvPropertyCost.setVisibility(View.GONE);
                        tvPropertyHint.setVisibility(View.GONE);
                        tvHint.setVisibility(View.GONE);
                        showNotWhitelistDialog();
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows a toast; discountReady keeps its value, which every
                // click that leads here has already set to false.
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {

            @Override
            public int compareTo(Object o) {
                return 0;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("villageId", String.valueOf(property.getVillageId()));
                map.put("managerId", String.valueOf(property.getManagerId()));
                map.put("type", chargeType);  // 1:月缴   2：年缴
                // Name and phone are sent as typed, without the trim applied to carNumber.
                map.put("name", etCarSeatName.getText().toString());
                map.put("phone", etCarSeatPhone.getText().toString());
                map.put("carNumber", tvChooseCar.getText().toString().trim());
                if (String.valueOf(property.getType()).equals("1")) {  // 是否显示房间号   1：显示   2：不显示
                    map.put("tower", tower);  // 楼栋
                    map.put("element", element);  // 单元
                    map.put("roomNum", roomNum);  // 房号
                }
                if (chargeType.equals("1")) {  //月缴要传递用户使用的月份
                    map.put("month", selectedMonths);  //缴费月份，只在type为1时才需要
                }
                map.put("moneyType", moneyType);  //  1：租金   2：物业管理费
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(mJsonRequest);  //将请求加入请求队列中
    }


    /**
     * 获取折扣信息
     */
    public void loadDiscountInfo() {
        // Fetches discount rates for the chosen village and shows them in tvHint; it runs right
        // after a property is chosen, and both a false result and a network error leave the hint
        // unchanged.
        final JsonRequest mJsonRequest = new JsonRequest("https://api.example/api/search/discountsInfo",
                DiscountInfoResponse.class, new Response.Listener<DiscountInfoResponse>() {
            @Override
            public void onResponse(DiscountInfoResponse response) {
                if (response.isResult()) {
                    tvHint.setText(String.format("",
                            response.getData().getMonthDiscounts(),
                            response.getData().getQuarterDiscounts(),
                            response.getData().getYearDiscounts()
                    ));
                    tvHint.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            public int compareTo(Object o) {
                return 0;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("villageId", String.valueOf(property.getVillageId()));
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(mJsonRequest);  //将请求加入请求队列中
    }

    @Override
    public void onCheckedChanged(KeyRadioGroupV1 group, @IdRes int checkedId) {
        // The button is looked up only to read its id again; ids other than the three listed leave
        // payType unchanged.
        RadioButton rbSelected = (RadioButton) group.findViewById(checkedId);
        switch (rbSelected.getId()) {
            case R.id.cb_wechat:
                payType = "1";
                break;
            case R.id.cb_alipay:
                payType = "2";
                break;
            case R.id.cb_unionpay:
                payType = "3";
                break;
        }
    }

    /**
     * Shows the whitelist message in a dialog from DialogUtils.createStyledListDialog; it opens on
     * a 525 quote failure and when submit is pressed while errorMessage is "525".
     */
    public void showNotWhitelistDialog() {
        final com.flyco.a.d.a_2 inAnimation = new com.flyco.a.d.a_2();// 动画
        final com.flyco.dialog.d.b_2 builder = DialogUtils.createStyledListDialog(this);
        builder.b("您还不是白名单用户，请您联系物业方加入白名单！")
                .a("")
                .a(new String[]{""})
                .b(inAnimation)
                .show();
        // The single callback passed after show dismisses the same builder.
        builder.a(new com.flyco.dialog.b.a_2[]{
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        builder.dismiss();
                    }
                }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code, so cancelling the
        // property, car or WeChat screen changes nothing.
        if ( resultCode== Activity.RESULT_OK) {
            switch (requestCode) {
                case 257:  // 选择物业公司
                    // The old price texts are hidden because they belong to the previous property;
                    // the cached rent and management texts are kept.
                    tvPropertyCost.setVisibility(View.GONE);
                    tvPropertyHint.setVisibility(View.GONE);
                    // The property arrives as a Serializable extra under "villageName"; type "2"
                    // hides the room row, and any other type shows it.
                    property = (SearchPropertyListResponse.DataBean) data.getSerializableExtra("villageName");
                    tvSearchProPerty.setText(property.getVillageName());
                    tvManager.setText(property.getManagerName());
                    if (String.valueOf(property.getType()).equals("2")) {
                        linRoomNum.setVisibility(View.GONE);
                    } else {
                        linRoomNum.setVisibility(View.VISIBLE);
                    }
                    // The discount-rate request reads property, so it must come after the
                    // assignment above.
                    loadDiscountInfo();
                    break;
                case 1045: //车辆选择
                    tvChooseCar.setText(data.getStringExtra("carNumber"));
                    break;
                case 2308:  // 微信支付返回结果
                    // A WeChat payment that returns RESULT_OK refreshes the user info and then
                    // closes the screen, as the Alipay success path does.
                    TravelApi.checkUserInfo(getApplicationContext(), new OnStringResultListener() {
                        @Override
                        public void onResult(String result) {
                            finish();
                        }
                    });
                    break;
            }
        }
    }

}
