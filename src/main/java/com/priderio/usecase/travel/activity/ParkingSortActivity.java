/*
 * Shows an AMap map in one of three modes chosen by the functionId extra. Mode 0 searches parking
 * lots and map POIs around the map centre, lists them in a bottom sheet, marks them and draws a
 * driving route to the one picked. Mode 1 lists up to three nearby POIs of distinct type so one
 * can be saved as a location. Mode 2 shows the current position and saves it. The first location
 * fix sets searchCenter and currentLatLng and moves the camera. A finished camera move at
 * unchanged zoom plays the centre-marker animation, whose end converts the marker's screen
 * position into searchCenter and starts searchPoi or loadParkingList. Results go through
 * onPoiSearched into showResults, which rebuilds markers, pois and listItems. Tapping a marker or
 * a row calls planRoute, and onDriveRouteSearched fills the route card from selectedMarker.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.MapInfoWindowAdapter;
import com.priderio.usecase.travel.adapter.MapMarkPointAdapter;
import com.priderio.usecase.travel.adapter.RecyclerPoiAdapter;
import com.priderio.usecase.travel.bean.CurrentCityOilResponse;
import com.priderio.usecase.travel.bean.ParkingListResponse;
import com.priderio.usecase.travel.bean.PoiListResponse;
import com.priderio.usecase.travel.overlay.DrivingRouteOverlay;
import com.priderio.usecase.travel.common.ParkingMarkerManager;
import com.priderio.usecase.travel.navigation.NavigationMainActivity;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.usecase.travel.utils.GeoUtils;
import com.priderio.usecase.travel.utils.ScreenUtil;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.RecycleViewDivider;
import com.priderio.utils.OnResultCallback;
import com.priderio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity itself implements the animation, map, geocode, POI, route and weather callbacks, so
 * each listener registered in initMap and searchPoi points back at this instance; the weather,
 * walk, ride and bus callbacks have empty bodies.
 */
