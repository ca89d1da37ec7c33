/*
 * Shows a parking lot's HTML map in a web view and draws routes between a marked seat and the seat
 * holding the user's car, with a floor picker, a seat-entry dialog and a leave action that opens
 * the parking lock. initViews reads the intent, starts the sensors and the web view, then loads
 * the map data. That callback fills the floor lists and loads the page, and onPageFinished picks a
 * route case from the intent extras and the stored user model. Map-page callbacks through
 * JsInterface, and the sensor listener, post what-codes to handler, which drives MapScriptCaller
 * and moves the floor picker. The seat, floor and order fields are shared by all of these paths,
 * and confirmed marks are saved both to LocalUserDataModel and to userInfo.json.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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
import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.ChooseFloorRecyclerAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.OrderListResponse;
import com.priderio.usecase.travel.bean.ParkingMapToData;
import com.priderio.usecase.travel.utils.SpaceItemDecoration;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.usecase.zxing.CaptureActivity;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnParkingMapDataListener;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 逆向寻车界面
 * 查看停车场地图，寻找自己车辆的位置
 * 可以进入室内导航进行导航使用
 */

public class ReverseFindingCarActivity extends BaseActivity implements SensorEventListener {

    // 退出按钮
    @InjectView(R.id.img_rfc_back)
    ImageView imgRfcBack;
    // 地图webView
    @InjectView(R.id.webView)
    MapWebView webView;
    // 确定按钮
    @InjectView(R.id.decline_catch_wheel)
    Button positive;
    // 切换层数上下文件布局按钮
    @InjectView(R.id.lin_reverse)
    LinearLayout reverse;
    //泊车离开按钮
    @InjectView(R.id.my_leave)
    Button btnLeave;

    /**
     * Its label switches between the mark-a-seat text and the find-by-nearby-seat text. Picking a
     * floor whose type is not "1" hides it.
     */
    @InjectView(R.id.input_seat_number)
    Button inputSeatNumber;
    /**
     * 地图控制器
     */
    private MapScriptCaller mapController;
    /**
     * 地图加载loading提示dialog
     */
    private Dialog loadingDialog;
    /**
     * These what-codes each select one branch of handler.handleMessage, so their values must stay
     * distinct.
     */
    private static final int MSG_ROUTE_CALCULATED = 0X111;    //计算路线
    private static final int MSG_SCROLL_FLOOR_TEXT = 0X152; //刷新楼层
    private static final int MSG_DELETE_PARKING = 0X114;    //绘制点击车位的路线
    private static final int MSG_SCROLL_INPUT_TEXT = 0X151; //输入车位号
    private static final int MSG_SCROLL_FLOOR_PICKER = 0X113; //刷新floor picker
    private static final int MSG_ROTATE_MAP = 0X117; //旋转地图
    /**
     * markedSeat is passed first and markedFloor third to lineToGetCar. markedFloor is parsed with
     * Integer.parseInt there, so it must hold an integer string by the time a route message is
     * handled.
     */
    private String markedSeat = "";//逆向寻车终点车位号
    private String markedFloor = "1";//逆向寻车终点所在楼层
    /**
     * Taken from the intent extra "parkingId" with a default of 0. It selects the map data, the
     * search screen's parking lot and the lot used by the reserve dialog.
     */
    private int parkingId = 0;
    /**
     * floorNames and floorTypes are comma-separated strings from the map data. setupFloorPicker
     * splits them into lists that are read by the same index, so entry i of each describes one
     * floor.
     */
    private String floorNames;
    private String floorTypes;
    /**
     * Map HTML from the loaded data; setupFloorPicker loads it with a null base URL.
     */
    private String mapHtml = "";
    private String defaultFloor = "1";
    /**
     * Per-floor type strings, in floor order. Only floors of type "1" are offered for seat entry
     * and keep inputSeatNumber visible.
     */
    private List<CharSequence> floorTypeList;

    // 楼层选择控件
    @InjectView(R.id.string_scroll_picker)
    StringScrollPicker mStringScrollPicker;
    // 切换分层显示按钮
    @InjectView(R.id.map_show_layered)
    ImageView ivShowLayered;

    // 手机二维码车位识别
    @InjectView(R.id.map_qr_code_scan)
    ImageView ivQRCodeScan;

    /**
     * Once a seat is marked, shows "当前标记车位：%s" filled with that seat number. Clicking it clears
     * the stored order match and reopens the seat dialog.
     */
    @InjectView(R.id.show_seat_number)
    Button btnShowSeatNumber;

    @InjectView(R.id.iv_legend_show)
    ImageView ivShowLegend;

    @InjectView(R.id.lines_search_list_show)
    ImageView ivShowSearchList;

    @InjectView(R.id.map_floor_switch_lin)
    LinearLayout linFloorAll;

    /**
     * Floor id of the floor currently shown. It starts at the map's default floor and is updated
     * by the picker and by changeFloorListener.
     */
    private String selectedFloor = "1";//选中楼层
    /**
     * Raw floor ids in map order; picker and tag positions index into it. It is only appended to,
     * in setupFloorPicker, so it stays empty until the map data arrives.
     */
    private List<CharSequence> floorIdList = new ArrayList<>();
    /**
     * Seat id used when opening the lock. It is set from a reservation or from a confirmed mark;
     * while it is empty, LocalUserDataModel.seatId is used instead.
     */
    private String leaveSeatId = "";
    /**
     * seatNumber and seatFloor are the second and fourth arguments of lineToGetCar. After a
     * MSG_ROUTE_CALCULATED route, the picker scrolls to seatFloor.
     */
    private String seatNumber = "";
    private int seatFloor = 1;
    private String reserveSeatNumber;
    private String reserveSeatId;
    private String reserveSeatFloor;
    /**
     * The field default of -1 is replaced in initViews by the intent value, whose default is 0.
     * Comparing it with LocalUserDataModel.orderId decides throughout whether the stored seat
     * belongs to this order.
     */
    private int orderId = -1;
    /**
     * "1" means a single floor is shown and "2" means all floors are shown; it decides the icon
     * and the action of map_show_layered.
     */
    private String layeredMode = "1";
    /**
     * Value of the extra "selfOrReserveFindCar". With 1 the leave button is always shown; with 0
     * the broadcast receiver closes the screen.
     */
    private int findCarMode;

