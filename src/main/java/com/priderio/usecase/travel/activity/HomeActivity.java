package com.priderio.usecase.travel.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.flyco.dialog.d.b_2;
import com.google.android.gms.common.api.c_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.LoginOutActivity;
import com.priderio.usecase.subdirectory.activity.PayMainActivity;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.GlideImageTransform;
import com.priderio.usecase.travel.GlobalData;
import com.priderio.usecase.travel.adapter.HomeParkingCardAdapter;
import com.priderio.usecase.travel.adapter.SearchParkingListAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.OrderListResponse;
import com.priderio.usecase.travel.bean.ParkingDetailResponse;
import com.priderio.usecase.travel.bean.ParkingListResponse;
import com.priderio.usecase.travel.bean.PoiListResponse;
import com.priderio.usecase.travel.bean.SearchHistoryResponse;
import com.priderio.usecase.travel.common.DisplayUtils;
import com.priderio.usecase.travel.common.ParkingMarkerManager;
import com.priderio.usecase.travel.common.XCSlideView;
import com.priderio.usecase.travel.navigation.NavigationMainActivity;
import com.priderio.usecase.travel.overlay.DrivingRouteOverlay;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.usecase.travel.utils.BusyTimer;
import com.priderio.usecase.travel.utils.DateUtil;
import com.priderio.usecase.travel.utils.DialogUtils;
import com.priderio.usecase.travel.utils.GalleryItem;
import com.priderio.usecase.travel.utils.GeoUtils;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.zxing.CaptureActivity;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogHelper;
import com.priderio.utils.OnResultCallback;
import com.priderio.utils.OnStringResultListener;
import com.priderio.utils.PermissionUtils;
import com.priderio.utils.TwoStringListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.yuyh.library.permission.d_2;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the map, geocode, POI, route and weather listener interfaces itself, so every AMap
 * callback arrives on this one object and reads or changes the shared fields directly. It is also
 * the listener of centerAnimation, and the end of that animation is what starts a new search at
 * the map centre after the user pans.
 */
public class HomeActivity extends BaseActivity implements Animation.AnimationListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener, WeatherSearch.OnWeatherSearchListener {
    /**
     * Public static flag set to true near the end of initView and back to false in onDestroy, so
     * other classes can check whether this screen currently exists.
     */
    public static boolean isActive = false;
    private ImageView avatarView;
    private TextView userNameView;
    private XCSlideView slideMenu;
    @InjectView(R.id.home_top_order_and_dateline_lin)
    LinearLayout linOrderOrDateline;
    @InjectView(R.id.home_map_choice)
    CheckBox mMapChoice;
    @InjectView(R.id.home_map_traffic)
    CheckBox mMapTraffic;
    @InjectView(R.id.home_input_address)
    LinearLayout mInputAddress;
    @InjectView(R.id.home_left_bottom_open_card)
    ImageView mOpenCard;
    @InjectView(R.id.img_home_drawer)
    ImageView mLeftSideBar;
    @InjectView(R.id.home_my_location_lin)
    LinearLayout linMyLicatian;
    @InjectView(R.id.home_weather_and_others)
    LinearLayout linWeatherAndOthers;
    @InjectView(R.id.center_marker_img)
    ImageView centerImageView;
    @InjectView(R.id.linear_self_timer)
    RelativeLayout temOrderCard;
    @InjectView(R.id.reserve_order)
    RelativeLayout reserveOrder;
    @InjectView(R.id.tv_self_timer_parking)
    TextView selfTimerParking;
    @InjectView(R.id.st_timer)
    TextView chronometer;
    @InjectView(R.id.tv_currentmoney)
    TextView currentmoney;
    @InjectView(R.id.st_reserve_timer)
    TextView reserveTime;
    @InjectView(R.id.tv_reserve_current_money)
    TextView reserveMoney;
    @InjectView(R.id.reserve_parking_name)
    TextView reserveName;
    @InjectView(R.id.reserve_seat_number)
    TextView tvSeatNumber;
    @InjectView(R.id.home_parking_name)
    TextView parkingName;
    @InjectView(R.id.start_navigation)
    TextView startNavigation;
    @InjectView(R.id.tv_end)
    TextView tvEnd;
    @InjectView(R.id.tv_timing)
    TextView timing;
    @InjectView(R.id.btn_self_timer_parking)
    TextView btnSelfTimerParking;
    @InjectView(R.id.self_view)
    View selfView;
    @InjectView(R.id.home_to_pay_hint)
    TextView toPayHint;
    @InjectView(R.id.home_to_pay_into)
    ImageView toPayInto;
    @InjectView(R.id.home_to_pay)
    LinearLayout toPayLin;
    @InjectView(R.id.map)
    MapView mapView;
    @InjectView(R.id.home_current_location)
    TextView tvCurrentLocation;
    @InjectView(R.id.home_map_compass)
    ImageView ivScan;
    @InjectView(R.id.home_limit_line_1)
    TextView tvLimitLine1;
    @InjectView(R.id.home_limit_line_2)
    TextView tvLimitLine2;
    @InjectView(R.id.reserve_view)
    View reserveView;
    @InjectView(R.id.home_weather_condition)
    TextView tvWeatherCondition;
    @InjectView(R.id.home_weather_temp)
    TextView tvWeatherTemp;
    @InjectView(R.id.btn_indoor_navigation)
    TextView ivIndoorNav;
    @InjectView(R.id.home_left_bottom_help_user)
    ImageView ivHelpUser;
    @InjectView(R.id.home_qr_code_scan)
    ImageView homeQRCodeScan;
    @InjectView(R.id.center_marker_img_rel)
    RelativeLayout relImgCenter;
    @InjectView(R.id.home_bottom_all)
    FrameLayout mHomeBottomAll;
    @InjectView(R.id.home_search_parking_list_view)
    ListView searchPList;
    /**
     * Built lazily by the first showPoiCard call and reused afterwards; it stays null until a card
     * has been shown, which is why setPoiCardState checks it before cancelling.
     */
    private Dialog poiDialog;
    /**
     * Obtained once from mapView inside initMap; the null check there means repeated initMap calls
     * do not rebind listeners or reload the style.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private Animation centerAnimation;
    private LatLng anchorLatLng;
    private WeatherSearchQuery weatherQuery;
    private WeatherSearch weatherSearch;
    private GeocodeSearch geocodeSearch;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    /**
     * Null until the first showParkingResults; a new instance replaces it on every redraw. While
     * it is null, onPoiSearched does not add gas-station markers, and the later marker and card
     * handlers dereference it, so they rely on showParkingResults having run.
     */
    private ParkingMarkerManager markerManager;
    private c_2 googleApiClient;
    private RouteSearch routeSearch;
    /**
     * The drive route currently drawn, set in onDriveRouteSearched. Every path that changes the
     * target removes it before requesting another route, so at most one route line is visible at a
     * time.
     */
    private DrivingRouteOverlay routeOverlay;
    private DriveRouteResult driveRouteResult;
    private HomeParkingCardAdapter parkingCardAdapter;

    private Context context;
    /**
     * Shared by showRentExpireDialog, showParkingEndDialog and showPlateErrorDialog. It is created
     * on first use, so each later call rewrites the message and button handlers of the same
     * instance rather than creating a new dialog.
     */
    private b_2 tipDialog;
    private GalleryItem galleryView;
    private RecognizerDialogListener voiceListener;
    private RecognizerDialog voiceDialog;

    private SDKReceiver sdkReceiver;
    private MessageReceiver messageReceiver;

    private zhy.com.highlight.a_2 highlightBuilder;
    private LocationSource.OnLocationChangedListener locationChangedListener = null;
    /**
     * Gates the location listener: only the first successful result after this is true recentres
     * the map and loads parking. The permission callbacks set it back to true, so granting
     * permissions causes one fresh reload; all other periodic updates are only logged.
     */
    private boolean firstLocate = true;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    /**
     * currentPoint is the user's handled position (route start, GPS dot); searchCenter is where
     * parking and POI searches are centred and is moved by location, geocoding and the centre pin;
     * lastSearchPoint is the last point picked in MainSearchActivity. These initial values remain
     * until the location listener or a search overwrites them.
     */
    private LatLonPoint currentPoint = new LatLonPoint(103.893442, 36.067602);
    private LatLonPoint searchCenter = new LatLonPoint(103.893442, 36.067602);
    private LatLonPoint lastSearchPoint = new LatLonPoint(103.893442, 36.067602);
    /**
     * poiList holds the POIs shown as markers (parking POIs not matched to a server lot, then gas
     * stations appended), while poiItems is the raw list from the most recent POI response.
     */
    private List<PoiItem> poiList = new ArrayList<PoiItem>();
    private List<PoiItem> poiItems;
    /**
     * Alternates between two literals: onPoiSearched switches it to the gas-station keyword after
     * the parking result and back after the gas-station result, so a search chain normally issues
     * exactly two POI queries.
     */
    private String searchKeyword = "停车场";
    private String currentCity = "兰州";
    /**
     * Server lots near the search centre. loadParkingList refills this same list object only on a
     * successful response, so a failed request leaves the previous lots in place while the POI
     * search still proceeds.
     */
    private List<ParkingListResponse.DataBean> parkingList = new ArrayList<>();
    /**
     * Route endpoints handed by reference to RouteSearch.FromAndTo. showParkingResults copies
     * currentPoint into startPoint; marker clicks, list items and card swipes write endPoint
     * before each searchRoute call.
     */
    private LatLonPoint startPoint = new LatLonPoint(39.942295, 116.335891);
    private LatLonPoint endPoint = new LatLonPoint(39.995576, 116.481288);
    /**
     * The requestType passed to every searchRoute call; searchRoute only acts when requestType is
     * 2, which issues a drive query.
     */
    private final int defaultMode = 2;
    /**
     * Starts at -1, is set from the chosen search-history item in onActivityResult, is handed to
     * markerManager.addMarkers, and is reset to 0 at the end of showParkingResults so it affects
     * only the next redraw.
     */
    private int searchId = -1;

    /**
     * Zoom used for every programmatic camera move. onCameraChangeFinish copies the user's zoom
     * into it and a search result forces 16, so later recentring keeps the user's chosen scale.
     */
    private float zoomLevel = 15;
    /**
     * Distance from searchCenter to the camera target at the end of the last camera move;
     * onAnimationEnd reloads parking only when it exceeds 100 (AMapUtils.calculateLineDistance
     * returns metres).
     */
    private float centerDistance = 0;
    /**
     * Index into poiListResponses of the card the user swiped to; onDriveRouteSearched writes the
     * route distance and time into this entry while the card is visible.
     */
    private int selectedIndex = 0;
    /**
     * Measures the double-press window for exiting: handleBackPress starts it on the first back
     * press and exits all activities if another press arrives while it reports busy.
     */
    private BusyTimer backPressTimer = new BusyTimer();
    private List<OrderListResponse.DataBean> orderList = new ArrayList<>();
    /**
     * Set by a search result (request code 17). It forces a reload at the end of the pin animation
     * even for short moves, makes showParkingResults show the three nearest lots in a list and is
     * cleared there; while true, onRestart skips the permission request.
     */
    private boolean showSearchList = false;
    private SearchParkingListAdapter searchListAdapter;
    private List<ParkingListResponse.DataBean> topParkings = new ArrayList<>();
    /**
     * Copied from the first order's type in loadOrderInfo. Value 1 sends the order through
     * loadSeatInfo and opens the find-car screen for a result; value 2 shows the timer card
     * directly and opens find-car without a result.
     */
    private int parkingType = 0;
    /**
     * Set when the user collapses the order card; while true, loadOrderInfo ignores non-empty
     * responses so periodic refreshes do not reopen the card. Tapping the open-card button or
     * resetOrderState clears it.
     */
    private boolean orderPending = false;

