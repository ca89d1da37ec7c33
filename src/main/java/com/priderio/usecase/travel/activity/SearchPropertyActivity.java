/*
 * Lets the user pick a property from a paged server list, filtered by a typed or spoken name or by
 * an initial letter, and returns the chosen item to the caller as a result. setupViews wires the
 * letter column, the text box, the pull-to-refresh list and the speech dialog, and each of them
 * ends in loadProperties. loadProperties posts a form request and fills the result list in its
 * callback. The fields pageIndex, searchKeyword, searchType and selectedLetter are shared by those
 * listeners and read again when the request builds its parameters, so the listeners set them
 * before calling loadProperties.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.adapter.LetterAdapter;
import com.priderio.usecase.subdirectory.adapter.SearchPropertyAdapter;
import com.priderio.usecase.subdirectory.bean.SearchPropertyListResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.CommonUtils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPropertyActivity extends BaseActivity {


    @InjectView(R.id.main_search_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.main_search_text_view)
    AutoCompleteTextView searchTextView;
    @InjectView(R.id.list_letter)
    ListView letter_listview;

    private ListView resultListView;
    /**
     * Accumulates every page loaded for the current query. It is created as an ArrayList and never
     * reassigned, which is what lets the response handler cast it to ArrayList.
     */
    private List<SearchPropertyListResponse.DataBean> properties = new ArrayList<>();
    /**
     * One-based page number sent as "page". Pull-up increments it before the request, and the
     * handlers step it back when that page yields nothing.
     */
    private int pageIndex = 1;
    private String pageSize = "10";
    private String searchKeyword;
    private SearchPropertyAdapter propertyAdapter;
    private RecognizerDialog voiceDialog;

    /**
     * 查询类型，"2" 时不按字母筛选
     */
    private String searchType="2";
    /**
     * Letter taken from the letter column. It is kept through later searches and sent whenever
     * searchType is not "2".
     */
    private String selectedLetter;

    /**
     * Shown in the letter column; an entry's index matches the click position, where 0 clears the
     * letter filter.
     */
    String[] letterChars = {"", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "#"};
    private List<String> letterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_property);
        ButterKnife.inject(this);
        addActivity(this);

        setupViews();
        // Runs after setupViews because the response handler uses propertyAdapter and
        // resultListView, which setupViews creates. This first call has no keyword and type "2",
        // so it asks for page 1 with neither name nor letter.
        loadProperties(searchKeyword,searchType);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        letterList= Arrays.asList(letterChars);
        letter_listview.setAdapter(new LetterAdapter(letterList,this));

        //设置点击事件
        letter_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every letter tap restarts from page 1, so the response replaces the list rather
                // than appending to it.
                pageIndex = 1;
                // Position 0 drops the letter filter by switching back to type "2", and the old
                // rows stay visible until the response replaces them. Other positions hide and
                // clear the list first, then search by letter with no name.
                if(position==0){
                    searchType="2";
                    loadProperties(null,searchType);
                }else {
                    selectedLetter=letterList.get(position);
                    resultListView.setVisibility(View.GONE);
                    propertyAdapter.clear();
                    searchType="1";
                    loadProperties(null,searchType);
                }
            }
        });

        searchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing switches to type "1", so a letter picked earlier is sent along with the
                // name. Clearing the box updates the state but sends no request, which leaves the
                // last results on screen.
                searchKeyword = s.toString().trim();
                searchType="1";
                if(searchKeyword.length()>0){
                    pageIndex = 1;
                    resultListView.setVisibility(View.GONE);
                    propertyAdapter.clear();
                    loadProperties(searchKeyword,searchType);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The inner ListView of the pull-to-refresh widget. The listeners above only run on later
        // user events, so assigning it here is early enough for them.
        resultListView = mPullToRefreshListView.getRefreshableView();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadProperties(searchKeyword,searchType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the next page of the same query; the response handler undoes this
                // increment if the page comes back empty.
                pageIndex++;
                loadProperties(searchKeyword,searchType);
            }
        });
        propertyAdapter = new SearchPropertyAdapter(this);
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions from the refreshable list are one past the data index here, so
                // position 1 maps to properties[0]. The cast to Serializable fails at runtime
                // unless the item implements it.
                intent.putExtra("villageName", (Serializable) properties.get(position-1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        voiceDialog = new RecognizerDialog(this, null);
        voiceDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                // Only non-final results are applied. Setting the text fires the TextWatcher
                // above, which runs the search.
                if (!isLast){
                    String text = CommonUtils.parseSpeechResult(recognizerResult.getResultString());
                    searchTextView.setText(text);
                }
            }

            @Override
            public void onError(SpeechError speechError) {

            }
        });
    }

    @OnClick({R.id.main_search_back, R.id.main_search_travel_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_search_back:
                finish();
                break;
            case R.id.main_search_travel_voice:
                AppUtil.showVoiceRecognizer(voiceDialog, "tripToday");
                break;
        }
    }

    /**
     * 加载楼盘信息
     */
    private void loadProperties(final String keyword,final String type) {
        // Volley reads getParams when it sends the request rather than at this call, so pageIndex
        // and selectedLetter carry their values at that moment.
        JsonRequest request = new JsonRequest("https://service.example/api/search/searchPropertyManager",
                SearchPropertyListResponse.class, new Response.Listener<SearchPropertyListResponse>() {
            @Override
            public void onResponse(SearchPropertyListResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // An empty or unsuccessful page after a pull-up shows a toast and steps pageIndex
                // back: if page 4 is empty, pageIndex returns to 3, so the next pull-up asks for
                // page 4 again. Otherwise the list is left unchanged.
                if (!response.isResult() || response.getData().size() == 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        cn.trinea.android.common.util.ToastUtils.show(SearchPropertyActivity.this, "");
                        pageIndex--;
                    }
                } else {
                    // Page 1 starts a new result set and later pages append, so with rows of 10
                    // the list holds up to 20 items after page 2.
                    if (pageIndex == 1) {
                        properties.clear();
                    }
                    properties.addAll(response.getData());
                    propertyAdapter.setData((ArrayList<SearchPropertyListResponse.DataBean>) properties,type);
                    resultListView.setAdapter(propertyAdapter);
                    resultListView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showLongToast(getApplicationContext(), "");
                // pageIndex is only stepped back for a failed pull-up that is still refreshing. A
                // failed first load or letter load leaves it at 1.
                if (mPullToRefreshListView.isRefreshing()) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END)
                        pageIndex--;
                    mPullToRefreshListView.onRefreshComplete();
                }
            }
        }) {
            // Returning 0 makes every request of this kind compare equal when Volley orders its
            // queue.
            @Override
            public int compareTo(Object another) {
                return 0;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // A null keyword, as from a letter tap or the first load, leaves out "name".
                if (keyword != null) {
                    map.put("name", keyword);
                }
                // Type "2" never sends a letter. Any other type sends selectedLetter only once a
                // letter has been picked.
                if(!type.equals("2")){
                    if(selectedLetter!=null){
                        map.put("letter", selectedLetter);
                    }
                }
                map.put("page", String.valueOf(pageIndex));
                map.put("rows", pageSize);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the speech dialog if the activity is destroyed while the dialog is showing.
        voiceDialog.dismiss();
    }
}