    private zhy.com.highlight.a_2 guideHighlight;

    private MessageReceiver messageReceiver;

    /**
     * Starts as an empty bean and is only read when building the search intent.
     */
    private OrderListResponse.DataBean orderData = new OrderListResponse.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must come after setContentView, since it searches the inflated
        // layout. initViews must come after inject, because it uses the bound fields straight
        // away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_reverse_finding_car);
        ButterKnife.inject(this);
        setupActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        positive.setVisibility(View.GONE);
        // When an int extra is missing, getIntExtra falls back to 0. A missing "orderId" therefore
        // gives 0, not the field's -1.
        findCarMode = getIntent().getIntExtra("selfOrReserveFindCar", 0);
        parkingId = getIntent().getIntExtra("parkingId", 0);
        reserveSeatNumber = getIntent().getStringExtra("seatNumberRe");
        orderId = getIntent().getIntExtra("orderId", 0);
        reverse.setVisibility(View.VISIBLE);

        inputSeatNumber.setVisibility(View.VISIBLE);
        // 自行寻车或车位号与订单相符时显示离开按钮
        if (findCarMode == 1 || LocalUserDataModel.getSeatNumber().equals(reserveSeatNumber)) {
            btnLeave.setVisibility(View.VISIBLE);
        } else {
            btnLeave.setVisibility(View.GONE);
        }


        // Order matters here. The web view client must be set before any page loads, and
        // loadingDialog must exist before the map data callback loads the page, because
        // onPageFinished and onReceivedError cancel it.
        initSensors();
        initWebView();
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        loadingDialog.show();

