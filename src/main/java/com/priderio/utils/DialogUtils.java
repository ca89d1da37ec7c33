/*
 * Builds the app's dialogs and starts what their buttons do. The show methods that take an
 * Activity run inside runOnUiThread, so a worker thread or network callback may call them. Confirm
 * buttons dismiss their dialog first, then open the recharge screen, send reserveSeat's request
 * through the application's Volley queue, or call TravelApi.lockDown. A successful reservation
 * writes back to LocalUserDataModel and to userInfo.json.
 */
package com.priderio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.b.a_2;
import com.flyco.dialog.d.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.activity.RechargeActivity;
import com.priderio.usecase.travel.adapter.ShowLegendAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.SelfParkingResponse;
import com.priderio.usecase.travel.bean.ShowLegendResponse;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's dialogs: waiting, alerts in its colours, balance, reserving a seat, lowering the wheel stop, map legend. */
public class DialogUtils {

    /**
     * Parsed once, when the class loads, and shared by both styled alerts, so changing a value
     * here recolours both.
     */
    private static final int BLUE = Color.parseColor("#4287FF");
    private static final int GREY = Color.parseColor("#858585");

    /**
     * Kept here so callers get every dialog from one class; the dialog comes back unshown, and the
     * caller must show and dismiss it.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        return LoadingDialogUtils.createLoadingDialog(context, message);
    }

    /** An alert with one button, in the app's blue. */
    public static b_2 createStyledListDialog(Context context) {
        b_2 dialog = new b_2(context);
        dialog.e(1).a(new int[]{BLUE}).b(BLUE);
        return dialog;
    }

    /** An alert with two buttons, grey then the app's blue. */
    public static b_2 createStyledBottomDialog(Context context) {
        b_2 dialog = new b_2(context);
        // showDownGearOneDialog passes its button texts as cancel then confirm, the same order as
        // GREY then BLUE here.
        dialog.a(new int[]{GREY, BLUE}).b(BLUE);
        return dialog;
    }

    public static b_2 createNormalDialog(Context context) {
        return new b_2(context);
    }

    /** The balance is too low: cancel, or go to top up. May be called off the main thread. */
    public static void showInsufficientFundsDialog(final Activity activity) {
        // runOnUiThread runs the task at once when already on the main thread and otherwise posts
        // it there, since views may only be inflated and dialogs shown on that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_not_sufficient_funds, null);
                // The dialog must exist before the listeners below are set, because each listener
                // captures it in order to dismiss it.
                final Dialog dialog = createContentDialog(activity, view);
                view.findViewById(R.id.btn_nsf_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.btn_nsf_recharge).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the next screen starts, so the dialog's window does not
                        // stay attached to an activity that is being covered.
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, RechargeActivity.class));
                    }
                });
                dialog.show();
            }
        });
    }

    public static void showBalanceDialog(Activity activity) {
        showInsufficientFundsDialog(activity);
    }

    /** Asks to reserve the seat of the lot; confirmed, reserves it for the user's first car. May be called off the main thread. */
    public static void showReserveSeatDialog(final String seatNumber, final String parkingId, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_reservation, null);
                ((TextView) view.findViewById(R.id.res_parking_number)).setText("车位号：" + seatNumber);
                final Dialog dialog = createContentDialog(activity, view);
                view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The request is asynchronous: this returns at once, and its outcome
                        // appears later, only as a toast on the same activity.
                        reserveSeat(seatNumber, parkingId, activity);
                    }
                });
                dialog.show();
            }
        });
    }

    private static void reserveSeat(final String seatNumber, final String parkingId, final Activity activity) {
        // The parameters come from getParams below, which runs when the request is sent, so they
        // reflect LocalUserDataModel at that moment.
        JsonRequest<SelfParkingResponse> request = new JsonRequest<SelfParkingResponse>(
                "https://server.example/api/parking/reserveParking", SelfParkingResponse.class,
                new Response.Listener<SelfParkingResponse>() {
                    @Override
                    public void onResponse(SelfParkingResponse response) {
                        if (response.getResult()) {
                            Toast.makeText(activity, "车位预订成功", Toast.LENGTH_LONG).show();
                            // On success the isEnd flag is cleared both in memory and in
                            // userInfo.json, so a later read from either place gives the same
                            // value.
                            LocalUserDataModel.setIsEnd("");
                            JsonFileStore.save(activity, "userInfo.json", "isEnd", "");
                        } else {
                            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(activity, "请求数据失败", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("pid", parkingId);
                params.put("seatNumber", seatNumber);
                // An empty car list sends an empty carNumber; otherwise only the first entry is
                // sent, so a list of two plates sends the one at index 0.
                params.put("carNumber", LocalUserDataModel.carNumber.isEmpty() ? "" : LocalUserDataModel.carNumber.get(0));
                return params;
            }
        };
        // The tag lets Volley's queue cancel pending reservation requests together by that name.
        request.setTag("reserveParkingSeat");
        // An 8000 ms timeout and at most one retry, so an unanswered request reaches the error
        // toast only after both attempts time out.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /** Asks to lower the wheel stop of the seat; confirmed, lowers it (for the current order, if any). */
    public static void showDownGearOneDialog(final String seatId, final String parkingId, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final b_2 dialog = createStyledBottomDialog(activity);
                // The listeners are attached just after show(), still inside this one UI-thread
                // task, so no tap can be handled before they are in place.
                dialog.b("确定降下挡车器吗？").a("提示").a(new String[]{"取消", "确定"}).show();
                dialog.a(new a_2() {
                    @Override
                    public void a() {
                        dialog.dismiss();
                    }
                }, new a_2() {
                    @Override
                    public void a() {
                        dialog.dismiss();
                        // The current order id is sent as text. The callback's result must be the
                        // string "true" for the success toast; any other value shows data as the
                        // message, and String.valueOf turns a null data into "null".
                        TravelApi.lockDown(String.valueOf(LocalUserDataModel.ingOrderId), seatId, parkingId, new OnResultCallback() {
                            @Override
                            public void onResult(String result, Object data) {
                                Toast.makeText(activity, result.equals("true") ? "挡车器正在下降" : String.valueOf(data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /** Shows the lot map's legend; the row added at the end is the adapter's fixed last entry. */
    public static void showParkingLegend(List<ShowLegendResponse.DataBean> legends, Context context) {
        // This changes the caller's list: each call appends one more empty entry, so showing the
        // legend twice with the same list leaves two trailing rows.
        legends.add(new ShowLegendResponse.DataBean());
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ShowLegendAdapter(context, legends));
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(listView);
        // Set after setContentView: the width is fixed at 240 dp converted to pixels, and the
        // height follows the list's content.
        dialog.getWindow().setLayout(CommonUtils.dpToPx(context, 240), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Shared by the funds and reservation dialogs; it uses the same CustomProgressDialog style as
     * the loading and legend dialogs.
     */
    private static Dialog createContentDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(view);
        return dialog;
    }
}
