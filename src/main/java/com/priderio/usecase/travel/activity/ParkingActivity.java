/*
 * Drives a parking screen with two paths, chosen by the parkingType extra, and a close-lock
 * action. Booking path: requestOrderFind fetches a code and showVerificationCodeDialog checks the
 * typed digits against it. On a match, showCountDownDialog starts a timer that ends the activity
 * while requestFallWheel runs; if that succeeds, requestOpenLock sends the openLockNumber extra
 * with order "01". Self-help path: with a positive balance, showParkingNumberDialog collects a
 * seat number and requestSelfParking stores the seat number the server returns. Close sends that
 * stored seat number to requestOpenLock with "02". Every request carries the user name and access
 * token from LocalUserDataModel.
 */
package com.priderio.usecase.travel.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.d.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.NumberDisplayMode;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.OrderfindResponse;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.bean.UserInfoResponse;
import com.priderio.usecase.travel.common.PayPwdEditText;
import com.priderio.usecase.travel.utils.DateUtil;
import com.priderio.usecase.travel.utils.GsonRequest;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ParkingActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance of the activity and keeps its value across
     * them.
     */
    public static NumberDisplayMode numberMode = NumberDisplayMode.hideNumber;

    @InjectView(R.id.close)
    TextView close;
    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rel_self_help)
    ImageView relSelfHelp;

    @InjectView(R.id.rel_book)
    ImageView relBook;
    /**
     * Set to this activity in onCreate and used by later dialogs and toasts, so it is null before
     * onCreate runs.
     */
    private Context context;
    /**
     * Holds only the countdown dialog; the other dialog methods declare locals with the same name
     * that shadow this field.
     */
    private Dialog dialog;
    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;
    /**
     * Retained after onCreate because requestFallWheel reads openLockNumber from it much later,
     * inside a network callback.
     */
    private Bundle extras;
    private int parkingType;
    private TextView tvCountDown;

    /**
     * @描述: 页面创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_parking);
        ButterKnife.inject(this);
        initWindow(this);

        // With no extras, or no parkingType key, neither image is swapped and both buttons stay
        // enabled.
        extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("parkingType")) {
                parkingType = extras.getInt("parkingType");
                // Exactly 1 selects booking and greys out self-help; any other value greys out
                // booking instead. For example, 2 disables relBook and leaves relSelfHelp
                // clickable.
                if (parkingType == 1) {
                    relBook.setImageResource(R.drawable.img_book);
                    relSelfHelp.setImageResource(R.drawable.img_self_help_grey);
                    relSelfHelp.setEnabled(false);
                } else {
                    relBook.setImageResource(R.drawable.img_book_grey);
                    relSelfHelp.setImageResource(R.drawable.img_self_help);
                    relBook.setEnabled(false);
                }
            }
        }

        context = this;

        /**
         * 设置标题
         */
        tvTitle.setText("我要停车");
    }

    @Override
    protected void onDestroy() {
        // The timer is null until the countdown dialog has been shown. Cancelling it prevents
        // onFinish from dismissing the dialog and calling finish on an activity that is already
        // being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.close, R.id.rel_book, R.id.rel_self_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.close:
                // Builds a two-button confirmation. The listeners are attached after show, and
                // their array order matches the button labels: the first only dismisses, the
                // second dismisses and sends the close command.
                com.flyco.a.c.a_2 enterStyle = new com.flyco.a.c.a_2();
                com.flyco.a.b.a_2 dialogStyle = new com.flyco.a.b.a_2();
                final b_2 builder = new b_2(this);
                builder.b("请确认要关闭锁").a(1)
                        .a(new String[]{"取消","确定"})
                        .a(new int[]{R.color.travel_text})
                        .a(20.0f)
                        .b(R.color.travel_text).a(enterStyle).b(dialogStyle).show();
                builder.a(new com.flyco.dialog.b.a_2[]{new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        builder.dismiss();
                    }
                }, new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        builder.dismiss();
                        // The current time is formatted to whole seconds and then handed to
                        // DateUtil.parseDateToSeconds. Its result is sent as the dateline
                        // parameter, in decimal string form.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                        Date date = new Date(System.currentTimeMillis());
                        String strTime = formatter.format(date);
                        Long mTime = DateUtil.parseDateToSeconds(strTime, "yyyy年MM月dd日 HH:mm:ss");

                        // TextUtils.isEmpty treats both null and "" as empty. In either case no
                        // request is sent and the user is told to book a space first.
                        if (TextUtils.isEmpty(LocalUserDataModel.getSeatNumber())) {
                            ToastUtil.showLongToast(getApplicationContext(), "请先预订车位");
                        } else {
                            requestOpenLock(LocalUserDataModel.getSeatNumber(), mTime + "", "02");
                        }
                    }
                }});
                break;
            case R.id.rel_book:
                requestOrderFind();
                break;
            case R.id.rel_self_help:
                // balance must be a string that parses as a float, otherwise valueOf throws. A
                // value such as "0" or "-3.5" opens the recharge prompt instead of the seat-number
                // dialog.
                if (Float.valueOf(LocalUserDataModel.balance) > 0) {
                    showParkingNumberDialog();
                } else {
                    showNotSufficientFundsDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Offers a cancel button and a recharge button. Recharge closes the dialog before opening
     * RechargeActivity, so returning from recharge lands on this screen with no dialog showing.
     */
    private void showNotSufficientFundsDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_not_sufficient_funds,
                null);
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_nsf_cancel);
        Button btnRecharge = (Button) dialogView.findViewById(R.id.btn_nsf_recharge);

        final Dialog dialog = new Dialog(this);
        // The attributes object is changed in place; no setAttributes call follows, so these width
        // and height values reach the window only through that shared object.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(ParkingActivity.this, RechargeActivity.class));
            }
        });
    }

    /**
     * 展示没有预订的提示框
     */
    private void showNotBookedDialog() {
        // Uses the stored context, which is only valid once onCreate has assigned it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_not_booked, null));
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 弹出停车验证码弹出框
     *
     * @param parkingNumber 停车验证码
     */
    private void showVerificationCodeDialog(final String parkingNumber) {
        // parkingNumber is the code returned by requestOrderFind. It is shown in the prompt and is
        // also the exact text the user must type.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_input_verification_code,
                null);
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView idCode = (TextView) dialogView.findViewById(R.id.identifying_code);
        idCode.setText("请输入" + parkingNumber + "下降挡轮器");

        final PayPwdEditText pwdEditText = (PayPwdEditText) dialogView.findViewById(R.id.ppet);
        // Four input cells, so onFinish fires once four characters have been entered.
        pwdEditText.initStyle(R.drawable.edit_num_bg, 4, 0.33f, R.color.black, R.color
                .black, 20);
        pwdEditText.setShowPwd(false);

        final Dialog verificationDialog = new Dialog(this);
        WindowManager.LayoutParams layoutParams = verificationDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        verificationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        verificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verificationDialog.setContentView(dialogView);
        pwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String pwd) {
                // An exact string comparison with the code. For example, with code "4821", typing
                // 4821 closes this dialog, opens the countdown and sends the typed code as
                // obstacle. Typing 4812 shows an error toast and clears the cells so the user can
                // try again.
                if (parkingNumber.equals(pwdEditText.getPwdText())) {
                    verificationDialog.dismiss();

                    //开始倒计时的弹出框
                    showCountDownDialog();
                    //调动降车轮 接口
                    requestFallWheel(pwd);
                } else {
                    Toast.makeText(context, "输入不正确!", Toast.LENGTH_SHORT).show();
                    pwdEditText.clearText();
                }
            }
        });
        verificationDialog.getWindow().setGravity(Gravity.CENTER);
        verificationDialog.show();
        // Posted so it runs after the dialog view is attached. toggleSoftInput flips the keyboard
        // state rather than forcing it open.
        pwdEditText.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * 倒计时Dialog
     */
    private void showCountDownDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_decline_in, null);
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvCountDown = (TextView) dialogView.findViewById(R.id.tv_count_down);
        // 10500 ms at 1000 ms steps. onTick divides with whole-number division before adding 0.1
        // and then truncates, so 10500 shows 10 and 9499 shows 9; the added 0.1 never changes the
        // result.
        countDownTimer = new CountDownTimer(10500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText(String.format("请耐心等待%1$ds左右", (int) (millisUntilFinished / (1000) +
                        0.1)));
            }

            @Override
            public void onFinish() {
                tvCountDown.setText(String.format("请耐心等待%1$ds左右", 0));
                // Dismisses the field dialog that is assigned just below. onFinish only fires
                // after the 10.5 seconds have passed, by which time that assignment has long since
                // run.
                dialog.dismiss();
                finish();
            }
        };
        countDownTimer.start();
        // Stored in the field rather than a local so the timer's onFinish can reach it.
        dialog = new Dialog(this);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 弹出停车位输入弹出框
     */
    private void showParkingNumberDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout
                .dialog_input_parking_number, null);
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        PayPwdEditText pwdEditText = (PayPwdEditText) dialogView.findViewById(R.id
                .parking_ppet);
        // Seven input cells for the seat number. It has no expected value, so any seven characters
        // are accepted.
        pwdEditText.initStyle(R.drawable.edit_num_bg, 7, 0.33f, R.color.black, R.color
                .black, 20);
        pwdEditText.setShowPwd(false);

        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        pwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String pwd) {
                // The dialog closes before the response arrives, so a failed request leaves only a
                // toast and the user has to reopen the dialog.
                dialog.dismiss();
                requestSelfParking(pwd);
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        pwdEditText.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    private void requestOrderFind() {
        // Sends the user name, platform "2" and access token as request parameters.
        GsonRequest request = new GsonRequest("https://parking.example/api/order/orderfind", OrderfindResponse
                .class, new Response.Listener<OrderfindResponse>() {
            @Override
            public void onResponse(OrderfindResponse response) {
                // When the result is true, the status field of data is used as the verification
                // code; otherwise the not-booked notice is shown.
                if (response.getResult()) {
                    showVerificationCodeDialog(response.getData().getStatus());
                } else {
                    showNotBookedDialog();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
            }
        }) {

            @Override
            public int compareTo(Object obj) {
                return 0;
            }


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", LocalUserDataModel.userName);
                params.put("plateform", "2");
                params.put("accesstoken", LocalUserDataModel.accesstoken);

                return params;
            }


        };
        // Queued on the application-wide request queue; Volley delivers these listener callbacks
        // on the main thread, where the UI calls inside them must run.
        FWApplication.getInstance().addToRequestQueue(request);

    }

    /**
     * obstacle is the verification code the user typed in showVerificationCodeDialog.
     */
    private void requestFallWheel(final String obstacle) {
        GsonRequest request = new GsonRequest("https://parking.example/api/parking/fallWheel",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // Only a successful result goes on to the lock request. If extras is null nothing
                // is sent. If the openLockNumber key is missing, getString yields null and that
                // null is passed on as the seat number.
                if (response.getResult()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                    Date date = new Date(System.currentTimeMillis());
                    String strTime = formatter.format(date);
                    Long mTime = DateUtil.parseDateToSeconds(strTime, "yyyy年MM月dd日 HH:mm:ss");

                    if (extras != null) {
                        requestOpenLock(extras.getString("openLockNumber"), mTime + "", "01");
                    }

                } else {
                    ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }


            // The same three identity parameters as the other requests, plus the typed code.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", LocalUserDataModel.userName);
                params.put("plateform", "2");
                params.put("accesstoken", LocalUserDataModel.accesstoken);
                params.put("obstacle", obstacle);
                return params;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    //开锁，关锁(01：开落杆 02：关落杆)
    private void requestOpenLock(final String seatNumber, final String dateline, final String orders) {
        GsonRequest request = new GsonRequest
                ("https://parking.example/api/parking/openLock", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // A successful result does nothing further; only a failure message or a transport
                // error reaches the user.
                if (response.getResult()) {

                } else {
                    ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }


            // dateline is the seconds string produced by the callers; seatNumber comes from the
            // openLockNumber extra for "01", or from LocalUserDataModel for "02".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", LocalUserDataModel.userName);
                params.put("plateform", "2");
                params.put("accesstoken", LocalUserDataModel.accesstoken);
                params.put("seatNumber", seatNumber);
                params.put("orders", orders);
                params.put("dateline", dateline);
                return params;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * seatNumber is the seven-character text typed in showParkingNumberDialog.
     */
    private void requestSelfParking(final String seatNumber) {
        GsonRequest jsonObjectRequest = new GsonRequest("https://parking.example/api/parking/selfParking",
                UserInfoResponse.class, new Response.Listener<UserInfoResponse>() {

            @Override
            public void onResponse(UserInfoResponse response) {
                if (response.isResult()) {
                    ToastUtil.showLongToast(getApplicationContext(), "停车成功");
                    // Stores the seat number returned in the response, not the one typed. It is
                    // kept in memory and saved under seatNumber in userInfo.json, which is where
                    // the close action's TextUtils.isEmpty check later finds it.
                    LocalUserDataModel.setSeatNumber(response.getData().getSeatNumber());
                    JsonFileStore.save(context, "userInfo.json", "seatNumber",
                            response.getData().getSeatNumber());

                    String code = "";
                    for (int i = 0; i < 6; i++) {
                        //产生6位随机数（0-9）
                        code += String.valueOf((int) (Math.random() * 10));
                    }
                } else {
                    ToastUtil.showLongToast(context, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
            }
        }) {

            @Override
            public int compareTo(Object obj) {
                return 0;
            }


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", LocalUserDataModel.userName);
                params.put("plateform", "2");
                params.put("accesstoken", LocalUserDataModel.accesstoken);
                params.put("seatNumber", seatNumber);
                return params;
            }


        };
        FWApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
