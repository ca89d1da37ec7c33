/*
 * Lets the user reorder or remove route stops before moving on to the parking reservation details.
 * The stop list arrives as the serializable extra tagList together with a start point. Drag and
 * swipe on the list edit tagList in place, and the adapter is given that same list, so each change
 * is followed by a matching notify call. The finish button passes the edited list, the start point
 * and the caller's parking extras on to ReserveParkingDetails, clears SearchResult's shared list
 * and closes this screen.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.DesSortRecyclerAdapter;
import com.priderio.usecase.travel.bean.LinePointResponse;
import com.priderio.usecase.travel.bean.SearchResult;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DestinationSortActivity extends BaseActivity {
    @InjectView(R.id.listview)
    SwipeMenuRecyclerView recyclerView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.item_des_sort_content_lin)
    LinearLayout linSortContent;
    @InjectView(R.id.item_des_sort_content)
    TextView tvSortContent;
    LinearLayoutManager layoutManager;
    /**
     * The single list of stops held by this screen and passed to the adapter. Moves and swipes
     * change it directly, and the finish button sends it onward.
     */
    private List<TagItems.TagItem> tagList = new ArrayList<>();
    private DesSortRecyclerAdapter adapter;
    private LinePointResponse.DataBean startPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_sort);
        ButterKnife.inject(this);
        setupActivity(this);
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        tvRight.setText("完成");
        tvRight.setTextColor(Color.parseColor("#FF4287FF"));
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("路线排序");
        //初始化数据
        tagList.addAll((Collection<TagItems.TagItem>) getIntent().getSerializableExtra("tagList"));
        startPoint = (LinePointResponse.DataBean) getIntent().getSerializableExtra("start");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //开启拖拽
        recyclerView.setLongPressDragEnabled(true);
        //开启滑动删除
        recyclerView.setItemViewSwipeEnabled(true);
        recyclerView.setOnItemMoveListener(itemMoveListener);
        adapter = new DesSortRecyclerAdapter(this, tagList);
        recyclerView.setAdapter(adapter);
        // In ReverseFindingCar mode the same start extra is labelled as the end point. In every
        // other mode it is labelled as the start.
        if (getIntent().getStringExtra("openMapType").equals("ReverseFindingCar")) {
            tvSortContent.setText(String.format("终点：%s", startPoint.getAlias()));
        } else
            tvSortContent.setText(String.format("起点：%s", startPoint.getAlias()));
        linSortContent.setVisibility(View.VISIBLE);
    }

    private OnItemMoveListener itemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Swaps the two positions in tagList before notifying the adapter, so the list data
            // and the rows stay in the same order. Returning true accepts the move.
            Collections.swap(tagList, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            // A swiped stop is removed from tagList itself, so it is not passed to the next
            // screen.
            tagList.remove(position);
            adapter.notifyItemRemoved(position);
        }
    };

    @OnClick({R.id.back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                // If every stop has been swiped away, a toast blocks the hand-off and the screen
                // stays open.
                if (tagList.size() > 0) {
                    Intent intent = new Intent(this, ReserveParkingDetails.class);
                    intent.putExtra("tagList", (Serializable) tagList);
                    intent.putExtra("start", startPoint);
                    // parkingId falls back to 0 when the caller gave none. The string extras are
                    // copied through as they are and are null when absent.
                    intent.putExtra("parkingId", getIntent().getIntExtra("parkingId", 0));
                    intent.putExtra("parkingName", getIntent().getStringExtra("parkingName"));
                    intent.putExtra("structureType", getIntent().getStringExtra("structureType"));
                    intent.putExtra("indoorNavigation", getIntent().getStringExtra(
                            "indoorNavigation"));
                    intent.putExtra("openMapType", getIntent().getStringExtra("openMapType"));
                    // Marks the hand-off as coming from the sort screen.
                    intent.putExtra("inputFrom", "sort");
                    startActivity(intent);
                    // Clears SearchResult's shared list after the next screen is started and
                    // before this screen closes.
                    SearchResult.getList().clear();
                    finish();
                } else
                    ToastUtil.showShortToast(getApplicationContext(), "终点或者起点不能为空！");
                break;
        }
    }

}
