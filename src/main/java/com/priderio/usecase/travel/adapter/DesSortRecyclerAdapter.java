/*
 * Shows tag names in a swipe-menu RecyclerView, one tvContent text per row, with no click handling
 * or selection styling. The swipe library gets the row from onCreateContentView,
 * onCompatCreateViewHolder builds a MyViewHolder over it, and onBindViewHolder casts back to that
 * type to set the text. The list is kept as passed, and its size is the row count.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class DesSortRecyclerAdapter extends SwipeMenuAdapter {

    private List<TagItems.TagItem> data;
    private Context context;


    public DesSortRecyclerAdapter(Context context, List<TagItems.TagItem> data) {
        this.data = data;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_des_sort_content)
        TextView tvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return createViewHolder(realContentView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as createViewHolder stays the only place holders are built.
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(MyViewHolder holder, int position) {

        holder.tvContent.setText(data.get(position).getTagname());
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the swipe library attaches the returned row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_des_sort, parent, false);
    }

    public MyViewHolder createViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }
}