        //获取停车场地图数据后初始化楼层选择和地图
        ParkingMapLoader.loadParkingMap(this, parkingId, new OnParkingMapDataListener() {

            // Runs when the map data arrives. The floor strings, selectedFloor and mapHtml must be
            // set before setupFloorPicker, which reads them and loads the page.
            @Override
            public void onResult(ParkingMapToData dataList) {
                floorTypes = dataList.getFloorType();
                defaultFloor = dataList.getDefateFloor();
                floorNames = dataList.getFloorName();
                selectedFloor = defaultFloor;
                mapHtml = dataList.getContent();
                setupFloorPicker();
            }
        });
        // The receiver registered here is unregistered in onDestroy; the two calls are paired.
        registerJpushReceiver();
        if (getIntent().getStringExtra("indoorNavigation").equals("1"))
            ivShowSearchList.setVisibility(View.VISIBLE);
        // When no seat is in progress, the stored hint flag decides whether setupFloorPicker opens
        // the seat dialog on its own. The labels then depend on whether the user came back from
        // the QR scan screen and on whether the stored order matches this one.
        if (TextUtils.isEmpty(LocalUserDataModel.ingSeatNumber)) {
            if (!TextUtils.isEmpty(LocalUserDataModel.isHint))
                hintFlag = LocalUserDataModel.isHint;
            // 判断是否从二维码界面中返回过来的
            if (getIntent().hasExtra("fromCapture")) {    //二维码返回过来的
                btnShowSeatNumber.setVisibility(View.VISIBLE);
            } else {
                if (orderId == LocalUserDataModel.orderId) {
                    inputSeatNumber.setText("输入身旁车位号找车");
                    btnShowSeatNumber.setText(String.format("当前标记车位：%s", LocalUserDataModel.seatNumber));
                    btnShowSeatNumber.setVisibility(View.VISIBLE);
                } else {
                    inputSeatNumber.setText("标记所停车位号");
                }
            }
        }
    }

    /**
     * The JsInterface methods are reachable from page scripts under the name "demo".
     * MapScriptCaller wraps the same web view for calls in the other direction.
     */
    private void initWebView() {
        webView.addJavascriptInterface(new JsInterface(), "demo");
        mapController = new MapScriptCaller(webView);
        setupWebViewClient();
    }

    public void setupWebViewClient() {
        webView.setWebViewClient(new MapWebViewClient() {
            // Picks the starting state once the map is ready. With a reservation, the reserved
            // seat is used. After a QR scan, the route uses the returned seat extras. With a
            // matching stored order, the stored seat is used. Otherwise only the page info and
            // floor are shown.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                loadingDialog.cancel();
                if (TextUtils.isEmpty(reserveSeatNumber)) {
                    // 判断是否从二维码界面中返回过来的
                    if (getIntent().hasExtra("fromCapture")) {
                        //二维码返回过来的
                        if (LocalUserDataModel.getIngOrderId() == LocalUserDataModel.orderId) {
                            seatNumber = LocalUserDataModel.getSeatNumber();
                            seatFloor = LocalUserDataModel.getSeatFloor();
                            markedSeat = getIntent().getStringExtra("seatNumberBack");
                            markedFloor = getIntent().getStringExtra("seatFloorBack");
                            btnShowSeatNumber.setVisibility(View.VISIBLE);
                        } else {
                            JsonFileStore.putInt(ReverseFindingCarActivity.this, "userInfo.json", "orderId", orderId);
                            LocalUserDataModel.setOrderId(orderId);
                            markedSeat = getIntent().getStringExtra("seatNumberBack");
                            markedFloor = getIntent().getStringExtra("seatFloorBack");
                            seatNumber = markedSeat;
                            seatFloor = Integer.parseInt(markedFloor);
                            btnShowSeatNumber.setText(String.format("当前标记车位：%s", markedSeat));
                            btnShowSeatNumber.setVisibility(View.VISIBLE);
                        }
                        inputSeatNumber.setText("输入身旁车位号找车");
                        Message msg = new Message();
                        msg.what = MSG_ROUTE_CALCULATED;
                        handler.sendMessage(msg);
                    } else {
                        // Both ends are the stored seat, which redraws the car's position on the
                        // stored floor.
                        if (orderId == LocalUserDataModel.orderId) {
                            seatNumber = LocalUserDataModel.seatNumber;
                            seatFloor = LocalUserDataModel.seatFloor;
                            markedSeat = seatNumber;
                            markedFloor = String.valueOf(seatFloor);
                            Message msg = new Message();
                            msg.what = MSG_ROUTE_CALCULATED;
                            handler.sendMessage(msg);
                        } else {
                            // No seat belongs to this order yet, so no route is drawn. The picker
                            // and the map only move to selectedFloor.
                            mapController.showOpoInfo("4");
                            Message msg = new Message();
                            msg.what = MSG_SCROLL_FLOOR_TEXT;
                            handler.sendMessage(msg);
                        }
                    }
                } else {
                    applySeatFromReserve();
                }
            }

            // Cancelling the dialog here keeps a failed load from leaving the loading dialog on
            // screen; the error goes only to the log.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("MapWebViewClient", description + "failingUrl:" + failingUrl);

                loadingDialog.cancel();
            }
        });
    }

    /**
     * Loads the map page, then turns the comma-separated floor strings into the id, label and type
     * lists. Finally it sets up the picker, and, when no seat is marked for this order, may open
     * the seat dialog.
     */
    private void setupFloorPicker() {
        this.webView.loadDataWithBaseURL(null, this.mapHtml, "text/html", "utf8", null);
        // With no floor names, the map is treated as a single floor with id "1". Integer.parseInt
        // below expects each name to be an integer.
        if (TextUtils.isEmpty(this.floorNames))
            this.floorNames = "1";
        String[] floorName = this.floorNames.split(",");
        String[] floorType = this.floorTypes.split(",");
        //floor列表
        floorTypeList = new ArrayList();
        floorLabelList = new ArrayList();
        for (int i = 0; i < floorName.length; i++) {
            this.floorIdList.add(floorName[i]);
            // Negative ids become basement labels and others get an F prefix: "-2" gives "B2" and
            // "3" gives "F3".
            if (Integer.parseInt(floorName[i]) < 0) {
                int floor = Integer.parseInt(floorName[i]);
                floor = Math.abs(floor);
                this.floorLabelList.add("B" + String.valueOf(floor));
            } else
                this.floorLabelList.add("F" + floorName[i]);
        }
        for (int i = 0; i < floorType.length; i++) {
            this.floorTypeList.add(floorType[i]);
        }

        // The picker and its container only show when there are at least two floors; with one
        // floor they are hidden.
        if (this.floorIdList.size() > 1) {
            mStringScrollPicker.setData(this.floorLabelList);
            mStringScrollPicker.setSelectedPosition(getFloorPosition(this.selectedFloor));
            mStringScrollPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                @Override
                public void onSelected(ScrollPickerView scrollPickerView, int position) {
                    // The same position indexes floorIdList and floorTypeList, so the picked
                    // floor's id and type come from parallel entries.
                    selectedFloor =floorIdList.get(position).toString();
                    mapController.showFloor(selectedFloor);
                    // Picking a floor leaves all-floors mode, so the icon and layeredMode stay in
                    // line with the single floor now shown.
                    if (ReverseFindingCarActivity.this.layeredMode.equals("2")) {
                        ivShowLayered.setImageResource(R.drawable.map_show_monolayer);
                        layeredMode = "1";
                    }
                    if (floorTypeList.get(position).toString().equals("1")) {
                        inputSeatNumber.setVisibility(View.VISIBLE);
                    } else {
                        inputSeatNumber.setVisibility(View.GONE);
                    }
                }
            });
            linFloorAll.setVisibility(View.VISIBLE);
        } else {
            linFloorAll.setVisibility(View.GONE);
        }

        // Opens the seat dialog on its own only when the stored order differs from this one, the
        // user has not checked the hint box ("false") and this is not a return from the QR scan.
        if (orderId != LocalUserDataModel.orderId && hintFlag.equals("false")&&!getIntent().hasExtra("fromCapture"))
            showSeatInputDialog();
    }

    public void registerJpushReceiver() {
        //MessageReceiver 定义的广播类
        messageReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Priority 1000 places this receiver early among ordered-broadcast receivers. The
        // permission argument limits senders to those holding the app's own MESSAGE permission.
        intentFilter.setPriority(1000);
        //这里的代码表示只处理com.example.jpushdemo.MESSAGE_RECEIVED_ACTION这个事件，
        // 当执行广播发送这个事件的话，就会触发onReceive方法
        intentFilter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        //注册广播接收者MessageReceiver
        registerReceiver(messageReceiver, intentFilter, getPackageName() + ".permission.MESSAGE", null);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message closes this screen only when findCarMode is 0; with mode 1 it is
            // ignored.
            if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                if (findCarMode == 0)
                    finish();

            }
        }
    }

    // 根据楼层id查找其在楼层列表中的位置，找不到时返回0
    private int getFloorPosition(String floorId) {
        // A linear search by string equality. An unknown id returns 0, so the picker falls back to
        // the first floor; with an empty list it also returns 0.
        for (int i = 0; i < this.floorIdList.size(); i++) {
            if (this.floorIdList.get(i).toString().equals(floorId))
                return i;
        }
        return 0;
    }

    /**
     * Uses the reserved seat as the car seat and its id for the lock. The "seatFloorRe" extra must
     * parse as an integer. markedSeat and markedFloor are not changed here, so the route starts
     * from whatever was marked last.
     */
    private void applySeatFromReserve() {
        reserveSeatId = getIntent().getStringExtra("seatIdRe");
        reserveSeatFloor = getIntent().getStringExtra("seatFloorRe");
        leaveSeatId = reserveSeatId;
        seatNumber = reserveSeatNumber;
        seatFloor = Integer.parseInt(reserveSeatFloor);
        Message msg = new Message();
        msg.what = MSG_ROUTE_CALCULATED;
        handler.sendMessage(msg);
    }

    @OnClick({R.id.sign_out_map, R.id.my_leave, R.id.img_rfc_back, R.id.show_seat_number, R.id.map_show_layered,
            R.id.iv_legend_show, R.id.map_qr_code_scan, R.id.lines_search_list_show,
            R.id.input_seat_number, R.id.iv_detail_guide})
    public void onClick(View v) {
        // All bound click ids arrive here, and the view id chooses the action.
        switch (v.getId()) {
            case R.id.lines_search_list_show:
                Intent intent = new Intent(ReverseFindingCarActivity.this, IndoorNavSearchActivity.class);
                intent.putExtra("startPoint", "");
                intent.putExtra("parkingId", parkingId);
                intent.putExtra("openMapType", "ReverseFindingCar");
                // The start seat is passed only when the order data has a seat number, or when the
                // stored order matches and a stored seat id exists. The seat values always come
                // from LocalUserDataModel.
                if (!TextUtils.isEmpty(orderData.getSeatNumber()) || (LocalUserDataModel.orderId == orderId && !TextUtils.isEmpty(LocalUserDataModel.seatId))) {
                    intent.putExtra("startSeat", LocalUserDataModel.seatNumber);
                    intent.putExtra("seatFloor", String.valueOf(LocalUserDataModel.seatFloor));
                    intent.putExtra("seatId", String.valueOf(LocalUserDataModel.seatId));
                }
                intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
                intent.putExtra("structureType", getIntent().getStringExtra("structureType"));
                intent.putExtra("indoorNavigation", getIntent().getStringExtra("indoorNavigation"));
                startActivity(intent);
                // This screen closes after starting the search screen, so going back does not
                // return here.
                finish();

                break;
            // 输入周围的停车车位号点击事件
            case R.id.input_seat_number:
                if (btnShowSeatNumber.getText().equals("标记所停车位号")) {
                    ToastUtil.show(this, "您还未标记起点车位哟！");
                } else {
                    showSeatInputDialog();
                }
                break;
            // 显示图例点击事件
            case R.id.iv_legend_show:
                // The legend request uses the intent's parkingId again, with the same default of 0
                // as the field.
                TravelApi.fetchMapLegend(this, String.valueOf(getIntent().getIntExtra("parkingId", 0)));
                break;
            case R.id.map_qr_code_scan:
                Intent intent2 = new Intent();
                intent2.setClass(this, CaptureActivity.class);
                intent2.putExtra("orderId", orderId);
                intent2.putExtra("seatNumberRe", reserveSeatNumber);
                intent2.putExtra("CaptureFrom", "findCar");
                // The scanner starts only when there is no reserved seat, using request code 2305,
                // which onActivityResult matches. With a reservation this click does nothing.
                if (TextUtils.isEmpty(reserveSeatNumber))
                    startActivityForResult(intent2, 2305);
                break;
            case R.id.iv_detail_guide:
                showGuide();
                break;
            case R.id.show_seat_number:
                // Setting the stored order to -10 makes it differ from orderId (unless orderId is
                // itself -10). The dialog then treats the entry as a new mark, and a "600"
                // confirmation overwrites the stored seat.
                LocalUserDataModel.setOrderId(-10);
                showSeatInputDialog();
                break;
            // 分层显示切换点击事件
            case R.id.map_show_layered:
                // Switching back to one floor restores selectedFloor on both the picker and the
                // map, because showAllFloor did not change it.
                if (layeredMode.equals("2")) {
                    ivShowLayered.setImageResource(R.drawable.map_show_monolayer);
                    layeredMode = "1";
                    mStringScrollPicker.setSelectedPosition(getFloorPosition(this.selectedFloor));
                    mapController.showFloor(selectedFloor);
                } else {
                    mapController.showAllFloor();
                    ivShowLayered.setImageResource(R.drawable.map_show_layered);
                    layeredMode = "2";
                }
                break;
            // 退出按钮点击事件
            case R.id.sign_out_map:
            // Both exit ids fall through to the same finish.
            case R.id.img_rfc_back:
                finish();
                break;
            // 车位离开
            case R.id.my_leave:
                //弹出离开车位提示
                final com.flyco.dialog.d.b_2 dialogBuilder = DialogUtils.createNormalDialog(this);
                dialogBuilder.b("请确认您已离开车位，否则\n可能会剐蹭您的爱车。")
                        .a("警示")
                        .a(new String[]{"稍后再试", "下一步"})
                        .b(new com.flyco.a.b.a_2()).show();
                // Two callbacks are registered: the first only dismisses, and the second dismisses
                // and then opens the confirm-leave dialog.
                dialogBuilder.a(new com.flyco.dialog.b.a_2[]{
                        new com.flyco.dialog.b.a_2() {
                            @Override
                            public void a() {
                                dialogBuilder.dismiss();
                            }
                        }, new com.flyco.dialog.b.a_2() {
                            @Override
                            public void a() {
                                dialogBuilder.dismiss();
                                showConfirmLeaveDialog();
                            }
                        }
                });
                break;
        }
    }

    /**
     * The second leave confirmation. Its button sends the lock request, and on success the screen
     * returns RESULT_OK with "isSuccess" set to "true".
     */
    private void showConfirmLeaveDialog() {
        // 推出车位提示框
        ViewGroup dialogView = (ViewGroup) LayoutInflater.from(ReverseFindingCarActivity.this).
                inflate(R.layout.dialog_again_leave, null);
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button btnConfirm = (Button) dialogView.findViewById(R.id.btn_confirm_leave);
        final Dialog confirmLeaveDialog = new Dialog(ReverseFindingCarActivity.this);
        WindowManager.LayoutParams confirmLeaveParams = confirmLeaveDialog.getWindow().getAttributes();
        confirmLeaveParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        confirmLeaveParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        confirmLeaveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        confirmLeaveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmLeaveDialog.setContentView(dialogView);
        confirmLeaveDialog.getWindow().setGravity(Gravity.CENTER);
        confirmLeaveDialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLeaveDialog.dismiss();
                // Leaving needs a stored seat number. The request uses leaveSeatId, which is set
                // from a reservation or from a confirmed marked seat, else the stored seat id.
                if (TextUtils.isEmpty(LocalUserDataModel.getSeatNumber())) {
                    ToastUtil.show(getApplicationContext(), "请先预订车位");
                } else {
                    TravelApi.openParkingLock(TextUtils.isEmpty(leaveSeatId) ? String.valueOf(LocalUserDataModel.seatId) : leaveSeatId, "02", new OnResultCallback() {
                        @Override
                        public void onResult(String resultStatus, Object o) {
                            // Success is the exact string "true". Any other status shows the
                            // callback object as a toast, so that object must be a String.
                            if (resultStatus.equals("true")) {
                                Intent intent = new Intent();
                                intent.putExtra("isSuccess", "true");
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.show(getApplicationContext(), (String) o);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the seat-entry dialog. When there are floors, it offers type-"1" floors as
     * single-select tags, and it takes the seat number from the text field. Confirming without a
     * reservation hands the seat to the map script, and the dialog stays open until a "600"
     * callback or a cancel.
     */
    private void showSeatInputDialog() {
        List<TagItems.TagItem> tagItemList = new ArrayList();
        ViewGroup dialogView = (ViewGroup) LayoutInflater.from(ReverseFindingCarActivity.this).
                inflate(R.layout.dialog_input_seat_number_n, null);
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // floorTypeList and floorLabelList are created only in setupFloorPicker. This guard reads
        // them only once floorIdList has been filled there.
        if (floorIdList != null && floorIdList.size() > 1) {
            RecyclerView floorListView = (RecyclerView) dialogView.findViewById(R.id.dialog_choose_floor_list_view);
            floorListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            floorListView.addItemDecoration(new SpaceItemDecoration(CommonUtils.dpToPx(this, 50.0F)));
            for (int i = 0; i < floorTypeList.size(); i++) {
                if (floorTypeList.get(i).toString().equals("1")) {
                    TagItems.TagItem tagItemTemp = new TagItems.TagItem();
                    tagItemTemp.setTagname(floorLabelList.get(i).toString());
                    tagItemTemp.setCateid(floorIdList.get(i).toString());
                    // The tag for the floor being shown starts checked, and selectedFloorTag
                    // follows it. If that floor is not type "1", the previous selectedFloorTag is
                    // kept.
                    if (floorIdList.get(i).toString().equals(selectedFloor)) {
                        tagItemTemp.setIschecked(true);
                        selectedFloorTag = selectedFloor;
                    }
                    tagItemList.add(tagItemTemp);
                }
            }
            final ChooseFloorRecyclerAdapter chooseFloorRecyclerAdapter =
                    new ChooseFloorRecyclerAdapter(ReverseFindingCarActivity.this, tagItemList);
            floorListView.setAdapter(chooseFloorRecyclerAdapter);
            chooseFloorRecyclerAdapter.setOnShowItemClickListener(new ChooseFloorRecyclerAdapter.FloorItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    // Single select: all tags are cleared, then the clicked one is checked, and
                    // its floor id becomes the floor used on confirm.
                    for (int i = 0; i < tagItemList.size(); i++) {
                        tagItemList.get(i).setIschecked(false);
                    }
                    tagItemList.get(position).setIschecked(true);
                    chooseFloorRecyclerAdapter.setData(tagItemList);
                    selectedFloorTag = tagItemList.get(position).getCateid();
                }
            });
        }
        final EditText inputET = (EditText) dialogView.findViewById(R.id.parking_ppet);
        TextView hintTV = (TextView) dialogView.findViewById(R.id.parking_tv_hint);
        LinearLayout messageHintLin = (LinearLayout) dialogView.findViewById(R.id.dialog_next_hint_Lin);
        final ImageView messageHintImg = (ImageView) dialogView.findViewById(R.id.dialog_next_hint_iv);
        Button cancelBTN = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button confirmBTN = (Button) dialogView.findViewById(R.id.btn_ok);
        ImageView ivQRCodeScan = (ImageView) dialogView.findViewById(R.id.map_qr_code_scan);

        ivQRCodeScan.setVisibility(View.VISIBLE);
        messageHintLin.setVisibility(View.VISIBLE);

        inputET.setFocusable(true);
        inputET.setFocusableInTouchMode(true);
        inputET.requestFocus();

        // The nearby-seat hint appears when a seat is reserved or the stored order matches.
        // Otherwise the hint asks the user to record where the car is parked.
        if (!TextUtils.isEmpty(reserveSeatNumber)) {
            hintTV.setText("输入您身旁的车位号\n可快速找到您的车位");
        } else {
            if (orderId == LocalUserDataModel.orderId)
                hintTV.setText("输入您身旁的车位号\n可快速找到您的车位");
            else
                hintTV.setText("记录您所停车的车位号及楼层\n方便离开时快速找到车辆");
        }

        inputDialog = new Dialog(ReverseFindingCarActivity.this);
        inputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        inputDialog.setContentView(dialogView);

        // Same rule as the toolbar scan button: the scanner opens only without a reservation. The
        // dialog is dismissed in both cases.
        ivQRCodeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent();
                intent2.setClass(ReverseFindingCarActivity.this, CaptureActivity.class);
                intent2.putExtra("orderId", orderId);
                intent2.putExtra("seatNumberRe", reserveSeatNumber);
                intent2.putExtra("CaptureFrom", "findCar");
                if (TextUtils.isEmpty(reserveSeatNumber))
                    startActivityForResult(intent2, 2305);
                inputDialog.dismiss();
            }
        });

        // Toggles between "false" and "true" and saves the value both to userInfo.json and to
        // LocalUserDataModel. With "true", setupFloorPicker no longer opens this dialog on its
        // own.
        messageHintImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintFlag.equals("false")) {
                    messageHintImg.setImageResource(R.drawable.message_hint_checked);
                    hintFlag = "true";
                } else {
                    messageHintImg.setImageResource(R.drawable.message_hint_check);
                    hintFlag = "false";
                }
                JsonFileStore.putString(ReverseFindingCarActivity.this, "userInfo.json", "isHint", hintFlag);
                LocalUserDataModel.setIsHint(hintFlag);
            }
        });

        confirmBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(inputET.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请输入泊车位号码");
                } else {
                    // The input is trimmed and upper-cased, so " a12 " is marked as "A12". The
                    // floor comes from the chosen tag, not from the picker.
                    markedSeat = inputET.getText().toString().trim().toUpperCase();
                    markedFloor = selectedFloorTag;
                    // Without a reservation, the seat is checked by the map script. With one, the
                    // reserved seat is applied directly and the dialog closes.
                    if (TextUtils.isEmpty(reserveSeatNumber))
                        mapController.checkSeat(markedSeat, markedFloor);
                    else {
                        applySeatFromReserve();
                        inputDialog.dismiss();
                    }
                }
            }
        });
        cancelBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });

        inputDialog.show();
        // Posting to the field delays the keyboard toggle until after show() has attached the
        // dialog's views.
        inputET.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // The window is placed at the top with a transparent background. The decor view gets 50 px
        // of side padding and 200 px at the top, and the window spans the full width.
        final Window window = inputDialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(50, 200, 50, 0);

        WindowManager.LayoutParams lp = inputDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    // 供地图页面JS调用的接口
    public class JsInterface {
        /**
         * 停车场逆向寻车 点击车位事件
         */
        @JavascriptInterface
        public void clickOnAndroid(String seatNumber, String parkingOrFind, String isParking,
                                   String balance, String balance1) {
            Log.e("预订车位", parkingOrFind + "----" + seatNumber);
            // A negative stored balance blocks both actions and shows the balance dialog instead.
            // LocalUserDataModel.balance must parse as a float.
            boolean blanceB = Float.valueOf(LocalUserDataModel.balance) >= 0;
            if (blanceB) {
                switch (parkingOrFind) {
                    case "0":  //点击车位
                        // For a seat tap, the balance argument is parsed as an int and sent as
                        // arg1 with the seat number. handler then draws the line on the main
                        // thread.
                        int seatWidth = Integer.parseInt(balance);
                        Message msg = new Message();
                        msg.obj = seatNumber;
                        msg.arg1 = seatWidth;
                        msg.what = MSG_DELETE_PARKING;
                        handler.sendMessage(msg);
                        break;
                    case "1":  //预定车位
                        // A seat is offered for reservation only when isParking is "0"; any other
                        // value shows the already-reserved toast. Other parkingOrFind values do
                        // nothing.
                        if (isParking.equals("0")) {
                            DialogUtils.showReserveSeatDialog(balance1, String.valueOf(parkingId), ReverseFindingCarActivity.this);
                        } else {
                            Toast.makeText(getApplicationContext(), "此车位已被预订", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            } else {
                DialogUtils.showBalanceDialog(ReverseFindingCarActivity.this);
            }
        }

        // 停车场地图Html返回的车位号和楼层回调
        @JavascriptInterface
        public void toastMessage(String message) {
            // "600" closes the seat dialog, "601" to "603" map to fixed error toasts, and any
            // other string is shown as it is.
            if (message.equals("600")) {
                if (inputDialog != null)
                    inputDialog.dismiss();
            } else if (message.equals("601")) {
                Toast.makeText(getApplicationContext(), "车位输入错误", Toast.LENGTH_SHORT).show();
            } else if (message.equals("602")) {
                Toast.makeText(getApplicationContext(), "楼层输入错误", Toast.LENGTH_SHORT).show();
            } else if (message.equals("603")) {
                Toast.makeText(getApplicationContext(), "没有找到合适的前进路线", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }

        // 停车场地图Html返回的车位号和楼层回调
        @JavascriptInterface
        public void toastMessage(String message, String data, String data2, String data3) {
            if (message.equals("600")) {
                // On "600", a matching order keeps the stored car seat. Otherwise the new mark and
                // the returned seat id are saved to the model and to userInfo.json and become the
                // car seat. Route drawing is then left to MSG_SCROLL_INPUT_TEXT on handler.
                if (orderId == LocalUserDataModel.orderId) {
                    seatNumber = LocalUserDataModel.seatNumber;
                    seatFloor = LocalUserDataModel.seatFloor;
                } else {
                    LocalUserDataModel.setSeatId(data);
                    LocalUserDataModel.setSeatNumber(markedSeat);
                    LocalUserDataModel.setSeatFloor(Integer.parseInt(markedFloor));

                    JsonFileStore.putString(ReverseFindingCarActivity.this, "userInfo.json", "seatNumber", markedSeat);
                    JsonFileStore.putString(ReverseFindingCarActivity.this, "userInfo.json", "seatId", data);
                    JsonFileStore.putInt(ReverseFindingCarActivity.this, "userInfo.json", "seatFloor", Integer.parseInt(markedFloor));
                    leaveSeatId = data;
                    seatNumber = markedSeat;
                    seatFloor = Integer.parseInt(markedFloor);
                }
                Message msg = new Message();
                msg.what = MSG_SCROLL_INPUT_TEXT;
                handler.sendMessage(msg);
                if (inputDialog != null)
                    inputDialog.dismiss();
            } else if (message.equals("601")) {
                Toast.makeText(getApplicationContext(), "车位输入错误", Toast.LENGTH_SHORT).show();
            } else if (message.equals("602")) {
                Toast.makeText(getApplicationContext(), "楼层输入错误", Toast.LENGTH_SHORT).show();
            } else if (message.equals("603")) {
                Toast.makeText(getApplicationContext(), "没有找到合适的前进路线", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }

        // 停车场地图Html返回的楼层显示当前楼层的回调
        @JavascriptInterface
        public void changeFloorListener(String message) {
            // The page reports the floor it now shows. The id is stored and the picker is moved on
            // the handler, with no map call, since the page already changed floor.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            selectedFloor = message;
            Message msg = new Message();
            msg.what = MSG_SCROLL_FLOOR_PICKER;
            handler.sendMessage(msg);
        }

        /**
         * 提供给JavaScript调用的方法
         */
        @JavascriptInterface
        public void onSumResult(int i) {

        }
    }

    /**
     * 传感器管理者
     */
    SensorManager sensorManager;

    private Sensor accelerometer;
    private Sensor magnetometer;
    float heading = 0;
    private float[] accelValues = new float[3];
    private float[] magnetValues = new float[3];
    private long lastSensorTime = 0L;

    /**
     * Only looks up the two sensors here. Listening starts in onResume and stops in onPause.
     */
    private void initSensors() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        computeHeading();
    }

    /**
     * Builds a rotation matrix from the latest readings and converts the azimuth from radians to
     * degrees, moved into 0 to 360. For example, -1.5708 rad becomes -90°, which is returned as
     * 270°.
     */
    private float computeHeading() {
        float[] values = new float[3];
        float[] inR = new float[9];
        //  取得旋转方向需要的矩阵
        SensorManager.getRotationMatrix(inR, null, accelValues, magnetValues);
        // 由旋转矩阵得到方向角，values[0]为方位角，换算为0°-360°
        SensorManager.getOrientation(inR, values);
        values[0] = (float) Math.toDegrees(values[0]);
        if (values[0] < 0f) {
            values[0] = 360 + values[0];
        }
        Log.d("values", values[0] + CommonUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss"));
        return values[0];
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The event's own values arrays are kept, and each sensor type updates only its own array.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetValues = event.values;
        }
        // Limits map rotation to one update per 500 ms. An event 300 ms after the last update only
        // stores readings.
        if (System.currentTimeMillis() - lastSensorTime >= 500) {
            lastSensorTime = System.currentTimeMillis();
            // The heading field keeps the negated angle, while the message carries a fresh
            // positive angle. rotateMap receives that positive value.
            heading = -computeHeading();

            Message msg = new Message();
            float heading1 = computeHeading();
            msg.obj = heading1;
            msg.what = MSG_ROTATE_MAP;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        // sensorManager is null before initSensors and after onDestroy, so the checks skip
        // registration then.
        if (sensorManager != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * The receiver is unregistered here to pair with registerJpushReceiver. Any exception from
     * destroying the web view is caught and printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        sensorManager = null;
        unregisterReceiver(messageReceiver);
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * Created on the activity's thread, so handleMessage runs there. This is how web view and
     * sensor callbacks reach the picker and MapScriptCaller.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Draws the route from the marked seat to the car seat, then moves the picker and the
            // map to the car's floor.
            if (msg.what == MSG_ROUTE_CALCULATED) {
                mapController.lineToGetCar(markedSeat, seatNumber,
                        Integer.parseInt(markedFloor), seatFloor);
                mStringScrollPicker.setSelectedPosition(getFloorPosition(String.valueOf(seatFloor)));
                mapController.showFloor(String.valueOf(seatFloor));
            } else if (msg.what == MSG_SCROLL_FLOOR_PICKER) {
                mStringScrollPicker.setSelectedPosition(getFloorPosition(selectedFloor));
            } else if (msg.what == MSG_DELETE_PARKING)
                mapController.lineToDropCar(msg.obj.toString(), msg.arg1);
            else if (msg.what == MSG_SCROLL_INPUT_TEXT) {
                inputSeatNumber.setText("输入身旁车位号找车");
                if (orderId == LocalUserDataModel.orderId)
                    btnShowSeatNumber.setVisibility(View.VISIBLE);
                else {
                    JsonFileStore.putInt(ReverseFindingCarActivity.this, "userInfo.json", "orderId", orderId);
                    LocalUserDataModel.setOrderId(orderId);
                    btnShowSeatNumber.setText(String.format("当前标记车位：%s", markedSeat));
                    btnShowSeatNumber.setVisibility(View.VISIBLE);
                }
                mapController.lineToGetCar(markedSeat, seatNumber,
                        Integer.parseInt(markedFloor), seatFloor);
                mStringScrollPicker.setSelectedPosition(getFloorPosition(String.valueOf(markedFloor)));
                mapController.showFloor(String.valueOf(markedFloor));
            } else if (msg.what == MSG_SCROLL_FLOOR_TEXT) {
                // Shows the current floor without drawing any route.
                mStringScrollPicker.setSelectedPosition(getFloorPosition(selectedFloor));
                mapController.showFloor(selectedFloor);
            } else if (msg.what == MSG_ROTATE_MAP) {
                // msg.obj is the boxed heading from onSensorChanged, converted back through its
                // string form.
                mapController.rotateMap(Float.parseFloat(msg.obj.toString()));
            }
        }
    };

    /**
     * Floor id chosen in the seat dialog, "1" until a tag is chosen; confirm copies it into
     * markedFloor.
     */
    private String selectedFloorTag = "1";//选中楼层
    private List<CharSequence> floorLabelList;//楼层显示名称列表
    /**
     * "false" or "true", written by the dialog's hint toggle and read in initViews from
     * LocalUserDataModel.isHint.
     */
    private String hintFlag = "false";
    /**
     * Stays null until the seat dialog first opens, so the JS callbacks check for null before
     * dismissing it.
     */
    private Dialog inputDialog = null;

    /**
     * Passes each view id with a guide layout to the chain built on guideHighlight. The callback
     * registered last calls guideHighlight.e(), so the field must be set before that callback
     * runs.
     */
    private void showGuide() {
        guideHighlight = new zhy.com.highlight.a_2(this)
                .a(false)
                .d()
                .a(R.id.map_show_layered, R.layout.home_guide_switch_floor, new zhy.com.highlight.b.d_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.iv_detail_guide, R.layout.guide_parking_detail__set_start_end, new zhy.com.highlight.b.b_2(),
                        new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                0) {
                            @Override
                            protected void a(RectF rectF, float h, float v) {
                                // Insetting by half the width and half the height shrinks the rect
                                // to zero size at its centre; a 40 by 20 rect becomes a point at
                                // its middle.
                                rectF.inset(rectF.width() / 2, rectF.height() / 2);

                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e info) {
                                Canvas canvas = new Canvas(bitmap);

                                Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
                                eraser.setDither(true);
                                eraser.setAntiAlias(true);
                                // The blur mask is added only when d is positive. The oval is
                                // drawn onto the given bitmap at info.b.
                                if (d > 0) {
                                    eraser.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                }
                                canvas.drawOval(info.b, eraser);
                            }
                        })
                .a(R.id.lines_search_list_show, R.layout.guide_list_detail, new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.iv_detail_guide, R.layout.guide_message_detail, new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(new zhy.com.highlight.a.a_2.a_3() {
                    @Override
                    public void a() {
                        guideHighlight.e();
                    }
                });
        // 显示HighLight
        guideHighlight.f();
    }

    /**
     * Only RESULT_OK results from the scan request (2305) are handled; a cancelled scan leaves the
     * state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2305://二维码识别
                    // With a matching order, the route runs from the scanned seat to the stored
                    // car seat. Otherwise this order becomes the stored one and the stored seat is
                    // both ends. In both cases MSG_ROUTE_CALCULATED draws it.
                    if (orderId == LocalUserDataModel.orderId) {
                        seatNumber = LocalUserDataModel.seatNumber;
                        seatFloor = LocalUserDataModel.seatFloor;
                        markedSeat = data.getStringExtra("seatNumberBack");
                        markedFloor = data.getStringExtra("seatFloorBack");
                        btnShowSeatNumber.setVisibility(View.VISIBLE);
                    } else {
                        JsonFileStore.putInt(ReverseFindingCarActivity.this, "userInfo.json", "orderId", orderId);
                        LocalUserDataModel.setOrderId(orderId);
                        markedSeat = LocalUserDataModel.seatNumber;
                        markedFloor = LocalUserDataModel.seatFloor + "";
                        seatNumber = markedSeat;
                        seatFloor = Integer.parseInt(markedFloor);
                        btnShowSeatNumber.setText(String.format("当前标记车位：%s", markedSeat));
                        btnShowSeatNumber.setVisibility(View.VISIBLE);
                    }

                    inputSeatNumber.setText("输入身旁车位号找车");
                    Message msg = new Message();
                    msg.what = MSG_ROUTE_CALCULATED;
                    handler.sendMessage(msg);
                    break;

            }
        }
    }
}
