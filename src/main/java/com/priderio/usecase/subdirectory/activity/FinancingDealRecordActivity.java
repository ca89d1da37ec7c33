/*
 * Shows a paged, filterable list of financing transaction records with pull-to-refresh. setupViews
 * wires up the list and runs the first loadRecords. Pulling down, tapping the 全部 tab or picking a
 * type in the popup each set pageIndex and filterType and then call loadRecords, while pulling up
 * only advances pageIndex. loadRecords reads those two fields when it sends a request and checks
 * them again in its callback, so every path must set them before calling it. The callback fills
 * records, switches between the list and the empty view, ends the refresh and closes the loading
 * dialog.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.adapter.DealRecordListAdapter;
import com.priderio.usecase.subdirectory.bean.ChooseMonthResponse;
import com.priderio.usecase.subdirectory.bean.FinancingAssetDetailResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class FinancingDealRecordActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.financing_deal_choose_all)
    TextView tvAll;
    @InjectView(R.id.financing_deal_all_line)
    View vAllLine;
    @InjectView(R.id.financing_deal_choose_choose)
    TextView tvChoose;
    @InjectView(R.id.financing_deal_choose_line)
    View vChooseLine;
    @InjectView(R.id.financing_deal_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.financing_deal_top)
    LinearLayout mTop;
    @InjectView(R.id.financing_data_is_null)
    LinearLayout linDataNull;

    private Dialog loadingDialog;
    private ListView listView;
    private DealRecordListAdapter adapter;

    /**
     * One-based page number sent to the server; page 1 replaces records, and higher pages append
     * to them.
     */
    private int pageIndex = 1;
    /**
     * Every record loaded so far for the current filter, in page order; the adapter is handed this
     * list after each successful page.
     */
    private List<FinancingAssetDetailResponse.DataBean.ListBean> records = new ArrayList<>();
    // 筛选类型：空串为全部，否则为所选类型的位置
    private String filterType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_deal_record);
        // Must follow setContentView, because the injector looks the views up in the layout just
        // set.
        ButterKnife.inject(this);
        setupActivity(this);
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();

        tvTitle.setText("明细");

        // The adapter goes on the inner ListView that the pull-to-refresh widget wraps.
        listView = mPullToRefreshListView.getRefreshableView();
        // BOTH enables both gestures: pulling down starts over at page 1 under 全部, and pulling up
        // asks for the next page with the current filter.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // A pull-down always drops any chosen type, so the tabs return to 全部 before page 1
                // is fetched.
                pageIndex = 1;
                filterType = "";
                selectAllTab();
                loadRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Advanced before the request; if that page fails, loadRecords steps it back, so
                // page 3 failing leaves pageIndex at 2 and the next pull-up asks for 3 again.
                pageIndex++;

                loadRecords();
            }
        });

        adapter = new DealRecordListAdapter(this);
        listView.setAdapter(adapter);

        // The dialog is only created here, not shown, so the first load runs without it.
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        loadRecords();
    }

    @OnClick({R.id.back, R.id.financing_deal_choose_all_lin, R.id.financing_deal_choose_choose_lin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.financing_deal_choose_all_lin:
                selectAllTab();

                pageIndex = 1;
                filterType = "";
                // The old dialog is dismissed before its reference is replaced, so it is not left
                // on screen.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                loadingDialog = DialogUtils.createLoadingDialog(FinancingDealRecordActivity.this, "玩命加载中……");
                loadingDialog.show();

                loadRecords();
                break;
            case R.id.financing_deal_choose_choose_lin:

                // The popup is anchored under the top tab bar; a request is made only once a type
                // is picked there.
                showTypeChoosePopup(mTop);

                break;
        }
    }

    /** Marks 全部 as the chosen tab and puts 筛选 back to its unchosen look. */
    private void selectAllTab() {
        tvChoose.setText("筛选");
        tvChoose.setTextColor(getResources().getColor(R.color.pda_text_999999));
        tvChoose.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        vChooseLine.setVisibility(View.INVISIBLE);
        vAllLine.setVisibility(View.VISIBLE);
        tvAll.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Builds a new full-screen popup each time it is shown, listing four fixed record types.
     * Picking one makes it the filter, restyles the tabs as the reverse of selectAllTab, reloads
     * page 1 and closes the popup, while the bottom text only closes it.
     */
    private void showTypeChoosePopup(View v) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_window_type_choose, null);
        final ListView popListView = (ListView) popView.findViewById(R.id.pop_window_list_view);
        TextView tvBottom = (TextView) popView.findViewById(R.id.pop_window_bottom);

        final PopupWindow chooseTypePopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        chooseTypePopupWindow.setTouchable(true);

        chooseTypePopupWindow.setOutsideTouchable(true);
        // 设置可以获得焦点
        chooseTypePopupWindow.setFocusable(true);
        // 设置popupwindow的背景
        chooseTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        final List<ChooseMonthResponse.DataBean> items = new ArrayList<>();
        // Positions 0 to 3 hold 转入, 转出, 收益 and 消费; the request sends the position as the filter,
        // not the text.
        for (int i = 0; i < 4; i++) {
            ChooseMonthResponse.DataBean bean = new ChooseMonthResponse.DataBean();
            if (i == 0) {
                bean.setCarNumber("转入");
            } else if (i == 1) {
                bean.setCarNumber("转出");
            } else if (i == 2) {
                bean.setCarNumber("收益");
            } else if (i == 3) {
                bean.setCarNumber("消费");
            }

            items.add(bean);
        }

        TypeChooseAdapter typeChooseAdapter = new TypeChooseAdapter(this, items);
        popListView.setAdapter(typeChooseAdapter);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvChoose.setText(items.get(position).getCarNumber());
                pageIndex = 1;
                // The filter is the row position as text, so choosing 收益 at position 2 sends "2".
                filterType = position + "";
                // Shows the dialog created in setupViews or by the last 全部 tap.
                loadingDialog.show();
                loadRecords();
                tvChoose.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
                tvChoose.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vChooseLine.setVisibility(View.VISIBLE);
                vAllLine.setVisibility(View.INVISIBLE);
                tvAll.setTextColor(getResources().getColor(R.color.pda_text_999999));
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                chooseTypePopupWindow.dismiss();
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTypePopupWindow.dismiss();
            }
        });

        // 不拦截触摸事件
        chooseTypePopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false lets every touch go on to the popup's normal handling.
                return false;
            }

        });

        chooseTypePopupWindow.showAsDropDown(v, 0, 0);

    }

    /**
     * Feeds the popup list from the given beans, showing each bean's carNumber text in one
     * item_pop_type_choose row.
     */
    class TypeChooseAdapter extends BaseAdapter {

        private Context context;
        private List<ChooseMonthResponse.DataBean> items;

        public TypeChooseAdapter(Context context, List<ChooseMonthResponse.DataBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, because the list does not change while the popup is
            // open.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FinancingDealRecordActivity.TypeChooseAdapter.ViewHolder holder;
            // A row is inflated only when no recycled view is offered; the holder kept in the tag
            // saves the view lookup when a recycled view comes back.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_type_choose, null);
                holder = new FinancingDealRecordActivity.TypeChooseAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (FinancingDealRecordActivity.TypeChooseAdapter.ViewHolder) convertView.getTag();
            }

            holder.tvContent.setText(items.get(position).getCarNumber());

            return convertView;
        }

        /**
         * Holds the one text view of a row, which the generated injector fills in the constructor.
         */
        class ViewHolder {
            @InjectView(R.id.item_pop_type_choose_content)
            TextView tvContent;

            ViewHolder(View v) {
                ButterKnife.inject(this, v);
            }
        }
    }

    /**
     * Requests one page of 10 records for the current filter and merges it into records in the
     * callback.
     */
    public void loadRecords() {
        // Snapshot of this request's page and filter, compared in the callback with the live
        // fields.
        final int requestPage = pageIndex;
        final String requestFilter = filterType;
        TravelApi.queryAssetsDetail(filterType, String.valueOf(pageIndex), "10", new OnResultCallback() {
            @Override
            public void onResult(String result, Object object) {
                // A response for a page or filter that is no longer current is ignored.
                if (requestPage != pageIndex || !requestFilter.equals(filterType)) {
                    // Returning here also skips ending the refresh and closing the dialog, which
                    // the newer request's callback does.
                    return;
                }
                if (result.equals("true")) {
                    FinancingAssetDetailResponse.DataBean dataBean = (FinancingAssetDetailResponse.DataBean) object;
                    // Page 1 replaces what was shown, for example after a filter change; later
                    // pages append, so records holds pages 1 to n in order.
                    if (requestPage == 1) {
                        records.clear();
                    }
                    records.addAll(dataBean.getList());
                    adapter.setItems(records);
                    // Only an empty total hides the list; a later empty page leaves the rows
                    // already loaded visible.
                    if (records.size() == 0) {
                        mPullToRefreshListView.setVisibility(View.GONE);
                        linDataNull.setVisibility(View.VISIBLE);
                    } else {
                        linDataNull.setVisibility(View.GONE);
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure the object carries the message text to show.
                    Toast.makeText(getApplicationContext(), (String)object, Toast.LENGTH_SHORT).show();
                    // A failed later page rolls pageIndex back so the same page is asked for
                    // again; a failed first page shows the empty view instead.
                    if (requestPage > 1) {
                        pageIndex--;
                    } else {
                        mPullToRefreshListView.setVisibility(View.GONE);
                        linDataNull.setVisibility(View.VISIBLE);
                    }
                }
                // Ends the pull animation after both success and failure.
                if (mPullToRefreshListView != null) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // Closes the loading dialog whichever path started the request.
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            }
        });
    }
}
