/*
 * Drives a swipe-menu RecyclerView of user messages. onCreateContentView inflates the row content,
 * and the swipe adapter passes that view to onCompatCreateViewHolder, which wraps it in a
 * MyViewHolder filled by ButterKnife. onBindViewHolder fills in the title and time, and makes the
 * left layout open MessageInfoActivity with the message's title and time. The list passed to the
 * constructor is kept as given, so the caller's changes show after a notify.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.activity.MessageInfoActivity;
import com.priderio.usecase.travel.bean.MyMessageResponse;
import com.priderio.utils.CommonUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class MyMessageRecyclerAdapter extends SwipeMenuAdapter {
    private List<MyMessageResponse> items;
    private Context context;

    public MyMessageRecyclerAdapter(Context context, List<MyMessageResponse> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }


    public void bindItem(final MyViewHolder holder, final int position) {
        String title = items.get(position).getTitle();
        // Titles longer than 22 characters are cut to their first 22 plus an ellipsis, so a
        // 30-character title shows as 25 characters. An empty or null title leaves the text view
        // as it was, which on a reused holder is the previous row's title.
        if (items.size() == 0 || TextUtils.isEmpty(title)) {
        } else if (title.length() > 22 && !TextUtils.isEmpty(title)) {
            String substring = title.substring(0, 22);
            holder.tvTitle.setText(substring + "...");
        } else {
            holder.tvTitle.setText(title);
        }
        long dateline = items.get(position).getDateline();
        String formatTime = CommonUtils.formatTime(dateline, "yyyy.MM.dd HH:mm");
        holder.tvTime.setText(formatTime);
        holder.itemLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list when tapped, at the position captured during
                // binding, so the extras match the list's contents at that moment.
                Intent intent = new Intent(context, MessageInfoActivity.class);
                intent.putExtra("title", items.get(position).getTitle());
                intent.putExtra("time", items.get(position).getDateline());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return createViewHolder(realContentView, viewType);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_tip)
        TextView tvTip;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.item_left)
        LinearLayout itemLeft;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.travel_message_item, parent, false);
    }

    public MyViewHolder createViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }
}
