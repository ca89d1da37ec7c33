/*
 * Lists push-notification messages stored in a local SQLite table named message, newest first, and
 * lets the user delete one through a swipe menu item. initView stores the alert of the
 * notification that opened the screen via saveMessage. loadMessages then reads every row into the
 * messages list that backs the adapter; running saveMessage before loadMessages is what makes the
 * new alert appear. Deleting removes the row from the table and the entry from the list together.
 * Pull-to-refresh only plays the spinner for two seconds through handler and does not reload the
 * table.
 */
package com.priderio.usecase.travel.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.MyMessageRecyclerAdapter;
import com.priderio.usecase.travel.bean.MyMessageResponse;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.usecase.travel.utils.DownloadDbHelper;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.CommonUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    SwipeMenuRecyclerView recyclerView;
    @InjectView(R.id.message_null)
    RelativeLayout messageNull;
    @InjectView(R.id.message_swipeRefreshLayout)
    SwipeRefreshLayout SwipeRefreshLayout;

    private LinearLayoutManager layoutManager;
    /**
     * The list shared by the adapter, the move listener and the delete handler; indexes into it
     * are adapter positions.
     */
    private List<MyMessageResponse> messages = new ArrayList<>();

    private MyMessageRecyclerAdapter adapter;


    /**
     * Holds the opening notification's alert from the intent until saveMessage writes it.
     * loadMessages then overwrites it with each row's title in turn.
     */
    private String pushAlert;
    private long dateline;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_my_message);
        ButterKnife.inject(this);
        initActivity(this);
        initView();
        TravelApi.addNewsTagSilently();
    }


   //监听拖拽，更新UI。
    private OnItemMoveListener itemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // The list is swapped first so the adapter's move notification matches the data, and
            // returning true accepts the move. Drag and swipe-dismiss are turned off in initView,
            // so this listener runs only if those flags are enabled.
            Collections.swap(messages, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            messages.remove(position);
            adapter.notifyItemRemoved(position);
        }
    };

    //=========NO.0.菜单创建器。在Item要创建菜单的时候调用。================
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Converts 70 dp to pixels for the screen density, e.g. 140 px at density 2.
            int width = AppUtil.dpToPx(MyMessageActivity.this, 70);

            SwipeMenuItem closeItem = new SwipeMenuItem(MyMessageActivity.this)
                    .d(Color.parseColor("#FFF05D5D")) // 背景。
                    .a("删除") // 文字，还可以设置颜色。
                    .b(Color.BLACK)
                    .a(20) // 文字大小。
                    .f(AppUtil.dpToPx(MyMessageActivity.this, 84))
                    .e(width); // 宽高。

            // Only the right menu gets an item, so delete appears on the right side only. viewType
            // is not checked, so every row gets the same menu.
            rightMenu.addMenuItem(closeItem);
        }
    };

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("消息");

        Bundle bundle = getIntent().getExtras();
        // Extras are absent when the screen opens without a notification. pushAlert then stays
        // null and saveMessage writes nothing.
        if (bundle != null) {
            pushAlert = bundle.getString(JPushInterface.EXTRA_ALERT);

        }

        //设置刷新时动画的颜色，可以设置4个
        SwipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Posted so setRefreshing runs once the layout is attached. The spinner is stopped later
        // by the delayed message that onRefresh queues.
        SwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                SwipeRefreshLayout.setRefreshing(true);
            }
        });

        // 监听拖拽和侧滑删除，更新UI和数据源。
        recyclerView.setLongPressDragEnabled(false); // 长按拖拽。
        recyclerView.setItemViewSwipeEnabled(false); // 侧滑删除。
        recyclerView.setOnItemMoveListener(itemMoveListener); // 监听拖拽和侧滑删除的方法。

        //菜单创建器
        recyclerView.a(0);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        // 设置菜单Item的点击事件监听。
        recyclerView.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
            @Override
            public void onItemClick(Closeable menuBridge, int adapterPosition, int menuPosition, int direction) {
                DownloadDbHelper helper = new DownloadDbHelper(MyMessageActivity.this);
                SQLiteDatabase st = helper.getWritableDatabase();

                // Deletes a single row matching the tapped item's dateline and title, so it leaves
                // the table just as it leaves the list.
                st.delete("message", "rowid=(select rowid from message where dateline=? and title=? limit 1)",
                        new String[]{String.valueOf(messages.get(adapterPosition).getDateline()), messages.get(adapterPosition).getTitle()});
                st.close();
                helper.close();

                // The row is read from messages before it is removed. Removing first would delete
                // the wrong row, or go out of bounds at the last position.
                messages.remove(adapterPosition);
                // Rebinds the whole list after the removal.
                adapter.notifyDataSetChanged();
                menuBridge.a();
            }
        });

        // onRefresh only schedules the spinner to stop after 2000 ms. saveMessage must come before
        // loadMessages so the new alert is included in the query.
        onRefresh();
        saveMessage();
        loadMessages();
        // The adapter is created only when at least one message was loaded. With an empty table
        // the empty view shows and adapter stays null.
        if (messages.size() != 0) {
            adapter = new MyMessageRecyclerAdapter(this, messages);
            recyclerView.setAdapter(adapter);
        } else {
            messageNull.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRefresh() {
        // Queues message 0 to be handled after 2000 ms, which stops the spinner; nothing is
        // fetched.
        handler.sendEmptyMessageDelayed(0, 2000);
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Checked because the message arrives 2000 ms later, and the field may have
                    // been cleared by reset by then.
                    if (SwipeRefreshLayout != null) {
                        SwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

    private void saveMessage() {
        DownloadDbHelper helper = new DownloadDbHelper(getApplicationContext());
        SQLiteDatabase st = helper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // A null or empty alert is not stored. replace inserts the row, or replaces an existing
        // one if a table constraint conflicts. dateline is the current time in seconds from
        // CommonUtils.
        if (!TextUtils.isEmpty(pushAlert)) {
            values.put("title", pushAlert);
            values.put("dateline", CommonUtils.currentTimeSeconds());

            st.replace("message", null, values);
        }
        // The database and helper are closed on both paths, including when nothing was written.
        st.close();
        helper.close();
    }


    private void loadMessages() {

        DownloadDbHelper helper = new DownloadDbHelper(this);
        SQLiteDatabase st = helper.getReadableDatabase();
        // Rows come newest first by dateline. Rows with an empty title are skipped in the loop, so
        // they stay in the table but never show in the list.
        Cursor cursor = st.rawQuery("select title, dateline from message order by dateline desc", null);
        while (cursor.moveToNext()) {
            pushAlert = cursor.getString(cursor.getColumnIndex("title"));
            dateline = cursor.getLong(cursor.getColumnIndex("dateline"));

            if (!TextUtils.isEmpty(pushAlert)) {
                MyMessageResponse response = new MyMessageResponse();
                response.setTitle(pushAlert);
                response.setDateline(dateline);
                messages.add(response);
            }

        }

        // The cursor is closed before its database, and the database before the helper that opened
        // it.
        cursor.close();
        st.close();
        helper.close();

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
