/*
 * Shows the parking-lot map for the user's current order in a web view, with a floor picker, a
 * single-floor or all-floors toggle and a route to the parked seat. onCreate injects the views,
 * and initViews creates the JavaScript bridge and the script caller before querying the order
 * list. The first order supplies pid, car number, seat id, seat and floor. loadMapPage then
 * installs a page client, and after that loadParkingMap fetches the map HTML and the floor list.
 * When the page finishes loading, a message to the handler draws the route. Floor changes made
 * inside the page come back through JsBridge and the same handler to move the picker.
 * selectedFloor is shared by the picker, the page callbacks and the layer toggle.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.supports.parkingmap.MapScriptCaller;
import com.priderio.supports.parkingmap.MapWebView;
import com.priderio.supports.parkingmap.MapWebViewClient;
import com.priderio.supports.parkingmap.ParkingMapLoader;
import com.priderio.supports.pickview.ScrollPickerView;
import com.priderio.supports.pickview.StringScrollPicker;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.OrderListResponse;
import com.priderio.usecase.travel.bean.ParkingMapToData;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnParkingMapDataListener;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 正向寻车
 */
public class PositiveFindingCar extends BaseActivity {

    @InjectView(R.id.img_rfc_back)
    ImageView imgRfcBack;
    @InjectView(R.id.webView)
    MapWebView webView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.decline_catch_wheel)
    Button declineCatchWheel;
    @InjectView(R.id.map_floor_switch_lin)
    LinearLayout linFloorAll;
    @InjectView(R.id.string_scroll_picker)
    StringScrollPicker mStringScrollPicker;
    @InjectView(R.id.map_show_layered)
    ImageView ivShowLayered;
    @InjectView(R.id.iv_legend_show)
    ImageView ivShowLegend;
    @InjectView(R.id.map_qr_code_scan)
    ImageView ivCodeScan;
    @InjectView(R.id.sign_out_map)
    ImageView ivOutMap;
    @InjectView(R.id.show_seat_number)
    Button isSeatNumber;

    /**
     * Stays 0 when the order query fails or returns no orders. In that case 0 is what
     * loadParkingMap, the legend fetch and the gear dialog receive.
     */
    private int pid = 0;    //订单停车场id
    private String seatId = ""; //座位ID

    private String carNumber = ""; //车牌号
    private MapScriptCaller mapController;//地图控制器

    private zhy.com.highlight.a_2 guideHelper; //引导提示

    private Dialog loadingDialog; //地图加载等待

    private String htmlContent = ""; //地图HTML
    /**
     * floorName holds comma-separated floor numbers from the map data, such as "-1,1,2".
     */
    private String floorType, defaultFloor = "1", floorName; //楼层类型，默认楼层，所有楼层
    private List<CharSequence> floorList; //楼层数组

    /**
     * Kept in the raw number form used by floorList and the page script, such as "-1", not the
     * "B1" label shown in the picker.
     */
    private String selectedFloor = "1"; //选择的楼层，默认是一楼
    /**
     * "1" means a single floor is shown and "2" means all floors are shown. The layered button
     * flips between the two.
     */
    private String layerMode = "1"; //楼层模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, which finds the fields in this
        // layout. initViews comes last because it uses those fields.
        setContentView(R.layout.activity_travel_reverse_finding_car);
        ButterKnife.inject(this);
        initActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("正向寻车");
        isSeatNumber.setVisibility(View.GONE);
        ivCodeScan.setVisibility(View.GONE);
        ivOutMap.setVisibility(View.GONE);
        // initWebView runs before loadOrderInfo because the order callbacks lead to code that uses
        // mapController and the registered bridge.
        initWebView();
        loadOrderInfo();
    }

    /**
     * 加载停车场地图
     */
    private void loadParkingMap() {
        // The dialog is created here, before the HTML is loaded, so the client set in loadMapPage
        // has a dialog to cancel when the page finishes or fails.
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        loadingDialog.show();
        ParkingMapLoader.loadParkingMap(this, pid, new OnParkingMapDataListener() {
            @Override
            public void onResult(ParkingMapToData data) {
                floorType = data.getFloorType();
                defaultFloor = data.getDefateFloor();
                floorName = data.getFloorName();
                // The picker starts on the map's default floor, which replaces the field's initial
                // "1".
                selectedFloor = defaultFloor;
                htmlContent = data.getContent();
                showFloorPicker();
            }
        });
    }

    /**
     * 展示楼层选择器
     */
    private void showFloorPicker() {
        // Loading the HTML here is what later triggers the client's onPageFinished.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf8", null);
        String[] floors = floorName.split(",");
        floorList = new ArrayList<>();
        List<CharSequence> list = new ArrayList<>();
        for (int i = 0; i < floors.length; i++) {
            floorList.add(floors[i]);
            // Negative floors become basement labels: floorName "-2,-1,1" gives floorList
            // ["-2","-1","1"] and labels ["B2","B1","F1"]. Integer.parseInt throws
            // NumberFormatException for any entry that is not a whole number, for example one with
            // spaces around it.
            if (Integer.parseInt(floors[i]) < 0) {
                list.add("B" + String.valueOf(Math.abs(Integer.parseInt(floors[i]))));
            } else {
                list.add("F" + floors[i]);
            }
        }
        // With a single floor, the picker row is hidden and no selection listener is attached.
        if (floorList.size() > 1) {
            mStringScrollPicker.setData(list);
            mStringScrollPicker.setSelectedPosition(indexOfFloor(selectedFloor));
            mStringScrollPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                @Override
                public void onSelected(ScrollPickerView scrollPickerView, int position) {
                    // Reads the raw number at the same index, so choosing "B1" passes "-1" to
                    // showFloor.
                    selectedFloor = floorList.get(position).toString();
                    mapController.showFloor(selectedFloor);
                }
            });
            linFloorAll.setVisibility(View.VISIBLE);
        } else {
            linFloorAll.setVisibility(View.GONE);
        }
    }

    /**
     * 查找楼层
     *
     * @param floor 楼层
     * @return 楼层在列表中的位置，未找到时为0
     */
    private int indexOfFloor(String floor) {
        // Compares strings against the raw numbers, so with ["-2","-1","1"] the floor "1" gives
        // index 2, while "01" would not match.
        for (int i = 0; i < floorList.size(); i++) {
            if (floorList.get(i).toString().equals(floor)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取当前订单
     */
    private void loadOrderInfo() {
        TravelApi.queryOrderList("1", new OnResultCallback() {
            @Override
            public void onResult(String msg, Object obj) {
                // msg is "true" on success, and only then is obj cast to the order list. Only the
                // first order is used.
                if (msg.equals("true")) {
                    List<OrderListResponse.DataBean> dataBeans = (List<OrderListResponse.DataBean>) obj;
                    if (dataBeans.size() > 0) {
                        pid = dataBeans.get(0).getPid();
                        carNumber = dataBeans.get(0).getCarNumber();
                        seatId = String.valueOf(dataBeans.get(0).getSeatId());
                        String seat = dataBeans.get(0).getSeatNumber();
                        String floor = dataBeans.get(0).getSeatFloor();
                        loadMapPage(seat, floor);
                    }
                }
                // Runs on every result, so the map loads even when no order was found. Without an
                // order, no page client is installed here and pid stays 0.
                loadParkingMap(); //加载停车场
            }
        });
    }

    /**
     * 初始化Webview
     */
    private void initWebView() {
        webView.addJavascriptInterface(new JsBridge(), "demo"); //设置交互接口，注册接口的对象名字是demo，这个名字在网页里js可以访问利用
        // mapController wraps this same web view, so its script calls run in whichever page is
        // currently loaded.
        mapController = new MapScriptCaller(webView);
    }

    /**
     * 设置地图页面加载完成后的处理
     *
     * @param seat  座位
     * @param floor 楼层
     */
    public void loadMapPage(final String seat, final String floor) {
        // Replaces the web view's client. This has to happen before showFloorPicker loads the
        // HTML, and the call order in loadOrderInfo provides that.
        webView.setWebViewClient(new MapWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.cancel();
                Message message = new Message();
                message.obj = seat;
                // The floor must parse as an int. For example, seat floor "-1" goes into arg1 as
                // -1, and the seat goes into obj.
                message.arg1 = Integer.parseInt(floor);
                message.what = 529;
                // Posting to the handler defers lineToDropCar until this callback has returned, so
                // the route is drawn on the finished page.
                handler.sendMessage(message);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("MapWebViewClient", description + "failingUrl:" + failingUrl);
                // On a load error the dialog is closed, but no route message is sent.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * 页面点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.img_rfc_back, R.id.map_show_layered, R.id.iv_legend_show, R.id.iv_detail_guide, R.id.decline_catch_wheel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_legend_show:
                TravelApi.fetchMapLegend((Context) this, String.valueOf(pid));
                break;
            case R.id.iv_detail_guide:
                showGuide();
                break;
            case R.id.map_show_layered:
                // selectedFloor is kept while all floors are shown. Switching back to mode "1"
                // therefore returns the picker to the last chosen floor.
                if (layerMode.equals("2")) {
                    mStringScrollPicker.setSelectedPosition(indexOfFloor(selectedFloor));
                    ivShowLayered.setImageResource(R.drawable.map_show_monolayer);
                    layerMode = "1";
                } else {
                    mapController.showAllFloor();
                    ivShowLayered.setImageResource(R.drawable.map_show_layered);
                    layerMode = "2";
                }
                break;
            case R.id.img_rfc_back:
                finish();
                break;
            case R.id.decline_catch_wheel:
                // Passes the order's seat id and pid as strings. Without an order these are "" and
                // "0".
                DialogUtils.showDownGearOneDialog(seatId, String.valueOf(pid), this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only after loadParkingMap has run, hence the null check.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (webView != null) {
            // An exception from destroy is caught and printed, so it does not propagate out of
            // onDestroy.
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示引导使用
     */
    private void showGuide() {
        // Builds the guide chain on two anchor views, each with its own layout. The chain is
        // stored in guideHelper because the callback passed into it refers back to that same
        // object.
        guideHelper = new zhy.com.highlight.a_2(this).a(false).d()
                .a(R.id.map_show_layered, R.layout.home_guide_switch_floor, new zhy.com.highlight.b.d_2(),
                        new zhy.com.highlight.c.b_2())
                .a(R.id.iv_detail_guide, R.layout.guide_message_detail, new zhy.com.highlight.b.c_2(),
                        new zhy.com.highlight.c.b_2())
                .a(new zhy.com.highlight.a.a_2.a_3() {
                    @Override
                    public void a() {
                        guideHelper.e();
                    }
                });
        guideHelper.f();
    }

    /**
     * 与JS的交互类
     */
    public class JsBridge {

        @JavascriptInterface
        public void onSumResult(int result) {
        }

        @JavascriptInterface
        public void clickOnAndroid(int id, String data) {
        }

        // toast message
        @JavascriptInterface
        public void toastMessage(String message) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void changeFloorListener(String floor) {
            selectedFloor = floor;
            Message message = new Message();
            message.what = 275;
            handler.sendMessage(message);
        }
    }

    // 操作UI
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created while the activity is being constructed on the main thread,
            // so handleMessage runs where views may be touched. Code 275 moves the picker to
            // selectedFloor. Code 529 draws the route using the seat in obj and the floor in arg1.
            if (msg.what == 275) {
                mStringScrollPicker.setSelectedPosition(indexOfFloor(selectedFloor));
            } else if (msg.what == 529) {
                mapController.lineToDropCar(msg.obj.toString(), msg.arg1);
            }
        }
    };
}
