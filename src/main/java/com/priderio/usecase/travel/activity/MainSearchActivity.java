/*
 * Runs a destination search screen in one of several modes chosen by the intoFrom extra: mode 0
 * searches and hands the picked place back to the caller, while the other modes pick a place to
 * save as a mark point on the server. Each change to the search box updates keyword. Non-empty
 * text starts a server search whose hits are followed by map input tips, and empty text reloads
 * local rows from the history table. historyList is shared by all of these paths, and the list
 * adapter and click handlers index into it, so whichever path filled it last decides what a tap
 * selects. Nested launches of this screen and of ParkingSortActivity report back through
 * onActivityResult.
 */
package com.priderio.usecase.travel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.IsBeinListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.RecyclerSearchFunctionAdapter;
import com.priderio.usecase.travel.adapter.SearchDestinationAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.SearchHistoryResponse;
import com.priderio.usecase.travel.bean.SearchMarkPointResponse;
import com.priderio.usecase.travel.navigation.NavigationMainActivity;
import com.priderio.usecase.travel.utils.DownloadDbHelper;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;
import com.priderio.utils.CommonUtils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSearchActivity extends BaseActivity {

    @InjectView(R.id.main_search_list_view)
    IsBeinListView mListView;

    @InjectView(R.id.main_search_horizontal_list)
    RecyclerView mRecyclerView;

    @InjectView(R.id.main_search_text_view)
    AutoCompleteTextView searchTextView;

    @InjectView(R.id.main_search_function_top)
    LinearLayout linFunctionTop;

    @InjectView(R.id.main_search_set_mark_point)
    LinearLayout linMarkPoint;

    @InjectView(R.id.main_search_history_hint)
    TextView tvHistoryHint;

    @InjectView(R.id.search_mark_point_home_address)
    TextView tvHomeAddress;

    @InjectView(R.id.search_mark_point_company_address)
    TextView tvCompanyAddress;

    @InjectView(R.id.search_mark_point_home_right)
    ImageView ivHome;

    @InjectView(R.id.search_mark_point_company_right)
    ImageView ivCompany;

    /**
     * Holds either saved history rows (from "history") or the current search hits (from "index");
     * every refill clears it first, and positions from the list and adapter index straight into
     * it.
     */
    private List<SearchHistoryResponse.DataBean> historyList = new ArrayList<>();
    private SearchDestinationAdapter adapter;
    /**
     * City taken from the launching intent; it limits the input tips query and is passed on to the
     * nested search and more-marks screens.
     */
    private String city;

    /**
     * Footer "delete all" link; it is shown when history fills the list and hidden once search
     * hits replace it.
     */
    private TextView footerDeleteView;

    private RecognizerDialog voiceDialog;
    /**
     * 刷新搜索列表
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The rebind runs on a later pass of the main loop, so it uses historyList and keyword
            // as they are when the message is handled, not as they were when it was sent.
            super.handleMessage(msg);
            switch (msg.what) {
                // Both loadHistory and searchInputTips post this what value; no other value is
                // handled.
                case 273:
                    adapter.setHistoryItems((ArrayList<SearchHistoryResponse.DataBean>) historyList, keyword);
                    break;
            }
        }
    };
    /**
     * Trimmed text of the search box; the server and tips callbacks compare the text they were
     * started with against it to discard stale replies.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        // Injection has to come before initViews, which dereferences the bound views and attaches
        // listeners to them.
        ButterKnife.inject(this);
        initActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        city = getIntent().getStringExtra("city");

        // Defaults to 0, the plain search mode; onClick launches nested copies of this screen with
        // 1 or 2, and the value is also forwarded as pointTypeId.
        intoFromType = getIntent().getIntExtra("intoFrom", 0);
        adapter = new SearchDestinationAdapter(this);
        mListView.setAdapter(adapter);
        View footView = LayoutInflater.from(this).inflate(R.layout.search_history_footer, null);
        footerDeleteView = (TextView) footView.findViewById(R.id.footer_search_history_delete);
        // The footer sits after the items, so item positions still match indexes in historyList.
        mListView.addFooterView(footView);
        searchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only input counts as empty and shows history instead
                // of searching.
                keyword = s.toString().trim();

                if (keyword.length() > 0) {
                    // Old rows are cleared and the list is hidden until the server and tips
                    // replies refill historyList and show it again.
                    adapter.clearItems();
                    mListView.setVisibility(View.GONE);
                    requestParkingList(keyword);
                    linFunctionTop.setVisibility(View.GONE);
                    linMarkPoint.setVisibility(View.GONE);
                    tvHistoryHint.setVisibility(View.GONE);
                } else {
                    historyList.clear();
                    if (adapter != null) {
                        adapter.clearItems();
                    }
                    // After reloading history, the panel depends on the mode: mode 0 shows the
                    // function strip, any other mode shows the mark point setters.
                    loadHistory();
                    if (intoFromType == 0) {
                        linFunctionTop.setVisibility(View.VISIBLE);
                    } else {
                        linMarkPoint.setVisibility(View.VISIBLE);
                    }

                    tvHistoryHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mark point modes need neither the function strip nor the server marks, only history rows
        // to pick from.
        if (intoFromType != 0) {
            linFunctionTop.setVisibility(View.GONE);
            linMarkPoint.setVisibility(View.VISIBLE);
            loadHistory();
        } else {
            // The watcher is already attached, so the setText below runs onTextChanged, and
            // non-empty content starts a search at once.
            if (getIntent().getExtras().containsKey("searchContent")) {
                searchTextView.setFocusableInTouchMode(true);
                searchTextView.setFocusable(true);
                searchTextView.requestFocus();
                searchTextView.setText(getIntent().getStringExtra("searchContent"));
                // This puts the cursor after the last character of the text.
                searchTextView.setSelection(searchTextView.getText().length());
            } else {
                loadHistory();
            }

            // Fetches the home and company marks to fill their address rows; onRestart repeats
            // this in mode 0.
            loadMarkPoints();

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Six empty placeholders give the adapter six items, and positions 0 to 5 map onto the
            // categories in the switch below.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                list.add("");
            }
            final RecyclerSearchFunctionAdapter searchFunctionAdapter = new RecyclerSearchFunctionAdapter(this, list);
            mRecyclerView.setAdapter(searchFunctionAdapter);
            searchFunctionAdapter.setOnItemClickListener(new RecyclerSearchFunctionAdapter.FunctionItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    switch (position) {
                        case 0:
                            // Only this first category passes a search type; each call sends its
                            // own position as the searchId string, for example position 3 sends
                            // "3".
                            startParkingSort("加油站", "010100", "0");
                            break;
                        case 1:
                            startParkingSort("商场", "", "1");
                            break;
                        case 2:
                            startParkingSort("景区", "", "2");
                            break;
                        case 3:
                            startParkingSort("医院", "", "3");
                            break;
                        case 4:
                            startParkingSort("交通枢纽", "", "4");
                            break;
                        case 5:
                            startParkingSort("检测站", "", "5");
                            break;
                    }
                }
            });
        }

        voiceDialog = new RecognizerDialog(this, null);
        footerDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes every history row with no username filter, then empties historyList and
                // hides the list rather than rebinding the adapter.
                DownloadDbHelper helper = new DownloadDbHelper(MainSearchActivity.this);
                SQLiteDatabase db = helper.getReadableDatabase();
                db.execSQL("delete from history ");
                db.close();
                helper.close();
                historyList.clear();
                mListView.setVisibility(View.GONE);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 关闭键盘
                AppUtil.hideKeyboard(MainSearchActivity.this, searchTextView);
                // position indexes historyList directly, so the list must still hold exactly what
                // the adapter last showed.
                if (intoFromType == 0) {
                    // 保存历史记录
                    saveHistory(historyList.get(position));
                    // 返回结果
                    Intent intent = new Intent();
                    // The tapped bean goes back under "searchResult" with RESULT_OK, and the
                    // screen closes.
                    intent.putExtra("searchResult", (Serializable) historyList.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // In mark point modes the tap saves that place on the server instead of
                    // returning it.
                    saveMarkPoint(position);
                }
            }
        });

        adapter.setOnShowOneItemClickListener(new SearchDestinationAdapter.DestinationActionListener() {
            @Override
            public void onDeleteClick(int index) {
                deleteHistory(index);
            }
        });

        voiceDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                // Only non-final partial results are written, and the final chunk is ignored; each
                // setText fires the watcher, so every partial result restarts the search.
                if (!isLast) {
                    String text = CommonUtils.parseSpeechResult(recognizerResult.getResultString());
                    searchTextView.setText(text);
                }
            }

            @Override
            public void onError(SpeechError speechError) {
            }
        });
    }

    private void startParkingSort(String szTitle, String szSearchType, String szSearchID) {
        Intent intent = new Intent(this, ParkingSortActivity.class);
        intent.putExtra("title", szTitle);
        // functionId is 0 here, while onClick sends 1 and 2 for the map-pick and current-position
        // launches of the same activity.
        intent.putExtra("functionId", 0);
        intent.putExtra("searchType", szSearchType);
        intent.putExtra("searchId", szSearchID);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Marks may have changed in a nested screen; only mode 0 shows them, so only mode 0
        // refreshes them on return.
        if (intoFromType == 0) {
            loadMarkPoints();
        }
    }

    @OnClick(value = {R.id.main_search_back, R.id.main_search_travel_voice, R.id.search_mark_point_home_right, R.id.search_mark_point_company_right, R.id.main_search_more, R.id.main_search_set_map_point, R.id.main_search_set_current_position,
            R.id.more_mark_point_company, R.id.more_mark_point_home})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.main_search_back:
                finish();
                break;
            case R.id.main_search_travel_voice:
                AppUtil.showVoiceRecognizer(voiceDialog, "tripToday");
                break;

            case R.id.more_mark_point_home:
                // The flag decides, not home itself: a later reply without a home clears the flag
                // but leaves the old object in place. Coordinates go to navigation as strings.
                if (homeMarked == 1) {
                    intent.setClass(this, NavigationMainActivity.class);
                    intent.putExtra("name", "家");
                    intent.putExtra("latitude", String.valueOf(home.getLatitude()));
                    intent.putExtra("longitude", String.valueOf(home.getLongitude()));
                    startActivity(intent);
                }
                break;
            case R.id.search_mark_point_home_right:
                // 搜索
                intent.setClass(this, MainSearchActivity.class);
                intent.putExtra("city", city);
                intent.putExtra("searchContent", "");
                intent.putExtra("intoFrom", 1);// 1：家
                startActivityForResult(intent, 769);
                break;

            case R.id.more_mark_point_company:
                // Same guard as for home: companyMarked, not company, decides whether the old
                // coordinates may be used.
                if (companyMarked == 1) {
                    intent.setClass(this, NavigationMainActivity.class);
                    intent.putExtra("name", "公司");
                    intent.putExtra("latitude", String.valueOf(company.getLatitude()));
                    intent.putExtra("longitude", String.valueOf(company.getLongitude()));
                    startActivity(intent);
                }
                break;
            case R.id.search_mark_point_company_right:
                // 搜索
                intent.setClass(this, MainSearchActivity.class);
                intent.putExtra("city", city);
                intent.putExtra("searchContent", "");
                intent.putExtra("intoFrom", 2);// 2：公司
                startActivityForResult(intent, 769);
                break;
            case R.id.main_search_more:
                // 更多标记
                intent.setClass(this, MoreMarkPointActivity.class);
                intent.putExtra("city", city);
                startActivity(intent);
                break;
            case R.id.main_search_set_map_point:
                // 从地图上选择
                intent.setClass(this, ParkingSortActivity.class);
                intent.putExtra("title", "地图选点");
                intent.putExtra("functionId", 1);
                intent.putExtra("pointTypeId", intoFromType);
                //1：家   2：公司   3：标记地点
                startActivityForResult(intent, 770);
                break;
            case R.id.main_search_set_current_position:
                // 设置当前位置
                intent.setClass(this, ParkingSortActivity.class);
                intent.putExtra("title", "当前位置");
                intent.putExtra("functionId", 2);
                intent.putExtra("pointTypeId", intoFromType);
                startActivityForResult(intent, 770);
                break;
        }
    }

    /**
     * Last mark points loaded; they are read only while the matching flag is 1.
     */
    private SearchMarkPointResponse.DataBean.CompanyBean company;
    private SearchMarkPointResponse.DataBean.HomeBean home;

    private void deleteHistory(int index) {
        DownloadDbHelper helper = new DownloadDbHelper(this);
        SQLiteDatabase db = helper.getReadableDatabase();
        // Deletes the history rows whose title equals the entry's name. The list entry at the same
        // index is then removed and the adapter rebound.
        db.delete("history", "title = ?", new String[]{String.valueOf(historyList.get(index).getName())});
        db.close();
        helper.close();
        historyList.remove(index);
        adapter.setHistoryItems((ArrayList<SearchHistoryResponse.DataBean>) historyList, keyword);
    }

    private void saveHistory(SearchHistoryResponse.DataBean bean) {
        DownloadDbHelper helper = new DownloadDbHelper(MainSearchActivity.this);
        SQLiteDatabase db = helper.getReadableDatabase();
        // Looks for a row with this title for the current user; if one is found nothing is
        // written, so its dateline keeps its old value and the row does not move up the list.
        Cursor cursor = db.rawQuery("select * from history where " +
                "title = ?" +
                " and " +
                "username = " + LocalUserDataModel.userName, new String[]{String.valueOf(bean.getName())});
        if (cursor.moveToNext()) {
            cursor.close();
            db.close();
            helper.close();
        } else {
            cursor.close();
            db.close();
            helper.close();
            // The read handle is closed first, and a new helper then opens a writable handle for
            // the insert.
            helper = new DownloadDbHelper(MainSearchActivity.this);
            db = helper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            if (!TextUtils.isEmpty(bean.toString())) {
                contentValues.put("title", bean.getName());
                contentValues.put("address", bean.getAddress());
                contentValues.put("latitude", String.valueOf(bean.getLatitude()));
                contentValues.put("longitude", String.valueOf(bean.getLongitude()));
                contentValues.put("username", LocalUserDataModel.userName);
                // 时间戳=当前时间戳
                contentValues.put("dateline", CommonUtils.currentTimeSeconds());
                // The bean id is stored in content; loadHistory reads it back as the id and treats
                // an empty value as 0.
                contentValues.put("content", String.valueOf(bean.getId()));
                // replace inserts the row, or overwrites an existing row that clashes with it on a
                // unique constraint.
                db.replace("history", null, contentValues);
                db.close();
                helper.close();
            }
        }
    }

    private void loadHistory() {
        // Clearing first keeps repeated calls, such as one for every time the box is emptied, from
        // stacking duplicates.
        historyList.clear();
        DownloadDbHelper helper = new DownloadDbHelper(MainSearchActivity.this);
        SQLiteDatabase db = helper.getReadableDatabase();
        // Rows come newest first by dateline, from all users, since there is no username filter.
        Cursor cursor = db.rawQuery("select * from history order by dateline desc", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("title"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String lon = cursor.getString(cursor.getColumnIndex("longitude"));
            String lat = cursor.getString(cursor.getColumnIndex("latitude"));
            String typeId = cursor.getString(cursor.getColumnIndex("content"));
            if (TextUtils.isEmpty(typeId)) {
                typeId = "0";
            }
            cursor.getInt(cursor.getColumnIndex("id"));
            // Rows without a title are skipped; every other row must hold numeric latitude,
            // longitude and content, because they are parsed directly.
            if (!TextUtils.isEmpty(name)) {
                SearchHistoryResponse.DataBean bean = new SearchHistoryResponse.DataBean();
                bean.setName(name);
                bean.setAddress(address);
                bean.setLatitude(Double.parseDouble(lat));
                bean.setLongitude(Double.parseDouble(lon));
                bean.setId(Integer.parseInt(typeId));
                // from "history" sets these rows apart from search hits, which are marked "index".
                bean.setFrom("history");
                historyList.add(bean);
            }
        }
        cursor.close();
        db.close();
        helper.close();
        // If the table is empty, nothing is posted and the list's visibility is left as it was.
        if (historyList.size() > 0) {
            Message msg = new Message();
            msg.what = 273;
            messageHandler.sendMessage(msg);
            mListView.setVisibility(View.VISIBLE);
            footerDeleteView.setVisibility(View.VISIBLE);
        }
    }

    private int homeMarked = 0;
    private int companyMarked = 0;
    private int intoFromType = 0;

    private void loadMarkPoints() {
        TravelApi.queryPositionList("", new OnResultCallback() {
            @Override
            public void onResult(String sucess, Object object) {
                // Success arrives as the string "true", with the data bean as the object; any
                // other value clears both flags and both addresses.
                if (sucess.equals("true")) {
                    SearchMarkPointResponse.DataBean dataBean = (SearchMarkPointResponse.DataBean) object;
                    if (dataBean.getHome() != null) {
                        home = dataBean.getHome();

                        tvHomeAddress.setText(dataBean.getHome().getAddress());
                        ivHome.setImageResource(R.drawable.home_search_edit);
                        // The flag is set when a home exists and cleared when a successful response
                        // has none; a failed query resets both flags.
                        homeMarked = 1;
                    } else {
                        homeMarked = 0;
                        tvHomeAddress.setText("");
                    }
                    if (dataBean.getCompany() != null) {
                        company = dataBean.getCompany();
                        tvCompanyAddress.setText(dataBean.getCompany().getAddress());
                        ivCompany.setImageResource(R.drawable.home_search_edit);
                        companyMarked = 1;
                    } else {
                        companyMarked = 0;
                        tvCompanyAddress.setText("");
                    }
                } else {
                    homeMarked = 0;
                    companyMarked = 0;
                    tvCompanyAddress.setText("");
                    tvHomeAddress.setText("");
                }
            }
        });
    }

    private void saveMarkPoint(int index) {
        // The loading dialog stays open until the callback, which cancels it on success and on
        // failure.
        final Dialog loadingDialog = DialogUtils.createLoadingDialog(this, "正在处理……");
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(historyList.get(index).getLongitude()));
        params.put("latitude", String.valueOf(historyList.get(index).getLatitude()));
        params.put("address", historyList.get(index).getAddress());
        // Only mode 3 sends a name; home and company are saved without one.
        if (intoFromType == 3) {
            params.put("name", historyList.get(index).getName());
        }

        // type is the mode minus one: mode 1 sends "0", mode 2 sends "1" and mode 3 sends "2".
        params.put("type", String.valueOf(intoFromType - 1));
        TravelApi.addPosition(params, new OnResultCallback() {
            @Override
            public void onResult(String sucess, Object object) {
                if (sucess.equals("true")) {
                    ToastUtil.showShortToast(getApplicationContext(), "操作成功");
                    // A parent that launched this screen for request 769 reloads its marks when it
                    // gets this result.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // On failure the object is shown as the message text.
                    ToastUtil.showShortToast(getApplicationContext(), (String) object);
                }
                loadingDialog.cancel();
            }
        });
    }

    /**
     * The server search runs first. searchInputTips then appends map tips after its results on
     * success and on failure, so server hits always come first. Every keystroke starts a request,
     * and responses for a keyword that is no longer current are dropped.
     */
    private void requestParkingList(final String destination) {
        String url = "https://server.example/api/search/parkingList";
        // Volley request that posts the keyword as the form field destination and parses the reply
        // into SearchHistoryResponse.
        JsonRequest destSearchRequest = new JsonRequest(url,
                SearchHistoryResponse.class,
                new Response.Listener<SearchHistoryResponse>() {
                    @Override
                    public void onResponse(SearchHistoryResponse response) {
                        // For example, typing "ab" then "abc" sends two requests; when the "ab"
                        // reply arrives keyword is "abc", so that reply is ignored.
                        if (!destination.equals(keyword)) {
                            return;
                        }
                        if (response.isResult()) {
                            historyList.clear();
                            List<SearchHistoryResponse.DataBean> tempList = new ArrayList<>();
                            // The hits are copied and each is marked as coming from "index" before
                            // being added.
                            tempList.addAll(response.getData());
                            for (int i = 0; i < tempList.size(); i++) {
                                tempList.get(i).setFrom("index");
                            }
                            historyList.addAll(tempList);
                        } else {
                            historyList.clear();
                        }
                        // Tips still run after a failed or empty server reply, so map tips alone
                        // can fill the list.
                        searchInputTips();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!destination.equals(keyword)) {
                            return;
                        }
                        historyList.clear();
                        searchInputTips();
                    }
                }) {
            @Override
            public int compareTo(Object other) {
                // Returning 0 makes every such request compare as equal in the queue's priority
                // ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("destination", destination);
                return map;
            }
        };
        // The request is sent through the application-wide queue, and its reply is handled by the
        // listeners above.
        FWApplication.getInstance().addToRequestQueue(destSearchRequest);
    }

    private void searchInputTips() {
        // The keyword is captured so the callback can tell whether the text changed while the tips
        // were being fetched.
        final String tipsKeyword = keyword;
        final InputtipsQuery query = new InputtipsQuery(keyword, city);
        // Tips are restricted to the city taken from the intent.
        query.setCityLimit(true);// 限制在当前城市

        final Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int code) {
                if (!tipsKeyword.equals(keyword)) {
                    return;
                }
                // Only code 1000 adds tips. With any other code the server results are still
                // shown.
                if (code == 1000) {
                    for (int i = 0; i < list.size(); i++) {
                        // Tips without coordinates, such as transit lines, are skipped.
                        if (list.get(i).getPoint() == null) {
                            continue;
                        }
                        SearchHistoryResponse.DataBean bean = new SearchHistoryResponse.DataBean();
                        bean.setName(list.get(i).getName());
                        // District and address are joined without a separator.
                        bean.setAddress(list.get(i).getDistrict() + list.get(i).getAddress());
                        bean.setLatitude(list.get(i).getPoint().getLatitude());
                        bean.setLongitude(list.get(i).getPoint().getLongitude());
                        bean.setFrom("index");
                        historyList.add(bean);
                    }
                }
                // The list shows server hits followed by tips; when both are empty, a toast
                // reports that there are no results.
                if (historyList.size() > 0) {
                    Message msg = new Message();
                    msg.what = 273;
                    messageHandler.sendMessage(msg);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), "没有搜索结果");
                }
                // The footer is hidden because these rows are search hits, not history.
                footerDeleteView.setVisibility(View.GONE);
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the recognizer dialog when the screen is destroyed.
        voiceDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 769://标记或编辑
                    loadMarkPoints();
                    break;
                case 770://地图选点或当前位置
                    // Passes success up to the caller and closes, so a map pick or a
                    // current-position pick ends this screen as well.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

}