    AMapLocationListener locationListener = new AMapLocationListener() {
        // Error code 0 is AMap's success code. On the first accepted result the listener records
        // the city and address text, moves both searchCenter and currentPoint, stores the start
        // coordinates in LocalUserDataModel, starts the parking load and recentres the camera at
        // zoomLevel.
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null && loc.getErrorCode() == 0) {
                Log.e("解析定位结果：", AppUtil.describeLocation(loc));
                if (firstLocate) {
                    currentCity = loc.getCity();
                    Log.e("当前定位城市：", loc.getCity());
                    tvCurrentLocation.setText(loc.getDescription());
                    searchCenter.setLongitude(loc.getLongitude());
                    searchCenter.setLatitude(loc.getLatitude());
                    currentPoint.setLongitude(loc.getLongitude());
                    currentPoint.setLatitude(loc.getLatitude());
                    LocalUserDataModel.setStartLongitude(loc.getLongitude() + "");
                    LocalUserDataModel.setStartLatitude(loc.getLatitude() + "");
                    loadParkingList(loc.getLongitude() + "", loc.getLatitude() + "");
                    // LatLng takes latitude first, while the LatLonPoint setters above are called
                    // by name, so the argument order here differs from the setter order.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), zoomLevel));
                    tvEnd.setText("");
                    // Cleared only after all the work above, so the client's 2000 ms repeats are
                    // ignored until requestPermissions sets the flag again or onPoiSearched stops
                    // the client.
                    firstLocate = false;
                }
            } else {
                Log.e("定位结果：", "定位失败，loc is null");
            }
        }
    };

    /**
     * Card data for the bottom gallery. buildPoiResponses appends to it after callers clear it,
     * and the same list object is handed to parkingCardAdapter, so edits by onDriveRouteSearched
     * appear after setParkingList is called again.
     */
    private List<PoiListResponse> poiListResponses = new ArrayList<>();
    /**
     * showPoiCard resets it to 0 so the selection event caused by its own setSelection call is
     * skipped; only later selections, which come from the user swiping, move the map and request a
     * route.
     */
    private int galleryScrollCount = 0;

    /**
     * Set true by ACTION_MOVE in onTouch and cleared when a card swipe moves the camera;
     * onCameraChangeFinish only plays the pin animation, and so only re-searches, when it is true.
     */
    private boolean userMovedMap = false;
    /**
     * True while the parking card dialog is visible. It decides whether a route result updates the
     * selected card or opens a new one, and it hides the centre pin during camera moves.
     */
    private boolean poiCardShown = false;
    /**
     * Formatted duration and distance of the most recent route; buildPoiResponses copies them into
     * new card entries until onDriveRouteSearched overwrites the entry for the current target.
     */
    private String driveTime = "";
    private String driveDistance = "";
    private boolean needRefreshRoute = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must run before mapView.onCreate because mapView is an injected
        // field, and MapView needs onCreate with the saved state before the map is obtained in
        // initView.
        super.onCreate(savedInstanceState);
        setStatusBarDarkIcon(this, true);
        setMiuiStatusBarDarkMode(this, true);
        setContentView(R.layout.activity_travel_main);
        ButterKnife.inject(this);
        mapView.onCreate(savedInstanceState);
        initView();
        requestPermissions();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks again only when coarse location is still missing and no search result has just set
        // showSearchList.
        if (!showSearchList
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        }
    }

    /**
     * Requests six permissions through the library builder with a rationale message. Both a()
     * callbacks read the device identifier into GlobalData.imei, set firstLocate and restart
     * location; the list-taking one does so only when coarse location is actually granted. b()
     * opens the app's permission settings dialog.
     */
    protected void requestPermissions() {
        com.yuyh.library.permission.a_2.a(this)
                .a(new d_2.a_2().a(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .a("以下权限需要您授权，否则将不能正常使用App。\n" +
                                "1、拨打电话权限\n" +
                                "2、相机权限\n" +
                                "3、GPS权限\n" +
                                "4、电话状态权限\n" +
                                "5、录音权限")
                        .a(), new com.yuyh.library.permission.b_2() {
            @Override
            public void a() {
                GlobalData.imei = com.yuyh.library.utils.a_2.a(HomeActivity.this);
                firstLocate = true;
                startLocation();
            }

            @Override
            public void a(List<String> deniedPermissions) {
                if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    GlobalData.imei = com.yuyh.library.utils.a_2.a(HomeActivity.this);
                    firstLocate = true;
                    startLocation();
                }
            }

            @Override
            public void b() {
                PermissionUtils.showPermissionSettingDialog(HomeActivity.this);
            }
        });
    }

    /**
     * Uses the application context so the location client does not hold this activity. It must run
     * before startLocation, which dereferences locationClient; initView calls it first.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationOption(createLocationOption());
        locationClient.setLocationListener(locationListener);
    }

    @Override
    public void initView() {
        super.initView();
        context = this;
        initBaseView();
        initLocation();
        centerAnimation = AnimationUtils.loadAnimation(this, R.anim.center_map_bounds);
        initMap();
        // Location starts here before the permission result; the permission callbacks call
        // startLocation again, and AMap simply reports errors until permission exists.
        startLocation();
        String str = JsonFileStore.load(context,
                "userInfo.json", "hintHomeIsShow", "");
        // The guide is shown only when the stored flag is empty; showHomeGuide writes "2" under
        // that key, so it appears once for each stored user file.
        if (TextUtils.isEmpty(str)) {
            showHomeGuide();
        }
        // The update check runs only when com.jude.utils.c_2.a() returns true.
        if (com.jude.utils.c_2.a()) {
            TravelApi.checkUpdate(this, "1");
        }
        // Only values 1, 2 and 3 show the rent prompt; 0, negatives and 4 or more do not.
        if (LocalUserDataModel.propertyDay > 0 && LocalUserDataModel.propertyDay < 4) {
            showRentExpireDialog();
        }

        isActive = true;
        JPushInterface.resumePush(getApplicationContext());
        // The push alias is the user name and the tag set holds only the device identifier; both
        // results are only logged, so a failed registration is not retried here.
        JPushInterface.setAlias(this, LocalUserDataModel.userName, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.d("alias",
                        "set alias result is" + i );
            }
        });
        Set<String> tags = new HashSet<>();
        tags.add(LocalUserDataModel.getImei());
        JPushInterface.setTags(this, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.d("logout",
                        "set alias result is" + i );
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        sdkReceiver = new SDKReceiver();
        registerReceiver(sdkReceiver, intentFilter);
        // Both receivers are registered here and unregistered in onDestroy, so they stay active
        // for the whole lifetime of the activity, including while it is in the background.
        registerMessageReceiver();
        initSlideMenu();

        googleApiClient = new c_2.a_2(this).a(com.google.android.gms.appindexing.b_2.a).b();

        String url = "http://assets.example/OPO/shanping/shanping.jpg";
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    url, "shanping", "shanping");
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("shanping")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Created at the end of initView; showPoiCard reads it only after a route result arrives,
        // so it already exists by then.
        parkingCardAdapter = new HomeParkingCardAdapter(this);
    }

    private void initSlideMenu() {
        // The drawer width is 70% of the screen width using integer math, e.g. 1080 px gives 1080
        // * 7 / 10 = 756 px.
        int screenWidth = DisplayUtils.getScreenSize(context)[0];
        View view = LayoutInflater.from(context).inflate(
                R.layout.activity_travel_sliding_menu, null);
        slideMenu = XCSlideView.create(this, XCSlideView.Position.LEFT);
        slideMenu.setMenuView(this, view);
        slideMenu.setMenuWidth(screenWidth * 7 / 10);
        userNameView = (TextView) view.findViewById(R.id.user_name);
        userNameView.setText(LocalUserDataModel.nick);
        avatarView = (ImageView) view.findViewById(R.id.img_sm_head);
        Glide.with(this).load(LocalUserDataModel.image_url)
                .transform(new GlideImageTransform(this)).into(avatarView);
        // One Intent is shared by every menu item: each click changes its class before starting
        // it, but extras stay on it, so the "type" extra added by the certification item remains
        // for any item clicked afterwards.
        final Intent intent = new Intent();
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item closes the drawer first, so returning from the started screen shows
                // the map rather than the open menu.
                if (slideMenu.isShow()) {
                    slideMenu.dismiss();
                }
                intent.setClass(HomeActivity.this, PersonalActivity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.linear_sm_order)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (slideMenu.isShow()) {
                            slideMenu.dismiss();
                        }
                        intent.setClass(HomeActivity.this, MyOrderActivity.class);
                        startActivity(intent);
                    }
                });

        view.findViewById(R.id.linear_sm_account)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (slideMenu.isShow()) {
                            slideMenu.dismiss();
                        }
                        intent.setClass(HomeActivity.this,
                                MyAccountActivity.class);
                        startActivity(intent);
                    }
                });

        view.findViewById(R.id.linear_sm_appointment).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (slideMenu.isShow()) {
                            slideMenu.dismiss();
                        }
                        intent.setClass(HomeActivity.this,
                                OwnerCertificationActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });

        view.findViewById(R.id.linear_sm_setting).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (slideMenu.isShow()) {
                            slideMenu.dismiss();
                        }
                        intent.setClass(HomeActivity.this, SettingsActivity.class);
                        startActivity(intent);
                    }
                });

        view.findViewById(R.id.linear_sm_message).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The message item only shows a toast and starts no screen.
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),
                                R.string.to_be_open_coming_soon);
                    }
                });
    }

    private void initMap() {
        // Runs its body once, because aMap is assigned on the first call. centerAnimation must
        // already be loaded, since its listener is set here; initView loads it first.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentPoint.getLongitude(), currentPoint.getLatitude()), zoomLevel));
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            centerAnimation.setAnimationListener(this);
            uiSettings.setScrollGesturesEnabled(true);
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
            uiSettings.setZoomControlsEnabled(false);
            aMap.setOnMapTouchListener(this);
            // A negative bottom margin of 50 moves the map logo below its default position.
            uiSettings.setLogoBottomMargin(-50);
            // The style asset is copied into an internal directory first because
            // setCustomMapStylePath reads a file path, not an asset; setMapCustomEnable then
            // switches the map to that style.
            DialogUtils.copyAsset(this, "style.data", AppUtil.getInternalDirectory(this, "map_style")
                    + "/style.data");
            aMap.setCustomMapStylePath(AppUtil.getInternalDirectory(this, "map_style") + "/style.data");
            aMap.setMapCustomEnable(true);

            // Moves the map's centre point 100 px above the screen centre, e.g. a 1080 x 1920
            // screen gives (540, 860), so camera targets land above the bottom controls.
            aMap.setPointToCenter(CommonUtils.getScreenRealSize(HomeActivity.this).x / 2, (CommonUtils.getScreenRealSize(HomeActivity.this).y / 2) - 100);
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
    }

    /**
     * Builds a fresh option on every call: high accuracy with GPS first, a 30 s HTTP timeout,
     * repeated updates every 2000 ms with address text, Wi-Fi scanning and caching. Because it is
     * not single-shot, updates continue until stopLocation, which onPoiSearched calls after the
     * first successful POI result.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(true);
        locationOption.setHttpTimeOut(30000);
        locationOption.setInterval(2000);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setWifiScan(true);
        locationOption.setLocationCacheEnable(true);
        return locationOption;
    }

    @OnClick({R.id.center_marker_img, R.id.home_left_bottom_open_card, R.id.img_travel_loc_down, R.id.home_map_choice, R.id.home_to_pay, R.id.btn_self_timer_parking, R.id.btn_indoor_navigation, R.id.my_parking, R.id.img_home_drawer, R.id.home_top_order_take_up, R.id.tv_end, R.id.img_travel_voice, R.id.home_qr_code_scan, R.id.home_map_traffic, R.id.home_left_bottom_help_user})
    public void onClick(View v) {
        final Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.center_marker_img:
                showCenterMarkerPopup(centerImageView);
                break;
            case R.id.home_left_bottom_open_card:
                // Reopens the collapsed card without a request when the stored in-progress order
                // id equals the loaded first order: the reserve card if the seat's used flag is
                // "1", otherwise the timer card. Any other case reloads through loadOrderInfo.
                orderPending = false;
                if (LocalUserDataModel.getIngOrderId() == orderList.get(0).getOrderid()) {
                    if (LocalUserDataModel.getIngUsed().equals("1")) {
                        reserveOrder.setVisibility(View.VISIBLE);
                    } else {
                        temOrderCard.setVisibility(View.VISIBLE);
                    }
                    mInputAddress.setVisibility(View.GONE);
                    mHomeBottomAll.setVisibility(View.GONE);
                    linOrderOrDateline.setVisibility(View.VISIBLE);
                    homeQRCodeScan.setVisibility(View.GONE);
                    ivHelpUser.setVisibility(View.GONE);
                } else {
                    loadOrderInfo();
                }
                break;
            case R.id.img_travel_loc_down:
                // Recentres on currentPoint, swaps the weather bar for the location line and
                // removes any drawn route.
                linMyLicatian.setVisibility(View.VISIBLE);
                linWeatherAndOthers.setVisibility(View.GONE);
                ivHelpUser.setVisibility(View.GONE);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(GeoUtils.toLatLng(currentPoint), zoomLevel));
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                break;
            case R.id.home_map_choice:
                // fillAfter keeps the icon in its rotated state; the dialog's cancel listener
                // plays the reverse rotation and unchecks the box.
                Animation mAniRotate = AnimationUtils.loadAnimation(this, R.anim.home_bottom_right_rotate_start);
                mAniRotate.setFillAfter(true);
                mMapChoice.startAnimation(mAniRotate);
                mMapChoice.setChecked(true);
                showMapChoiceDialog();
                break;
            case R.id.home_to_pay:
                intent.setClass(this, PayMainActivity.class);
                intent.putExtra("oId", String.valueOf(orderList.get(0).getOrderid()));
                intent.putExtra("fromTime", String.valueOf(orderList.get(0).getFromTime()));
                startActivity(intent);
                break;
            case R.id.btn_self_timer_parking:
                // Both order types receive the same extras; type 2 starts the screen plainly, type
                // 1 expects request code 4, whose "isSuccess" result opens
                // showParkingSuccessDialog, and any other type starts nothing.
                intent.setClass(this, ReverseFindingCarActivity.class);
                intent.putExtra("parkingId", orderList.get(0).getPid());
                intent.putExtra("parkingName", orderList.get(0).getParkingName());
                intent.putExtra("seatNumberRe", orderList.get(0).getSeatNumber());
                intent.putExtra("seatIdRe", String.valueOf(orderList.get(0).getSeatId()));
                intent.putExtra("seatFloorRe", orderList.get(0).getSeatFloor());
                intent.putExtra("orderId", orderList.get(0).getOrderid());
                intent.putExtra("structureType", String.valueOf(orderList.get(0).getStructureType()));
                intent.putExtra("indoorNavigation", String.valueOf(orderList.get(0).getIndoorNavigation()));
                intent.putExtra("selfOrReserveFindCar", parkingType);
                if (parkingType == 2) {
                    startActivity(intent);
                } else if (parkingType == 1) {
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.btn_indoor_navigation:
                intent.setClass(this, ReserveParkingDetails.class);
                intent.putExtra("indoorNavigation", String.valueOf(orderList.get(0).getIndoorNavigation()));
                intent.putExtra("startSeat", orderList.get(0).getSeatNumber());
                intent.putExtra("seatFloor", orderList.get(0).getSeatFloor());
                intent.putExtra("seatId", String.valueOf(orderList.get(0).getSeatId()));
                intent.putExtra("parkingName", orderList.get(0).getParkingName());
                intent.putExtra("structureType", String.valueOf(orderList.get(0).getStructureType()));
                intent.putExtra("parkingId", orderList.get(0).getPid());
                intent.putExtra("inputFrom", "navigation");
                intent.putExtra("goodsName", orderList.get(0).getGoodsName());
                startActivity(intent);
                break;
            case R.id.my_parking:
                intent.setClass(this, PositiveFindingCar.class);
                intent.putExtra("parkName", orderList.get(0).getParkingName());
                startActivity(intent);
                break;
            case R.id.img_home_drawer:
                // Reloads the avatar and nickname from LocalUserDataModel every time the drawer
                // opens, then closes any parking card with state 0, which also restores the bottom
                // bar.
                if (!slideMenu.isShow()) {
                    slideMenu.show();
                }
                Glide.with(this).load(LocalUserDataModel.image_url)
                        .transform(new GlideImageTransform(this)).into(avatarView);
                userNameView.setText(LocalUserDataModel.nick);
                setPoiCardState(0);
                break;
            case R.id.home_top_order_take_up:
                // Flag 0 hides the order cards but keeps the stored order data, so the open-card
                // button can restore the card later; orderPending then stops refreshes from
                // reopening it.
                resetOrderState(0);
                mOpenCard.setVisibility(View.VISIBLE);
                DialogUtils.showLoadingDialog(this);
                orderPending = true;
                break;
            case R.id.tv_end:
                // Request code 17 is handled in onActivityResult, where the chosen place moves the
                // map and triggers a reload with the three-nearest list.
                intent.setClass(this, MainSearchActivity.class);
                intent.putExtra("city", currentCity);
                intent.putExtra("parkingType", parkingType);
                startActivityForResult(intent, 17);
                searchPList.setVisibility(View.GONE);
                break;
            case R.id.img_travel_voice:
                // voiceDialog is created in onStart, and its listener also opens the search screen
                // with request code 17.
                AppUtil.showVoiceRecognizer(voiceDialog, "tripToday");
                break;
            case R.id.home_qr_code_scan:
                // The camera permission is rechecked on each tap because the user may have denied
                // it in the startup request.
                if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions();
                } else {
                    intent.setClass(this, CaptureActivity.class);
                    intent.putExtra("CaptureFrom", "home");
                    startActivity(intent);
                }
                break;
            case R.id.home_map_traffic:
                // Reads the checkbox state after the click has toggled it, so the traffic layer
                // follows the visible check.
                aMap.setTrafficEnabled(mMapTraffic.isChecked());
                break;
            case R.id.home_left_bottom_help_user:
                showHomeGuideFromHelp();
                break;
        }
    }

    /**
     * Shows category shortcuts in a small dialog anchored to the bottom-right. Each item opens
     * ParkingSortActivity and then calls cancel rather than dismiss, because only cancel fires the
     * OnCancelListener that rotates the icon back and unchecks it.
     */
    private void showMapChoiceDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_bottom_right, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView dialogGasStationTV = (TextView) view.findViewById(R.id.dialog_home_bottom_right_gas_station);
        TextView dialogScenicsSpotTV = (TextView) view.findViewById(R.id.dialog_home_bottom_right_scenic_spot);
        TextView dialogTrafficHubTV = (TextView) view.findViewById(R.id.dialog_home_bottom_right_traffic_hub);

        TextView dialogShoppingMTV = (TextView) view.findViewById(R.id.dialog_home_bottom_right_shopping_malls);
        TextView dialogHospitalTV = (TextView) view.findViewById(R.id.dialog_home_bottom_right_hospital);
        TextView dialogDetectionTV = (TextView) view.findViewById(R.id.dialog_home_bottom_right_detection_station);
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialogGasStationTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startParkingSort("加油站","010100","0");
                dialog.cancel();
            }
        });
        dialogScenicsSpotTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startParkingSort("景区","","2");
                dialog.cancel();
            }
        });
        dialogTrafficHubTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startParkingSort("交通枢纽","","4");
                dialog.cancel();
            }
        });
        dialogShoppingMTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startParkingSort("商场","","1");
                dialog.cancel();
            }
        });
        dialogHospitalTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startParkingSort("医院","","3");
                dialog.cancel();
            }
        });
        dialogDetectionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startParkingSort("检测站","","5");
                dialog.cancel();
            }
        });

        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Offsets of 10 dp and 80 dp from the bottom-right corner are converted to pixels; with
        // gravity BOTTOM|RIGHT these offsets count from that corner.
        lp.x = DialogUtils.dpToPx(context,10.0f);
        lp.y = DialogUtils.dpToPx(context,80.0f);
        win.setAttributes(lp);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Animation mAniRotate = AnimationUtils.loadAnimation(HomeActivity.this,R.anim.home_bottom_right_rotate_end);
                mAniRotate.setFillAfter(true);
                mMapChoice.startAnimation(mAniRotate);
                mMapChoice.setChecked(false);
            }
        });
        dialog.show();
    }

    /**
     * functionId is always 0; the category is carried by the title, searchType and searchId
     * strings given by the caller.
     */
    private void startParkingSort(String title,String searchType,String searchId) {
        Intent intent = new Intent(this, ParkingSortActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("functionId",0);
        intent.putExtra("searchType",searchType);
        intent.putExtra("searchId",searchId);
        startActivity(intent);
    }

    private void loadParkingList(String lond, String latt) {
        // Arguments are longitude then latitude as strings. The result callback always continues
        // to searchPoi, even when the request fails, so the POI markers are still drawn against
        // whatever parkingList already holds.
        TravelApi.queryParkingList(lond, latt, "", new OnResultCallback() {
            @Override
            public void onResult(String a, Object b) {
                if (a.equals("true")) {
                    List<ParkingListResponse.DataBean> parkingListResponse = (List<ParkingListResponse.DataBean>) b;
                    // clear and addAll keep the same list object, which matters because
                    // ParkingMarkerManager is built with a reference to parkingList.
                    parkingList.clear();
                    parkingList.addAll(parkingListResponse);
                }
                searchPoi();
            }
        });
    }

    private void loadOrderInfo() {
        // Uses only the first returned order. A non-empty response while orderPending is false
        // caches the order fields in LocalUserDataModel, switches to order mode and restarts the
        // timer; an empty or failed response calls resetOrderState(1), which clears the stored
        // order.
        TravelApi.queryOrderList("1", new OnResultCallback() {
            @Override
            public void onResult(String a, Object b) {
                if (a.equals("true")) {
                    List<OrderListResponse.DataBean> orderListResponse = (List<OrderListResponse.DataBean>) b;
                    if (orderListResponse.size() > 0) {
                        if (!orderPending) {
                            orderList.clear();
                            orderList.addAll(orderListResponse);
                            parkingType = orderList.get(0).getType();
                            LocalUserDataModel.setIngOrderId(orderList.get(0).getOrderid());
                            LocalUserDataModel.setIngCarNumber(orderList.get(0).getCarNumber());
                            LocalUserDataModel.setIngSeatNumber(orderList.get(0).getSeatNumber());
                            LocalUserDataModel.setIngSeatId(String.valueOf(orderList.get(0).getSeatId()));
                            LocalUserDataModel.setIngSeatFloor(orderList.get(0).getSeatFloor());
                            LocalUserDataModel.setIngGoodsName(orderList.get(0).getGoodsName());
                            LocalUserDataModel.setIngParkId(orderList.get(0).getPid());
                            LocalUserDataModel.setIngParkName(orderList.get(0).getParkingName());
                            LocalUserDataModel.setIngStructureType(String.valueOf(orderList.get(0).getStructureType()));
                            LocalUserDataModel.setIngindoorNavigation(String.valueOf(orderList.get(0).getIndoorNavigation()));
                            // The timer starts from toTime minus fromTime, e.g. 1000 and 1600 give
                            // 600, and timerTask then adds one per tick.
                            elapsedSeconds = (orderList.get(0).getToTime() - orderList.get(0).getFromTime());
                            mInputAddress.setVisibility(View.GONE);
                            mHomeBottomAll.setVisibility(View.GONE);
                            linOrderOrDateline.setVisibility(View.VISIBLE);
                            homeQRCodeScan.setVisibility(View.GONE);
                            ivHelpUser.setVisibility(View.GONE);
                            // Removing any queued tick before scheduling keeps a single timer;
                            // without it, two loads in a row would leave two runnables and the
                            // count would advance by two each second.
                            handler.removeCallbacks(timerTask);
                            scheduleTimer();
                            switch (parkingType) {
                                // Type 1 needs the seat's live state, so loadSeatInfo decides
                                // between the reserve card and the timer card once the seat
                                // response arrives.
                                case 1:
                                    LocalUserDataModel.setSeatNumber(orderList.get(0).getSeatNumber());
                                    JsonFileStore.save(HomeActivity.this, "userInfo.json", "seatNumber", orderList.get(0).getSeatNumber());
                                    loadSeatInfo(orderList.get(0).getParkingName(), String.valueOf(orderList.get(0).getSeatId()), String.valueOf(orderList.get(0).getLongitude()), String.valueOf(orderList.get(0).getLatitude()), orderList.get(0).getSeatNumber());
                                    break;
                                case 2:
                                    showOrderCard();
                                    // With no seat number from the server, the order id is
                                    // compared with the locally remembered order: a match shows
                                    // the locally stored seat and the find-car action, otherwise
                                    // the card asks the user to mark the seat.
                                    if (TextUtils.isEmpty(orderList.get(0).getSeatNumber())) {
                                        Drawable drawable;
                                        if (orderList.get(0).getOrderid() == LocalUserDataModel.orderId) {
                                            selfTimerParking.setText(String.format("车位号：%s", LocalUserDataModel.seatNumber));
                                            btnSelfTimerParking.setText("我要找车");
                                            drawable = getResources().getDrawable(R.drawable.main_icon_findcar_default);
                                        } else {
                                            selfTimerParking.setText("停车结束输入车位号方便反向找车");
                                            btnSelfTimerParking.setText("标记车位");
                                            drawable = getResources().getDrawable(R.drawable.map_seat_detail);
                                        }
                                        btnSelfTimerParking.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        btnSelfTimerParking.setCompoundDrawablePadding(10);
                                    } else {
                                        selfTimerParking.setText(String.format("车位号：%s", orderList.get(0).getSeatNumber()));
                                        Drawable drawable = getResources().getDrawable(R.drawable.main_icon_findcar_default);
                                        btnSelfTimerParking.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        btnSelfTimerParking.setText("我要找车");
                                        btnSelfTimerParking.setCompoundDrawablePadding(10);
                                    }
                                    break;
                            }
                            DialogUtils.hideLoadingDialog(HomeActivity.this);
                        }
                    } else {
                        resetOrderState(1);
                        DialogUtils.showLoadingDialog(HomeActivity.this);
                    }
                } else {
                    resetOrderState(1);
                    DialogUtils.showLoadingDialog(HomeActivity.this);
                }
            }
        });
    }

    /**
     * Sends seatId as a form parameter through getParams and handles only responses whose result
     * flag is set. The used value is always stored; the cards change only when reserving is 1:
     * used 0 shows the reserve card with navigation to the lot, used 1 shows the timer card.
     * Errors are ignored.
     */
    private void loadSeatInfo(final String parkingName, final String seatId, final String longitude, final String latitude, final String seatNumber) {
        JsonRequest json = new JsonRequest("https://api.example/api/parking/seatInfo",
                ParkingDetailResponse.class,
                new Response.Listener<ParkingDetailResponse>() {
                    @Override
                    public void onResponse(ParkingDetailResponse response) {
                        if (response.isResult()) {
                            int used = response.getData().getUsed();
                            LocalUserDataModel.setIngUsed(String.valueOf(used));
                            if (response.getData().getReserving() == 1) {
                                switch (used) {
                                    case 0:
                                        reserveOrder.setVisibility(View.VISIBLE);
                                        // An empty click listener makes the card clickable, so
                                        // taps on it are consumed instead of reaching the map
                                        // underneath.
                                        reserveView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                                        reserveName.setText(parkingName);
                                        tvSeatNumber.setText(String.format("预订车位号：%s", seatNumber));
                                        reserveTime.setText(orderList.get(0).getTotalTime());
                                        reserveMoney.setText("￥" + orderList.get(0).getTotalPrice());
                                        startNavigation.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(HomeActivity.this, NavigationActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putDouble("startLongitude", currentPoint.getLongitude());
                                                bundle.putDouble("startLatitude", currentPoint.getLatitude());
                                                // The lot coordinates arrive as strings built with
                                                // String.valueOf from numeric order fields and are
                                                // parsed back to doubles for the navigation bundle;
                                                // type 1 marks this as navigation to a reserved lot.
                                                bundle.putDouble("endLongitude", Double.parseDouble(longitude));
                                                bundle.putDouble("endLatitude", Double.parseDouble(latitude));
                                                intent.putExtra("route", bundle);
                                                intent.putExtra("type", 1);
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    case 1:
                                        showOrderCard();
                                        selfTimerParking.setText(String.format("车位号：%s", orderList.get(0).getSeatNumber()));
                                        Drawable drawable = getResources().getDrawable(R.drawable.main_icon_findcar_default);
                                        btnSelfTimerParking.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        btnSelfTimerParking.setText("我要找车");
                                        btnSelfTimerParking.setCompoundDrawablePadding(10);
                                        break;

                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("seatId", seatId);
                return params;
            }
        };
        // Volley's DefaultRetryPolicy with an 8000 ms timeout, one retry and backoff multiplier
        // 1.0, so the second attempt also waits 8000 ms.
        json.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(json);
    }

    /**
     * Restores the normal layout and always clears orderPending. Flag 1 also wipes the persisted
     * order: seat number emptied in memory and in the file, in-progress order id -8, seat number
     * "-1" and used "0", so the open-card comparison with a later order id no longer matches. Flag
     * 0 only changes visibility.
     */
    private void resetOrderState(int flag) {
        orderPending = false;
        homeQRCodeScan.setVisibility(View.VISIBLE);
        ivHelpUser.setVisibility(View.VISIBLE);
        mInputAddress.setVisibility(View.VISIBLE);
        mHomeBottomAll.setVisibility(View.VISIBLE);
        reserveOrder.setVisibility(View.GONE);
        temOrderCard.setVisibility(View.GONE);
        linOrderOrDateline.setVisibility(View.GONE);
        mOpenCard.setVisibility(View.GONE);
        if (flag == 1) {
            LocalUserDataModel.setSeatNumber("");
            JsonFileStore.save(this, "userInfo.json", "seatNumber", "");
            LocalUserDataModel.setIngOrderId(-8);
            LocalUserDataModel.setIngSeatNumber("-1");
            LocalUserDataModel.setIngUsed("0");
        }
    }

    /**
     * Fills the timer card from the first order. Pay status 1 shows the paid text and disables the
     * pay row; any other value enables it. Indoor navigation value 1 enables the indoor button
     * with dark text; any other value greys it out and makes it unclickable.
     */
    private void showOrderCard() {
        reserveOrder.setVisibility(View.GONE);
        temOrderCard.setVisibility(View.VISIBLE);
        if (orderList.get(0).getPayStatus() == 1) {
            toPayHint.setText("已完成场内支付");
            toPayLin.setClickable(false);
            toPayInto.setVisibility(View.GONE);
        } else {
            toPayHint.setText("去支付");
            toPayLin.setClickable(true);
            toPayInto.setVisibility(View.VISIBLE);
        }
        if (orderList.get(0).getIndoorNavigation() != 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.travel_indoor_nav_false);
            ivIndoorNav.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            ivIndoorNav.setCompoundDrawablePadding(10);
            ivIndoorNav.setTextColor(getResources().getColor(R.color.pda_text_999999));
            ivIndoorNav.setClickable(false);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.travel_indoor_nav);
            ivIndoorNav.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            ivIndoorNav.setCompoundDrawablePadding(10);
            ivIndoorNav.setTextColor(getResources().getColor(R.color.pda_text_333333));
            ivIndoorNav.setClickable(true);
        }
        // As on the reserve card, an empty listener keeps taps on the card from falling through to
        // the map.
        selfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        parkingName.setText(orderList.get(0).getParkingName());
        chronometer.setText(orderList.get(0).getTotalTime());
        currentmoney.setText("￥" + orderList.get(0).getTotalPrice());
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // 1000 is AMap's success code; any other code leaves the previous weather text unchanged
        // and skips the traffic-restriction query.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                tvWeatherTemp.setText(weatherlive.getTemperature() + "°C");
                tvWeatherCondition.setText(weatherlive.getWeather());
                TravelApi.queryTrafficControls(new TwoStringListener() {
                    @Override
                    public void onResult(String a, String b) {
                        // -1 as a colour int is 0xFFFFFFFF, opaque white. When b is "car" or a
                        // equals the no-restriction literal, only the first tile is shown;
                        // otherwise a must hold at least two comma-separated parts, e.g. "3,8"
                        // fills the tiles with "3" and "8".
                        if (b.equals("car")) {
                            tvLimitLine1.setText("您");
                            tvLimitLine1.setBackgroundColor(-1);
                            tvLimitLine1.setTextColor(getResources().getColor(R.color.pda_text_333333));
                            tvLimitLine2.setVisibility(View.GONE);
                        } else {
                            if (a.equals("不限行")) {
                                tvLimitLine2.setVisibility(View.GONE);
                                tvLimitLine1.setText("不");
                                tvLimitLine1.setBackgroundColor(-1);
                                tvLimitLine1.setTextColor(getResources().getColor(R.color.pda_text_333333));
                            } else {
                                String[] str = a.split(",");
                                tvLimitLine1.setText(str[0]);
                                tvLimitLine2.setText(str[1]);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
    }

    /**
     * Reapplies a fresh option on every start; it requires initLocation to have run and fails
     * after destroyLocation has set the client to null.
     */
    private void startLocation() {
        locationClient.setLocationOption(createLocationOption());
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * The null check makes a second call a no-op; the client is stopped before onDestroy so no
     * further updates are delivered.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onResume() {
        // AMap's MapView must receive the activity's onResume, onPause, onSaveInstanceState and
        // onDestroy calls; these overrides forward them.
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // The first geocoded address becomes the new search centre: the camera animates there at
        // zoomLevel and parking is reloaded, which continues through searchPoi.
        if (rCode == 1000) {
            Log.e("地理编码查询回调", "" + geocodeResult.getGeocodeAddressList().size());
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(GeoUtils.toLatLng(geocodeAddress.getLatLonPoint()), zoomLevel));
                searchCenter.setLongitude(geocodeAddress.getLatLonPoint().getLongitude());
                searchCenter.setLatitude(geocodeAddress.getLatLonPoint().getLatitude());
                loadParkingList(searchCenter.getLongitude() + "", searchCenter.getLatitude() + "");
            } else {
                showSearchFailed();
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    protected void searchPoi() {
        // A new query object is created on every call and stored in poiQuery, so onPoiSearched can
        // drop late responses whose query no longer equals the latest one.
        poiQuery = new PoiSearch.Query(searchKeyword, "", "");
        poiQuery.setPageSize(50);
        poiQuery.setPageNum(0);
        if (searchCenter != null) {
            poiSearch = new PoiSearch(HomeActivity.this, poiQuery);
            poiSearch.setOnPoiSearchListener(HomeActivity.this);
            // Limits results to a circle of 4000 m around searchCenter, fetching the first page of
            // up to 50 items.
            poiSearch.setBound(new PoiSearch.SearchBound(searchCenter, 4000, true));
            Log.e("poi搜索经纬度",searchCenter.getLongitude()+"---"+searchCenter.getLatitude());
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // Stopping here ends the 2000 ms location repeats once the first POI result
                // exists; the next permission callback or startLocation call resumes them.
                stopLocation();
                if (result.getQuery().equals(poiQuery)) {
                    poiItems = result.getPois();
                    Log.e("poi信息列表",poiItems+"");
                    List<SuggestionCity> suggestionCities = result
                            .getSearchSuggestionCitys();
                    if (poiItems != null) {
                        if (result.getQuery().getQueryString().equals("停车场")) {
                            poiList.clear();
                            showParkingResults();
                            searchKeyword = "加油站";
                            searchPoi();
                        } else {
                            if (markerManager != null) {
                                for (int i = 0; i < poiItems.size(); i++) {
                                    poiItems.get(i).setParkingType("0");
                                }
                                poiList.addAll(poiItems);
                                markerManager.addPoiMarkers(mPoiMarks, poiItems);
                            }
                            searchKeyword = "停车场";
                        }
                    } else {
                        // A null item list falls back to AMap's suggested cities when there are
                        // any, otherwise to the generic failure toast.
                        if (suggestionCities != null && suggestionCities.size() > 0) {
                            showSuggestedCities(suggestionCities);
                        } else {
                            showSearchFailed();
                        }
                    }
                }
            } else {
                showSearchFailed();
            }
        }
    }

    /**
     * Every marker currently drawn by markerManager; it is filled by addMarkers and addPoiMarkers
     * and searched by coordinate to find the marker for a list item or card.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

    /**
     * Rebuilds the whole map: removes old markers and clears the map (including any route), draws
     * the GPS dot at currentPoint, sorts server lots by distance from searchCenter, drops parking
     * POIs that duplicate a server lot, then creates a new ParkingMarkerManager over the remaining
     * POIs and all lots.
     */
    private void showParkingResults() {
        if (markerManager != null){
            markerManager.removeMarkers(mPoiMarks);
        }
        mPoiMarks.clear();
        aMap.clear();
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gps_point)))
                .position(new LatLng(currentPoint.getLatitude(), currentPoint.getLongitude())));

        for (int i = 0; i < parkingList.size(); i++) {
            // The distance is measured from searchCenter, not from the user, so after a pan the
            // list is ordered around the pin.
            parkingList.get(i).setShowDistance(AMapUtils.calculateLineDistance(new LatLng(searchCenter.getLatitude(),
                    searchCenter.getLongitude()), new LatLng(parkingList.get(i).getLatitude(), parkingList.get(i).getLongitude())));
        }
        // Sorts in ascending order with an explicit three-way comparison of the float distances,
        // e.g. 120, 45 and 300 become 45, 120, 300.
        Collections.sort(parkingList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                ParkingListResponse.DataBean d1 = (ParkingListResponse.DataBean) lhs;
                ParkingListResponse.DataBean d2 = (ParkingListResponse.DataBean) rhs;
                if (d1.getShowDistance() > d2.getShowDistance()) {
                    return 1;
                } else if (d1.getShowDistance() == d2.getShowDistance()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // Walks backwards so remove(i) only shifts entries already visited; removing item 2 of 0
        // to 4 moves items 3 and 4 down, and the next step, i = 1, is unaffected. Every item is
        // first tagged "7".
        for (int i = poiItems.size() - 1; i >= 0; i--) {
            poiItems.get(i).setParkingType("7");
            for (int j = 0; j < parkingList.size(); j++) {
                // A POI counts as a duplicate if any one of title, exact coordinate or snippet
                // equals the server lot's name, position or address.
                if (poiItems.get(i).getTitle().equals(parkingList.get(j).getName()) ||
                        poiItems.get(i).getLatLonPoint().equals(new LatLonPoint(parkingList.get(j).getLatitude(), parkingList.get(j).getLongitude())) ||
                        poiItems.get(i).getSnippet().equals(parkingList.get(j).getAddress())) {
                    poiItems.remove(i);
                    break;
                }
            }
        }

        // poiList now refers to the same list object as poiItems; onPoiSearched later appends gas
        // stations to this list after poiItems has been reassigned.
        poiList = poiItems;
        markerManager = new ParkingMarkerManager(aMap, poiList, parkingList, this);
        markerManager.addMarkers(mPoiMarks, 7, searchId);
        startPoint.setLongitude(currentPoint.getLongitude());
        startPoint.setLatitude(currentPoint.getLatitude());

        if (showSearchList) {
            // The adapter and its listener are created once; the listener reads topParkings, which
            // is refilled in place each time, so it always sees the current three lots.
            if (searchListAdapter == null) {

                searchListAdapter = new SearchParkingListAdapter(this);
                searchPList.setAdapter(searchListAdapter);
                searchListAdapter.setOnItemClickListener(new SearchParkingListAdapter.ParkingActionListener() {
                    @Override
                    public void onNavigateClick(int position, View view) {
                        Intent intent = new Intent(HomeActivity.this,NavigationMainActivity.class);
                        intent.putExtra("name",topParkings.get(position).getName());
                        intent.putExtra("latitude",String.valueOf(topParkings.get(position).getLatitude()));
                        intent.putExtra("longitude",String.valueOf(topParkings.get(position).getLongitude()));
                        startActivity(intent);
                    }
                    @Override
                    public void onItemClick(int position, View view) {
                        if (!CommonUtils.isFastClick()) {
                            searchPList.setVisibility(View.GONE);
                            // A lot with functionType 6 builds a card of functionType-6 lots only
                            // (request type 2); any other lot builds the mixed card (request type
                            // 0).
                            int type = topParkings.get(position).getFunctionType() == 6 ? 2 : 0;
                            poiListResponses.clear();
                            buildPoiResponses(type);
                            poiCardShown = false;
                            // Looks for the marker at exactly the lot's coordinates; on a match it
                            // sets endPoint and requests a route, and the route result then opens
                            // the card. The camera moves to the lot whether or not a marker
                            // matched.
                            for (int i = 0; i < mPoiMarks.size(); i++) {
                                Marker m = mPoiMarks.get(i);
                                Double longitude = m.getPosition().longitude;
                                Double latitude = m.getPosition().latitude;
                                if (longitude.equals(topParkings.get(position).getLongitude()) &&
                                        latitude.equals(topParkings.get(position).getLatitude())) {
                                    endPoint.setLongitude(m.getPosition().longitude);
                                    endPoint.setLatitude(m.getPosition().latitude);

                                    searchRoute(defaultMode, 0);

                                    if (routeOverlay != null) {
                                        routeOverlay.removeFromMap();
                                    }

                                    markerManager.updateMarkerIcons(mPoiMarks);
                                    markerManager.refreshMarkerIcon(m);
                                    break;
                                }
                            }
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(topParkings.get(position).getLatitude(),
                                    topParkings.get(position).getLongitude()), zoomLevel));
                        }
                    }
                });
            }
            topParkings.clear();
            // Takes at most three lots, e.g. a list of two yields both and an empty list yields
            // none.
            for (int i = 0; i < 3 && i < parkingList.size(); i++) {
                topParkings.add(parkingList.get(i));
            }
            // The list appears and the loading dialog closes only when at least one lot exists;
            // showSearchList is cleared in either case so the next redraw does not show the list.
            if (topParkings.size() > 0) {
                searchListAdapter.setItems(topParkings);
                searchPList.setVisibility(View.VISIBLE);
                ivHelpUser.setVisibility(View.GONE);
                relImgCenter.setVisibility(View.GONE);
                DialogUtils.hideLoadingDialog(this);
            }
            showSearchList = false;
        }
        searchId = 0;
    }

    private void showSearchFailed() {
        // With no network a short toast reports the missing connection; otherwise a long toast
        // shows the no-result string.
        if (!isNetworkAvailable(this)) {
            ToastUtil.showShortToast(getApplicationContext(), "无网络连接!");
        } else {
            ToastUtil.showLongToastRes(getApplicationContext(), R.string.no_result);
        }
    }

    private void showSuggestedCities(List<SuggestionCity> cities) {
        // Builds one line per suggested city with its name, city code and ad code; onPoiSearched
        // calls this only with a non-empty list.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        cn.trinea.android.common.util.ToastUtils.show(this, infomation);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!CommonUtils.isFastClick()) {
            searchPList.setVisibility(View.GONE);
            poiListResponses.clear();
            int type;
            if (marker.getObject() instanceof ParkingListResponse.DataBean) {
                type = ((ParkingListResponse.DataBean) marker.getObject()).getFunctionType() == 6 ? 2 : 0;
            } else {
                type = ((PoiItem) marker.getObject()).getParkingType().equals("0") ? 1 : 0;
            }
            buildPoiResponses(type);
            markerManager.updateMarkerIcons(mPoiMarks);
            markerManager.refreshMarkerIcon(marker);
            endPoint.setLongitude(marker.getPosition().longitude);
            endPoint.setLatitude(marker.getPosition().latitude);
            setPoiCardState(2);
            if (routeOverlay != null) {
                routeOverlay.removeFromMap();
            }
            searchRoute(defaultMode, 0);
            tvEnd.setText(marker.getTitle());
        }
        // Returning true consumes the click, so AMap does not run its default marker handling on
        // top of this.
        return true;
    }

    /**
     * Filter rules: for server lots (tag 0), request type 2 keeps only functionType 6 and every
     * other type excludes 6; for POIs (tag 1), request type 1 keeps only type 0 and every other
     * type excludes 0. For example, request type 0 with a POI tagged 7 passes because 7 is not 0.
     */
    private boolean matchesFilter(int requestType, int tag, int functionType) {
        boolean accept = true;
        if (tag == 0) {
            if (requestType == 2) {
                accept = functionType == 6;
            } else {
                accept = functionType != 6;
            }
        } else {
            if (requestType == 1) {
                accept = functionType == 0;
            } else {
                accept = functionType != 0;
            }
        }
        return accept;
    }

    /**
     * Appends to poiListResponses; callers clear it first. Request type 1 skips server lots and
     * type 2 skips POIs, so clicking a gas station builds a card of gas stations only. Server
     * entries get dataType 1 and POIs -1. Integer.parseInt requires a numeric parking type, which
     * holds for the "0" and "7" tags set in this class.
     */
    private void buildPoiResponses(int requestType) {
        if (requestType != 1) {
            for (int i = 0; i < parkingList.size(); i++) {
                if (matchesFilter(requestType, 0, parkingList.get(i).getFunctionType())) {
                    PoiListResponse t_s = new PoiListResponse();
                    t_s.setParkingName(parkingList.get(i).getName());
                    t_s.setSurplusParking(parkingList.get(i).getCount() + "");
                    t_s.setParkingid(parkingList.get(i).getParkingId());
                    t_s.setEndLongitude(parkingList.get(i).getLongitude());
                    t_s.setEndLatitude(parkingList.get(i).getLatitude());
                    t_s.setTotal(String.valueOf(parkingList.get(i).getTotal()));
                    t_s.setStructureType(String.valueOf(parkingList.get(i).getStructureType()));
                    t_s.setGroundType(String.valueOf(parkingList.get(i).getGroundType()));
                    t_s.setIndoorNavigation(String.valueOf(parkingList.get(i).getIndoorNavigation()));
                    t_s.setGoodsName(parkingList.get(i).getGoodsName());
                    t_s.setStatus(parkingList.get(i).getStatus());
                    t_s.setParkingAddress(parkingList.get(i).getAddress());
                    t_s.setBank(parkingList.get(i).getBank());
                    t_s.setDataType(1);
                    t_s.setFunctionType(parkingList.get(i).getFunctionType());
                    t_s.setLength(driveDistance);
                    poiListResponses.add(t_s);
                }
            }
        }
        if (requestType != 2) {
            for (int i = 0; i < poiList.size(); i++) {
                if (matchesFilter(requestType, 1, Integer.parseInt(poiList.get(i).getParkingType()))) {
                    PoiListResponse poiListResponse = new PoiListResponse();
                    poiListResponse.setParkingName(poiList.get(i).getTitle());
                    // A POI without a snippet falls back to its district name so the card always
                    // has some address text.
                    if (TextUtils.isEmpty(poiList.get(i).getSnippet())) {
                        poiListResponse.setParkingAddress(poiList.get(i).getAdName());
                    } else {
                        poiListResponse.setParkingAddress(poiList.get(i).getSnippet());
                    }
                    poiListResponse.setEndLongitude(poiList.get(i).getLatLonPoint().getLongitude());
                    poiListResponse.setEndLatitude(poiList.get(i).getLatLonPoint().getLatitude());
                    poiListResponse.setaMapDataType(poiList.get(i).getParkingType());
                    poiListResponse.setBank(0);
                    poiListResponse.setTime(driveTime);
                    poiListResponse.setLength(driveDistance);
                    poiListResponse.setDataType(-1);
                    poiListResponses.add(poiListResponse);
                }
            }
        }
        // The start coordinates are saved both in memory and in the user file so other screens
        // read the position the card's distances were measured from.
        LocalUserDataModel.setStartLongitude(currentPoint.getLongitude() + "");
        LocalUserDataModel.setStartLatitude(currentPoint.getLatitude() + "");
        JsonFileStore.save(HomeActivity.this, "userInfo.json", "startLongitude", currentPoint.getLongitude() + "");
        JsonFileStore.save(HomeActivity.this, "userInfo.json", "startLatitude", currentPoint.getLatitude() + "");
    }
    private void showPoiCard(int index) {
        // Built once: the non-modal flag lets touches outside the dialog reach the map, the window
        // sits at the bottom at full width, and it cannot be cancelled by back or outside taps, so
        // only setPoiCardState or the adapter's dismiss callback closes it. Later calls reshow it
        // and refresh the list and selection.
        galleryScrollCount = 0;
        if (poiDialog == null) {
            poiDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            View poiView = getLayoutInflater().inflate(R.layout.travel_poi_dialog, null);
            poiDialog.setContentView(poiView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = poiDialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            poiDialog.onWindowAttributesChanged(wl);
            poiDialog.setCanceledOnTouchOutside(false);
            poiDialog.setCancelable(false);
            poiDialog.show();
            galleryView = (GalleryItem) poiView.findViewById(R.id.gallery_item_view);
            new LinearLayoutManager(this).setOrientation(LinearLayoutManager.HORIZONTAL);
            galleryView.setAdapter(parkingCardAdapter);
            parkingCardAdapter.setParkingList(poiListResponses);
            // The gallery loops, so positions can exceed the list size and every handler reduces
            // them modulo poiListResponses.size().
            galleryView.setLoopEnabled(true);
            galleryView.setSelection(index);
            galleryView.setCallbackDuringFling(false);
            galleryView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (galleryScrollCount == 1) {
                        userMovedMap = false;

                        for (int i = 0; i < mPoiMarks.size(); i++) {
                            Log.e("mPoiMarks",mPoiMarks.get(i).getObject().toString());
                            Marker m = mPoiMarks.get(i);
                            Double longitude = m.getPosition().longitude;
                            Double latitude = m.getPosition().latitude;
                            // Maps the looped position back to a list index, e.g. position 42 with
                            // 4 entries gives 42 % 4 = 2.
                            int poiIndex = position % poiListResponses.size();
                            // Double.equals compares exactly, which works because the card entries
                            // were built from the same coordinate values the markers use.
                            if (longitude.equals(poiListResponses.get(poiIndex).getEndLongitude())
                                    && latitude.equals(poiListResponses.get(poiIndex).getEndLatitude())) {
                                selectedIndex = position % poiListResponses.size();
                                endPoint.setLongitude(m.getPosition().longitude);
                                endPoint.setLatitude(m.getPosition().latitude);
                                if (routeOverlay != null) {
                                    routeOverlay.removeFromMap();
                                }
                                searchRoute(defaultMode, 0);
                                markerManager.updateMarkerIcons(mPoiMarks);
                                markerManager.refreshMarkerIcon(m);
                            }
                        }
                        // The camera follows the swiped card even when no marker matched its
                        // coordinates.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiListResponses.get(position
                                % poiListResponses.size()).getEndLatitude(), poiListResponses.get(position
                                % poiListResponses.size()).getEndLongitude()), zoomLevel));
                    } else {
                        galleryScrollCount = 1;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // The adapter's dismiss action closes the dialog and restores the bottom bar and help
            // button that state 1 hid.
            parkingCardAdapter.setOnDismissListener(new HomeParkingCardAdapter.DismissListener() {
                @Override
                public void onDismiss() {
                    poiDialog.dismiss();
                    poiCardShown = false;
                    mHomeBottomAll.setVisibility(View.VISIBLE);
                    ivHelpUser.setVisibility(View.VISIBLE);
                }
            });
        } else {
            poiDialog.show();
            parkingCardAdapter.setParkingList(poiListResponses);
            galleryView.setSelection(index);
        }
        setPoiCardState(1);
    }

    /**
     * Compares coordinates exactly; if several entries match, the last one wins, and if none match
     * it returns 0, so the first card is selected.
     */
    public int findPoiIndex(double longitude, double latitude) {
        int index = 0;
        for (int i = 0; i < poiListResponses.size(); i++) {
            if (longitude == poiListResponses.get(i).getEndLongitude()
                    && latitude == poiListResponses.get(i).getEndLatitude()) {
                index = i;
            }
        }
        return index;
    }

    // type :1 show ; 2 dismiss ; others : normal
    private void setPoiCardState(int type) {
        // State 1 also hides the centre pin. State 2 closes the card without restoring the bottom
        // bar because a new card usually follows. In the default state the help button reappears
        // even when no dialog was ever built.
        if (type == 1) {
            poiCardShown = true;
            mHomeBottomAll.setVisibility(View.GONE);
            ivHelpUser.setVisibility(View.GONE);
            relImgCenter.setVisibility(View.GONE);
        } else if (type == 2) {
            if (poiDialog != null) {
                poiCardShown = false;
                poiDialog.cancel();
            }
        } else {
            if (poiDialog != null) {
                poiCardShown = false;
                mHomeBottomAll.setVisibility(View.VISIBLE);
                poiDialog.cancel();
            }
            ivHelpUser.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        needRefreshRoute = true;
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        searchPList.setVisibility(View.GONE);
        DialogUtils.showLoadingDialog(this);
        setPoiCardState(0);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // ACTION_DOWN swaps the location line back to the weather bar; ACTION_MOVE records that
        // the user panned, which onCameraChangeFinish requires before re-searching at the pin.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                linMyLicatian.setVisibility(View.GONE);
                ivHelpUser.setVisibility(View.VISIBLE);
                linWeatherAndOthers.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                userMovedMap = true;
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The compass counter-rotates against the camera, e.g. a bearing of 30 degrees sets -30.
        ivScan.setRotation(-cameraPosition.bearing);
        // Keeps the centre pin hidden while a card is shown, since the camera is then driven by
        // card selection.
        if (poiCardShown) {
            relImgCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Recomputed on every settle and read by onAnimationEnd to decide whether the pin moved
        // far enough to reload.
        centerDistance = AMapUtils.calculateLineDistance(new LatLng(searchCenter.getLatitude(),
                searchCenter.getLongitude()), cameraPosition.target);
        // Exact float comparison: a settle at the same zoom is treated as a pan and, if the user
        // dragged and no card is shown, plays the pin animation; a zoom change only records the
        // new zoom, so pinching alone never re-searches.
        if (zoomLevel == cameraPosition.zoom) {
            if (userMovedMap && !poiCardShown) {
                centerImageView.startAnimation(centerAnimation);
                relImgCenter.setVisibility(View.VISIBLE);
            }
        } else {
            zoomLevel = cameraPosition.zoom;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Both start and end set the same pin image, so the animation plays on the standard pin
        // drawable.
        centerImageView.setImageResource(R.drawable.travel_pin);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        centerImageView.setImageResource(R.drawable.travel_pin);
        // getLocationInWindow gives the pin view's top-left corner, and that screen point is
        // converted to map coordinates to become the new searchCenter.
        int[] location = new int[2];
        centerImageView.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        int x = location[0];
        int y = location[1];
        anchorLatLng = aMap.getProjection().fromScreenLocation(new Point(x, y));
        searchCenter.setLatitude(anchorLatLng.latitude);
        searchCenter.setLongitude(anchorLatLng.longitude);
        // Reloads when the settle point was over 100 m from the previous centre or a search result
        // asked for a list; e.g. 80 m does nothing, 150 m clears the map and reloads.
        if (centerDistance > 100 || showSearchList) {
            if (aMap != null) {
                aMap.clear();
            }
            loadParkingList(searchCenter.getLongitude() + "", searchCenter.getLatitude() + "");
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Works on the shared startPoint and endPoint objects, so callers set endPoint first. Only
     * request type 2 issues an asynchronous drive query, with mode passed as the drive strategy;
     * the result arrives in onDriveRouteSearched.
     */
    public void searchRoute(int requestType, int mode) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        if (requestType == 2) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // Uses the first path returned. It draws a 16-wide route without traffic colouring and
        // with nodes visible, then formats distance and duration for the cards.
        if (rCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    this.driveRouteResult = driveRouteResult;
                    DrivePath drivePath = this.driveRouteResult.getPaths().get(0);
                    routeOverlay = new DrivingRouteOverlay(this, aMap, drivePath,
                            this.driveRouteResult.getStartPos(),
                            this.driveRouteResult.getTargetPos(), null);
                    routeOverlay.removeFromMap();
                    routeOverlay.setTrafficEnabled(false);
                    routeOverlay.setNodeVisible(true);
                    routeOverlay.setRouteWidth(16);
                    routeOverlay.addToMap();
                    needRefreshRoute = false;
                    int dis = (int) drivePath.getDistance();
                    driveTime = GeoUtils.formatDuration((int) drivePath.getDuration());
                    driveDistance = GeoUtils.formatDistance(dis);
                    // With a card already shown, the selected entry is updated and the adapter
                    // refreshed. Otherwise the entry for the route target is found and the card
                    // opens at size * 10 + index, e.g. 5 entries and index 3 give 53, which the
                    // looped gallery maps back to 53 % 5 = 3 with ten full laps of earlier
                    // positions available for swiping.
                    if (poiCardShown) {
                        poiListResponses.get(selectedIndex).setLength(driveDistance);
                        poiListResponses.get(selectedIndex).setTime(driveTime);
                        parkingCardAdapter.setParkingList(poiListResponses);
                    } else {
                        int selectIndex = findPoiIndex(this.driveRouteResult.getTargetPos().getLongitude(),
                                this.driveRouteResult.getTargetPos().getLatitude());
                        poiListResponses.get(selectIndex).setLength(driveDistance);
                        poiListResponses.get(selectIndex).setTime(driveTime);
                        showPoiCard(poiListResponses.size() * 10 + selectIndex);
                    }
                } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                    showSearchFailed();
                }
            } else {
                showSearchFailed();
            }
        } else if (1804 == rCode) {
            showSearchFailed();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
    }

    /**
     * Rebuilt on every call; onStart and onStop each pass a fresh copy to the start and end calls.
     */
    public com.google.android.gms.appindexing.a_2 buildAppIndexAction() {
        com.google.android.gms.appindexing.d_2 parking = new com.google.android.gms.appindexing.d_2.a_2()
                .c("Home Page")
                .b(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .b();
        return new com.google.android.gms.appindexing.a_2.a_3("http://schema.org/ViewAction")
                .a(parking)
                .b("http://schema.org/CompletedActionStatus")
                .a();
    }

    public class SDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    }

    /**
     * High priority and the app's own ".permission.MESSAGE" permission mean only senders holding
     * that permission can deliver this action, and this receiver runs ahead of lower-priority
     * ones.
     */
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        registerReceiver(messageReceiver, filter, getPackageName() + ".permission.MESSAGE", null);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hides the timer card, then acts on the JSON extras: type 4 shows a low-balance
            // toast, 5 reloads the order, 6 reloads it and shows the end dialog with price, order
            // id and seat; without a type, a "logout" key clears the token and user name in memory
            // and file and opens LoginOutActivity. Parse errors or missing fields end in the empty
            // catch.
            if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                if (temOrderCard.getVisibility() == View.VISIBLE) {
                    temOrderCard.setVisibility(View.GONE);
                }
                intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                try {
                    JSONObject jsonObject = JSON.parseObject(extras);
                    if (jsonObject.containsKey("type")) {
                        int type = jsonObject.getIntValue("type");
                        if (type == 4) {
                            ToastUtil.showLongToast(getApplicationContext(), "余额不足，扣费失败！");
                        } else if (type == 5) {
                            loadOrderInfo();
                        } else if (type == 6) {
                            loadOrderInfo();
                            showParkingEndDialog(jsonObject.getDouble("totalprice") + "", jsonObject.getInteger("orderid") + "", jsonObject.getString("seatNumber"));
                        }
                    } else if (jsonObject.containsKey("logout")) {
                        LocalUserDataModel.setAccesstoken("");
                        LocalUserDataModel.setUserName("");
                        JsonFileStore.save(HomeActivity.this, "userInfo.json", "accessToken", "");
                        JsonFileStore.save(HomeActivity.this, "userInfo.json", "userName", "");

                        Intent intent_logout = new Intent(context, LoginOutActivity.class);
                        startActivity(intent_logout);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(LocalUserDataModel.image_url)) {
            Glide.with(this).load(LocalUserDataModel.image_url)
                    .transform(new GlideImageTransform(this)).into(mLeftSideBar);

        }

        loadOrderInfo();

        weatherQuery = new WeatherSearchQuery(currentCity, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        weatherSearch = new WeatherSearch(this);
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.setQuery(weatherQuery);
        weatherSearch.searchWeatherAsyn();

        voiceListener = new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                // Only the final recognition chunk (b false) opens the search screen, with the
                // parsed text as prefilled content.
                if (!b) {
                    String result = CommonUtils.parseSpeechResult(recognizerResult.getResultString());
                    Intent intent = new Intent(HomeActivity.this, MainSearchActivity.class);
                    intent.putExtra("city", currentCity);
                    intent.putExtra("parkingType", parkingType);
                    intent.putExtra("searchContent", result);
                    intent.putExtra("intoFrom", 0);
                    startActivityForResult(intent, 17);
                    searchPList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(SpeechError speechError) {
            }
        };
        voiceDialog = new RecognizerDialog(this, null);
        voiceDialog.setListener(voiceListener);

        com.google.android.gms.appindexing.a_2 action = buildAppIndexAction();
        com.google.android.gms.appindexing.b_2.c.a(googleApiClient, action);

        // The callback shows the plate dialog whatever result string it receives.
        TravelApi.queryFrozenCarNumber(new OnStringResultListener() {
            @Override
            public void onResult(String result) {
                showPlateErrorDialog();
            }
        });

        googleApiClient.c();
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: ends the indexing call, dismisses the voice dialog and closes any card
        // so it is not left open when the user returns.
        super.onStop();
        com.google.android.gms.appindexing.a_2 action = buildAppIndexAction();
        com.google.android.gms.appindexing.b_2.c.b(googleApiClient, action);
        voiceDialog.dismiss();
        googleApiClient.d();
        setPoiCardState(0);
    }

    @Override
    protected void onDestroy() {
        // Besides forwarding to MapView and freeing the location client, it unregisters both
        // receivers registered in initView and removes the pending timer tick so the runnable no
        // longer touches views of a destroyed screen.
        super.onDestroy();
        mapView.onDestroy();
        destroyLocation();
        unregisterReceiver(sdkReceiver);
        unregisterReceiver(messageReceiver);
        isActive = false;
        handler.removeCallbacks(timerTask);
    }

    @Override
    public void onBackPressed() {
        // A press that reaches this method only closes the open drawer before falling back to the
        // default behaviour.
        if (slideMenu.isShow()) {
            slideMenu.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here without calling super.onKeyDown, so it goes to
        // handleBackPress; every other key keeps the default handling.
        boolean eat = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            eat = true;
        } else {
            eat = super.onKeyDown(keyCode, event);
        }
        return eat;
    }

    private void handleBackPress() {
        // The first press closes the drawer, shows the prompt toast and starts the timer; a second
        // press while the timer reports busy finishes every activity returned by
        // com.jude.utils.a_2.b().
        if (backPressTimer.isBusy()) {
            for (Activity a : com.jude.utils.a_2.b()) {
                a.finish();
            }
        } else {
            if (slideMenu.isShow()) {
                slideMenu.dismiss();
            }
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "再按一次退出");
            backPressTimer.startBusy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to com.umeng.socialize.g_2 before the codes below are
        // handled.
        com.umeng.socialize.g_2.a(this).a(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadOrderInfo();
                    break;
                case 2:
                    // Code 2 reports a self-parking result; "ok" closes the drawer and shows the
                    // timer card with the returned seat number.
                    if (data.getStringExtra("self_parking").equals("ok")) {
                        slideMenu.dismiss();
                        temOrderCard.setVisibility(View.VISIBLE);
                        selfTimerParking.setText("车位号：" + data.getStringExtra("seatNumber"));
                    }
                    break;
                case 4:
                    if (data.getStringExtra("isSuccess").equals("true")) {
                        showParkingSuccessDialog();
                    }
                    break;
                case 17:
                    // A search result sets searchId, forces zoom 16 and flags a list reload. The
                    // same point as the previous search reloads immediately; a new point only
                    // animates the camera, and the camera-settle and pin-animation path then
                    // reloads, with showSearchList forcing it regardless of distance.
                    SearchHistoryResponse.DataBean si = (SearchHistoryResponse.DataBean) data
                            .getSerializableExtra("searchResult");
                    String searchName = si.getName();
                    searchId = si.getId();
                    LatLonPoint p = new LatLonPoint(si.getLatitude(), si.getLongitude());
                    zoomLevel = 16;

                    userMovedMap = true;
                    needRefreshRoute = true;
                    showSearchList = true;
                    if (p.equals(lastSearchPoint)) {
                        if (aMap != null) {
                            aMap.clear();
                        }
                        loadParkingList(p.getLongitude() + "", p.getLatitude() + "");
                    } else {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(GeoUtils.toLatLng(p), zoomLevel));
                    }
                    tvEnd.setText(searchName);
                    lastSearchPoint = p;
                    break;
            }
        }
    }

    /**
     * 首页初次引导层
     */
    public void showHomeGuide() {
        // Registers the same guide steps as showHomeGuideFromHelp, but inside the first callback
        // and followed by f(); the second callback calls e(). The shown flag is saved right after
        // setup, before either callback runs, so the guide does not appear automatically again
        // even if the user leaves it early.
        highlightBuilder = new zhy.com.highlight.a_2(this)
                .a(false)
                .d();
        highlightBuilder.a(new zhy.com.highlight.a.a_2.b_2() {
            @Override
            public void a() {
                highlightBuilder.a(R.id.home_map_choice, R.layout.home_guide_all_or_self, new zhy.com.highlight.a_2.d_2() {
                    @Override
                    public void a(float offsetX, float offsetY, RectF rectF, zhy.com.highlight.a_2.c_2 marginInfo) {
                        // Margin from the target's width, e.g. width 100 and offsetX 20 give c =
                        // 50 + 20 + 50 = 120, with d taken directly from offsetY.
                        marginInfo.c = rectF.width()/2 + offsetX + 50;
                        marginInfo.d = offsetY;
                    }
                }, new zhy.com.highlight.c.b_2())
                        .a(R.id.home_map_traffic, R.layout.home_guide_point_reserve, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                            @Override
                            protected void a(RectF rectF, float v, float v2) {
                                // Insetting by half the width and height collapses the rect to its
                                // centre, e.g. an 80 x 40 rect at (0,0) becomes a zero-size rect
                                // at (40,20).
                                rectF.inset(rectF.width()/2, rectF.height()/2);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                                // Draws a filled oval over the highlight rectangle onto the given
                                // bitmap; a positive inherited d is passed to a SOLID
                                // BlurMaskFilter, and zero or less draws without blur.
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0)
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                canvas.drawOval(highlightInfo.b,  paint);
                            }
                        })
                        .a(R.id.home_map_traffic, R.layout.home_guide_point_door_in, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                            @Override
                            protected void a(RectF rectF, float v, float v2) {
                                rectF.inset(rectF.width()/2, rectF.height()/2);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0)
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                canvas.drawOval(highlightInfo.b,  paint);
                            }
                        })
                        .a(R.id.home_map_traffic, R.layout.home_guide_point_hospital, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                            @Override
                            protected void a(RectF rectF, float v, float v2) {
                                rectF.inset(rectF.width()/2, rectF.height()/2);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0)
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                canvas.drawOval(highlightInfo.b,  paint);
                            }
                        })
                        .a(R.id.home_map_traffic, R.layout.home_guide_point_detection_stationl, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                            @Override
                            protected void a(RectF rectF, float v, float v2) {
                                rectF.inset(rectF.width()/2, rectF.height()/2);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0)
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                canvas.drawOval(highlightInfo.b,  paint);
                            }
                        })
                        .a(R.id.home_map_traffic, R.layout.home_guide_point_traffic_hub, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                            @Override
                            protected void a(RectF rectF, float v, float v2) {
                                rectF.inset(rectF.width()/2, rectF.height()/2);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0)
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                canvas.drawOval(highlightInfo.b,  paint);
                            }
                        })
                        .a(R.id.home_map_traffic, R.layout.home_guide_point_scenic_spot, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                            @Override
                            protected void a(RectF rectF, float v, float v2) {
                                rectF.inset(rectF.width()/2, rectF.height()/2);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0)
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                canvas.drawOval(highlightInfo.b,  paint);
                            }
                        })
                        .a(R.id.home_map_traffic, R.layout.home_guide_point_market, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                            @Override
                            protected void a(RectF rectF, float v, float v2) {
                                rectF.inset(rectF.width()/2, rectF.height()/2);
                            }

                            @Override
                            protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setDither(true);
                                paint.setAntiAlias(true);
                                if (d > 0)
                                    paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                                canvas.drawOval(highlightInfo.b,  paint);
                            }
                        })
                        .a(R.id.home_left_bottom_help_user, R.layout.home_left_bottom_help, new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2());
                highlightBuilder.f();
            }
        }).a(new zhy.com.highlight.a.a_2.a_3() {
            @Override
            public void a() {
                // The second callback passed to the builder only calls e() on the same instance.
                highlightBuilder.e();
            }
        });
        // The value "2" only needs to be non-empty, since initView checks the key with
        // TextUtils.isEmpty.
        JsonFileStore.save(context,
                "userInfo.json", "hintHomeIsShow", "2");
    }

    public void showHomeGuideFromHelp() {
        // Builds the same steps directly and calls f() at once, without the deferred callback and
        // without writing the shown flag, so it can be replayed from the help button any number of
        // times.
        highlightBuilder = new zhy.com.highlight.a_2(this)
                .a(false)
                .d();
        highlightBuilder.a(R.id.home_map_choice, R.layout.home_guide_all_or_self, new zhy.com.highlight.a_2.d_2() {
            @Override
            public void a(float offsetX, float offsetY, RectF rectF, zhy.com.highlight.a_2.c_2 marginInfo) {
                marginInfo.c = rectF.width()/2 + offsetX + 50;
                marginInfo.d = offsetY;
            }
        }, new zhy.com.highlight.c.b_2())
                .a(R.id.home_map_traffic, R.layout.home_guide_point_reserve, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                    @Override
                    protected void a(RectF rectF, float v, float v2) {
                        rectF.inset(rectF.width()/2, rectF.height()/2);
                    }

                    @Override
                    protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setDither(true);
                        paint.setAntiAlias(true);
                        if (d > 0)
                            paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                        canvas.drawOval(highlightInfo.b,  paint);
                    }
                })
                .a(R.id.home_map_traffic, R.layout.home_guide_point_door_in, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                    @Override
                    protected void a(RectF rectF, float v, float v2) {
                        rectF.inset(rectF.width()/2, rectF.height()/2);
                    }

                    @Override
                    protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setDither(true);
                        paint.setAntiAlias(true);
                        if (d > 0)
                            paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                        canvas.drawOval(highlightInfo.b,  paint);
                    }
                })
                .a(R.id.home_map_traffic, R.layout.home_guide_point_hospital, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                    @Override
                    protected void a(RectF rectF, float v, float v2) {
                        rectF.inset(rectF.width()/2, rectF.height()/2);
                    }

                    @Override
                    protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setDither(true);
                        paint.setAntiAlias(true);
                        if (d > 0)
                            paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                        canvas.drawOval(highlightInfo.b,  paint);
                    }
                })
                .a(R.id.home_map_traffic, R.layout.home_guide_point_detection_stationl, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                    @Override
                    protected void a(RectF rectF, float v, float v2) {
                        rectF.inset(rectF.width()/2, rectF.height()/2);
                    }

                    @Override
                    protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setDither(true);
                        paint.setAntiAlias(true);
                        if (d > 0)
                            paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                        canvas.drawOval(highlightInfo.b,  paint);
                    }
                })
                .a(R.id.home_map_traffic, R.layout.home_guide_point_traffic_hub, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                    @Override
                    protected void a(RectF rectF, float v, float v2) {
                        rectF.inset(rectF.width()/2, rectF.height()/2);
                    }

                    @Override
                    protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setDither(true);
                        paint.setAntiAlias(true);
                        if (d > 0)
                            paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                        canvas.drawOval(highlightInfo.b,  paint);
                    }
                })
                .a(R.id.home_map_traffic, R.layout.home_guide_point_scenic_spot, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                    @Override
                    protected void a(RectF rectF, float v, float v2) {
                        rectF.inset(rectF.width()/2, rectF.height()/2);
                    }

                    @Override
                    protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setDither(true);
                        paint.setAntiAlias(true);
                        if (d > 0)
                            paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                        canvas.drawOval(highlightInfo.b,  paint);
                    }
                })
                .a(R.id.home_map_traffic, R.layout.home_guide_point_market, new zhy.com.highlight.b.b_2(), new zhy.com.highlight.c.a_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
                    @Override
                    protected void a(RectF rectF, float v, float v2) {
                        rectF.inset(rectF.width()/2, rectF.height()/2);
                    }

                    @Override
                    protected void a(Bitmap bitmap, zhy.com.highlight.a_2.e highlightInfo) {
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setDither(true);
                        paint.setAntiAlias(true);
                        if (d > 0)
                            paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
                        canvas.drawOval(highlightInfo.b,  paint);
                    }
                })
                .a(R.id.home_left_bottom_help_user, R.layout.home_left_bottom_help, new zhy.com.highlight.b.c_2(), new zhy.com.highlight.c.b_2())
                .a(new zhy.com.highlight.a.a_2.a_3() {
                    @Override
                    public void a() {
                        highlightBuilder.e();
                    }
                });
        highlightBuilder.f();
    }

    /**
     * Reuses tipDialog, so its text and handlers replace whatever an earlier prompt set. The first
     * button only dismisses; the second dismisses and opens the monthly rent payment screen.
     */
    public void showRentExpireDialog() {
        if (tipDialog == null) {
            tipDialog = DialogHelper.createStyledBottomDialog((Context) this);
        }
        com.flyco.a.d.a_2 style = new com.flyco.a.d.a_2();
        tipDialog.b("\n您的月租即将到期，请及时续费").a(1)
                .a(false)
                .a(new String[]{"知道了", "去查看"})
                .b(style)
                .show();
        // Handlers are attached after show(), but the dialog stays open until a button is pressed,
        // so they are in place before any tap.
        tipDialog.a(new com.flyco.dialog.b.a_2[]{
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        Log.i("=======", "点击取消");
                        tipDialog.dismiss();
                    }
                },
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        Log.i("=======", "点击去充值");
                        tipDialog.dismiss();
                        Intent i = new Intent();
                        i.setClass(HomeActivity.this, MonthlyRendPaymentActivity.class);
                        startActivity(i);
                    }
                }
        });
    }

    /**
     * Shows the final price in the message; the second button opens the order details screen with
     * the order id and seat number captured in final parameters for the anonymous handlers.
     */
    public void showParkingEndDialog(String totalPrice, final String orderId, final String seatNumber) {
        if (tipDialog == null) {
            tipDialog = DialogHelper.createStyledBottomDialog((Context) this);
        }
        com.flyco.a.d.a_2 style = new com.flyco.a.d.a_2();
        tipDialog.b("停车结束，欢迎下次使用\n您本次停车金额为" + totalPrice + "元")
                .a(false)
                .a(new String[]{"知道了", "去查看"})
                .b(style)
                .show();
        tipDialog.a(new com.flyco.dialog.b.a_2[]{
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        Log.i("=======", "点击取消");
                        tipDialog.dismiss();

                    }
                },
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        Log.i("=======", "点击去充值");
                        tipDialog.dismiss();
                        Intent i = new Intent();
                        i.setClass(HomeActivity.this, OrderDetailsActivity.class);
                        i.putExtra("oid", orderId);
                        i.putExtra("seatNumber", seatNumber);
                        startActivity(i);
                    }
                }
        });
    }

    /**
     * Also reuses tipDialog; the second button opens owner certification with type 1, the same
     * screen and extra the drawer item uses.
     */
    public void showPlateErrorDialog() {
        if (tipDialog == null) {
            tipDialog = DialogHelper.createStyledBottomDialog((Context) this);
        }
        tipDialog.b("系统监测您添加的车牌有误！\n现已关闭该车牌在平台的使用 ")
                .a("提示")
                .a(new String[]{"取消", "去查看"}).show();
        tipDialog.a(new com.flyco.dialog.b.a_2[]{
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        Log.i("=======", "点击取消");
                        tipDialog.dismiss();
                    }
                },
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        tipDialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(HomeActivity.this,
                                OwnerCertificationActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }
        });
    }

    private void showCenterMarkerPopup(ImageView iv_anchor) {
        // Tapping the popup reads the pin's window position again at tap time, so it uses the
        // current map centre under the pin, and opens navigation from currentPoint with type 2.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.travel_center_marker, null);
        RelativeLayout relCenterMarker = (RelativeLayout) contentView.findViewById(R.id.rel_center_marker);
        relCenterMarker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                centerImageView.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
                int x = location[0];
                int y = location[1];
                LatLng latLng = aMap.getProjection().fromScreenLocation(new Point(x, y));
                Intent intent = new Intent(HomeActivity.this, NavigationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("startLongitude", currentPoint.getLongitude());
                bundle.putDouble("startLatitude", currentPoint.getLatitude());
                bundle.putDouble("endLongitude", latLng.longitude);
                bundle.putDouble("endLatitude", latLng.latitude);
                intent.putExtra("route", bundle);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PopupWindow mPopupWindow = new PopupWindow(this);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside-touchable and focusable lets a
        // tap outside or the back key close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // The popup position comes from CommonUtils.getPopupLocation relative to the pin and is
        // applied in the pin's parent coordinates with no gravity.
        int location[] = CommonUtils.getPopupLocation(contentView, iv_anchor);
        mPopupWindow.showAtLocation((View) iv_anchor.getParent(), Gravity.NO_GRAVITY, location[0], location[1]);
    }

    public void showParkingSuccessDialog() {
        // Creates a new list-style dialog on every call instead of using tipDialog, so it cannot
        // overwrite a prompt already showing.
        final b_2 tip = DialogHelper.createStyledListDialog(this);
        tip.b("车锁已上升，请前往出口离场")
                .a("操作成功")
                .a(new String[]{"确定"})
                .show();
        tip.a(new com.flyco.dialog.b.a_2[]{
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        Log.i("=======", "点击取消");
                        tip.dismiss();
                    }
                }
        });
    }

    /**
     * Timer state: loadOrderInfo sets elapsedSeconds from the order, and the Handler is created on
     * the UI thread with the activity, so timerTask runs there and may update the TextView
     * directly.
     */
    private long elapsedSeconds = 0;
    private String elapsedText = "";
    private Handler handler = new Handler();
    private Runnable timerTask = new Runnable() {
        // Each run adds one, formats the value with DateUtil and reposts itself, so it ticks about
        // once per second (e.g. 59 becomes 60) until loadOrderInfo or onDestroy removes it.
        @Override
        public void run() {
            elapsedSeconds++;
            elapsedText = DateUtil.formatDuration(elapsedSeconds);
            timing.setText(elapsedText);
            scheduleTimer();
        }
    };

    /**
     * Posts a single delayed tick; callers remove any pending tick first so only one chain of
     * self-reposting runs exists.
     */
    private void scheduleTimer() {
        handler.postDelayed(timerTask, 1000);
    }
}
