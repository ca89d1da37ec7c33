/*
 * Runs one AMap turn-by-turn drive and, for some trip types, hands off to a parking screen on
 * arrival. onCreate reads the trip type, parking id and parking name from the launching Intent.
 * For types 0 to 2 it copies start and end coordinates from the "route" bundle into the inherited
 * start and end points, then adds them to the inherited lists. When the navigation engine reports
 * it is ready, a drive route is calculated from those lists, and a successful calculation starts
 * GPS guidance. Arriving on a type 0 or 1 trip queries the order list and shows a countdown dialog
 * that opens the next screen. Cancelling a type 1 trip records the trip as ended.
 */
package com.priderio.usecase.travel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.priderio.travel.R;
import com.priderio.usecase.AMapNavi.activity.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.OrderListResponse;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.OnResultCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class NavigationActivity extends BaseActivity {
    //导航类型，默认为3
    private int navType;
    /**
     * Holds this activity so the anonymous click and timer callbacks can build Intents with it.
     */
    private Context context;
    //停车场id
    private int parkingId = 0;
    // 是否支持室内导航
    private int indoorNavigation = 0;
    /**
     * <p>
     * seatNumber==""预约的车位
     * seatNumber!=""正在使用的车辆
     */
    private String seatNumber = "";
    /**
     * Overwritten by the "parkingName" extra in onCreate, which yields null when that extra is
     * absent; it is forwarded unchanged to ReserveParkingDetails.
     */
    private String parkingName = "";
    /**
     * Created only when the arrival dialog is shown, so it stays null before arrival and every
     * later use outside the dialog must check it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Countdown label in the arrival dialog; tapping it also skips the wait.
     */
    private TextView timerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置魅族状态栏
        setMeizuStatusBarDarkIcon(this, true);
        //设置小米状态栏
        setMiuiStatusBarDarkMode(this, true);
        setContentView(R.layout.activity_travel_navigation);
        ButterKnife.inject(this);
        context = this;
        // The navigation view must receive onCreate with the saved state before use, and this
        // activity is registered to receive its view events.
        naviView = (AMapNaviView) findViewById(R.id.mv_navigation_map);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        // The type defaults to 3 when the extra is missing; 3 matches no case below, so the
        // inherited start and end points are left as BaseActivity set them.
        navType = getIntent().getIntExtra("type", 3);
        //停车场id
        parkingId = getIntent().getIntExtra("parkingId", 0);
        //停车场名称
        parkingName = getIntent().getStringExtra("parkingName");

        // Types 0, 1 and 2 read the same four doubles, so the "route" bundle must be present for
        // them; a key missing from the bundle reads as 0.0.
        switch (navType) {
            case 0:
                Bundle gps0 = getIntent().getBundleExtra("route");
                Double startLongitude = gps0.getDouble("startLongitude");
                Double startLatitude = gps0.getDouble("startLatitude");
                Double endLongitude = gps0.getDouble("endLongitude");
                Double endLatitude = gps0.getDouble("endLatitude");
                startLatLng.setLongitude(startLongitude);
                startLatLng.setLatitude(startLatitude);
                endLatLng.setLongitude(endLongitude);
                endLatLng.setLatitude(endLatitude);
                break;
            case 1:
                Bundle gps1 = getIntent().getBundleExtra("route");
                Double startLongitude1 = gps1.getDouble("startLongitude");
                Double startLatitude1 = gps1.getDouble("startLatitude");
                Double endLongitude1 = gps1.getDouble("endLongitude");
                Double endLatitude1 = gps1.getDouble("endLatitude");
                startLatLng.setLongitude(startLongitude1);
                startLatLng.setLatitude(startLatitude1);
                endLatLng.setLongitude(endLongitude1);
                endLatLng.setLatitude(endLatitude1);
                break;
            case 2:
                Bundle gps2 = getIntent().getBundleExtra("route");
                Double startLongitude2 = gps2.getDouble("startLongitude");
                Double startLatitude2 = gps2.getDouble("startLatitude");
                Double endLongitude2 = gps2.getDouble("endLongitude");
                Double endLatitude2 = gps2.getDouble("endLatitude");
                startLatLng.setLongitude(startLongitude2);
                startLatLng.setLatitude(startLatitude2);
                endLatLng.setLongitude(endLongitude2);
                endLatLng.setLatitude(endLatitude2);
                break;
        }
        // Runs after the switch for every type, adding one start and one end point to the lists
        // used by route calculation.
        startList.add(startLatLng);
        endList.add(endLatLng);

    }

    /**
     * Uses reflection on the window attributes to toggle a dark status-bar icon flag. It returns
     * true only if every reflective step succeeds; any exception leaves the result false and the
     * window unchanged.
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark-icon bit comes from a static field, so the instance argument is null;
                // the current flags come from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Setting ORs the bit in and clearing masks it out, so other flag bits are kept.
                // Example: flags 0b0100 with bit 0b0001 become 0b0101 when dark and stay 0b0100
                // when not.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changed attributes only take effect once they are reapplied to the window.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Looks up a status-bar flag by class name and applies it through the window's setExtraFlags
     * method. Returns false, after printing the stack trace, if any lookup or the call fails.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as the mask limits the
            // change to that bit, and the value either sets it (dark mode) or clears it (0).
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    //导航初始化成功
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // The strategy stays 0 if the conversion throws, so route calculation still goes ahead
        // with the default strategy.
        int strategy = 0;
        try {
            strategy = aMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the one-point lists filled in onCreate plus the inherited waypoints; success is
        // reported through onCalculateRouteSuccess.
        aMapNavi.calculateDriveRoute(startList, endList, wayPoints,
                strategy);
    }

    //GPS开关状态回调
    @Override
    public void onGpsOpenStatus(boolean enabled) {
        super.onGpsOpenStatus(enabled);
    }

    //到达目的地
    @Override
    public void onArriveDestination() {
        super.onArriveDestination();
        // Only types 0 and 1 trigger the order lookup; a type 2 arrival just runs the base
        // handling.
        if (navType == 0 | navType == 1) {
            loadOrderInfo();
        }

    }

    /**
     * Asks TravelApi for the order list with argument "1". The response string decides how source
     * is read: on "true" it is the order list, otherwise it is a message shown as a long toast.
     */
    private void loadOrderInfo() {
        TravelApi.queryOrderList("1", new OnResultCallback() {
            @Override
            public void onResult(String response, Object source) {
                if (response.equals("true")) {
                    List<OrderListResponse.DataBean> bean = (List<OrderListResponse.DataBean>) source;
                    // Only the first order is used; an empty list leaves the fields unchanged and
                    // shows no dialog.
                    if (bean.size() > 0) {
                        // Replaces the parking id taken from the Intent, so ReserveParkingDetails
                        // receives the order's parking id.
                        parkingId = bean.get(0).getPid();
                        seatNumber = bean.get(0).getSeatNumber();
                        indoorNavigation = bean.get(0).getIndoorNavigation();
                        //弹出预约提示框
                        showReserveDialog();
                    }
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), (String) source);
                }
            }
        });
    }

    /**
     * Shows a centred, untitled dialog on a transparent background and starts a countdown. Tapping
     * the countdown text, or letting it run out, opens ReserveParkingDetails when seatNumber is
     * empty, or PositiveFindingCar otherwise, then finishes this activity. The dismiss button only
     * stops the timer and closes the dialog, so navigation stays open.
     */
    private void showReserveDialog() {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.travel_navigation_dialog, null);
        //控制dialog高度
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final Dialog dialog = new Dialog(this);
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        Button btn_dissmis = (Button) layout.findViewById(R.id.btn_dissmis);
        btn_dissmis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps onFinish from later launching the next screen after the user
                // has dismissed the dialog.
                countDownTimer.cancel();
                dialog.dismiss();
            }
        });
        timerText = (TextView) layout.findViewById(R.id.tv_input);
        timerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (seatNumber.equals("")) {
                    //预约成功页面(停车场)
                    Intent in = new Intent(context, ReserveParkingDetails.class);
                    in.putExtra("indoorNavigation", String.valueOf(indoorNavigation));
                    in.putExtra("parkingId", parkingId);
                    in.putExtra("parkingName", parkingName);
                    startActivity(in);
                } else {
                    Intent in = new Intent(context, PositiveFindingCar.class);
                    startActivity(in);
                }
                // Finishing removes navigation from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        });

        /**
         * 开启计时器
         * 总时间（此处为10s）
         * 计时单位（此处为1s）
         *
         */
        countDownTimer = new CountDownTimer(10500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished/1000 is integer division, and the +0.1 is dropped again by
                // the int cast. Example: 10499 gives 10 and 9500 gives 9. The extra 500 ms in the
                // total lets a first tick just under 10500 still show 10.
                timerText.setText(String.format(getResources().getString(R.string.input), (int) ((millisUntilFinished / 1000) + 0.1)));
            }

            @Override
            public void onFinish() {
                // Shows 0 before leaving, then takes the same branch as a tap on the countdown
                // text.
                timerText.setText(String.format(getResources().getString(R.string.input), 0));
                if (seatNumber.equals("")) {
                    //预约成功页面(停车场)
                    Intent in = new Intent(context, ReserveParkingDetails.class);
                    in.putExtra("indoorNavigation", String.valueOf(indoorNavigation));
                    in.putExtra("parkingId", parkingId);
                    in.putExtra("parkingName", parkingName);
                    startActivity(in);
                } else {
                    Intent in = new Intent(context, PositiveFindingCar.class);
                    startActivity(in);
                }
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from starting activities after this one is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    //路线计算成功回调
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // NaviType.GPS follows the device's real position rather than simulating the drive.
        aMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onNaviCancel() {
        super.onNaviCancel();
        // Only type 1 trips record the end, both in LocalUserDataModel and, through JsonFileStore,
        // under "isEnd" in userInfo.json.
        if (navType == 1) {
            LocalUserDataModel.setIsEnd("true");
            JsonFileStore.putString(this, "userInfo.json", "isEnd", "true");
        }

    }

}
