/*
 * Shows an indoor parking map for one parking lot in a WebView and drives it from native controls:
 * a floor picker, seat-marking dialogs, route segments between tagged stops, and grouped route
 * options. Map data arrives through ParkingMapLoader; applyFloorData loads the page HTML and
 * builds the floor lists, and onPageFinished chooses the first drawing from the inputFrom extra.
 * The page calls back through MapJsBridge on a WebView background thread, and many of those
 * results are posted as coded Messages to handler, which calls MapScriptCaller on the main thread.
 * Seat marks and order seats are shared through LocalUserDataModel statics and persisted to
 * userInfo.json with JsonFileStore. Reservation and self-parking both go through Volley requests
 * that first fetch the user's cars.
 */
package com.priderio.usecase.travel.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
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
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.parkingmap.MapScriptCaller;
import com.priderio.supports.parkingmap.MapWebView;
import com.priderio.supports.parkingmap.MapWebViewClient;
import com.priderio.supports.parkingmap.ParkingMapLoader;
import com.priderio.supports.parkingmap.RouteGrouper;
import com.priderio.supports.pickview.ScrollPickerView;
import com.priderio.supports.pickview.StringScrollPicker;
import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.ChooseMyCarActivity;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.ChooseFloorRecyclerAdapter;
import com.priderio.usecase.travel.adapter.LinesAdapter;
import com.priderio.usecase.travel.adapter.TagLineRecyclerAdapter;
import com.priderio.usecase.travel.bean.CarNumberResponse;
import com.priderio.usecase.travel.bean.GarageMessageResponse;
import com.priderio.usecase.travel.bean.LinePointResponse;
import com.priderio.usecase.travel.bean.LinesResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ParkingMapToData;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.bean.RoutesResonse;
import com.priderio.usecase.travel.bean.SelfParkingResponse;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.SpaceItemDecoration;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.usecase.zxing.CaptureActivity;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnLinesListener;
import com.priderio.utils.OnParkingMapDataListener;
import com.priderio.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约页面
 */
public class ReserveParkingDetails extends BaseActivity implements SensorEventListener {

    @InjectView(R.id.back)
    RelativeLayout back;//返回
    @InjectView(R.id.tv_title)
    TextView tvTitle;// 标题
    @InjectView(R.id.sign_out_map)
    ImageView sign_out_map;//退出地图 也是返回
    @InjectView(R.id.ll_walk)
    LinearLayout ll_walk;//路线查询步行
    @InjectView(R.id.tv_walk_up)
    TextView tv_walk_up;
    @InjectView(R.id.tv_walk_down)
    TextView tv_walk_down;
    @InjectView(R.id.tv_wheelchair_up)
    TextView tv_wheelchair_up;
    @InjectView(R.id.tv_wheelchair_down)
    TextView tv_wheelchair_down;
    @InjectView(R.id.tv_dary_up)
    TextView tv_dary_up;
    @InjectView(R.id.tv_dary_down)
    TextView tv_dary_down;
    @InjectView(R.id.tv_wheelchair)
    LinearLayout tv_wheelchair;
    @InjectView(R.id.tv_dary)
    LinearLayout tv_dary;
    @InjectView(R.id.detail_tag_recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.lines_search_list_show)
    TextView declineWheel;//搜索框
    @InjectView(R.id.details_my_parking)
    Button myParking;//我要停车
    @InjectView(R.id.input_seat_number)
    Button btnSeatNumber;//输入身旁车位号找车（灰色的）
    @InjectView(R.id.show_seat_number)
    Button showSeatNumber;//标记为车位号（蓝色的）
    @InjectView(R.id.ll_lines_top)
    LinearLayout ll_lines_top;//上部分选项路线控件
    @InjectView(R.id.ll_lines_bottom)
    CardView ll_lines_bottom;//下部分选项路线控件
    @InjectView(R.id.tv_strat_lines)
    TextView tv_strat_lines;//开始路线
    @InjectView(R.id.map_lines_number_switch)
    ImageView ivShowLines;//按路线显示
    @InjectView(R.id.string_scroll_picker)
    StringScrollPicker mStringScrollPicker;//左右滑动
    @InjectView(R.id.map_button_switch)
    RadioGroup rgSwitch;//G1G2切换开关
    @InjectView(R.id.webView)
    LinearLayout linWebView;
    @InjectView(R.id.map_show_layered)
    ImageView ivShowLayered;//分层显示
    @InjectView(R.id.map_qr_code_scan)
    ImageView ivQRCodeScan;//二维码扫描
    @InjectView(R.id.map_floor_switch_lin)
    LinearLayout linFloorAll;
    @InjectView(R.id.tv_lines_reselect)
    TextView tv_lines_reselect;//重新选择路线
    @InjectView(R.id.map_lines_guide_lin)
    LinearLayout linesGuideLin;//路线箭头切换线
    @InjectView(R.id.iv_legend_show)
    ImageView ivShowLegend;//图例显示

    /**
     * Set to the activity itself in initView, which runs from onCreate. initTagLines reads the
     * line-hint flag through it, so it must be set before onStart can call initTagLines.
     */
    private Context appContext;
    private String logTag = "ReserveParkingDetails";
    private LinesAdapter linesAdapter;
    private List<LinesResponse> firstLines = new ArrayList<>();//步行
    private List<LinesResponse> secondLines = new ArrayList<>();//轮椅和达人匹配一样的数据，暂时用一组
    /**
     * Working copy shown by linesAdapter. switchLineList refills it from firstLines or
     * secondLines, and the adapter click handler marks exactly one entry in it as clicked.
     */
    private List<LinesResponse> currentLines = new ArrayList<>();
    /**
     * True while a same-floor segment is drawn directly and the top and bottom route panels are
     * hidden. False while the cross-floor route option panels are shown.
     */
    private boolean linesMode = false;// 选择路线模式
    SensorManager sensorManager;
    private Sensor magnetometer; //地磁传感器
    private Sensor accelerometer;//加速度传感器
    /**
     * Kept in a field so MapJsBridge.toastMessage can dismiss it when the page reports code 600.
     * It is replaced each time showSeatInputDialog runs.
     */
    private Dialog seatInputDialog;
    /**
     * Stored in a field because the listeners attached while building it call back into this same
     * instance.
     */
    private zhy.com.highlight.a_2 guideHighlighter;
    /**
     * Time of the last accepted sensor event, in milliseconds. onSensorChanged drops any event
     * that arrives less than 500 ms after it.
     */
    private long lastSensorTime = 0; //上次执行方向时间
    /**
     * Latest accelerometer and magnetometer readings. onSensorChanged replaces them with the
     * event's array, and computeAzimuth combines the pair.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magnetometerValues = new float[3];
    /**
     * The seat being worked on. It is set from dialog input, scan results, the local mark or the
     * ongoing order. The handler's drawing cases read it, and the bridge reads it when a mark is
     * saved.
     */
    private String selectedSeatNumber; // 被选中的车位号
    private String seatNumberDisplay = ""; //展示的车位号
    /**
     * Parsed with Integer.parseInt by several handler cases and by the bridge, so it must always
     * hold an integer string. That is why every fallback assigns "1".
     */
    private String selectedSeatFloor = "1"; // 被选中的车位楼层
    private String seatFloorDisplay = ""; //展示的车位楼层
    /**
     * Starts from the launching intent. The G1/G2 buttons overwrite it with 74 or 351, and every
     * comparison with LocalUserDataModel.tempParkId uses this field.
     */
    private int parkingId = 0; // 停车场Id
    private String mapHtmlContent = ""; // 接口获取的地图页面
    private String inputFrom; //来自哪个Activity
    /**
     * Comma-separated integer floor codes from the map data, split in applyFloorData.
     * floorTypesRaw is split the same way and matched to it by position.
     */
    private String floorNames = "1"; // 所有的楼层
    private String floorTypesRaw = ""; // 楼层类型
    private List<CharSequence> floorCodes; // 楼层
    private List<CharSequence> floorLabels;// 楼层显示名
    private List<CharSequence> floorTypes; // 楼层类型
    private String selectedFloor = "1"; // 地图开启的楼层
    private String defaultFloor = "1"; // 默认开启楼层
    /**
     * Set just before fetchCarNumbers and read again once the car is known, either directly or in
     * onActivityResult, to choose selfParking or reserveParking. Any value other than self leads
     * to reserveParking.
     */
    private String pendingAction = ""; // self: 自主停车, reserve: 预订车位
    /**
     * Replaced on each map load and each car lookup, with the previous instance dismissed first.
     * Page callbacks and request callbacks cancel whichever instance is current.
     */
    private Dialog loadingDialog;
    /**
     * map_lines_number_switch toggles this between 1 and 2. In 2, all stops are drawn as one
     * combined route, and tag taps no longer redraw a segment.
     */
    private String linesSwitchMode = "1"; //1为路线关闭
    private String layeredMode = "1"; //1：单层 2:分层
    /**
     * The current segment runs from tagItems[i] to tagItems[i+1]. When set from a tag click, i is
     * at most size minus 2, so i+1 stays in range.
     */
    private int selectedLineIndex = 0; //选中路线起点在标签列表中的位置
    private String floorTypeMode = "1"; // 楼层类型：专属车位, 普通车位
    /**
     * Holds the seatId extra. The search button forwards it as the start seat when no matching
     * order seat exists.
     */
    private String seatIdParam = "";//判断是从哪个页进来的
    /**
     * Stops of a multi-stop route, built by initTagLines. More than one entry means a route is on
     * screen; the floor picker, the QR scan and the guide buttons all check this.
     */
    private List<TagItems.TagItem> tagItems = new ArrayList<>();
    /**
     * Built from the same objects as tagItems when all stops are first shown, and cleared when a
     * new stop list or parking replaces them.
     */
    private List<TagItems.TagItem> allTagItems = new ArrayList<>();
    private TagLineRecyclerAdapter tagLineAdapter;
    private MapScriptCaller mapScriptCaller; // 地图函数
    private WebView mapWebView; // 地图WebView
    /**
     * Last list received through 0x666 from getRoutes. computeRouteLines groups it into firstLines
     * and secondLines.
     */
    private List<RoutesResonse> routes = new ArrayList<>();
    private RecyclerView linesRecyclerView;
    /**
     * Created on the main thread, so its messages run there. Bridge methods and sensor callbacks
     * post to it instead of touching views or the WebView themselves. The what code selects the
     * map action in each branch below.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 0x111 comes from clickOnAndroid type 0. obj is the clicked object and arg1 is the id
            // parsed to an int; both are passed to lineToDropCar.
            if (msg.what == 0x111) {
                mapScriptCaller.lineToDropCar(msg.obj.toString(), msg.arg1);
            } else if (msg.what == 0x112) {
                // 起点：车位ID　终点：车位ID
                mapScriptCaller.showLineMore(msg.obj.toString());
            } else if (msg.what == 0x119) {
                // 0x119 carries a route's linesNum in arg1. That is the index the route had in the
                // JSON array read by getRoutes.
                mapScriptCaller.drawMore(msg.arg1);
            } else if (msg.what == 0x117) {
                // 0x117 carries the azimuth from onSensorChanged boxed as a Float, so toString
                // followed by parseFloat recovers it; for example 270.0 gives 270.0f.
                mapScriptCaller.rotateMap(Float.parseFloat(msg.obj.toString()));
            } else if (msg.what == 0x113) {
                // 0x113 is posted by changeFloorListener after selectedFloor was set from the
                // page, so the picker follows a floor change made inside the map.
                mStringScrollPicker.setSelectedPosition(findFloorIndex(selectedFloor));
                //在切换楼层的时候，如果是分层模式，改成单层
                if (layeredMode.equals("2")) {
                    ivShowLayered.setImageResource(R.drawable.map_show_monolayer);
                    layeredMode = "1";
                    updateSeatButtons();
                }

            } else if (msg.what == 0x115) {
                // Picks the marked seat to head for. It is the ongoing order's saved seat when
                // ingOrderId is not -8, otherwise the local temporary mark. A missing floor falls
                // back to 1 so the parseInt below gets an integer.
                if (LocalUserDataModel.ingOrderId != -8){
                    seatNumberDisplay = TextUtils.isEmpty(LocalUserDataModel.getSeatNumber()) ? "" : LocalUserDataModel.getSeatNumber();
                    seatFloorDisplay = TextUtils.isEmpty(LocalUserDataModel.getSeatFloor()+"") ? "1" : LocalUserDataModel.getSeatFloor()+"";
                }else{
                    seatNumberDisplay = TextUtils.isEmpty(LocalUserDataModel.getTempSeatNumber()) ? "" : LocalUserDataModel.getTempSeatNumber();
                    seatFloorDisplay = TextUtils.isEmpty(LocalUserDataModel.getTempSeatFloor()) ? "1" : LocalUserDataModel.getTempSeatFloor();
                }
                // Draws a route from the seat just entered or scanned to the marked seat, then
                // moves the picker to the start seat's floor.
                mapScriptCaller.lineToGetCar(selectedSeatNumber, seatNumberDisplay, Integer.parseInt(selectedSeatFloor), Integer.parseInt(seatFloorDisplay));
                mStringScrollPicker.setSelectedPosition(findFloorIndex(selectedSeatFloor));
            } else if (msg.what == 0x116) {
                // 0x116 follows a fresh mark. The marked-seat button shows the new number, and the
                // map draws the direction at that seat alone, which is why the same seat and floor
                // are passed as both start and end.
                showSeatNumber.setVisibility(View.VISIBLE);
                showSeatNumber.setText(String.format("当前标记车位：%s", selectedSeatNumber));
                btnSeatNumber.setText("输入身旁车位号找车");
                mapScriptCaller.lineToRightDirection(selectedSeatNumber, selectedSeatNumber, Integer.parseInt(selectedSeatFloor), Integer.parseInt(selectedSeatFloor));
                mStringScrollPicker.setSelectedPosition(findFloorIndex(selectedSeatFloor));
            } else if (msg.what == 0x118) {
                // 0x118 does the same drawing as 0x116 without touching the buttons.
                // onPageFinished uses it when the page opens on the local mark.
                mapScriptCaller.lineToRightDirection(selectedSeatNumber, selectedSeatNumber, Integer.parseInt(selectedSeatFloor), Integer.parseInt(selectedSeatFloor));
            } else if (msg.what == 0x131) {
                // 0x131 arrives after RouteGrouper has filled firstLines and secondLines.
                showWalkLines();
            } else if (msg.what == 0x132) {
                // 0x132 serves the navigation entry. It refreshes button visibility first, because
                // onPageFinished switched to layered mode, then draws at the order seat or the
                // marked seat.
                updateSeatButtons();
                showSeatNumber.setText(String.format("当前标记车位：%s", selectedSeatNumber));
                btnSeatNumber.setText("输入身旁车位号找车");
                mapScriptCaller.lineToRightDirection(selectedSeatNumber, selectedSeatNumber, Integer.parseInt(selectedSeatFloor), Integer.parseInt(selectedSeatFloor));
            } else if (msg.what == 0x666){
                // 0x666 comes from getRoutes. A non-empty list swaps the floor switch for the
                // route panels and groups the routes; an empty list restores the floor switch and
                // hides the panels.
                routes = (List<RoutesResonse>) msg.obj;
                if (routes.size() > 0){
                    ll_lines_top.setVisibility(View.VISIBLE);
                    ll_lines_bottom.setVisibility(View.VISIBLE);
                    linFloorAll.setVisibility(View.GONE);
                    computeRouteLines(routes);
                }else{
                    ll_lines_top.setVisibility(View.GONE);
                    ll_lines_bottom.setVisibility(View.GONE);
                    linFloorAll.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Mirrors the last updateSeatButtons result: true when the seat input button is visible. The
     * iv_detail_guide click uses it to choose between the full guide and the minimal one.
     */
    private boolean seatButtonShown = false; // 是否显示了自己标记车位按钮

