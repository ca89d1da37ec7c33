/*
 * Shows offline parking-map areas on two pager pages, the full list fetched from the server and
 * the list already downloaded, and drives their downloads. initView builds both page views,
 * positions the tab indicator, sends the area request and sets up the pager. bindAreaList then
 * merges rows from the local downloadMap table into the server list, so each area carries its
 * stored current version. A tap reported by the full-list adapter reaches onShowItemClick, which
 * starts, resumes or stops a DownloadTask on a background thread while progressHandler re-checks
 * its TaskInfo every 200 ms. On completion the downloaded JSON file is written into the parkingMap
 * and downloadMap tables and uiHandler updates both adapters, while the swipe menu item on a
 * downloaded row deletes its rows from both tables.
 */
package com.priderio.usecase.travel.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.NoScrollViewPager;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.OPOMapCompleteAdapter;
import com.priderio.usecase.travel.adapter.ParkingDownloadedRecyclerAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ParkingDownloadJson;
import com.priderio.usecase.travel.bean.ParkingMapCityListResponse;
import com.priderio.usecase.travel.bean.TaskInfo;
import com.priderio.usecase.travel.common.WrapContentLinearLayoutManager;
import com.priderio.usecase.travel.offlinemap.OfflinePagerAdapter;
import com.priderio.usecase.travel.offlinemap.ToastUtils2;
import com.priderio.usecase.travel.utils.DownloadDbHelper;
import com.priderio.usecase.travel.utils.DownloadTask;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.utils.CommonUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OPOMapListActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, OPOMapCompleteAdapter.OnShowItemClickListener {

    /**
     * Tab indicator image, placed by its image matrix and moved between the two tab halves by
     * translate animations.
     */
    @InjectView(R.id.scrollbar)
    ImageView scrollbar;
    @InjectView(R.id.back_image_view)
    ImageView mBackImage;
    @InjectView(R.id.download_list_text)
    TextView mDownloadText;
    @InjectView(R.id.downloaded_list_text)
    TextView mDownloadedText;
    @InjectView(R.id.content_viewpage)
    NoScrollViewPager mContentViewPage;
    @InjectView(R.id.message_null)
    RelativeLayout mMessageNull;


    /**
     * Left offset that centres the indicator within the left half of the screen; computed in
     * initView.
     */
    private int scrollbarStartX = 0;
    private int scrollbarWidth;

    /**
     * Offset of the indicator under the second tab, which works out to about half the screen width
     * (see initView).
     */
    private int scrollbarEndX;
    /**
     * Rebuilt on every tab switch and on every pager scroll-state change.
     */
    private Animation scrollAnimation = null;

    private ProgressDialog progressDialog;

    private PagerAdapter pagerAdapter;
    /**
     * Page 0 of the pager, inflated in initDownloadListView.
     */
    private ListView downloadListView;

    /**
     * Page 1 of the pager; its rows carry the right-side swipe menu built by swipeMenuCreator.
     */
    private SwipeMenuRecyclerView downloadedRecyclerView;
    private ParkingDownloadedRecyclerAdapter downloadedAdapter;

    /**
     * Created with the activity, so it handles messages on that thread; keyed by what: 0 sets
     * download point 1 on area arg2 of city arg1 in both lists, 1 toasts msg.obj, 2 dismisses the
     * dialog and then posts a 0, 3 shows the dialog if one exists.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Returns early when the indexed city or its area list is empty, so a 0
                    // message arriving before any data is bound does nothing.
                    if (cityList.size() == 0) {
                        return;
                    }

                    if (cityList.get(msg.arg1).getAreaList().size() == 0) {
                        return;
                    }

                    cityList.get(msg.arg1).getAreaList().get(msg.arg2).setDownloadPoint(1);
                    completeAdapter.setData(cityList);

                    // Matches by area id, because downloadedAreaList may hold beans built from
                    // database rows rather than the same objects as cityList.
                    for (int i = 0; i < downloadedAreaList.size(); i++) {

                        if (downloadedAreaList.get(i).getAid()
                                == cityList.get(msg.arg1).getAreaList().get(msg.arg2).getAid()) {

                            downloadedAreaList.get(i).setDownloadPoint(1);

                            downloadedAdapter.setAreas(downloadedAreaList);
                            if (downloadedAreaList.size() == 0) {
                                mMessageNull.setVisibility(View.VISIBLE);
                            } else {
                                mMessageNull.setVisibility(View.GONE);
                            }

                        }
                    }

                    break;
                case 1:
                    ToastUtils2.show(OPOMapListActivity.this, (String) msg.obj);
                    break;
                case 2:
                    // Relies on the dialog that showProgressDialog created during initView.
                    progressDialog.dismiss();

                    uiHandler.sendEmptyMessage(0);
                    break;
                case 3:
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    break;
            }
        }
    };

    /**
     * Builds the same single right-side item for every row whatever its position, so menuPosition
     * 0 in the click listener is always that item.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                int position) {

            SwipeMenuItem deleteItem = new SwipeMenuItem(OPOMapListActivity.this)
                    .d(Color.parseColor(""))
                    .a("")
                    .b(Color.WHITE)
                    .a(18)
                    .f(AppUtil.dp2px(OPOMapListActivity.this, 60))
                    .e(AppUtil.dp2px(OPOMapListActivity.this, 70));
            rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧菜单。.
        }
    };

    /**
     * Cities from every data group of the server response, flattened; the (city index, area index)
     * pairs used throughout this class point into it.
     */
    private List<ParkingMapCityListResponse.DataBean.CityListBean> cityList = new ArrayList<>();
    /**
     * Areas shown on the downloaded page: loaded from downloadMap, then added to when a download
     * starts, and matched to cityList by area id.
     */
    private List<ParkingMapCityListResponse.DataBean.CityListBean.AreaListBean> downloadedAreaList = new ArrayList<>();
    private OPOMapCompleteAdapter completeAdapter;
    /**
     * Progress record of the most recently started download; a resume of that same area starts a
     * new task on this same record.
     */
    private TaskInfo currentTaskInfo;
    private DownloadTask downloadTask;
    /**
     * Polling loop on the main thread: each message schedules the next one 200 ms later and then
     * compares the completed and total lengths; when they match, the area is marked current in
     * both lists and saved, and all pending messages are removed, which ends the loop.
     */
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Scheduled before the completion check, so the removeCallbacksAndMessages below also
            // cancels this newly queued message once the download is done.
            progressHandler.sendEmptyMessageDelayed(1, 200);
            // Percentage of bytes done: for example, 300 of 1200 bytes gives 0.25 × 100 = 25; the
            // float cast keeps the division from truncating to 0.
            int progress = (int) ((((float) currentTaskInfo.getCompletedLen()) / currentTaskInfo.getContentLen()) * 100);

            long currentLength = currentTaskInfo.getCompletedLen();
            long totalLength = currentTaskInfo.getContentLen();
            // The > 0 test stops a task whose size is still unknown, with both lengths 0, from
            // counting as finished.
            if (currentTaskInfo.getCompletedLen() == currentTaskInfo.getContentLen() && currentTaskInfo.getContentLen() > 0) {

                // Copying the server version into the current version marks the area up to date;
                // its download point goes to 0 here and to 1 once uiHandler handles the message
                // posted after saving.
                cityList.get(downloadingCityIndex).getAreaList().get(downloadingAreaIndex).setCurrentVersion(
                        cityList.get(downloadingCityIndex).getAreaList().get(downloadingAreaIndex).getVersion());
                cityList.get(downloadingCityIndex).getAreaList().get(downloadingAreaIndex).setDownloadPoint(0);
                completeAdapter.setData(cityList);
                for (int i = 0; i < downloadedAreaList.size(); i++) {
                    if (downloadedAreaList.get(i).getAid() == cityList.get(downloadingCityIndex).getAreaList().get(downloadingAreaIndex).getAid()) {

                        downloadedAreaList.get(i).setCurrentVersion(downloadedAreaList.get(i).getVersion());
                        downloadedAreaList.get(i).setDownloadPoint(0);
                        downloadedAdapter.setAreas(downloadedAreaList);
                        if (downloadedAreaList.size() == 0) {
                            mMessageNull.setVisibility(View.VISIBLE);
                        } else {
                            mMessageNull.setVisibility(View.GONE);
                        }
                        // saveParkingData reads and stores the file on this thread, then posts a
                        // what-0 message for the same indexes.
                        saveParkingData(downloadingCityIndex, downloadingAreaIndex, downloadedAreaList.get(i));

                    }
                }
                progressHandler.removeCallbacksAndMessages(null);
            }

            return true;
        }
    });
    /**
     * Stays -1 until the first download starts; onShowItemClick sets both indexes together, and
     * progressHandler reads them to find which area finished.
     */
    private int downloadingCityIndex = -1;
    private int downloadingAreaIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opomap_list);
        // Views must be injected before initView, which uses scrollbar, mContentViewPage and
        // mMessageNull.
        ButterKnife.inject(this);
        addActivity(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // The spinner stays up until bindAreaList, or a failed request, dismisses it.
        showProgressDialog();
        // Both page views and their adapters must exist before initViewPager hands the views to
        // the pager adapter and before the area response is bound.
        initDownloadedView();
        // The bitmap is decoded only to read the indicator's width in pixels.
        scrollbarWidth = BitmapFactory.decodeResource(getResources(), R.drawable.travel_scrollbar).getWidth();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Centres the indicator in the left half: with a 1080 px screen and a 140 px bitmap, the
        // offset is (540 - 140) / 2 = 200.
        scrollbarStartX = (displayMetrics.widthPixels / 2 - scrollbarWidth) / 2;
        // With the same numbers, 2 × 200 + 140 = 540, half the screen width, which is the shift
        // from the left tab's slot to the right tab's, up to integer rounding.
        scrollbarEndX = scrollbarStartX * 2 + scrollbarWidth;
        Matrix savedMatrix = new Matrix();
        savedMatrix.postTranslate(scrollbarStartX, 0);
        // Places the indicator at the start offset; the tab animations then translate the view
        // from there.
        scrollbar.setImageMatrix(savedMatrix);
        initDownloadListView();
        initViewPager();
    }

    @OnClick({R.id.back_image_view, R.id.download_list_text, R.id.downloaded_list_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image_view:
                finish();
                break;
            case R.id.download_list_text:
                // Page 0 animates the indicator from the end offset back to 0, and page 1 animates
                // it from the start offset to the end offset; fill-after keeps it where the 200 ms
                // animation stops.
                mContentViewPage.setCurrentItem(0);
                scrollAnimation = new TranslateAnimation(scrollbarEndX, 0, 0, 0);
                // Rebinds the page's adapter on every switch so it shows changes made while the
                // page was hidden, and sets the empty view from the list of the page now shown.
                completeAdapter.setData(cityList);
                if (cityList.size() == 0) {
                    mMessageNull.setVisibility(View.VISIBLE);
                } else {
                    mMessageNull.setVisibility(View.GONE);
                }
                scrollAnimation.setFillAfter(true);
                scrollAnimation.setDuration(200);
                scrollbar.startAnimation(scrollAnimation);
                break;
            case R.id.downloaded_list_text:
                mContentViewPage.setCurrentItem(1);
                scrollAnimation = new TranslateAnimation(scrollbarStartX, scrollbarEndX, 0, 0);
                downloadedAdapter.setAreas(downloadedAreaList);
                if (downloadedAreaList.size() == 0) {
                    mMessageNull.setVisibility(View.VISIBLE);
                } else {
                    mMessageNull.setVisibility(View.GONE);
                }
                scrollAnimation.setFillAfter(true);
                scrollAnimation.setDuration(200);
                scrollbar.startAnimation(scrollAnimation);
                break;
            default:
                break;
        }
    }

    private void showProgressDialog() {
        // A single dialog instance is reused; it is not cancelable, so the back key does not close
        // it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void initDownloadListView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with no parent; only the ListView is kept, and initViewPager passes it to the
        // pager adapter.
        View view = mInflater.inflate(R.layout.opo_map_all_list, null);
        downloadListView = (ListView) view.findViewById(R.id.opo_download_list);

        completeAdapter = new OPOMapCompleteAdapter(this);
        downloadListView.setAdapter(completeAdapter);
        completeAdapter.setOnShowItemClickListener(this);
        // The request goes out last, once the adapter and its item listener are ready for the
        // response.
        requestAreaList();
    }

    public void initDownloadedView() {

        LayoutInflater mInflater = LayoutInflater.from(this);
        downloadedRecyclerView = (SwipeMenuRecyclerView) mInflater.inflate(R.layout.offline_downloaded_list, null);
        // The view is inflated with no parent, so its layout parameters are set here directly.
        AbsListView.LayoutParams mParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        downloadedRecyclerView.setLayoutParams(mParams);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        downloadedRecyclerView.setLayoutManager(linearLayoutManager);
        // Long-press drag and item swipe are both turned off, leaving the swipe menu as the only
        // swipe action.
        downloadedRecyclerView.setLongPressDragEnabled(false);
        downloadedRecyclerView.setItemViewSwipeEnabled(false);
        downloadedRecyclerView.a(0);
        // 添加菜单
        downloadedRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 添加菜单点击事件监听
        downloadedRecyclerView.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
            @Override
            public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
                // Position 0 is the one item swipeMenuCreator adds, and tapping it deletes the
                // area.
                if (menuPosition == 0) {

                    // Removes the area's parkingMap rows and its downloadMap record by area id,
                    // then sets the current version to -1 on every matching area in cityList.
                    DownloadDbHelper downloadDbHelper = new DownloadDbHelper(OPOMapListActivity.this);
                    SQLiteDatabase db = downloadDbHelper.getReadableDatabase();
                    db.execSQL("delete from parkingMap where downloadId = " + downloadedAreaList.get(adapterPosition).getAid());
                    db.execSQL("delete from downloadMap where areaId = " + downloadedAreaList.get(adapterPosition).getAid());
                    db.close();
                    downloadDbHelper.close();

                    for (int i = 0; i < cityList.size(); i++) {
                        for (int j = 0; j < cityList.get(i).getAreaList().size(); j++) {

                            if (cityList.get(i).getAreaList().get(j).getAid()
                                    == downloadedAreaList.get(adapterPosition).getAid()) {

                                cityList.get(i).getAreaList().get(j).setCurrentVersion(-1);
                                completeAdapter.setData(cityList);
                            }

                        }
                    }
                    // The entry is removed only after the database and cityList updates, because
                    // those read its id at adapterPosition.
                    downloadedAreaList.remove(adapterPosition);
                    downloadedAdapter.setAreas(downloadedAreaList);
                    if (downloadedAreaList.size() == 0) {
                        mMessageNull.setVisibility(View.VISIBLE);
                    } else {
                        mMessageNull.setVisibility(View.GONE);
                    }
                }
                closeable.a();
            }
        });
        downloadedAdapter = new ParkingDownloadedRecyclerAdapter(this);
        downloadedRecyclerView.setAdapter(downloadedAdapter);
    }

    private void initViewPager() {
        // Page 0 is the full list and page 1 the downloaded list, matching the indexes onClick
        // selects.
        pagerAdapter = new OfflinePagerAdapter(mContentViewPage, downloadListView, downloadedRecyclerView);
        mContentViewPage.setAdapter(pagerAdapter);
        mContentViewPage.setCurrentItem(0);
        // Scroll-state changes come back to this activity, which rebuilds the indicator animation
        // and posts a what-0 message.
        mContentViewPage.setOnPageChangeListener(this);
    }

    private void requestAreaList() {

        // On a true result, bindAreaList fills both lists and dismisses the spinner; a false
        // result or a network error dismisses the spinner and shows the empty view.
        JsonRequest request = new JsonRequest("https://travel.example/api/opo/V2/map/getAreaInfoList",
                ParkingMapCityListResponse.class, new Response.Listener<ParkingMapCityListResponse>() {

            @Override
            public void onResponse(ParkingMapCityListResponse response) {
                if (response.isResult()) {
                    //更新数据界面
                    bindAreaList(response);
                    mMessageNull.setVisibility(View.GONE);
                } else {
                    dismissProgressDialog();
                    mMessageNull.setVisibility(View.VISIBLE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                dismissProgressDialog();
                mMessageNull.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);

    }

    private void bindAreaList(ParkingMapCityListResponse response) {

        // Only cityList is cleared; database rows are appended to whatever downloadedAreaList
        // already holds.
        cityList.clear();

        DownloadDbHelper downloadDbHelper = new DownloadDbHelper(this);
        SQLiteDatabase db = downloadDbHelper.getReadableDatabase();
        // Rows come newest first by dateline, so the most recent download leads the downloaded
        // page.
        Cursor cursor = db.rawQuery("select * from downloadMap order by dateline desc", null);


        ParkingMapCityListResponse.DataBean.CityListBean.AreaListBean areaListBean;
        while (cursor.moveToNext()) {
            areaListBean = new ParkingMapCityListResponse.DataBean.CityListBean.AreaListBean();
            areaListBean.setCurrentVersion(cursor.getInt(cursor.getColumnIndex("currentVersion")));
            areaListBean.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
            areaListBean.setAid(cursor.getInt(cursor.getColumnIndex("areaId")));
            areaListBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            areaListBean.setArea(cursor.getString(cursor.getColumnIndex("area")));
            areaListBean.setSize(cursor.getString(cursor.getColumnIndex("size")));
            // Every area loaded from the database starts with download point 1.
            areaListBean.setDownloadPoint(1);
            downloadedAreaList.add(areaListBean);
        }

        cursor.close();
        db.close();
        downloadDbHelper.close();

        downloadedAdapter.setAreas(downloadedAreaList);
        if (downloadedAreaList.size() == 0) {
            mMessageNull.setVisibility(View.VISIBLE);
        } else {
            mMessageNull.setVisibility(View.GONE);
        }

        // Cities from each data group are appended in response order, which fixes the city indexes
        // used elsewhere in this class.
        for (int i = 0; i < response.getData().size(); i++) {
            cityList.addAll(response.getData().get(i).getCityList());

        }
        // Each server area takes the current version of any stored area with the same id: for
        // example, stored area 7 at current version 3 gives area 7 in cityList current version 3.
        // An area with no stored row keeps the value from the response.
        for (int i = 0; i < cityList.size(); i++) {
            for (int j = 0; j < cityList.get(i).getAreaList().size(); j++) {

                for (int k = 0; k < downloadedAreaList.size(); k++) {
                    if (downloadedAreaList.get(k).getAid() == cityList.get(i).getAreaList().get(j).getAid()) {
                        cityList.get(i).getAreaList().get(j).setCurrentVersion(downloadedAreaList.get(k).getCurrentVersion());
                    }
                }
            }
        }
        // The spinner is dismissed only after both lists are bound.
        completeAdapter.setData(cityList);
        dismissProgressDialog();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // In ViewPager, state 0 is idle and 1 is dragging; the animation is rebuilt here but not
        // started.
        switch (state) {
            case 0:
                scrollAnimation = new TranslateAnimation(scrollbarEndX, 0, 0, 0);
                break;
            case 1:
                scrollAnimation = new TranslateAnimation(scrollbarStartX, scrollbarEndX, 0, 0);
                break;
            default:
                break;
        }
        // An empty message carries arg1 and arg2 of 0, so uiHandler case 0 acts on the first area
        // of the first city.
        uiHandler.sendEmptyMessage(0);
    }

    @Override
    public void onShowItemClick(View view, int index1, int type, int index2) {
        // resuming an area other than the one last started starts it anew
        if (type == 0 || type == 1 && (index1 != downloadingCityIndex || index2 != downloadingAreaIndex)) {
            String url = cityList.get(index1).getAreaList().get(index2).getUrl();
            // The file name keeps its leading slash: a url ending in /a12.json gives /a12.json, so
            // appending it to downloadPath adds the separator.
            String fileName = url.substring(url.lastIndexOf("/"), url.length());
            String downloadPath = "" + AppUtil.getCachePath(this, "map_cache");
            // The target file is prepared before the download thread starts writing to it.
            AppUtil.prepareFile(downloadPath + fileName);

            currentTaskInfo = new TaskInfo(fileName, downloadPath, url);
            downloadTask = new DownloadTask(currentTaskInfo);

            // The task runs on a new plain thread, and its progress is seen only through
            // currentTaskInfo, which progressHandler reads on the main thread.
            new Thread(downloadTask).start();
            // The indexes are set before the first poll, which is 200 ms away, so progressHandler
            // always sees the area just started.
            downloadingCityIndex = index1;
            downloadingAreaIndex = index2;
            progressHandler.sendEmptyMessageDelayed(1, 200);

            // an update of an area already downloaded keeps its one row
            boolean listed = false;
            for (int i = 0; i < downloadedAreaList.size(); i++) {
                if (downloadedAreaList.get(i).getAid() == cityList.get(index1).getAreaList().get(index2).getAid()) {
                    listed = true;
                }
            }
            if (!listed) {
                // The added entry is the same bean object as in cityList, so changes made through
                // either list show in both.
                downloadedAreaList.add(cityList.get(index1).getAreaList().get(index2));
            }
            downloadedAdapter.setAreas(downloadedAreaList);
            if (downloadedAreaList.size() == 0) {
                mMessageNull.setVisibility(View.VISIBLE);
            } else {
                mMessageNull.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            // Resuming the area last started runs a new task on the existing currentTaskInfo and
            // its recorded lengths.
            downloadTask = new DownloadTask(currentTaskInfo);
            new Thread(downloadTask).start();
            // progressHandler looks at neither what nor the args, so this message acts as an
            // immediate poll ahead of the delayed one.
            Message msg = new Message();
            msg.arg1 = index1;
            msg.arg2 = index2;
            progressHandler.sendMessage(msg);
            progressHandler.sendEmptyMessageDelayed(1, 200);
        } else if (type == 2) {
            // Stopping drops the task but keeps currentTaskInfo and the indexes, so a later type 1
            // on the same area resumes it; progressHandler keeps polling every 200 ms.
            downloadTask.stop();
            downloadTask = null;
        }
    }


    /**
     * Rebuilds the file path for city index1, area index2 the same way onShowItemClick did, parses
     * the file as JSON and stores it; bean supplies the area id and metadata.
     */
    private void saveParkingData(final int index1, final int index2, final ParkingMapCityListResponse.DataBean.CityListBean.AreaListBean bean) {
        ParkingDownloadJson downloadJson = null;
        try {
            String url = cityList.get(index1).getAreaList().get(index2).getUrl();
            String fileName = url.substring(url.lastIndexOf("/"), url.length());
            String filePath = AppUtil.getCachePath(OPOMapListActivity.this, "map_cache") + fileName;

            FileInputStream fis = new FileInputStream(filePath);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            isr.close();
            String jsonString = sb.toString();
            downloadJson = JSONObject.parseObject(jsonString, ParkingDownloadJson.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (downloadJson != null) {
            DownloadDbHelper downloadDbHelper = new DownloadDbHelper(this);
            SQLiteDatabase db = downloadDbHelper.getWritableDatabase();
            // Writes one parkingMap row per parsed entry, tagged with the area id and the current
            // user name; replace inserts the row or overwrites one that clashes on a unique
            // constraint.
            for (int i = 0; i < downloadJson.getDate().size(); i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("downloadId", String.valueOf(bean.getAid()));
                contentValues.put("parkingId", String.valueOf(downloadJson.getDate().get(i).getPId()));
                contentValues.put("floor", downloadJson.getDate().get(i).getFloor());
                contentValues.put("defaultFloor", downloadJson.getDate().get(i).getDefateFloor());

                String floorName = "";
                String floorType = "";
                // Joins the floor numbers and their types into two parallel comma lists: floors
                // -1, 1, 2 with types 0, 1, 1 give "-1,1,2" and "0,1,1".
                for (int j = 0; j < downloadJson.getDate().get(i).getFloorArr().size(); j++) {
                    if (floorName == "") {
                        floorName = String.valueOf(downloadJson.getDate().get(i).getFloorArr().get(j).getFloor());
                        floorType = String.valueOf(downloadJson.getDate().get(i).getFloorArr().get(j).getType());
                    } else {
                        floorName += "," + downloadJson.getDate().get(i).getFloorArr().get(j).getFloor();
                        floorType += "," + downloadJson.getDate().get(i).getFloorArr().get(j).getType();
                    }
                }
                contentValues.put("floorName", floorName);
                contentValues.put("floorType", floorType);

                contentValues.put("version", String.valueOf(downloadJson.getDate().get(i).getVersion()));
                contentValues.put("content", downloadJson.getDate().get(i).getContent());
                contentValues.put("username", LocalUserDataModel.userName);
                db.replace("parkingMap", null, contentValues);
            }

            // The downloadMap record stores the server version as both version and current
            // version, and the current time as dateline, so bindAreaList lists it first.
            ContentValues values = new ContentValues();
            values.put("areaId", bean.getAid());
            values.put("area", bean.getArea());
            values.put("url", bean.getUrl());
            values.put("currentVersion", bean.getVersion());
            values.put("size", bean.getSize());
            values.put("version", bean.getVersion());
            values.put("dateline", CommonUtils.getCurrentTime());
            db.replace("downloadMap", null, values);

            db.close();
            downloadDbHelper.close();

            // Tells uiHandler to set download point 1 on this area in both lists.
            Message msg = new Message();
            msg.arg1 = index1;
            msg.arg2 = index2;
            msg.what = 0;
            uiHandler.sendMessage(msg);


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes any spinner still shown as the activity goes back.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        if (progressHandler != null) {
            // Ends the 200 ms polling loop so that no queued poll runs after the activity is
            // destroyed.
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
        super.onDestroy();
    }
}