public class ParkingSortActivity extends BaseActivity implements Animation.AnimationListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapTouchListener
        , AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener
        , RouteSearch.OnRouteSearchListener, WeatherSearch.OnWeatherSearchListener {
    /**
     * Fields marked InjectView are filled by ButterKnife.inject in onCreate and are null before it
     * runs; they must stay non-private so the injector can assign them.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.parking_sort_map)
    MapView mapView;
    @InjectView(R.id.parking_sort_rv_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.fra_bottom_sheet)
    RelativeLayout fraBottomSheet;
    @InjectView(R.id.bottom_sheet_coordinatorLayout)
    CoordinatorLayout bottomSheetCoordinatorLayout;
    @InjectView(R.id.parking_sort_bottom)
    TextView tvGoldDownMore;
    @InjectView(R.id.center_marker_img)
    ImageView centerImageView;
    @InjectView(R.id.center_marker_img_lin)
    LinearLayout linCenterImageView;
    @InjectView(R.id.parking_sort_current_lin)
    LinearLayout linCurrentPosition;
    @InjectView(R.id.parking_sort_current_title)
    TextView tvCurrentTitle;
    @InjectView(R.id.parking_sort_current_content)
    TextView tvCurrentContent;
    @InjectView(R.id.parking_sort_current_add)
    TextView tvCurrentadd;
    @InjectView(R.id.parking_sort_list_view)
    ListView mListView;
    @InjectView(R.id.parking_sort_path_card)
    LinearLayout linPathCard;
    /*组成卡片的控件*/
    @InjectView(R.id.item_parking_sort_parking_name)
    TextView tvParkingName;
    @InjectView(R.id.item_home_parking_card_address)
    TextView tvAddress;
    @InjectView(R.id.item_home_parking_card_seat_num)
    TextView tvSeatNum;
    @InjectView(R.id.item_home_parking_card_electronic)
    TextView tvElectronic;
    @InjectView(R.id.item_home_parking_card_oil)
    LinearLayout linCityOil;
    @InjectView(R.id.oil_city_92)
    TextView tvOil92;
    @InjectView(R.id.oil_city_95)
    TextView tvOil95;
    @InjectView(R.id.oil_city_98)
    TextView tvOil98;
    @InjectView(R.id.oil_city_0)
    TextView tvOil0;

    /**
     * bottomSheetBehavior is created only in mode 0. sheetHeight is the sheet's laid-out height,
     * the coordinator height minus 64 dp, and sheetHeightSet records whether that height has been
     * measured yet.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private int sheetHeight;
    private boolean sheetHeightSet;

    private RecyclerPoiAdapter poiAdapter;
    private MapMarkPointAdapter markPointAdapter;
    private Dialog loadingDialog;

    /**
     * Assigned once in initMap, while it is still null.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * The marker whose route is being requested. onDriveRouteSearched reads its attached object to
     * fill the card, so it must be set before planRoute runs.
     */
    private Marker selectedMarker;
    private LocationSource.OnLocationChangedListener locationChangedListener = null;
    /**
     * Only the first successful fix sets the centre and moves the camera; later fixes, which
     * arrive every 2 s, are only logged.
     */
    private boolean firstLocate = true;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Kept so that onPoiSearched can drop answers that belong to an earlier query.
     */
    private PoiSearch.Query poiQuery;

    /**
     * Reset to 0 on every search, so only the first page of results is ever requested.
     */
    private int pageIndex = 0;
    private List<PoiItem> searchPois;
    /**
     * Placeholder coordinates used until the first fix. currentLatLng is the user's position;
     * searchCenter is the point the next search is bounded around, and it moves with the centre
     * marker, a geocode result or a fix.
     */
    private LatLonPoint currentLatLng = new LatLonPoint(103.893442 , 36.067602);
    private LatLonPoint searchCenter = new LatLonPoint(103.893442, 36.067602);
    /**
     * In mode 0 pois is replaced by the search result list itself at onPoiSearched, so removals in
     * showResults change that same list object.
     */
    private List<PoiItem> pois = new ArrayList<>();
    private String keyword = "";
    private String currentCity = "";
    /**
     * parkingList holds the last successful parking-list answer. markers is cleared in showResults
     * before being handed to the marker manager.
     */
    private List<ParkingListResponse.DataBean> parkingList = new ArrayList<>();
    private ArrayList<Marker> markers = new ArrayList<>();
    private ParkingMarkerManager markerManager;
    /**
     * showResults resets startPoint to the user's position, and each route request sets endPoint
     * to a marker's position, so these initial values matter only if planRoute runs before either.
     */
    private LatLonPoint startPoint = new LatLonPoint(39.942295, 116.335891);
    private LatLonPoint endPoint = new LatLonPoint(39.995576, 116.481288);
    private final int searchMode = 2;
    private RouteSearch routeSearch;
    private DrivingRouteOverlay routeOverlay;
    private DriveRouteResult driveRouteResult;

    private GeocodeSearch geocodeSearch;
    /**
     * Zoom used for every camera move. onCameraChangeFinish updates it when the user zooms and
     * treats a finished move at the same zoom as a pan.
     */
    private float zoomLevel = 15;
    /**
     * peekHeightMax caps the collapsed sheet height (337 dp, set in mode 0). lastNavBarState
     * remembers the navigation bar's visibility at the previous layout.
     */
    private int peekHeightMax = 0;
    private boolean heightLocked = false;
    private boolean lastNavBarState = false;
    /*
    * 0.停车场排序
    * 1.显示标记点
    * 2.显示当前位置
    * */
    private int functionId = 0;
    /**
     * The pointTypeId extra minus one. saveLocation sends it as "type" and adds the name only when
     * it is 2; in mode 2, values 0 and 1 pick the home and company button labels.
     */
    private int pointType = -1;
    private String searchType = "";
    /**
     * "0" and "5" clear the keyword. "0" searches only map POIs and also loads fuel prices; any
     * other id first queries the parking list, with the type converted by mapParkingType. The id
     * is also parsed as an int when markers and rows are built, so it must be numeric.
     */
    private String searchId = "0";
    private Animation centerAnimation;
    private List<PoiListResponse> listItems = new ArrayList<>();
    /**
     * The fuel prices stay "0" until loadOilPrices answers successfully.
     */
    private String oil92Price = "0";
    private String oil95Price = "0";
    private String oil98Price = "0";
    private String oil0Price = "0";
    /**
     * The loading dialog is shown only for the first parking-list query, not for the queries that
     * follow each pan.
     */
    private boolean firstLoad = true;

    /**
     * Order matters here: the layout and injection come before mapView.onCreate and initData,
     * which read the injected views, and MapView needs onCreate with the saved state before getMap
     * is called in initMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_sort);
        ButterKnife.inject(this);
        registerActivity(this);
        this.mapView.onCreate(savedInstanceState);
        initData();
    }


    /**
     * Reads the mode and title, sets up location, animation and map, then configures the mode's
     * views and finally starts location updates, whose first fix leads to the first search.
     */
    @Override
    public void initData() {
        super.initData();
        this.functionId = this.getIntent().getIntExtra("functionId", 0);
        this.tvTitle.setText(this.getIntent().getStringExtra("title"));
        this.initTitleBar();
        this.initLocation();
        // Loaded before initMap because initMap registers this activity as the animation's
        // listener.
        centerAnimation = AnimationUtils.loadAnimation(this, R.anim.center_map_bounds);
        this.initMap();
        if (this.functionId == 0) {
            this.searchId = this.getIntent().getStringExtra("searchId");
            this.searchType = this.getIntent().getStringExtra("searchType");
            // Mode 0 requires a searchId extra, since equals is called on it directly. For ids
            // other than "0" and "5" the title is prepended to the keyword, which is still empty
            // at this point, so the keyword becomes the title.
            if (!this.searchId.equals("0") && !this.searchId.equals("5")) {
                this.keyword = this.getIntent().getStringExtra("title") + this.keyword;
            } else {
                this.keyword = "";
                if (this.searchId.equals("0")) {
                    this.loadOilPrices();
                }
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.mRecyclerView.setLayoutManager(linearLayoutManager);
            this.mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, CommonUtils.dpToPx(this, 1.0F), Color.parseColor("")));
            this.poiAdapter = new RecyclerPoiAdapter(this);
            this.mRecyclerView.setAdapter(poiAdapter);
            // Every marker whose longitude equals the row's end longitude exactly becomes the
            // route end and the selected marker and triggers a driving route request; if several
            // match, the last one stays selected. The camera then moves to the row's point and the
            // sheet hides.
            poiAdapter.setOnItemClickListener(new RecyclerPoiAdapter.PoiItemClickListener() {
                @Override
                public void onItemClick(View parent, int position) {
                    for (int i = 0; i < markers.size(); i++) {
                        Marker marker = markers.get(i);
                        if (Double.valueOf(marker.getPosition().longitude).equals(listItems.get(position).getEndLongitude())) {
                            endPoint.setLongitude(marker.getPosition().longitude);
                            endPoint.setLatitude(marker.getPosition().latitude);
                            selectedMarker = marker;
                            if (routeOverlay != null) {
                                routeOverlay.removeFromMap();
                            }
                            planRoute(2, 0);
                            markerManager.updateMarkerIcons(markers);
                            markerManager.refreshMarkerIcon(marker);
                        }
                    }
                    // Set so that the camera move just below does not restart the centre animation
                    // and a new search.
                    routeShown = true;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(listItems.get(position).getEndLatitude(), listItems.get(position).getEndLongitude()), zoomLevel));
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

                @Override
                public void onNavClick(View parent, int position) {
                    Intent intent = new Intent(ParkingSortActivity.this, NavigationMainActivity.class);
                    intent.putExtra("name", listItems.get(position).getParkingName());
                    intent.putExtra("latitude", String.valueOf(listItems.get(position).getEndLatitude()));
                    intent.putExtra("longitude", String.valueOf(listItems.get(position).getEndLongitude()));
                    startActivity(intent);
                }
            });
            // The sheet may be hidden and starts hidden in initBottomSheet; the collapsed height
            // is capped at 337 dp.
            this.bottomSheetBehavior = BottomSheetBehavior.from(this.fraBottomSheet);
            this.bottomSheetBehavior.setHideable(true);
            this.bottomSheetBehavior.setSkipCollapsed(false);
            this.peekHeightMax = ScreenUtil.dip2px(this, 337.0F);
            this.initBottomSheet();
        } else if (this.functionId == 1) {
            this.tvGoldDownMore.setVisibility(View.GONE);
            // The extra is stored shifted down by one, so pointTypeId 1 becomes 0.
            this.pointType = this.getIntent().getIntExtra("pointTypeId", 0) - 1;
            this.markPointAdapter = new MapMarkPointAdapter(this);
            this.mListView.setAdapter(markPointAdapter);
            // Saves the tapped POI, using its title as the address when its snippet is empty.
            markPointAdapter.setOnItemClickListener(new MapMarkPointAdapter.MapMarkItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    String address;
                    if (TextUtils.isEmpty(pois.get(position).getSnippet())) {
                        address = pois.get(position).getTitle();
                    } else {
                        address = pois.get(position).getSnippet();
                    }
                    saveLocation(String.valueOf(pois.get(position).getLatLonPoint().getLongitude()),
                            String.valueOf(pois.get(position).getLatLonPoint().getLatitude()), address,
                            pois.get(position).getTitle());
                }
            });
        } else if (this.functionId == 2 ) {
            this.tvGoldDownMore.setVisibility(View.GONE);
            this.pointType = this.getIntent().getIntExtra("pointTypeId", 0) - 1;
        }
        // Runs last in every mode, so the first fix finds the map and the mode's views already set
        // up.
        this.startLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @OnClick({R.id.back, R.id.parking_sort_bottom, R.id.parking_sort_current_add, R.id.item_home_parking_card_navigation})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.parking_sort_bottom:
                // When heightLocked is set, the sheet is re-measured to the coordinator height
                // minus 64 dp before opening, in case the available height has changed.
                if (heightLocked) {

                    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fraBottomSheet.getLayoutParams();
                    lp.height = bottomSheetCoordinatorLayout.getHeight() - ScreenUtil.dip2px(this, 64.0F);
                    sheetHeight = lp.height;
                    fraBottomSheet.setLayoutParams(lp);
                    sheetHeightSet = true;
                }
                // Uses the cap when the sheet minus 45 dp is taller than peekHeightMax, and half
                // the sheet otherwise. At density 3 the cap is 1011 px, so a 1600 px sheet gives
                // 1011 (1465 > 1011) and a 900 px sheet gives 450.
                bottomSheetBehavior.setPeekHeight(sheetHeight - ScreenUtil.dip2px(this, 45.0F) > peekHeightMax ? peekHeightMax : sheetHeight / 2);
                fraBottomSheet.setVisibility(View.VISIBLE);
                // Only a hidden sheet is moved to collapsed; pressing while the sheet is expanded
                // leaves it expanded.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.parking_sort_current_add:
                // Mode 2 saves the current fix, using the place card's texts as the address and
                // the name.
                this.saveLocation(String.valueOf(currentLatLng.getLongitude()), String.valueOf(currentLatLng.getLatitude()),
                        tvCurrentContent.getText().toString().trim(), tvCurrentTitle.getText().toString().trim());
                break;
            case R.id.item_home_parking_card_navigation:
                // Navigates to endPoint, the last marker a route was requested for.
                Intent intent = new Intent(this, NavigationMainActivity.class);
                intent.putExtra("name", tvCurrentTitle.getText().toString().trim());
                intent.putExtra("latitude", String.valueOf(endPoint.getLatitude()));
                intent.putExtra("longitude", String.valueOf(endPoint.getLongitude()));
                startActivity(intent);
                break;
        }
    }

    /*设置为家，设置为公司，收藏地址*/
    private void saveLocation(String longitude, String latitude, String address, String name) {
        // Shows a loading dialog, then posts the point with pointType as "type". On a "true"
        // result it returns RESULT_OK and finishes; otherwise it toasts the message carried in
        // obj. The dialog is cancelled in both cases.
        final Dialog dialog = com.priderio.utils.DialogUtils.createLoadingDialog(this, "正在处理……");
        dialog.show();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        paramsMap.put("address", address);
        if (this.pointType == 2) {
            paramsMap.put("name", name);
        }
        paramsMap.put("type", String.valueOf(this.pointType));
        TravelApi.addPosition(paramsMap, new OnResultCallback() {
            @Override
            public void onResult(String result, Object obj) {
                if (result.equals("true")) {
                    ToastUtil.showShortToast(getApplicationContext(), "");
                    ParkingSortActivity.this.setResult(RESULT_OK);
                    ParkingSortActivity.this.finish();
                } else {
                    ToastUtil.showShortToast(getApplicationContext(), (String) obj);
                }
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The coordinator's height is known only after layout, so the sheet height is set once, at
        // the first focus gain. At density 3 a 2000 px coordinator gives 2000 − 192 = 1808 px.
        if (!sheetHeightSet) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fraBottomSheet.getLayoutParams();
            lp.height = bottomSheetCoordinatorLayout.getHeight() - ScreenUtil.dip2px(this, 64.0F);
            sheetHeight = lp.height;
            fraBottomSheet.setLayoutParams(lp);
            sheetHeightSet = true;

        }
    }

    /**
     * Hides the sheet, re-measures it on layouts while heightLocked is set, and toggles the "more"
     * bar as the sheet changes state.
     */
    private void initBottomSheet() {
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        try {
            // Re-measures only when the navigation bar's visibility has flipped since the last
            // layout, because that changes the coordinator's height. Any exception from
            // registering the listener is only printed.
            ParkingSortActivity.this.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (ParkingSortActivity.this.heightLocked) {
                        boolean navBarDisplayed = ParkingSortActivity.this.hasNavigationBar();
                        if (ParkingSortActivity.this.lastNavBarState != navBarDisplayed) {
                            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) ParkingSortActivity.this.fraBottomSheet.getLayoutParams();
                            lp.height = ParkingSortActivity.this.bottomSheetCoordinatorLayout.getHeight() - ScreenUtil.dip2px(ParkingSortActivity.this, 64.0F);
                            ParkingSortActivity.this.sheetHeight = lp.height;
                            ParkingSortActivity.this.fraBottomSheet.setLayoutParams(lp);
                            ParkingSortActivity.this.sheetHeightSet = true;
                        }
                        ParkingSortActivity.this.lastNavBarState = navBarDisplayed;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Constants 3 and 1 are STATE_EXPANDED and STATE_DRAGGING: the "more" bar hides
                // when the sheet is fully expanded and reappears once the user starts dragging it.
                if (newState == 3) {
                    ParkingSortActivity.this.tvGoldDownMore.setVisibility(View.GONE);
                } else if (newState == 1) {
                    ParkingSortActivity.this.tvGoldDownMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (bottomSheet.getTop() < ScreenUtil.dip2px(ParkingSortActivity.this, 135.0F)) {
                }

            }
        });
    }

    /**
     * From API 17 it compares the real display height with the usable height; any difference
     * counts as a bar, for example 2160 real against 2040 usable gives true. Older devices are
     * taken to have an on-screen bar when they have neither a permanent menu key nor a back key.
     */
    public boolean hasNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = ParkingSortActivity.this.getWindowManager().getDefaultDisplay();

            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            return realDisplaySize.y != displaySize.y;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(ParkingSortActivity.this).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }

    private void initLocation() {
        //初始化client
        this.locationClient = new AMapLocationClient(this.getApplicationContext());
        // Creates the client and attaches the listener without starting it; startLocation begins
        // the updates.
        this.locationClient.setLocationOption(createLocationOption());
        // 设置定位监听
        this.locationClient.setLocationListener(amapLocationListener);
    }

    private void startLocation() {
        // Reapplies a freshly built option before each start.
        this.locationClient.setLocationOption(createLocationOption());
        this.locationClient.startLocation();
    }

    /**
     * Does its setup only while aMap is null, registering this activity for map clicks, marker
     * clicks, camera changes, touches, route answers, geocode answers and animation ends.
     */
    private void initMap() {
        if (this.aMap == null) {
            this.aMap = this.mapView.getMap();
            this.uiSettings = aMap.getUiSettings();
            this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatLng.getLongitude(), currentLatLng.getLatitude()), zoomLevel));
            this.aMap.setOnMapClickListener(this);
            this.aMap.setOnMarkerClickListener(this);
            this.aMap.setOnCameraChangeListener(this);
            this.centerAnimation.setAnimationListener(this);
            this.uiSettings.setScrollGesturesEnabled(true);
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);

            this.uiSettings.setZoomControlsEnabled(false);
            this.aMap.setOnMapTouchListener(this);
            uiSettings.setLogoBottomMargin(-50);
            // setCustomMapStylePath takes a file path, so the bundled style.data asset is first
            // copied into internal storage and then enabled as the custom style.
            ScreenUtil.copyAssetFile(this, "style.data", AppUtil.getInternalDirectory(this, "map_style") + "/style.data");
            aMap.setCustomMapStylePath(AppUtil.getInternalDirectory(this, "map_style") + "/style.data");
            aMap.setMapCustomEnable(true);
            // Camera targets are placed 100 px above the middle of the screen. buildListItems
            // later moves this point to a quarter of the screen height, and onTouch moves it back
            // to the middle.
            aMap.setPointToCenter(CommonUtils.getScreenRealSize(this).x / 2, (CommonUtils.getScreenRealSize(this).y / 2) - 100);
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption createLocationOption() {
        // Builds a new option on each call: continuous updates every 2 s, GPS preferred, 30 s
        // network timeout, address lookup, Wi-Fi scan and location caching.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。在该模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(true);
        locationOption.setHttpTimeOut(30000L);
        locationOption.setInterval(2000L);
        // 设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setWifiScan(true);
        locationOption.setLocationCacheEnable(true);

        return locationOption;
    }

    private void stopLocation() {
        // Called once a POI search answers, so updates run only until the first search completes.
        this.locationClient.stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client is destroyed before the map and before super.onDestroy, which ends
        // its updates with the screen.
        this.locationClient.onDestroy();
        this.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // 1000 is the service's success code. The first match recentres the camera and becomes
        // searchCenter; an empty list shows the no-result message.
        if (rCode == 1000) {
            Log.e("地理编码查询回调", result.getGeocodeAddressList().size() + "");
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(GeoUtils.toLatLng(address.getLatLonPoint()), zoomLevel));
                searchCenter.setLongitude(address.getLatLonPoint().getLongitude());
                searchCenter.setLatitude(address.getLatLonPoint().getLatitude());
            } else {
                this.showNoResult();
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    /**
     * Builds a first-page query of up to 50 results for the keyword and type, bounded to a 4000 m
     * circle around searchCenter and sorted by distance. A null searchCenter skips the search.
     */
    protected void searchPoi() {
        this.pageIndex = 0;
        this.poiQuery = new PoiSearch.Query(keyword, searchType, "");
        this.poiQuery.setPageSize(50);
        this.poiQuery.setPageNum(this.pageIndex);
        if (this.searchCenter != null) {
            this.poiSearch = new PoiSearch(this, this.poiQuery);
            this.poiSearch.setOnPoiSearchListener(this);
            this.poiSearch.setBound(new PoiSearch.SearchBound(searchCenter, 4000, true));
            Log.e("", searchCenter.getLongitude() + "---" + searchCenter.getLatitude());
            this.poiSearch.searchPOIAsyn();
        }
    }

    private PoiSearch poiSearch;

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Any answered query stops location updates. Answers to a query other than the current
        // poiQuery are ignored. Modes 1 and 2 keep the first POI of each type code, at most three:
        // types A, A, B, C, D keep the first, third and fourth items. Mode 0 keeps every result.
        if (rcode == 1000) {//1000成功
            if (result != null && result.getQuery() != null) {//搜索poi的结果
                this.stopLocation();
                if (result.getQuery().equals(this.poiQuery)) {//是否是同一条
                    this.searchPois = result.getPois();//搜索到的poi数据
                    List<SuggestionCity> suggestionCities = result.getSearchSuggestionCitys();
                    if (this.searchPois != null) {
                        Log.e("", "" + this.searchPois);
                        if (this.functionId != 0) {
                            this.pois.clear();
                            for (int i = 0; i < searchPois.size(); i++) {
                                boolean isExist = false;
                                for (int j = 0; j < pois.size(); j++) {
                                    if (this.pois.get(j).getTypeCode().equals(this.searchPois.get(i).getTypeCode())) {
                                        isExist = true;
                                    }
                                }
                                if (!isExist) {
                                    this.pois.add(this.searchPois.get(i));
                                }
                                if (pois.size() == 3) {
                                    break;
                                }
                            }
                        } else {
                            this.pois = this.searchPois;
                        }
                        this.showResults();
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        this.showSuggestedCities(suggestionCities);
                    } else {

                        this.showNoResult();
                    }
                }
            } else {
                this.showNoResult();
            }
        }
        // The loading dialog is cancelled for any answer, including failed ones.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private void showNoResult() {
        // Chooses between a connectivity toast and the no_result text, depending on whether a
        // network is available.
        if (!isNetworkAvailable(this)) {
            ToastUtil.showShortToast(this.getApplicationContext(), "");
        } else {
            ToastUtil.showLongToastRes(this.getApplicationContext(), R.string.no_result);
        }
    }

    private void showSuggestedCities(List<SuggestionCity> cities) {
        // Builds one line per suggested city from its name, city code and area code, and shows
        // them all in a single toast.
        String infomation = "";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "" + cities.get(i).getCityName() + "" + cities.get(i).getCityCode()
                    + "" + cities.get(i).getAdCode() + "\n";
        }
        cn.trinea.android.common.util.ToastUtils.show(this, infomation);

    }

    /**
     * Clears all markers and overlays and redraws the GPS point at the user's position. Mode 0
     * then stores each lot's straight-line distance from searchCenter, drops POIs that duplicate a
     * lot, adds markers and builds the list. The other modes add markers with type 6 and fill the
     * list view.
     */
    private void showResults() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (this.previousMarker != null) {
            previousMarker = null;
        }
        if (markerManager != null) {
            markerManager.removeMarkers(this.markers);
        }
        this.markers.clear();
        this.aMap.clear();
        this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.gps_point)))
                .position(new LatLng(this.currentLatLng.getLatitude(), this.currentLatLng.getLongitude())));
        if (this.functionId == 0) {
            for (int i = 0; i < parkingList.size(); i++) {
                float distance = AMapUtils.calculateLineDistance(new LatLng(searchCenter.getLatitude(), searchCenter.getLongitude())
                        , new LatLng(parkingList.get(i).getLatitude(), parkingList.get(i).getLongitude()));
                parkingList.get(i).setShowDistance(distance);

            }

            for (int i = 0; i < pois.size(); i++) {
                boolean removed = false;
                for (int j = 0; j < parkingList.size(); j++) {
                    LatLonPoint latLonPoint = new LatLonPoint(parkingList.get(j).getLatitude(), parkingList.get(j).getLongitude());
                    // A POI counts as a duplicate of a lot when its snippet equals the lot's
                    // address, its point equals the lot's point, or its title equals the lot's
                    // name.
                    if (pois.get(i).getSnippet().equals(parkingList.get(j).getAddress())
                            || pois.get(i).getLatLonPoint().equals(latLonPoint) || pois.get(i).getTitle().equals(parkingList.get(j).getName())) {
                        this.pois.remove(i);
                        removed = true;
                        break;
                    }
                }
                // 移除重复项后，下一项移到当前位置，需重新检查
                if (removed) {
                    i--;
                } else {
                    // The tag is read later as the row's aMapDataType and by onDriveRouteSearched,
                    // where "0" selects the fuel-station card.
                    pois.get(i).setParkingType(this.searchId);
                }

            }
            this.markerManager = new ParkingMarkerManager(this.aMap, this.pois, this.parkingList, this);
            this.markerManager.addParkingMarkers(this.markers, Integer.parseInt(searchId));
            this.buildListItems();
            // Routes always start at the user's position as of the last result set.
            this.startPoint.setLongitude(currentLatLng.getLongitude());
            this.startPoint.setLatitude(currentLatLng.getLatitude());
        } else {
            this.markerManager = new ParkingMarkerManager(this.aMap, this.pois, this.parkingList, this);
            this.markerManager.addParkingMarkers(this.markers, 6);
            markPointAdapter.setData(this.pois);
            mListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Lots come first with dataType 1, then the remaining POIs with dataType −1 and bank 0. Rows
     * are matched back to markers by end longitude. A lot's distance is cut to whole metres before
     * formatting, so 1234.7 m becomes 1234.
     */
    private void buildListItems() {
        this.listItems.clear();
        for (int i = 0; i < parkingList.size(); i++) {
            PoiListResponse temp = new PoiListResponse();
            temp.setParkingName(parkingList.get(i).getName());
            temp.setSurplusParking("" + parkingList.get(i).getCount());
            temp.setStartLongitude(currentLatLng.getLongitude());
            temp.setStartLatitude(currentLatLng.getLatitude());
            temp.setParkingid(parkingList.get(i).getParkingId());
            temp.setEndLongitude(parkingList.get(i).getLongitude());
            temp.setEndLatitude(parkingList.get(i).getLatitude());
            temp.setTotal(String.valueOf(parkingList.get(i).getTotal()));
            temp.setStructureType(String.valueOf(parkingList.get(i).getStructureType()));
            temp.setGroundType(String.valueOf(parkingList.get(i).getGroundType()));
            temp.setIndoorNavigation(String.valueOf(parkingList.get(i).getIndoorNavigation()));
            temp.setGoodsName(parkingList.get(i).getGoodsName());
            temp.setNightPrice(parkingList.get(i).getNightPrice());
            temp.setStatus(parkingList.get(i).getStatus());
            temp.setParkingAddress(parkingList.get(i).getAddress());
            temp.setFunctionType(Integer.parseInt(searchId));
            temp.setBank(parkingList.get(i).getBank());
            temp.setLength(GeoUtils.formatDistance((int) parkingList.get(i).getShowDistance()));
            temp.setDataType(1);
            this.listItems.add(temp);
        }
        for (int i = 0; i < pois.size(); i++) {
            PoiListResponse temp = new PoiListResponse();
            temp.setParkingName(pois.get(i).getTitle());
            if (TextUtils.isEmpty(pois.get(i).getSnippet())) {
                temp.setParkingAddress(pois.get(i).getAdName());
            } else {
                temp.setParkingAddress(pois.get(i).getSnippet());
            }
            temp.setStartLongitude(currentLatLng.getLongitude());
            temp.setStartLatitude(currentLatLng.getLatitude());
            temp.setEndLongitude(pois.get(i).getLatLonPoint().getLongitude());
            temp.setEndLatitude(pois.get(i).getLatLonPoint().getLatitude());
            temp.setaMapDataType(pois.get(i).getParkingType());
            temp.setLength(GeoUtils.formatDistance(pois.get(i).getDistance()));
            temp.setDataType(-1);
            temp.setFunctionType(Integer.parseInt(searchId));
            temp.setBank(0);
            this.listItems.add(temp);
        }
        // A non-empty list opens the sheet collapsed, moves the camera target to a quarter of the
        // screen height so it shows above the sheet, and hides the centre marker.
        if (listItems.size() > 0) {
            bottomSheetBehavior.setPeekHeight(sheetHeight - ScreenUtil.dip2px(this, 45.0F) > peekHeightMax ? peekHeightMax : sheetHeight / 2);
            fraBottomSheet.setVisibility(View.VISIBLE);
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            this.poiAdapter.updatePois(listItems);
            aMap.setPointToCenter(ScreenUtil.getScreenWidth(this) / 2, ScreenUtil.getScreenHeight(this) / 4);
            linCenterImageView.setVisibility(View.GONE);
            tvGoldDownMore.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The image's top-left corner in window coordinates, not its centre, is converted into the
        // new searchCenter.
        int temp[] = new int[2];
        this.centerImageView.getLocationInWindow(temp);
        int x = temp[0];
        int y = temp[1];
        LatLng latlng = this.aMap.getProjection().fromScreenLocation(new Point(x, y));
        this.searchCenter.setLatitude(latlng.latitude);
        this.searchCenter.setLongitude(latlng.longitude);
        if (this.aMap != null) {
            aMap.clear();
        }
        // Mode 0 with searchId "0" searches POIs directly; other mode-0 ids load the parking list
        // first, which then searches or shows the results. The other modes search POIs.
        if (this.functionId == 0) {
            this.linPathCard.setVisibility(View.GONE);
            if (this.searchId.equals("0")) {
                this.searchPoi();
            } else {
                this.loadParkingList("" + this.searchCenter.getLongitude(), "" + this.searchCenter.getLatitude());
            }
        } else {
            this.searchPoi();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng tempLatlng = new LatLng(searchCenter.getLatitude(), searchCenter.getLongitude());
        // A finished move at the stored zoom counts as a pan: unless in mode 2 or while a route is
        // shown, the centre animation plays and its end runs the next search. A zoom change only
        // records the new level, so going from 15 to 16 stores 16 and the next pan at 16 searches.
        if (zoomLevel == cameraPosition.zoom) {
            if (this.functionId != 2) {
                if (!routeShown) {

                    centerImageView.startAnimation(centerAnimation);
                    linCenterImageView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            zoomLevel = cameraPosition.zoom;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // In mode 0 a tap dismisses the route and its card and shows the centre marker again, so
        // the next pan searches once more.
        if (this.functionId == 0) {
            routeShown = false;
            if (routeOverlay != null) {
                routeOverlay.removeFromMap();
            }
            linCenterImageView.setVisibility(View.VISIBLE);
            linPathCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Any touch in mode 0 hides the sheet and moves the camera target back to the middle of
        // the screen.
        if (this.functionId == 0) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            this.aMap.setPointToCenter(ScreenUtil.getScreenWidth(this) / 2, ScreenUtil.getScreenHeight(this) / 2);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Ignored during fast repeated taps and outside mode 0. Returning true always consumes the
        // tap, so the map applies no default marker handling.
        if (!CommonUtils.isFastClick() && this.functionId == 0) {
            this.markerManager.updateMarkerIcons(markers);
            this.markerManager.refreshMarkerIcon(marker);
            endPoint.setLongitude(marker.getPosition().longitude);
            endPoint.setLatitude(marker.getPosition().latitude);
            selectedMarker = marker;
            if (routeOverlay != null) {
                routeOverlay.removeFromMap();
            }
            this.planRoute(2, 0);
        }
        return true;
    }

    private Marker previousMarker;

    /**
     * Only type 2, driving, is requested, with status as the drive mode; every caller passes 0.
     * The answer arrives in onDriveRouteSearched. The centre marker is hidden whatever the type.
     */
    public void planRoute(int type, int status) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        switch (type) {
            case 2:
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, status, null,
                        null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
                break;
        }
        linCenterImageView.setVisibility(View.GONE);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // On success it draws the first path and sets routeShown. A lot marker shows the
        // detection-station layout for functionType 6 and the free seat count otherwise, plus a
        // bank icon for bank 1 or 2. A POI tagged "0" shows the fuel card with the stored prices;
        // any other POI shows the no-seat text.
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    this.driveRouteResult = driveRouteResult;
                    DrivePath drivePath = this.driveRouteResult.getPaths().get(0);
                    routeOverlay = new DrivingRouteOverlay(this, this.aMap, drivePath, this.driveRouteResult.getStartPos(), this.driveRouteResult.getTargetPos(), null);
                    routeOverlay.setNodeIconVisibility(false);// 设置节点marker是否显示
                    routeOverlay.setColorfulLine(true);
                    routeOverlay.removeFromMap();
                    routeOverlay.setRouteWidth(16.0F);
                    routeOverlay.addToMap();
                    routeShown = true;
                    // Route length in whole metres, used for the address line.
                    int distance = (int) drivePath.getDistance();
                    // the card shows this marker's rows, not what the last marker left
                    tvParkingName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvSeatNum.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);
                    linCityOil.setVisibility(View.GONE);

                    if (selectedMarker.getObject() instanceof ParkingListResponse.DataBean) {
                        ParkingListResponse.DataBean data = (ParkingListResponse.DataBean) selectedMarker.getObject();
                        tvParkingName.setText(data.getName());
                        if (data.getFunctionType() == 6) {
                            tvSeatNum.setVisibility(View.GONE);
                            tvParkingName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.home_marker_detection_station), null, null, null);
                            tvParkingName.setCompoundDrawablePadding(15);
                            tvAddress.setText(String.format("", GeoUtils.formatDistance(distance), data.getAddress()));
                        }else {
                            tvSeatNum.setText(String.format("可用停车车位：%s", data.getCount()));
                            tvAddress.setVisibility(View.GONE);
                        }
                        tvElectronic.setVisibility(View.VISIBLE);
                        if (data.getBank() == 1) {
                            tvElectronic.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.bank_icon_merchants), null);
                            tvElectronic.setCompoundDrawablePadding(10);
                        } else if (data.getBank() == 2) {
                            tvElectronic.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.bank_icon_construction), null);
                            tvElectronic.setCompoundDrawablePadding(10);
                        } else {
                            tvElectronic.setVisibility(View.GONE);
                        }
                    } else {
                        PoiItem data = (PoiItem) selectedMarker.getObject();
                        tvParkingName.setText(data.getTitle());
                        if (data.getParkingType().equals("0")) {
                            tvSeatNum.setVisibility(View.GONE);
                            tvAddress.setText(String.format("", GeoUtils.formatDistance(distance), data.getSnippet()));
                            if (data.getTitle().startsWith("")) {
                                tvParkingName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.search_gas_station_one), null, null, null);
                                tvParkingName.setCompoundDrawablePadding(15);
                            } else if (data.getTitle().startsWith("")) {
                                tvParkingName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.search_gas_station_two), null, null, null);
                                tvParkingName.setCompoundDrawablePadding(15);
                            } else {
                                tvParkingName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.home_marker_gas_station), null, null, null);
                                tvParkingName.setCompoundDrawablePadding(15);
                            }
                            linCityOil.setVisibility(View.VISIBLE);
                            tvOil92.setText(oil92Price);
                            tvOil95.setText(oil95Price);
                            tvOil98.setText(oil98Price);
                            tvOil0.setText(oil0Price);
                        } else {
                            tvSeatNum.setText("暂无可用停车车位信息");
                            tvAddress.setVisibility(View.GONE);
                        }
                        tvElectronic.setVisibility(View.GONE);
                    }
                    linPathCard.setVisibility(View.VISIBLE);
                } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                    this.showNoResult();
                }
            } else {
                this.showNoResult();
            }

        } else if (1804 == errorCode) {
            // Among the error codes, only 1804 gives feedback; any other failure is silent.
            this.showNoResult();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {

    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    private void loadParkingList(String longitude, String latitude) {
        // The dialog is cancelled later by onPoiSearched or showResults. A failed answer leaves
        // parkingList unchanged and still goes on: searchId "5" shows results without a POI
        // search, and other ids continue with searchPoi.
        if (this.firstLoad) {
            this.loadingDialog = com.priderio.utils.DialogUtils.createLoadingDialog(this, "正在加载……");
            this.loadingDialog.show();
            this.firstLoad = false;
        }
        TravelApi.queryParkingList(longitude, latitude, this.mapParkingType(this.searchId), new OnResultCallback() {
            @Override
            public void onResult(String result, Object obj) {
                if (result.equals("true")) {
                    List<ParkingListResponse.DataBean> list = (List<ParkingListResponse.DataBean>) obj;
                    parkingList.clear();
                    parkingList.addAll(list);
                }
                if (searchId.equals("5")) {
                    showResults();
                } else {
                    searchPoi();
                }
            }
        });
    }

    private void loadOilPrices() {
        // Fills the four price strings only on success; a fuel card shown before that displays
        // "0".
        TravelApi.queryOilCity(new OnResultCallback() {
            @Override
            public void onResult(String result, Object obj) {
                if (result.equals("true")) {
                    CurrentCityOilResponse.DataBean data = (CurrentCityOilResponse.DataBean) obj;
                    oil92Price = String.valueOf(data.getB92());
                    oil95Price = String.valueOf(data.getB95());
                    oil98Price = String.valueOf(data.getB98());
                    oil0Price = String.valueOf(data.getB0());
                }
            }
        });
    }

    /**
     * Converts the screen's search ids into the parking query's type codes: "1"→"2", "2"→"5",
     * "3"→"1", "4"→"3", "5"→"6". Any other id, including "0", gives an empty string.
     */
    private String mapParkingType(String type) {
        String result = "";
        switch (type) {
            case "1":
                result = "2";
                break;
            case "2":
                result = "5";
                break;
            case "3":
                result = "1";
                break;
            case "4":
                result = "3";
                break;
            case "5":
                result = "6";
                break;
            default:
                break;
        }
        return result;
    }
    AMapLocationListener amapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation locationMsg) {
            // Error code 0 marks a usable fix. On the first fix it stores the city and sets both
            // searchCenter and currentLatLng. Mode 1 installs the info window adapter and clears
            // the keyword and type. Mode 2 fills the current-place card with a label chosen by
            // pointType and draws two markers at the user's position. The camera then moves to the
            // fix at the stored zoom.
            if (locationMsg != null && locationMsg.getErrorCode() == 0) {
                Log.e("", AppUtil.describeLocation(locationMsg));
                if (ParkingSortActivity.this.firstLocate) {
                    ParkingSortActivity.this.currentCity = locationMsg.getCity();
                    Log.e("当前定位城市：", locationMsg.getCity());
                    ParkingSortActivity.this.searchCenter.setLongitude(locationMsg.getLongitude());
                    ParkingSortActivity.this.searchCenter.setLatitude(locationMsg.getLatitude());
                    ParkingSortActivity.this.currentLatLng.setLongitude(locationMsg.getLongitude());
                    ParkingSortActivity.this.currentLatLng.setLatitude(locationMsg.getLatitude());
                    if (ParkingSortActivity.this.functionId != 0) {
                        if (ParkingSortActivity.this.functionId == 1) {
                            ParkingSortActivity.this.aMap.setInfoWindowAdapter(new MapInfoWindowAdapter(ParkingSortActivity.this));
                            ParkingSortActivity.this.tvGoldDownMore.setVisibility(View.GONE);
                            ParkingSortActivity.this.searchType = "";
                            ParkingSortActivity.this.keyword = "";
                        } else if (ParkingSortActivity.this.functionId == 2) {
                            ParkingSortActivity.this.aMap.setInfoWindowAdapter(new MapInfoWindowAdapter(ParkingSortActivity.this));
                            ParkingSortActivity.this.tvGoldDownMore.setVisibility(View.GONE);
                            ParkingSortActivity.this.tvCurrentTitle.setText(locationMsg.getPoiName());
                            ParkingSortActivity.this.tvCurrentContent.setText(locationMsg.getDescription());
                            if (ParkingSortActivity.this.pointType == 0) {
                                ParkingSortActivity.this.tvCurrentadd.setText("设为家的位置");
                            } else if (ParkingSortActivity.this.pointType == 1) {
                                ParkingSortActivity.this.tvCurrentadd.setText("设为公司位置");
                            } else {
                                ParkingSortActivity.this.tvCurrentadd.setText("设为新增位置");
                            }
                            ParkingSortActivity.this.linCurrentPosition.setVisibility(View.VISIBLE);
                            ParkingSortActivity.this.markers.clear();
                            ParkingSortActivity.this.aMap.clear();
                            ParkingSortActivity.this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gps_point)))
                                    .position(new LatLng(currentLatLng.getLatitude(), currentLatLng.getLongitude())));
                            ParkingSortActivity.this.aMap.addMarker(new MarkerOptions().title(locationMsg.getPoiName())
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marker_periphery_point)))
                                    .position(new LatLng(currentLatLng.getLatitude(), currentLatLng.getLongitude()))).showInfoWindow();
                        }
                    }
                    ParkingSortActivity.this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationMsg.getLatitude(),
                            locationMsg.getLongitude()), zoomLevel));
                    ParkingSortActivity.this.firstLocate = false;
                }
            } else {
                Log.e("", "");
            }
        }
    };

    /**
     * True while a route is requested or drawn; it keeps onCameraChangeFinish from restarting the
     * centre animation and is cleared by a map tap in mode 0.
     */
    private boolean routeShown = false;

}
