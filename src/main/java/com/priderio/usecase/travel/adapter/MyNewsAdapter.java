/*
 * Shows a RecyclerView of news entries, each with its title, relative date and picture, plus a
 * detail link that opens MyNewsDetailActivity with the entry's url and picture. onCreateViewHolder
 * inflates item_my_news and looks up the four views once per holder. onBindViewHolder fills them
 * from the list given to the constructor, which is kept as given rather than copied.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priderio.travel.R;
import com.priderio.usecase.travel.activity.MyNewsDetailActivity;
import com.priderio.usecase.travel.bean.MyNewsResponse;
import com.priderio.utils.CommonUtils;

import java.util.List;

public class MyNewsAdapter extends RecyclerView.Adapter {
    private List<MyNewsResponse.DataBean> items;
    private Context context;

    public MyNewsAdapter(Context context, List<MyNewsResponse.DataBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NewsViewHolder) holder, position);
    }

    public void bindItem(NewsViewHolder holder, final int position) {
        holder.contentView.setText(items.get(position).getTitle());
        //格式化时间
        String value = CommonUtils.formatRelativeTime(Long.parseLong(String.valueOf(items.get(position).getDateline())));
        holder.dateView.setText(value);
        //利用glide加载图片
        Glide.with(context).load(items.get(position).getPicture()).centerCrop().into(holder.imageView);
        //详情点击
        holder.detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyNewsDetailActivity.class);
                intent.putExtra("url", items.get(position).getUrl());
                intent.putExtra("picture",items.get(position).getPicture());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsViewHolder(parent, viewType);
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView contentView;
        public ImageView imageView;
        public TextView detailView;

        public NewsViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.item_my_news_date);
            contentView = (TextView) view.findViewById(R.id.item_my_news_content);
            imageView = (ImageView) view.findViewById(R.id.item_my_news_image);
            detailView = (TextView) view.findViewById(R.id.item_my_news_detail);
        }
    }

    public NewsViewHolder createNewsViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_news, parent, false);
        return new NewsViewHolder(view);
    }
}