    /**
     * ButterKnife.inject must run after setContentView so the injected views exist before initView
     * uses them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_parking_reserve);
        ButterKnife.inject(this);

        initStatusBar(this);
        initView();
    }

    /**
     * Reads the launch extras, creates the map WebView, starts the asynchronous map download, and
     * sets up the seat buttons and the horizontal route list. getIntent().getExtras() must not be
     * null and inputFrom must be present, because both are dereferenced here without checks.
     */
    @Override
    public void initView() {
        super.initView();
        appContext = this;
        tvTitle.setText("详情");
        rgSwitch.check(R.id.map_button_switch_one);
        // A missing parkingId leaves 0, which matches none of the parking ids special-cased later.
        parkingId = getIntent().getIntExtra("parkingId", 0);
        inputFrom = getIntent().getStringExtra("inputFrom"); // 来自跳转的Activity
        //如果有室内导航开关，就根据开关显示
        if (getIntent().getExtras().containsKey("indoorNavigation")){
            // Only an explicit value of 1 shows the search box and the QR scan. Without the extra,
            // their layout visibility is left as it is.
            if(getIntent().getStringExtra("indoorNavigation").equals("1")){
                declineWheel.setVisibility(View.VISIBLE);
                ivQRCodeScan.setVisibility(View.VISIBLE);
            }else{
                declineWheel.setVisibility(View.GONE);
                ivQRCodeScan.setVisibility(View.GONE);
            }
        }
        if (getIntent().getExtras().containsKey("seatId")){
            seatIdParam = getIntent().getStringExtra("seatId");//判断是从哪个页进入导航的
        }
        // initMapView must come before the loader call, because the loader's callback runs
        // applyFloorData, which loads HTML into mapWebView.
        initMapView();
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        loadingDialog.show();
        // The callback copies the floor and page data into fields before applyFloorData reads
        // them. The loading dialog opened above stays up until the page finishes or fails to load.
        ParkingMapLoader.loadParkingMap(this, parkingId, new OnParkingMapDataListener() {
            @Override
            public void onResult(ParkingMapToData data) {
                floorTypesRaw = data.getFloorType();
                defaultFloor = data.getDefateFloor();
                floorNames = data.getFloorName();
                selectedFloor = defaultFloor;
                mapHtmlContent = data.getContent();
                applyFloorData();

            }

        });
        // For any source other than a scan, the seat buttons are labelled from saved state now.
        // The capture case is labelled in onPageFinished instead.
        if (!inputFrom.equals("capture")) {
            if (LocalUserDataModel.ingOrderId != -8) {
                //如果有进行中的订单
                btnSeatNumber.setText("输入身旁车位号找车");
                showSeatNumber.setText(String.format("当前标记车位：%s", LocalUserDataModel.seatNumber));
                showSeatNumber.setVisibility(View.VISIBLE);
            } else {
                //没有正在进行中的订单
                //如果是本地数据中，并且有临时停车场ID,则显示标记车位号
                if (parkingId == LocalUserDataModel.tempParkId) {
                    // A temporary mark saved for this same parking is shown as the current mark.
                    btnSeatNumber.setText("输入身旁车位号找车");
                    showSeatNumber.setText(String.format("当前标记车位：%s", LocalUserDataModel.tempSeatNumber));
                    showSeatNumber.setVisibility(View.VISIBLE);
                } else {
                    //如果不是本地保存的停车场id,清空本地数据
                    LocalUserDataModel.setTempParkId(-5);
                    // The stored mark belongs to another parking, so it is cleared in memory and
                    // in userInfo.json. The value -5 makes later parkingId comparisons fail for
                    // this parking.
                    LocalUserDataModel.setTempSeatFloor("");
                    LocalUserDataModel.setTempSeatNumber("");
                    LocalUserDataModel.setTempSeatId("");
                    JsonFileStore.save(this, "userInfo.json", "tempParkId", -5);
                    JsonFileStore.save(this, "userInfo.json", "tempSeatNumber", "");
                    JsonFileStore.save(this, "userInfo.json", "tempSeatFloor", "");
                    JsonFileStore.save(this, "userInfo.json", "tempSeatId", "");
                    btnSeatNumber.setText(R.string.mark_the_parking_space);
                }
            }
        }
            //初始化路线
            linesRecyclerView = (RecyclerView) findViewById(R.id.recycler_lines);
            // The grouped route options scroll horizontally, one LesResponse row per entry of
            // currentLines.
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(ReserveParkingDetails.this, LinearLayoutManager.HORIZONTAL, false);
            linesRecyclerView.setLayoutManager(linearLayoutManager2);
            //设置分割线
            linesRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, CommonUtils.dpToPx(this,1), Color.parseColor("#F0F6FF")));

            linesAdapter = new LinesAdapter(this);
            linesRecyclerView.setAdapter(linesAdapter);

            linesAdapter.setOnItemClickListener(new LinesAdapter.LinesItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapping a route option marks only that entry as clicked, refreshes the
                    // adapter, and asks the map to draw it through selectLine. position is used
                    // directly as an index into currentLines.
                    if (currentLines.size() > 0){
                        for (int i = 0; i < currentLines.size(); i++){
                            currentLines.get(i).setClick(false);
                        }
                        currentLines.get(position).setClick(true);
                        linesAdapter.setData(currentLines);
                        selectLine(position);
                    }

                }
            });


    }


    /**
     * Runs each time the activity becomes visible again, so the one-off toType extra is removed
     * once consumed; otherwise the same target would be shown again on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Only parking 69 keeps the self-parking button from the layout. Parking 74 also shows the
        // G1/G2 switch.
        if (parkingId != 69){
            if (parkingId == 74){
                rgSwitch.setVisibility(View.VISIBLE);
            }
            myParking.setVisibility(View.GONE);
        }

        if (getIntent().getExtras().containsKey("toType")) {
            // resetMapState clears any previous multi-stop route and removes the tagList extra
            // before the requested target is shown.
            resetMapState();
            String toType = getIntent().getStringExtra("toType");
            getIntent().removeExtra("toType");
            if (toType.equals("1")) {
                // toType 1 jumps to one seat: the picker moves to toFloor, and lookMapSeat is
                // given toNumber on that floor. toFloor must be an integer string.
                mStringScrollPicker.setSelectedPosition(findFloorIndex(getIntent().getStringExtra("toFloor")));
                mapScriptCaller.lookMapSeat(getIntent().getStringExtra("toNumber"), Integer.parseInt(getIntent().getStringExtra("toFloor")));
            } else if (toType.equals("2")) {
                LinePointResponse.DataBean startSeat = (LinePointResponse.DataBean) getIntent().getSerializableExtra("start");
                mStringScrollPicker.setSelectedPosition(findFloorIndex(startSeat.getFloor()));
                // toType 2 draws a single route between the start seat and toId, reversed for
                // ReverseFindingCar. With start seat B and toId A, this gives A,B in reverse mode
                // and B,A otherwise.
                String linesId = getIntent().getStringExtra("openMapType").equals("ReverseFindingCar") ? getIntent().getStringExtra("toId") + "," + startSeat.getSeatId() : startSeat.getSeatId() + "," + getIntent().getStringExtra("toId");
                Message message = new Message();
                message.obj = linesId;
                message.what = 0x112;
                handler.sendMessage(message);
            }
        } else {
            // Without toType, a tagList extra starts the multi-stop route.
            if (getIntent().getExtras().containsKey("tagList")) {//  初始化车辆路径
                initTagLines();
            }
        }


        // Runs after the branches above because they can remove the tagList extra that
        // updateSeatButtons checks.
        updateSeatButtons();
    }

    /**
     * setIntent makes later getIntent calls read the new extras. Clearing allTagItems lets the
     * combined-route labels be rebuilt from the next tagItems.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        allTagItems.clear();
    }

    // 初始化地图
    private void initMapView() {
        // Created with the application context and added to linWebView. Its layout params are
        // LinearLayout.LayoutParams, which adjustMapBottomMargin casts to.
        mapWebView = new MapWebView(getApplicationContext());
        mapWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linWebView.addView(mapWebView);
        // Paired with injectWindowManager(null) in onDestroy.
        CommonUtils.injectWindowManager((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));


        // Registered before any page is loaded, so the page loaded later by applyFloorData can
        // reach MapJsBridge under the name demo.
        mapWebView.addJavascriptInterface(new MapJsBridge(), "demo");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReserveParkingDetails.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // mapScriptCaller wraps this WebView. The handler, bridge follow-ups and click code send
        // their map drawing calls through it.
        mapScriptCaller = new MapScriptCaller(mapWebView);
        initWebView();
        initSensors();
    }

    /**
     * Installs the page callbacks. onPageFinished picks the first drawing from inputFrom, and
     * onJsAlert replaces page alerts with an app dialog.
     */
    public void initWebView() {
        mapWebView.setWebViewClient(new MapWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The finished page ends the loading dialog opened in initView or by the G1/G2
                // buttons.
                loadingDialog.cancel();
                mapScriptCaller.showOpoInfo("4");
                // 如果来自停车场
                if (inputFrom.equals("parking")) {
                    // 如果本地标记的停车场为当前停车场，开启本车位
                    if (parkingId == LocalUserDataModel.tempParkId ||( parkingId == 351 && LocalUserDataModel.tempParkId == 74) ) {
                        // The parking matches the local mark (parking 351 also accepts a mark
                        // saved under 74). The map therefore opens on the marked seat's floor,
                        // with its direction drawn through 0x118.
                        selectedSeatNumber = LocalUserDataModel.tempSeatNumber;
                        selectedSeatFloor = LocalUserDataModel.tempSeatFloor;
                        Message message = new Message();
                        message.what = 0x118;
                        handler.sendMessage(message);
                        mapScriptCaller.showFloor(selectedSeatFloor);
                    } else {
                        mapScriptCaller.showFloor(defaultFloor);
                    }
                    // Opening from a parking ends in single-floor mode in both branches.
                    ivShowLayered.setImageResource(R.drawable.map_show_monolayer);
                    layeredMode = "1";
                } else if (inputFrom.equals("capture")) { // 如果来自扫描获取的车位号
                    // Scan results come in the seatNumberBack and seatFloorBack extras; a missing
                    // floor becomes 1.
                    selectedSeatNumber = TextUtils.isEmpty(getIntent().getStringExtra("seatNumberBack")) ? "" : getIntent().getStringExtra("seatNumberBack");
                    selectedSeatFloor = TextUtils.isEmpty(getIntent().getStringExtra("seatFloorBack")) ? "1" : getIntent().getStringExtra("seatFloorBack");
                    Message message = new Message();

                    // With a mark on this parking, 0x115 routes from the scanned seat to it.
                    // Otherwise this parking becomes the mark parking (74 is stored when on 351),
                    // and 0x116 shows the scanned seat as the new mark. Only the parking id is
                    // written in this branch.
                    if (parkingId == LocalUserDataModel.tempParkId || (( parkingId == 351 && LocalUserDataModel.tempParkId == 74) )) {
                        btnSeatNumber.setText("输入身旁车位号找车");
                        showSeatNumber.setText(String.format("当前标记车位：%s", LocalUserDataModel.tempSeatNumber));
                        showSeatNumber.setVisibility(View.VISIBLE);
                        message.what = 0x115;
                    } else {
                        // 记录当前停车场为本地标记的停车场
                        if (parkingId == 351){
                            LocalUserDataModel.setTempParkId(74);
                            JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "tempParkId", 74);
                        }else{
                            LocalUserDataModel.setTempParkId(parkingId);
                            JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "tempParkId", parkingId);
                        }
                        message.what = 0x116;
                    }
                    handler.sendMessage(message);
                } else if (inputFrom.equals("navigation")) {
                    // With an ongoing order, the seat comes from the saved order only when
                    // ingOrderId equals the saved orderId. Without an order, the local mark is
                    // used when it belongs to this parking.
                    if (LocalUserDataModel.ingOrderId != -8){
                        if (LocalUserDataModel.ingOrderId == LocalUserDataModel.orderId){
                            selectedSeatNumber = TextUtils.isEmpty(LocalUserDataModel.seatNumber) ? "" : LocalUserDataModel.seatNumber;
                            selectedSeatFloor = TextUtils.isEmpty(LocalUserDataModel.seatFloor+"") ? "1" : LocalUserDataModel.seatFloor+"";
                            Message message = new Message();
                            message.what = 0x132;
                            handler.sendMessage(message);
                        }
                    }else if ( parkingId == LocalUserDataModel.tempParkId ||( parkingId == 351 && LocalUserDataModel.tempParkId == 74)) {
                        selectedSeatNumber = TextUtils.isEmpty(LocalUserDataModel.tempSeatNumber) ? "" : LocalUserDataModel.tempSeatNumber;
                        selectedSeatFloor = TextUtils.isEmpty(LocalUserDataModel.tempSeatFloor) ? "1" : LocalUserDataModel.tempSeatFloor;
                        Message message = new Message();
                        message.what = 0x132;
                        handler.sendMessage(message);
                    }
                    // Navigation opens in layered mode. The queued 0x132 message runs after this
                    // callback returns, so its updateSeatButtons call already sees layeredMode 2.
                    ivShowLayered.setImageResource(R.drawable.map_show_layered);
                    layeredMode = "2";
                    updateSeatButtons();
                }
            }

            // A load failure only logs and closes the loading dialog. The floor picker set up in
            // applyFloorData stays as it was.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("MapWebViewClient", description + "failingUrl:" + failingUrl);
                loadingDialog.cancel();
            }
        });

        mapWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                //禁用系统自带弹窗
                AlertDialog.Builder b = new AlertDialog.Builder(ReserveParkingDetails.this);
                b.setTitle("Alert");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                // The dialog cannot be cancelled, so pressing OK is the path that calls
                // result.confirm. Returning true tells the WebView the alert was handled here.
                b.setCancelable(false);
                b.create().show();
                return true;
            }
        });
    }

    // 设置地图内容及楼层数据
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyFloorData() {
        // Loads the page HTML without a base URL, and onPageFinished fires when it is done. The
        // floor lists below are rebuilt right away, before the page has finished.
        mapWebView.loadDataWithBaseURL(null, mapHtmlContent, "text/html", "utf8", null);

        floorCodes = new ArrayList<>();
        floorTypes = new ArrayList<>();
        floorLabels = new ArrayList<>();
        if (!TextUtils.isEmpty(floorNames)) {
            // Floor codes and types come from two comma lists read in parallel by index. For
            // floorNames -2,-1,1 the codes are -2,-1,1 and the labels are B2,B1,F1. A code that is
            // not an integer makes parseInt throw NumberFormatException.
            String[] array = floorNames.split(",");
            String[] types = floorTypesRaw.split(",");
            for (int i = 0; i < array.length; i++) {
                floorCodes.add(array[i]);
                if (Integer.parseInt(array[i]) < 0) {
                    int fl = Integer.parseInt(array[i]);
                    int flabs = Math.abs(fl);
                    floorLabels.add("B" + String.valueOf(flabs));
                } else {
                    floorLabels.add("F" + array[i]);
                }
            }
            // floorTypes needs at least as many entries as floorCodes, because the picker listener
            // and the seat dialog index it by floor position.
            for (int i = 0; i < types.length; i++) {
                floorTypes.add(types[i]);
            }
            // The picker and the floor switch appear only when there is more than one floor. With
            // a single floor, linFloorAll is hidden and floor changes come only from code.
            if (floorCodes.size() > 1) {
                mStringScrollPicker.setData(floorLabels);
                mStringScrollPicker.setSelectedPosition(findFloorIndex(selectedFloor));
                mStringScrollPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                    @Override
                    public void onSelected(ScrollPickerView scrollPickerView, int position) {
                        // A selection moves the map to that floor and records the floor's type.
                        // Type 1 allows the seat buttons and, for parking 69, self-parking; any
                        // other type hides them. The route panels are then adjusted if a
                        // multi-stop route is shown.
                        selectedFloor = floorCodes.get(position).toString();
                        mapScriptCaller.showFloor(selectedFloor);
                        //记录楼层类型。
                        if (floorTypes.get(position).toString().equals("1")) {
                            floorTypeMode = "1";
                            if (parkingId == 69){
                                myParking.setVisibility(View.VISIBLE);
                            }
                            updateSeatButtons();
                        } else {
                            floorTypeMode = "2";
                            myParking.setVisibility(View.GONE);
                            updateSeatButtons();
                        }
                        // 当有路径规划出现时，调整路径规划当前楼层的绘制点
                        if (tagItems != null && tagItems.size() > 1) {
                            // In direct mode, the reselect button appears only when the current
                            // segment spans two floors. selectedLineIndex+1 is in range because
                            // tagItems has more than one entry here.
                            if (linesMode) {
                                setLinesLayout(true);
                                //判断当前起终点楼层
                                if (tagItems.get(selectedLineIndex).getCateid().equals(tagItems.get(selectedLineIndex + 1).getCateid())) {
                                    tv_lines_reselect.setVisibility(View.GONE);
                                } else {
                                    tv_lines_reselect.setVisibility(View.VISIBLE);
                                    adjustMapBottomMargin("2");
                                }
                            } else {
                                setLinesLayout(false);
                                adjustMapBottomMargin("1");
                            }
                        }else{
                            // With no multi-stop route, every route control is hidden, and the
                            // floor switch and exit button are shown.
                            tv_lines_reselect.setVisibility(View.GONE);
                            linesGuideLin.setVisibility(View.GONE);
                            ivShowLines.setVisibility(View.GONE);
                            ll_lines_top.setVisibility(View.GONE);
                            ll_lines_bottom.setVisibility(View.GONE);
                            linFloorAll.setVisibility(View.VISIBLE);
                            sign_out_map.setVisibility(View.VISIBLE);
                        }
                        //分层时切换楼层，改成单层。
                        if (layeredMode.equals("2")) {
                            // Choosing a single floor leaves layered mode.
                            ivShowLayered.setImageResource(R.drawable.map_show_monolayer);
                            layeredMode = "1";
                        }
                    }
                });
                linFloorAll.setVisibility(View.VISIBLE);
            } else
                linFloorAll.setVisibility(View.GONE);
            // Runs after the floor lists exist and asks the page for its current floor.
            fetchCurrentFloor();
        }
    }
    /**
     JS 回调
     **/
    public class MapJsBridge {

        /**
         * The page calls this after a seat check. Code 600 saves the checked seat: as the local
         * temporary mark when there is no ongoing order (ingOrderId -8), otherwise as the order's
         * seat. If the mark or order already matches, 0x115 routes from the checked seat to it
         * instead. Other codes only show a toast; unknown codes show their raw text.
         */
        @JavascriptInterface
        public void toastMessage(String code, String seatId, String message, String seatName) {
            if (code.equals("600")) {
                if (LocalUserDataModel.ingOrderId == -8 ) {
                    //没有进行中的订单
                    Message msge = new Message();
                   // A mark already on this parking means the entered seat is a start point for
                   // finding the car, so 0x115 is used. showSeatInputDialog(2) forces the other
                   // branch by setting tempParkId to -1 first.
                   if (parkingId == LocalUserDataModel.tempParkId ||( parkingId == 351 && LocalUserDataModel.tempParkId == 74)) {
                       msge.what = 0x115;
                   } else {
                       if (parkingId == 351){
                           LocalUserDataModel.setTempParkId(74);
                           JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "tempParkId", 74);
                       }else{
                           LocalUserDataModel.setTempParkId(parkingId);
                           JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "tempParkId", parkingId);
                       }
                       // selectedSeatFloor and selectedSeatNumber were set by showSeatInputDialog
                       // before checkSeat was sent. seatId comes from the page.
                       LocalUserDataModel.setTempSeatFloor(selectedSeatFloor);
                       LocalUserDataModel.setTempSeatNumber(selectedSeatNumber);
                       LocalUserDataModel.setTempSeatId(seatId);
                       JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "tempSeatId", seatId);
                       JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "tempSeatNumber", selectedSeatNumber);
                       JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "tempSeatFloor", selectedSeatFloor);
                       msge.what = 0x116;//车位标志成功！
                       Toast.makeText(getApplicationContext(), "车位标记成功！", Toast.LENGTH_SHORT).show();
                   }
                    handler.sendMessage(msge);
                } else {
                    Message msge = new Message();
                    // If the saved orderId already equals the ongoing order, its seat counts as
                    // marked, and the entered seat becomes the start of a route to it.
                    if (LocalUserDataModel.ingOrderId == LocalUserDataModel.orderId) {
                        msge.what = 0x115;
                    } else {
                        //如果当前保存的订单号不一样， 重新把订单号，楼层，车位号，车位ID保存
                        LocalUserDataModel.setOrderId(LocalUserDataModel.ingOrderId);
                        // parseInt needs selectedSeatFloor to be an integer string. The seat floor
                        // is stored as an int both in memory and in the file.
                        LocalUserDataModel.setSeatFloor(Integer.parseInt(selectedSeatFloor));
                        LocalUserDataModel.setSeatNumber(selectedSeatNumber);
                        LocalUserDataModel.setSeatId(seatId);
                        JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "orderId", LocalUserDataModel.ingOrderId);
                        JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "seatId", seatId);
                        JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "seatNumber", selectedSeatNumber);
                        JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "seatFloor", Integer.parseInt(selectedSeatFloor));
                        msge.what = 0x116;//车位标志成功！
                        Toast.makeText(getApplicationContext(), "车位标记成功！", Toast.LENGTH_SHORT).show();
                    }
                    handler.sendMessage(msge);
                }
                // Runs for every 600 result, so the input dialog closes on both the mark branch
                // and the route branch.
                if (seatInputDialog != null){
                    seatInputDialog.dismiss();
                }

            } else if (code.equals("601")) {
                Toast.makeText(getApplicationContext(), "车位输入错误", Toast.LENGTH_SHORT).show();

            } else if (code.equals("602")) {
                Toast.makeText(getApplicationContext(), "楼层输入错误", Toast.LENGTH_SHORT).show();

            } else if (code.equals("603")) {
                Toast.makeText(getApplicationContext(), "没有找到合适的前进路线", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), code, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Variant for calls that carry only a code. Here 600 only closes the input dialog and
         * saves nothing.
         */
        @JavascriptInterface
        public void toastMessage(String code) {
            if (code.equals("600")) {
                if (seatInputDialog != null) {
                    seatInputDialog.dismiss();
                }
            } else if (code.equals("601")) {
                Toast.makeText(getApplicationContext(), "车位输入错误", Toast.LENGTH_SHORT).show();
            } else if (code.equals("602")) {
                Toast.makeText(getApplicationContext(), "楼层输入错误", Toast.LENGTH_SHORT).show();
            } else if (code.equals("603")) {
                Toast.makeText(getApplicationContext(), "没有找到合适的前进路线", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), code, Toast.LENGTH_SHORT).show();
            }
        }
        @JavascriptInterface
        public void onSumResult(int result){

        }
        /**
         * Each JSON object must carry integer type and length fields and string startFloor and
         * endFloor fields, or parsing stops at that object.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        @JavascriptInterface
        public void getRoutes(String json){

            // A new list is filled here and handed to the main thread with 0x666. A JSON error
            // keeps the routes parsed before it, and 0x666 is still sent, so the panels reflect
            // whatever was read.
            List<RoutesResonse> parsed = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(json);
                if (jsonArray.length() > 0){
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject route = jsonArray.getJSONObject(i);
                        RoutesResonse result = new RoutesResonse();
                        result.setType(route.getInt("type"));
                        result.setStartFloor(route.getString("startFloor"));
                        result.setEndFloor(route.getString("endFloor"));
                        result.setLength(route.getInt("length"));
                        result.setChannel(route.getInt("endFloor"));
                        // linesNum is the array index. 0x119 later passes it to drawMore to pick
                        // this route.
                        result.setLinesNum(i);
                        parsed.add(result);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Message msg = new Message();
            msg.what = 0x666;
            msg.obj = parsed;
            handler.sendMessage(msg);

        }

        /**
         * selectedFloor is written on the bridge thread and read by the 0x113 handler on the main
         * thread.
         */
        @JavascriptInterface
        public void changeFloorListener(String  data){
            selectedFloor = data;
            Message msg = new Message();
            msg.what = 0x113;
            handler.sendMessage(msg);
        }

        /**
         * Starts the spec request straight from the bridge thread. Volley delivers the response on
         * the main thread, where the dialog is shown.
         */
        @JavascriptInterface
        public void showParkingInfo(String seatId){
            loadSeatSpec(seatId);
        }

        /**
         * Type 1 asks to reserve the seat in obj; it proceeds only with a balance of at least 50
         * and can equal to 0. Type 0 sends obj and id, parsed as an int, through 0x111 to
         * lineToDropCar. Other types are ignored.
         */
        @JavascriptInterface
        public void clickOnAndroid(final String obj, String type, String can, String id, String slope) {
            Log.e(logTag, type + "----" + obj);
            switch (type) {
                case "1":
                    //先查询余额
                    if (Double.valueOf(LocalUserDataModel.balance) >= 50){
                        if (can.equals("0")){
                            // The page calls from its own thread: the dialog is shown on the main one.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showConfirmReservation(obj);
                                }
                            });
                        }else{
                            Toast.makeText(getApplicationContext(), "此车位已被预订", Toast.LENGTH_SHORT).show();

                        }
                    }else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showInsufficientFundsDialog(ReserveParkingDetails.this);
                            }
                        });
                    }

                    break;
                case "0":
                    int jumpType = Integer.parseInt(id);
                    Message msg = new Message();
                    msg.obj = obj;
                    msg.arg1 = jumpType;
                    msg.what = 0x111;
                    handler.sendMessage(msg);
                    break;
                default:
                    break;
            }
        }
    }
    //路径规划方法
    private void computeRouteLines(List<RoutesResonse> routes) {
        // RouteGrouper splits the routes into two groups and reports them through the listener.
        // The result is posted as 0x131, so the list switch runs on the main thread whichever
        // thread the listener runs on.
        RouteGrouper.groupRoutes(routes, new OnLinesListener() {
            @Override
            public void onResult(List<LinesResponse> firstGroup, List<LinesResponse> secondGroup) {
                firstLines = firstGroup;
                secondLines = secondGroup;

                Message msg = new Message();
                msg.what = 0x131;
                handler.sendMessage(msg);
            }
        });
    }
    //  显示路径规划
    private void showWalkLines() {
        // Default after new routes arrive: the walking tab is styled and the first group is
        // loaded.
        setTabStyle(1);
        switchLineList(0);
    }

    /**
     * Draws the chosen option by its linesNum, not by its list position.
     */
    private void selectLine(int selectPosition) {
        Message msg = new Message();
        msg.arg1 = currentLines.get(selectPosition).getLinesNum();
        msg.what = 0x119;
        handler.sendMessage(msg);
    }

    /**
     * Copies a group into currentLines rather than aliasing it, so clearing currentLines leaves
     * firstLines and secondLines intact. Index 0 is walking, 1 is the shared second group, and any
     * other index empties the list. A non-empty result draws its first route through 0x119; an
     * empty one leaves the adapter showing its previous rows.
     */
    private void switchLineList(int index) {
        currentLines.clear();
        switch (index) {
            case 0:
                currentLines.addAll(firstLines);
                break;
            case 1:
                currentLines.addAll(secondLines);
                break;
            default:
                break;
        }
        if (currentLines.size() > 0) {
            linesAdapter.setData(currentLines);
            Message msg = new Message();
            msg.arg1 = currentLines.get(0).getLinesNum();
            msg.what = 0x119;
            handler.sendMessage(msg);
        }
    }

    /**
     * Drops the current multi-stop route. It hides the route controls, clears tagItems and
     * allTagItems, and removes tagList from the intent so onStart and updateSeatButtons no longer
     * see it. The map's bottom margin returns to 0.
     */
    @SuppressLint("WrongConstant")
    private void resetMapState() {
        linesGuideLin.setVisibility(View.GONE);
        ll_lines_top.setVisibility(View.GONE);
        ll_lines_bottom.setVisibility(View.GONE);
        tv_lines_reselect.setVisibility(View.GONE);
        if (tagItems != null){
            tagItems.clear();
        }
        allTagItems.clear();

        if (getIntent().getExtras().containsKey("tagList")){
            getIntent().removeExtra("tagList");
        }
        getIntent().setAction("");
        if (getIntent().getExtras().containsKey("parkingId")){
            getIntent().removeExtra("tagList");
        }
        updateSeatButtons();
        adjustMapBottomMargin("3");
    }

    /**
     * true shows the direct segment view: exit button, guide line, lines toggle and floor switch.
     * false shows the route option panels and hides those controls.
     */
    private void setLinesLayout(boolean type) {
        if (type) {
            ll_lines_top.setVisibility(View.GONE);
            ll_lines_bottom.setVisibility(View.GONE);
            sign_out_map.setVisibility(View.VISIBLE);
            linesGuideLin.setVisibility(View.VISIBLE);
            ivShowLines.setVisibility(View.VISIBLE);
            linFloorAll.setVisibility(View.VISIBLE);
        } else {
            ll_lines_top.setVisibility(View.VISIBLE);
            ll_lines_bottom.setVisibility(View.VISIBLE);
            sign_out_map.setVisibility(View.GONE);
            linesGuideLin.setVisibility(View.GONE);
            ivShowLines.setVisibility(View.GONE);
            linFloorAll.setVisibility(View.GONE);
        }
    }
    // 初始化TAG路径信息
    private void initTagLines() {
        // Builds the stop list from the tagList and start extras, shows it in mRecyclerView and
        // draws the first segment. It needs start, openMapType and at least two stops in total,
        // because indexes 0 and 1 are read.
        List<TagItems.TagItem> tagList = (List<TagItems.TagItem>) getIntent().getSerializableExtra("tagList");
        LinePointResponse.DataBean startSeat = (LinePointResponse.DataBean) getIntent().getSerializableExtra("start");
        TagItems.TagItem startSeatTag = new TagItems.TagItem();
        startSeatTag.setTagname(startSeat.getAlias());
        startSeatTag.setCateid(startSeat.getFloor());
        startSeatTag.setTagid(startSeat.getSeatId());
        tagItems = new ArrayList<>();
        // ReserveParkingDetail and Capture put the start seat first, ReverseFindingCar puts it
        // last, and any other openMapType leaves it out. For tags A,B with start S this gives
        // S,A,B, or A,B,S, or just A,B.
        if (getIntent().getStringExtra("openMapType").equals("ReserveParkingDetail") || getIntent().getStringExtra("openMapType").equals("Capture")) {
            tagItems.add(startSeatTag);
        }
        tagItems.addAll(tagList);
        // 反向寻车时起始点加在末尾
        if ( getIntent().getStringExtra("openMapType").equals("ReverseFindingCar")) {
            tagItems.add(startSeatTag);
        }
        tagLineAdapter = new TagLineRecyclerAdapter(this);
        mRecyclerView.setAdapter(tagLineAdapter);
        // Resets every stop, then gives the last one image url 1 and checks the two stops of the
        // current segment.
        for (int i = 0; i < tagItems.size(); i++) {
            tagItems.get(i).setIschecked(false);
            tagItems.get(i).setImageurl("0");
        }
        tagItems.get(tagItems.size() - 1).setImageurl("1");
        tagItems.get(selectedLineIndex).setIschecked(true);
        tagItems.get(selectedLineIndex + 1).setIschecked(true);
        tagLineAdapter.setTags(tagItems);
        tv_lines_reselect.setVisibility(View.GONE);
        // 判断获取传值路径中，点位是否在同一楼层
        String linesId = tagItems.get(0).getTagid() + "," + tagItems.get(1).getTagid();
        // A same-floor first segment is drawn directly through 0x112 with lines mode on. Across
        // floors, calcMore is sent and the route option panels are shown.
        if (tagItems.get(0).getCateid().equals(tagItems.get(1).getCateid())) {
            setLinesLayout(true);
            linesMode = true;
            adjustMapBottomMargin("3");
            Message message = new Message();
            message.obj = linesId;
            message.what = 0x112;
            handler.sendMessage(message);
        } else {
            adjustMapBottomMargin("1");
            setLinesLayout(false);
            linesMode = false;
            mapScriptCaller.calcMore(linesId);
        }
        // 选择起点终点
        tagLineAdapter.setOnShowItemClickListener(new TagLineRecyclerAdapter.OnTagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 and 1 both select segment 0. A position p above 0 selects segment
                // p-1, so the tapped stop is the segment's end. With stops S,A,B, tapping B
                // selects A to B and moves the picker to A's floor.
                if (position == 0) {
                    mStringScrollPicker.setSelectedPosition(findFloorIndex(tagItems.get(position).getCateid()));
                    selectedLineIndex = position;
                } else {
                    mStringScrollPicker.setSelectedPosition(findFloorIndex(tagItems.get(position - 1).getCateid()));
                    selectedLineIndex = position - 1;
                }
                //切换按路线显示
                if (linesSwitchMode.equals("1")) {
                    // Redrawn only in single-segment mode. In combined mode the tap only moves the
                    // picker and updates selectedLineIndex.
                    String newLinesId = tagItems.get(selectedLineIndex).getTagid() + "," + tagItems.get(selectedLineIndex + 1).getTagid();
                    for (int i = 0; i < tagItems.size(); i++) {
                        tagItems.get(i).setIschecked(false);
                    }
                    tagItems.get(selectedLineIndex).setIschecked(true);
                    tagItems.get(selectedLineIndex + 1).setIschecked(true);
                    tagLineAdapter.setTags(tagItems);
                    // 判断获取传值路径中，点位是否在同一楼层
                    if (tagItems.get(selectedLineIndex).getCateid().equals(tagItems.get(selectedLineIndex + 1).getCateid())) {
                        tv_lines_reselect.setVisibility(View.GONE);
                        setLinesLayout(true);
                        linesMode = true;

                        Message message = new Message();
                        message.obj = newLinesId;
                        message.what = 0x112;
                        handler.sendMessage(message);
                        adjustMapBottomMargin("3");
                    } else {
                        adjustMapBottomMargin("1");
                        setLinesLayout(false);
                        linesMode = false;
                        mapScriptCaller.calcMore(newLinesId);
                    }
                }
            }
        });
        mStringScrollPicker.setSelectedPosition(findFloorIndex(tagItems.get(0).getCateid()));

        // The hint shows while hintSwitchLinesIsShow is empty. showLinesHint writes 2, so it
        // appears once.
        if (TextUtils.isEmpty(JsonFileStore.read(appContext, "userInfo.json", "hintSwitchLinesIsShow", ""))) {
            showLinesHint();
        }
    }


    /**
     * floorCodes is set only in applyFloorData. Before map data has arrived, or for an unknown
     * floor, position 0 is returned.
     */
    private int findFloorIndex(String floor) {
        if (floorCodes == null) {
            return 0;
        }
        // Example: with codes -1,1,2, floor 2 gives index 2, and floor 3 falls through to 0.
        for (int i = 0; i < floorCodes.size(); i++) {
            if (floorCodes.get(i).toString().equals(floor)) {
                return i;
            }
        }
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void fetchCurrentFloor() {

        // The floor the page reports arrives asynchronously on the main thread as a JSON-encoded
        // string and is handed to handleFloorName.
        mapWebView.evaluateJavascript("javascript:opoMapAPI.getNowFloor()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                handleFloorName(value);
            }

            public void handleFloorName(String value) {

            }
        });
    }

    //点击事件
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.back, R.id.input_seat_number, R.id.map_button_switch_one, R.id.map_button_switch_two, R.id.lines_search_list_show, R.id.details_my_parking, R.id.map_lines_number_switch, R.id.ll_walk, R.id.tv_wheelchair, R.id.tv_dary, R.id.iv_legend_show, R.id.map_qr_code_scan, R.id.show_seat_number, R.id.map_show_layered, R.id.iv_detail_guide, R.id.tv_lines_reselect, R.id.tv_strat_lines, R.id.sign_out_map})
    public void onClick(View v) {
        // One handler serves all bound views, selected by view id. The intent is filled only by
        // the branches that start another activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back://返回，也是关闭路径规划
            case R.id.sign_out_map:
                finish();
                break;
            case R.id.map_button_switch_one://G1，修改停车场ID，清空路径数据
                // The G1 switch reloads the map for this parking and clears route state at once,
                // before the new map data arrives. G2 below does the same with 351.
                parkingId = 74;
                if (loadingDialog != null){
                    loadingDialog.dismiss();
                }
                loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
                loadingDialog.show();
                ParkingMapLoader.loadParkingMap(this, parkingId, new OnParkingMapDataListener() {
                    @Override
                    public void onResult(ParkingMapToData data) {
                        floorTypesRaw = data.getFloorType();
                        defaultFloor = data.getDefateFloor();
                        floorNames = data.getFloorName();
                        selectedFloor = defaultFloor;
                        mapHtmlContent = data.getContent();
                        applyFloorData();

                    }

                });
                resetMapState();


                break;
            case R.id.map_button_switch_two://G2，修改停车场ID，清空路径数据
                parkingId = 351;
                if (loadingDialog != null){
                    loadingDialog.dismiss();
                }
                loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
                loadingDialog.show();
                ParkingMapLoader.loadParkingMap(this, parkingId, new OnParkingMapDataListener() {
                    @Override
                    public void onResult(ParkingMapToData data) {
                        floorTypesRaw = data.getFloorType();
                        defaultFloor = data.getDefateFloor();
                        floorNames = data.getFloorName();
                        selectedFloor = defaultFloor;
                        mapHtmlContent = data.getContent();
                        applyFloorData();

                    }

                });
                resetMapState();
                break;
            case R.id.lines_search_list_show://搜索界面
                // The start seat for the search page is chosen in this order. With a seatId extra,
                // it is the saved order seat when the ongoing order matches and has a seat id,
                // otherwise the intent's own seat. Without that extra, it is the local mark when
                // the mark belongs to this parking. For parking 351, these are then replaced by
                // the mark saved under 74 or by fixed default values.
                intent.setClass(ReserveParkingDetails.this, IndoorNavSearchActivity.class);
                intent.putExtra("startPoint", "");
                intent.putExtra("parkingId",parkingId);
                if (getIntent().getExtras().containsKey("seatId")){
                    if (LocalUserDataModel.ingOrderId == LocalUserDataModel.orderId && !TextUtils.isEmpty((LocalUserDataModel.seatId))){
                        intent.putExtra("seatId",LocalUserDataModel.seatId);
                        intent.putExtra("seatFloor",LocalUserDataModel.seatFloor+"");
                        intent.putExtra("startSeat",LocalUserDataModel.seatNumber+"(车位)");
                    }else{
                        intent.putExtra("seatId",seatIdParam);
                        intent.putExtra("seatFloor",getIntent().getStringExtra("seatFloor"));
                        intent.putExtra("startSeat",getIntent().getStringExtra("startSeat")+"(车位)");
                    }
                }else{
                    if (parkingId == LocalUserDataModel.tempParkId){
                        if (!TextUtils.isEmpty(LocalUserDataModel.tempSeatId)) {
                            intent.putExtra("seatId", LocalUserDataModel.tempSeatId);
                            intent.putExtra("seatFloor",LocalUserDataModel.tempSeatFloor);
                            intent.putExtra("startSeat",LocalUserDataModel.tempSeatNumber+"(车位)");
                        }
                    }
                }
                if (parkingId == 351){
                    if (LocalUserDataModel.tempParkId == 74){
                        intent.putExtra("seatId", LocalUserDataModel.tempSeatId);
                        intent.putExtra("seatFloor",LocalUserDataModel.tempSeatFloor);
                        intent.putExtra("startSeat",LocalUserDataModel.tempSeatNumber+"(车位)");
                    }else{
                        intent.putExtra("seatId", "682053");
                        intent.putExtra("seatFloor","1");
                        intent.putExtra("startSeat","总服务台");
                    }
                }

                intent.putExtra("openMapType", "ReserveParkingDetail");
                intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
                intent.putExtra("structureType",getIntent().getStringExtra("structureType"));
                intent.putExtra("indoorNavigation",getIntent().getStringExtra("indoorNavigation"));
                startActivity(intent);
                break;
            case R.id.ll_walk://路径步行模式
                setTabStyle(1);
                switchLineList(0);
                break;
            case R.id.tv_wheelchair://轮椅模式
                setTabStyle(2);
                switchLineList(1);
                break;
            case R.id.tv_dary:
                setTabStyle(3);
                switchLineList(1);
                break;
            case R.id.map_lines_number_switch://切换路线显示模式
                // Joins every stop id with commas (stops a,b,c give a,b,c) and draws them together
                // with showLineMoreAlt.
                if (linesSwitchMode.equals("1")) {
                    // 所有路线， 组合
                    String newLinesId = "";
                    for (int i = 0; i < tagItems.size(); i++) {
                        if (i == tagItems.size() - 1){
                            newLinesId += tagItems.get(i).getTagid();
                        }else{
                            newLinesId += tagItems.get(i).getTagid()+",";
                        }
                    }
                    // allTagItems holds the same objects as tagItems, so the start, end and index
                    // prefixes rename the stops in tagItems as well. Names are prefixed only when
                    // allTagItems is empty; three stops S,A,B become 起:S, 1:A, 终:B.
                    if (allTagItems.size() == 0) {
                        allTagItems.addAll(tagItems);
                        for (int i = 0; i < allTagItems.size(); i++) {
                            allTagItems.get(i).setIschecked(true);
                            if (i == 0){
                                allTagItems.get(i).setTagname("起:"+tagItems.get(i).getTagname());
                            }else if (i == allTagItems.size() -1){
                                allTagItems.get(i).setTagname("终:"+tagItems.get(i).getTagname());
                            }else{
                                allTagItems.get(i).setTagname(i +":"+tagItems.get(i).getTagname());
                            }

                        }
                    } else
                        for (int i = 0; i < allTagItems.size(); i++) {
                            allTagItems.get(i).setIschecked(true);
                        }
                    tagLineAdapter.setTags(allTagItems);
                    updateSeatButtons();
                    mapScriptCaller.showLineMoreAlt(newLinesId);
                    ivShowLines.setImageResource(R.drawable.map_lines_number_switch_s);
                    mStringScrollPicker.setSelectedPosition(findFloorIndex(tagItems.get(0).getCateid()));
                    linesSwitchMode = "2";
                } else {
                    // Going back to single mode restores segment selectedLineIndex. A segment
                    // across floors is recalculated, and a same-floor one is redrawn directly.
                    String newLinesId = tagItems.get(selectedLineIndex).getTagid() + "," + tagItems.get(selectedLineIndex + 1).getTagid();
                    // When lines mode is on but the two stops are on different floors, nothing is
                    // redrawn in this branch.
                    linesSwitchMode = "1";
                    mStringScrollPicker.setSelectedPosition(findFloorIndex(tagItems.get(selectedLineIndex).getCateid()));
                    ivShowLines.setImageResource(R.drawable.map_lines_number_switch);
                    for (int i = 0; i < tagItems.size(); i++) {
                        tagItems.get(i).setIschecked(false);
                    }
                    tagItems.get(selectedLineIndex).setIschecked(true);
                    tagItems.get(selectedLineIndex + 1).setIschecked(true);
                    tagLineAdapter.setTags(tagItems);
                    if (!linesMode)
                        // 点位在不同楼层， 显示当前所选点位在当前楼层的绘制模式
                        mapScriptCaller.calcMore(newLinesId); //计算路径
                    else if (tagItems.get(selectedLineIndex).getCateid().equals(tagItems.get(selectedLineIndex + 1).getCateid())) {
                        Message message = new Message();
                        message.obj = newLinesId;
                        message.what = 0x112;
                        handler.sendMessage(message);
                    }
                }
                break;
            case R.id.details_my_parking://我要停车
                // Self-parking needs a balance of at least 0. Float.valueOf throws if balance is
                // not numeric.
                if (Float.valueOf(LocalUserDataModel.balance) >= 0){
                    //如果余额不小于零才可以停车。
                    showMyParkingDialog();
                }else{
                    //余额不足，显示提示对话框
                    DialogUtils.showInsufficientFundsDialog(this);
                }

                break;
            case R.id.input_seat_number://输入身旁车位号找车、或者输入车位号码
                // The dialog type decides what its confirm does. Type 2 sets tempParkId to -1
                // first, so the page result saves a new mark. Type 1 leaves state alone, so an
                // existing mark or order turns the entry into a route start.
                if (LocalUserDataModel.ingOrderId ==  -8){//-8为没有正在进行的订单。
                    if (parkingId == LocalUserDataModel.tempParkId){
                        showSeatInputDialog(1);
                    }else{
                        showSeatInputDialog(2);//记录车位时停车场和本地存储的停车场不一样。
                    }
                }else {
                    //如果有正在进行的订单
                    showSeatInputDialog(1);
                }

                break;
            case R.id.iv_legend_show://图例显示
                // Uses the parkingId from the launching intent, so after G1/G2 it still names the
                // parking the page was opened for.
                TravelApi.fetchMapLegend(this, String.valueOf(getIntent().getIntExtra("parkingId", 0)));
                break;
            case R.id.map_qr_code_scan://扫描二维码
                intent.setClass(ReserveParkingDetails.this, CaptureActivity.class);
                intent.putExtra("CaptureFrom", "detail");
                intent.putExtra("parkingId",parkingId);
                // multiRoute tells the scanner whether a multi-stop route is shown. tagList is
                // forwarded as received.
                if (tagItems != null && tagItems.size()>1){
                    intent.putExtra("multiRoute", "1");
                }else{
                    intent.putExtra("multiRoute", "0");
                }

                intent.putExtra("tagList",getIntent().getSerializableExtra("tagList"));
                // A result is awaited only when ingSeatNumber is -1. 0x506 equals 1286, the same
                // code showSeatInputDialog uses, so both scans land in the 0x506 case of
                // onActivityResult.
                if (LocalUserDataModel.ingSeatNumber != null) {
                    if (LocalUserDataModel.ingSeatNumber.equals("-1")){
                        startActivityForResult(intent, 0x506);
                    }else{
                        startActivity(intent);
                    }
                }else{
                    startActivity(intent);
                }
                break;
            case R.id.iv_detail_guide://来源于引导按钮
                // A shown route selects the guide without seat steps. Otherwise the visible state
                // of the seat buttons picks the full guide or the minimal one.
                if (tagItems.size() > 0){
                    showGuideNoSeat();//去掉寻车引导
                }else{
                    if(seatButtonShown){
                        showGuideWithSeat();
                    }else{
                        showMinimalGuide();
                    }
                }
                break;
            case R.id.show_seat_number://标记车位弹出框
                showSeatInputDialog(2);
                break;
            case R.id.map_show_layered://分层显示
                // Layered mode 2 shows all floors at once. Leaving it returns to selectedFloor and
                // syncs the picker. Both paths refresh the seat buttons, which stay hidden while
                // layered.
                if (layeredMode.equals("2")) {
                    ivShowLayered.setImageResource(R.drawable.map_show_monolayer);
                    layeredMode = "1";
                    mStringScrollPicker.setSelectedPosition(findFloorIndex(selectedFloor));
                    mapScriptCaller.showFloor(selectedFloor);
                    updateSeatButtons();
                } else {
                    mapScriptCaller.showAllFloor();
                    ivShowLayered.setImageResource(R.drawable.map_show_layered);
                    layeredMode = "2";
                    updateSeatButtons();
                }
                break;
            case R.id.tv_lines_reselect://重新选择点
                // Switches from the direct segment view back to the route option panels and
                // reserves room under the map for the bottom card.
                linesMode = false;
                tv_lines_reselect.setVisibility(View.GONE);
                setLinesLayout(false);
                adjustMapBottomMargin("1");
                break;
            case R.id.tv_strat_lines:
                // Enters the direct segment view with the reselect button shown, and reserves the
                // reselect button's height under the map.
                tv_lines_reselect.setVisibility(View.VISIBLE);
                setLinesLayout(true);
                adjustMapBottomMargin("2");
                linesMode = true;
                break;
            default:
                break;
        }
    }

    /**
     * Any one of four states hides both seat buttons: a floor type other than 1, layered mode, a
     * tagList route, or the navigation entry. Otherwise the input button shows. The marked-seat
     * button then shows when an order is ongoing or the local mark belongs to this parking, with
     * 351 accepting a mark saved under 74.
     */
    private void updateSeatButtons() {
        if (floorTypeMode.equals("2") || layeredMode.equals("2") || getIntent().getExtras().containsKey("tagList") || inputFrom.equals("navigation")) {
            btnSeatNumber.setVisibility(View.GONE);
            showSeatNumber.setVisibility(View.GONE);
            seatButtonShown = false;
        } else {
            btnSeatNumber.setVisibility(View.VISIBLE);
            if (LocalUserDataModel.ingOrderId == -8) {
                if (parkingId == LocalUserDataModel.tempParkId ||( parkingId == 351 && LocalUserDataModel.tempParkId == 74)  ){
                    showSeatNumber.setVisibility(View.VISIBLE);
                } else {
                    showSeatNumber.setVisibility(View.GONE);
                }
            } else {
                showSeatNumber.setVisibility(View.VISIBLE);
            }
            seatButtonShown = true;
        }
    }

    /**
     * Colours tab 1, 2 or 3 blue and greys the other two. Any other index changes nothing.
     */
    private void setTabStyle(int index) {
        switch (index) {
            case 1:
                tv_walk_up.setTextColor(getResources().getColor(R.color.pda_text_main_blue));
                tv_walk_down.setBackground(getResources().getDrawable(R.color.pda_text_main_blue));
                tv_wheelchair_up.setTextColor(getResources().getColor(R.color.pda_text_aaaaaa));
                tv_wheelchair_down.setBackground(getResources().getDrawable(R.color.white));
                tv_dary_up.setTextColor(getResources().getColor(R.color.pda_text_aaaaaa));
                tv_dary_down.setBackground(getResources().getDrawable(R.color.white));
                break;
            case 2:
                tv_walk_up.setTextColor(getResources().getColor(R.color.pda_text_aaaaaa));
                tv_walk_down.setBackground(getResources().getDrawable(R.color.white));
                tv_wheelchair_up.setTextColor(getResources().getColor(R.color.pda_text_main_blue));
                tv_wheelchair_down.setBackground(getResources().getDrawable(R.color.pda_text_main_blue));
                tv_dary_up.setTextColor(getResources().getColor(R.color.pda_text_aaaaaa));
                tv_dary_down.setBackground(getResources().getDrawable(R.color.white));
                break;
            case 3:
                tv_walk_up.setTextColor(getResources().getColor(R.color.pda_text_aaaaaa));
                tv_walk_down.setBackground(getResources().getDrawable(R.color.white));
                tv_wheelchair_up.setTextColor(getResources().getColor(R.color.pda_text_aaaaaa));
                tv_wheelchair_down.setBackground(getResources().getDrawable(R.color.white));
                tv_dary_up.setTextColor(getResources().getColor(R.color.pda_text_main_blue));
                tv_dary_down.setBackground(getResources().getDrawable(R.color.pda_text_main_blue));
                break;
        }
    }


    /**
     车位标记弹出框
     **/
    private void showSeatInputDialog(int dialogType) {// 1：找车提示，2：记录车位提示
        // Builds the seat entry dialog with a floor chooser, a text field, a scan shortcut and two
        // buttons. Confirm sends the typed seat and selectedSeatFloor to the page through
        // checkSeat. MapJsBridge.toastMessage closes the dialog on code 600.
        List<TagItems.TagItem> chooseFloorList = new ArrayList<>();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_seat_number_n, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // The floor chooser appears only with more than one floor. Otherwise selectedSeatFloor
        // keeps its current value.
        if (floorCodes != null && floorCodes.size() > 1) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dialog_choose_floor_list_view);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(ReserveParkingDetails.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager2);
            //设置分割线
            recyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtils.dpToPx(this,50)));

            // Only floors of type 1 are offered. The current map floor is preselected and copied
            // into selectedSeatFloor. If that floor is not type 1, selectedSeatFloor keeps its
            // earlier value until the user taps a floor.
            for (int i = 0; i < floorTypes.size(); i++) {
                if (floorTypes.get(i).toString().equals("1")) {
                    TagItems.TagItem tagItem = new TagItems.TagItem();
                    tagItem.setTagname(floorLabels.get(i).toString());
                    tagItem.setCateid(floorCodes.get(i).toString());
                    if (floorCodes.get(i).toString().equals(selectedFloor)) {
                        tagItem.setIschecked(true);
                        selectedSeatFloor = selectedFloor;
                    }
                    chooseFloorList.add(tagItem);
                }
            }
            ChooseFloorRecyclerAdapter floorAdapter = new ChooseFloorRecyclerAdapter(this, chooseFloorList);
            recyclerView.setAdapter(floorAdapter);
            floorAdapter.setOnShowItemClickListener(new ChooseFloorRecyclerAdapter.FloorItemClickListener() {
                @Override
                public void onItemClick(String selected, int position) {
                    // A single choice: every entry is unchecked before the tapped one is checked.
                    for (int i = 0; i < chooseFloorList.size(); i++){
                        chooseFloorList.get(i).setIschecked(false);
                    }
                    chooseFloorList.get(position).setIschecked(true);
                    floorAdapter.setData(chooseFloorList);
                    selectedSeatFloor = chooseFloorList.get(position).getCateid();
                }
            });

        }
        final EditText text = (EditText) view.findViewById(R.id.parking_ppet);
        TextView textView = (TextView) view.findViewById(R.id.parking_tv_hint);
        LinearLayout dialogMsg = (LinearLayout) view.findViewById(R.id.dialog_next_hint_Lin);
        ImageView imageView = (ImageView) view.findViewById(R.id.dialog_next_hint_iv);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_ok);
        ImageView ivQrcodeScan = (ImageView) view.findViewById(R.id.map_qr_code_scan);//二维码扫描
        dialogMsg.setVisibility(View.GONE);
        ivQrcodeScan.setVisibility(View.VISIBLE);
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        if (dialogType == 1) {
            textView.setText("输入身旁车位号或\n点击扫描二维码找车");
        } else {
            textView.setText("手动输入或点击扫二维码\n记录您所停车的车位号");
        }

        seatInputDialog = new Dialog(this);
        seatInputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        seatInputDialog.setContentView(view);
        //二维码扫描事件
        ivQrcodeScan.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ReserveParkingDetails.this, CaptureActivity.class);
                intent.putExtra("CaptureFrom", "temp");
                intent.putExtra("parkingId",parkingId);
                // 1286 equals 0x506, so the scan result is handled by the 0x506 case of
                // onActivityResult. The dialog closes right away.
                startActivityForResult(intent, 1286);
                seatInputDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(text.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "请输入泊车位号码");
                } else {
                    // Trimmed and upper-cased, so " a12 " is sent as A12.
                    selectedSeatNumber = text.getText().toString().trim().toUpperCase();
                    if (dialogType == 2) {
                        // Changed in memory only, not saved to userInfo.json. With -1, neither
                        // mark check in toastMessage matches, so the new seat is stored as the
                        // mark instead of becoming a route start.
                        LocalUserDataModel.setTempParkId(-1);
                    }
                    mapScriptCaller.checkSeat(selectedSeatNumber, selectedSeatFloor);
                }
            }

        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seatInputDialog.dismiss();
            }
        });
        seatInputDialog.show();

        // Posted so the keyboard toggle runs after the dialog's views are attached and the field
        // has focus.
        text.post(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Window settings are applied after show(). The dialog sits near the top at full width,
        // with 50, 200 and 50 px of decor padding.
        Window dialogWindow = seatInputDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.getDecorView().setPadding(50, 200, 50, 0);
        WindowManager.LayoutParams lp = seatInputDialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // 查询车位规格信息
    private void loadSeatSpec(final String seatId) {
        // Sends seatId as the only parameter. A response with isResult true opens the size dialog;
        // otherwise the server message is toasted.
        final JsonRequest request = new JsonRequest("https://server.example/api/opo/V2/map/seatSpec", GarageMessageResponse.class, new Response.Listener<GarageMessageResponse>() {
            @Override
            public void onResponse(GarageMessageResponse response) {
                if (response.isResult()) {
                    showSeatSpecDialog(response);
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
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("seatId", seatId);
                return params;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Fills the size sheet from the response. Type 1 shows three heights plus pit length and width
     * with the three-layer picture. Other types hide the second dimension row and the third
     * height.
     */
    private void showSeatSpecDialog(GarageMessageResponse spec) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_car_size, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView seatNumber = (TextView) view.findViewById(R.id.parking_info_seat_num);
        ImageView close = (ImageView) view.findViewById(R.id.parking_info_close);
        ImageView infoImage = (ImageView) view.findViewById(R.id.parking_info_image);
        TextView seatH1 = (TextView) view.findViewById(R.id.parking_info_h1);
        TextView seatH2 = (TextView) view.findViewById(R.id.parking_info_h2);
        TextView seatH3 = (TextView) view.findViewById(R.id.parking_info_h3);
        TextView seatL1 = (TextView) view.findViewById(R.id.parking_info_l1);
        TextView seatL2 = (TextView) view.findViewById(R.id.parking_info_l2);
        TextView seatW1 = (TextView) view.findViewById(R.id.parking_info_w1);
        TextView seatW2 = (TextView) view.findViewById(R.id.parking_info_w2);
        LinearLayout wtwo = (LinearLayout) view.findViewById(R.id.data_lin_two);
        seatH1.setText(String.format("顶高：%sm", spec.getData().getHeight1()));
        seatH2.setText(String.format("高度：%sm", spec.getData().getHeight2()));
        seatNumber.setText(spec.getData().getSeatNumber());
        if (spec.getData().getType().equals("1")) {
            seatH3.setText(String.format("坑高：%sm", spec.getData().getHeight3()));
            seatL2.setText(String.format("坑长：%sm", spec.getData().getLength2()));
            seatW2.setText(String.format("坑宽：%sm", spec.getData().getWidth2()));
            seatL1.setText(String.format("长度：%sm", spec.getData().getLength1()));
            seatW1.setText(String.format("宽度：%sm", spec.getData().getWidth1()));
            infoImage.setImageResource(R.drawable.garage_layers_three);
        } else {
            seatL1.setText(String.format("长度：%sm", spec.getData().getLength1()));
            seatW1.setText(String.format("宽度：%sm", spec.getData().getWidth1()));
            wtwo.setVisibility(View.GONE);
            seatH3.setVisibility(View.GONE);
            infoImage.setImageResource(R.drawable.garage_layers_two);
        }
        // requestWindowFeature is called before setContentView, as Dialog requires.
        final Dialog infoDialog = new Dialog(this);
        WindowManager.LayoutParams lp = infoDialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(view);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        Window dialogWindow = infoDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        infoDialog.show();
    }


    /**
     * Reuses the seat input layout as a plain seat number prompt for self-parking. It cannot be
     * closed by touching outside it. Confirm sets pendingAction to self and looks up the user's
     * cars.
     */
    private void showMyParkingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_seat_number_n, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText text = (EditText) view.findViewById(R.id.parking_ppet);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_ok);
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        final Dialog autoParkingDialog = new Dialog(this);
        autoParkingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        autoParkingDialog.setCanceledOnTouchOutside(false);
        autoParkingDialog.setContentView(view);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(text.getText().toString().trim())) {
                    ToastUtil.showLongToast(getApplicationContext(), "请输入停车位号");
                } else {
                    autoParkingDialog.dismiss();
                    // The typed number is trimmed but not upper-cased, unlike in the seat input
                    // dialog.
                    selectedSeatNumber = text.getText().toString().trim().toString();
                    pendingAction = "self";
                    fetchCarNumbers(selectedSeatNumber);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoParkingDialog.dismiss();
            }
        });
        autoParkingDialog.show();
        text.post(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        Window dialogWindow = autoParkingDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.getDecorView().setPadding(50, 200, 50, 0);
        WindowManager.LayoutParams lp = autoParkingDialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // 自主泊车
    private void selfParking(final String carNumber, final String seatNumber) {
        // Posts uid, the intent's parkingId, the seat, the car and selectedFloor. Success returns
        // RESULT_OK with success 0 and finishes. Message 520 opens the add-car prompt, and any
        // other failure toasts the message. Both callbacks close the loading dialog left open by
        // fetchCarNumbers.
        final JsonRequest request = new JsonRequest("https://server.example/api/parking/selfParking", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    ToastUtil.showLongToast(getApplicationContext(), "停车成功");
                    Intent intent = new Intent();
                    intent.putExtra("success", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (response.getMessage().equals("520")){
                    showAddCarDialog();
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                }
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("pid", String.valueOf(getIntent().getIntExtra("parkingId", 0)));
                params.put("seatNumber", seatNumber);
                params.put("carNumber", carNumber);
                params.put("floor", selectedFloor);
                return params;
            }
        };
        request.setTag("selfParkingSeat");
        // 8000 ms first timeout with one retry. With a multiplier of 1.0, Volley adds a full
        // timeout on retry, so the retry waits up to 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * First step of both self-parking and reservation. It opens a fresh loading dialog and
     * requests the car list with uid and token. It then either asks the user to choose a car or
     * continues directly; on the direct path the dialog stays open until the next request's
     * callbacks close it.
     */
    private void fetchCarNumbers(final String seatNumber) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        loadingDialog.show();
        final JsonRequest request = new JsonRequest("https://server.example/api/opo/V2/user/cardList", CarNumberResponse.class, new Response.Listener<CarNumberResponse>() {
            @Override
            public void onResponse(CarNumberResponse response) {
                if (response.isResult() && response.getData() != null) {
                    List<CarNumberResponse.DataBean> dataBeans = new ArrayList<>();
                    dataBeans.addAll(response.getData());
                    // With more than one car, ChooseMyCarActivity is started with 1285, which
                    // equals 0x505. The seat number is kept so onActivityResult can continue with
                    // the chosen car.
                    if (dataBeans.size() > 1) {
                        // 多辆车时先选择车牌
                        Intent intent = new Intent(ReserveParkingDetails.this, ChooseMyCarActivity.class);
                        startActivityForResult(intent, 1285);
                        selectedSeatNumber = seatNumber;
                    } else {
                        // With a single car, its number is used straight away, and pendingAction
                        // picks the request.
                        if (pendingAction.equals("self")) {
                            selfParking(dataBeans.get(0).getCarNumber(), seatNumber);
                        } else {
                            reserveParking(dataBeans.get(0).getCarNumber(), seatNumber);
                        }
                    }
                } else {
                    // A false result or null data ends here. Message 520 sends the user to add a
                    // car first.
                    if (response.getMessage().equals("520")){
                        showAddCarDialog();
                    } else {
                        ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                    }
                    loadingDialog.cancel();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
                loadingDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uId", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));

        FWApplication.getInstance().addToRequestQueue(request);
    }
    /**
     * Shows the seat number and asks for confirmation. Confirm sets pendingAction to reserve and
     * starts the car lookup for the same seat.
     */
    private void showConfirmReservation(final String seatNumber) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_reservation, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        TextView ResName = (TextView) view.findViewById(R.id.res_parking_name);
        TextView ResNumber = (TextView) view.findViewById(R.id.res_parking_number);
        TextView ResGoodsName = (TextView) view.findViewById(R.id.res_parking_goods_name);
        ResNumber.setText("车位号：" + seatNumber);
        final Dialog resParkingDialog = new Dialog(this);
        WindowManager.LayoutParams lp = resParkingDialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        resParkingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        resParkingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resParkingDialog.setContentView(view);
        Window dialogWindow = resParkingDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        resParkingDialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resParkingDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resParkingDialog.dismiss();
                pendingAction = "reserve";
                fetchCarNumbers(seatNumber);
            }
        });
    }

    /**
     * Unlike selfParking, pid is the current parkingId field, so after G1/G2 it is 74 or 351.
     * Success clears isEnd in memory and in userInfo.json, then returns success 1.
     */
    private void reserveParking(final String carNumber, final String seatNumber) {
        final JsonRequest request = new JsonRequest("https://server.example/api/parking/reserveParking", SelfParkingResponse.class, new Response.Listener<SelfParkingResponse>() {
            @Override
            public void onResponse(SelfParkingResponse response) {
                if (response.getResult()) {
                    ToastUtil.showLongToast(getApplicationContext(), "车位预订成功");
                    LocalUserDataModel.setIsEnd("");
                    JsonFileStore.save(ReserveParkingDetails.this, "userInfo.json", "isEnd", "");
                    Intent intent = new Intent();
                    intent.putExtra("success", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (response.getMessage().equals("520")){
                    showAddCarDialog();
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), response.getMessage());
                }
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "请求数据失败");
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("pid", String.valueOf(parkingId));
                params.put("floor", selectedFloor);
                params.put("seatNumber", seatNumber);
                params.put("carNumber", carNumber);
                return params;
            }
        };
        request.setTag("reserveParkingSeat");
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    // 完整引导，含车位标记按钮
    private void showGuideWithSeat() {
        // Used when no route is shown and the seat buttons are visible, so the chain includes
        // steps for both seat buttons. The last listener calls e() on guideHighlighter, and f() is
        // called once the chain is built.
        guideHighlighter = new zhy.com.highlight.a_2(this).a(false).d()
                .a(R.id.map_show_layered, R.layout.home_guide_switch_floor,
                        new zhy.com.highlight.b.d_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.sign_out_map, R.layout.guide_sign_out_map,
                        new zhy.com.highlight.b.d_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.iv_detail_guide, R.layout.guide_parking_detail__set_start_end,
                        new zhy.com.highlight.b.b_2(),
                        new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics()), 0.0F) {
                            // 将高亮区域收缩到中心点
                            @Override
                            protected void a(RectF rectF, float dx, float dy) {
                                // Insetting by half the width and half the height collapses the
                                // rectangle to zero size at its centre; a 40 by 20 rect becomes a
                                // point at its middle.
                                rectF.inset(rectF.width() / 2.0F, rectF.height() / 2.0F);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e posInfo) {
                                // Draws an anti-aliased, dithered oval on the supplied bitmap.
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0.0F) {
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                }
                                canvas.drawOval(posInfo.b, paint);
                            }
                        })
                .a(R.id.input_seat_number, R.layout.guide_parking_seat_number,
                        new zhy.com.highlight.a_2.d_2() {
                            @Override
                            public void a(float screenX, float screenY, RectF rectF, zhy.com.highlight.a_2.c_2 marginInfo) {
                                marginInfo.c = 0.0F;
                                marginInfo.d = rectF.height() + screenY + 5.0F;
                            }
                        }, new zhy.com.highlight.c.b_2(0.0F, 0.0F, 0.0F, 100.0F, 100.0F))
                .a(R.id.show_seat_number, R.layout.guide_seat_show,
                        new zhy.com.highlight.a_2.d_2() {
                            @Override
                            public void a(float screenX, float screenY, RectF rectF, zhy.com.highlight.a_2.c_2 marginInfo) {
                                marginInfo.c = 0.0F;
                                marginInfo.a = rectF.top + rectF.height();
                            }
                        }, new zhy.com.highlight.c.b_2(0.0F, 0.0F, 0.0F, 100.0F, 100.0F))
                .a(R.id.lines_search_list_show, R.layout.guide_list_detail,
                        new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.map_lines_number_switch, R.layout.parking_detail_switch_lines,
                        new zhy.com.highlight.b.b_2(20.0F), new zhy.com.highlight.c.b_2())
                .a(R.id.iv_detail_guide, R.layout.guide_message_detail,
                        new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(new zhy.com.highlight.a.a_2.a_3() {
                    @Override
                    public void a() {
                        guideHighlighter.e();
                    }
                });
        guideHighlighter.f();
    }
    //不含找车的引导
    private void showGuideNoSeat() {
        // Used while a multi-stop route is shown. It is the same chain as showGuideWithSeat
        // without the two seat button steps.
        guideHighlighter = new zhy.com.highlight.a_2(this).a(false).d()
                .a(R.id.map_show_layered, R.layout.home_guide_switch_floor,
                        new zhy.com.highlight.b.d_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.sign_out_map, R.layout.guide_sign_out_map,
                        new zhy.com.highlight.b.d_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.iv_detail_guide, R.layout.guide_parking_detail__set_start_end,
                        new zhy.com.highlight.b.b_2(),
                        new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics()), 0.0F) {
                            // 将高亮区域收缩到中心点
                            @Override
                            protected void a(RectF rectF, float dx, float dy) {
                                rectF.inset(rectF.width() / 2.0F, rectF.height() / 2.0F);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e posInfo) {
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0.0F) {
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                }
                                canvas.drawOval(posInfo.b, paint);
                            }
                        })
                .a(R.id.lines_search_list_show, R.layout.guide_list_detail,
                        new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.map_lines_number_switch, R.layout.parking_detail_switch_lines,
                        new zhy.com.highlight.b.b_2(20.0F), new zhy.com.highlight.c.b_2())
                .a(R.id.iv_detail_guide, R.layout.guide_message_detail,
                        new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(new zhy.com.highlight.a.a_2.a_3() {
                    @Override
                    public void a() {
                        guideHighlighter.e();
                    }
                });
        guideHighlighter.f();
    }
    //只有分层、搜索和引导按钮的引导
    private void showMinimalGuide() {
        // Used when no route is shown and the seat buttons are hidden. It covers only the layered
        // switch, the search box and the guide button.
        guideHighlighter = new zhy.com.highlight.a_2(this).a(false).d()
                .a(R.id.map_show_layered, R.layout.home_guide_switch_floor,
                        new zhy.com.highlight.b.d_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.lines_search_list_show, R.layout.guide_list_detail,
                        new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(R.id.iv_detail_guide, R.layout.guide_message_detail,
                        new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(new zhy.com.highlight.a.a_2.a_3() {
                    @Override
                    public void a() {
                        guideHighlighter.e();
                    }
                });
        guideHighlighter.f();
    }

    public void showLinesHint(){
        // The registered listener adds the lines switch step and calls f(). The flag is saved
        // right away, so initTagLines does not call this again while userInfo.json keeps it.
        guideHighlighter = new zhy.com.highlight.a_2(this).a(false).d()
                .a(new zhy.com.highlight.a.a_2.b_2() {
                       @Override
                       public void a() {
                           guideHighlighter.a(R.id.map_lines_number_switch, R.layout.parking_detail_switch_lines,
                                   new zhy.com.highlight.b.b_2(20.0F), new zhy.com.highlight.c.b_2());
                           guideHighlighter.f();
                       }
               }).a(new zhy.com.highlight.a.a_2.a_3() {
                    @Override
                    public void a() {
                        guideHighlighter.e();
                    }
                });

        JsonFileStore.save(this, "userInfo.json", "hintSwitchLinesIsShow", "2");
    }
    /**
     * 添加车辆
     */
    public void showAddCarDialog(){
        // A bottom dialog with two buttons. The listeners are passed as an array: the first only
        // dismisses, and the second dismisses and opens OwnerCertificationActivity with type 0.
        com.flyco.a.d.a_2 inAnim = new com.flyco.a.d.a_2();
        com.flyco.dialog.d.b_2 builder = DialogUtils.createStyledBottomDialog(this);
        builder.b("添加车牌号，才能停车哦！")
                .a("提示")
                .a(new String[]{"取消", "去添加"})
                .b(inAnim)
                .show();
        builder.a(new com.flyco.dialog.b.a_2[]{new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                Log.i("=======", "点击取消");
                builder.dismiss();
            }
        }, new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                Log.i("=======", "点击去充值");
                builder.dismiss();
                Intent intent = new Intent();
                intent.setClass(ReserveParkingDetails.this, OwnerCertificationActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        }});
    }

    /**
     * Only RESULT_OK results are handled. 0x505 continues parking or reservation with the chosen
     * car. 0x506 applies a scanned seat the same way onPageFinished handles a capture entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x505:
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    // pendingAction and selectedSeatNumber were set before ChooseMyCarActivity was
                    // started, so the flow resumes where fetchCarNumbers stopped.
                    if (pendingAction.equals("self")) {
                        selfParking(data.getStringExtra("carNumber"), selectedSeatNumber);
                    } else {
                        reserveParking(data.getStringExtra("carNumber"), selectedSeatNumber);
                    }
                    break;
                case 0x506:
                    selectedSeatNumber = TextUtils.isEmpty(data.getStringExtra("seatNumberBack")) ? "" : data.getStringExtra("seatNumberBack");
                    selectedSeatFloor = TextUtils.isEmpty(data.getStringExtra("seatFloorBack")) ? "1" : data.getStringExtra("seatFloorBack");

                    btnSeatNumber.setText("输入身旁车位号找车");
                    Message message = new Message();
                    // With a mark on this parking, the scanned seat starts a route to it (0x115).
                    // Otherwise this parking becomes the mark parking, with 74 stored for 351, and
                    // 0x116 shows the scanned seat as the mark.
                    if (  parkingId == LocalUserDataModel.tempParkId || ((parkingId == 351) && LocalUserDataModel.tempParkId == 74)  ) {
                        showSeatNumber.setText(String.format("当前标记车位：%s", LocalUserDataModel.tempSeatNumber));
                        message.what = 0x115;
                    } else {
                        if (parkingId == 351){
                            LocalUserDataModel.setTempParkId(74);
                            JsonFileStore.save(this, "userInfo.json", "tempParkId", 74);
                        }else{
                            LocalUserDataModel.setTempParkId(parkingId);
                            JsonFileStore.save(this, "userInfo.json", "tempParkId", parkingId);
                        }


                        showSeatNumber.setText(String.format("当前标记车位：%s", selectedSeatNumber));
                        message.what = 0x116;
                    }
                    handler.sendMessage(message);
                    showSeatNumber.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sensors listen only while the activity is in the foreground. Both are registered at game
     * rate, and onSensorChanged throttles them further.
     */
    @Override
    protected void onResume() {
        if (sensorManager != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sensorManager != null)
            sensorManager.unregisterListener(this);

    }

    @Override
    public void onBackPressed() {
        if (loadingDialog != null)
            loadingDialog.cancel();
        super.onBackPressed();
    }

    /**
     * Nulling sensorManager makes the null checks in onResume and onPause skip sensor calls from
     * here on.
     */
    @Override
    protected void onDestroy() {
        sensorManager = null;
        if (mapWebView != null) {
            // Blanks and clears the WebView, detaches it from linWebView, and destroys it only
            // after that, because a WebView must be removed from its view hierarchy before
            // destroy.
            mapWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mapWebView.clearHistory();
            mapWebView.clearCache(true);
            linWebView.removeView(mapWebView);
            mapWebView.removeAllViews();
            mapWebView.destroy();
            mapWebView = null;
            linWebView = null;
        }
        CommonUtils.injectWindowManager(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 获取传感器方向
     */
    private void initSensors() {
        // getDefaultSensor returns null when the device lacks that sensor. The initial
        // computeAzimuth call only logs; its result is discarded.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        computeAzimuth();
    }

    /**
     * Holds the negated azimuth from the last accepted event. The rotation message carries the
     * positive value.
     */
    float azimuth = 0.0f; // 方向角

    /**
     * getRotationMatrix builds the device rotation from the gravity and magnetic readings, and
     * getOrientation puts the azimuth in radians, between -π and π, in values[0]. The value is
     * converted to degrees and moved into 0 to 360, so -90 becomes 270.
     */
    private float computeAzimuth() {
        float[] values = new float[3];
        float[] R = new float[9];
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(R, values);
        values[0] = (float) Math.toDegrees(values[0]);
        if (values[0] < 0) {
            values[0] = 360 + values[0];
        }
        Log.d("values", values[0] + CommonUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss"));
        return values[0];
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events within 500 ms of the last accepted one are dropped whichever sensor sent them, so
        // at most about two events per second are used.
        if (System.currentTimeMillis() - lastSensorTime < 500) return;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }
        lastSensorTime = System.currentTimeMillis();
        azimuth = -computeAzimuth();

        // The azimuth is computed again for the message and sent as a Float to the 0x117 case,
        // which rotates the map on the main thread.
        Message message = new Message();
        message.obj = computeAzimuth();
        message.what = 0x117;
        handler.sendMessage(message);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    // 根据路线控件调整地图底部边距
    private void adjustMapBottomMargin(String mode) {
        // Keeps the map clear of overlays. Mode 1 reserves the bottom route card's height, mode 2
        // the reselect button's height, and any other value removes the margin. The casts need
        // both overlays to use FrameLayout params and mapWebView to use LinearLayout params.
        if (mode.equals("1")) {
            FrameLayout.LayoutParams coverPrams = (FrameLayout.LayoutParams) ll_lines_bottom.getLayoutParams();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mapWebView.getLayoutParams();
            params.bottomMargin = coverPrams.height;
            mapWebView.setLayoutParams(params);
        } else if (mode.equals("2")) {
            FrameLayout.LayoutParams coverPrams = (FrameLayout.LayoutParams) tv_lines_reselect.getLayoutParams();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mapWebView.getLayoutParams();
            params.bottomMargin = coverPrams.height;
            mapWebView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mapWebView.getLayoutParams();
            params.bottomMargin = 0;
            mapWebView.setLayoutParams(params);
        }
    }

}
