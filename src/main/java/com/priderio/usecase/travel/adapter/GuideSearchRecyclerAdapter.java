/*
 * Lists route points in a swipe-menu RecyclerView, each row showing the point's alias, its floor
 * and a checked or unchecked icon. The row view comes from onCreateContentView, its holder from
 * onCompatCreateViewHolder, and binding goes from onBindViewHolder into bindViewHolder. A tap
 * passes the row view and position to the GuideSearchItemClickListener; the adapter never changes
 * the checked flag itself.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.LinePointResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class GuideSearchRecyclerAdapter extends SwipeMenuAdapter {

    private List<LinePointResponse.DataBean> data;
    private Context context;
    /**
     * This is called on every tap without a null check, so it has to be set through
     * setOnShowItemClickListener before rows can be tapped.
     */
    private GuideSearchItemClickListener listener;

    public GuideSearchRecyclerAdapter(Context context, List<LinePointResponse.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.travel_guide_search_item_content)
        TextView tvContent;
        @InjectView(R.id.travel_guide_search_item_floor)
        TextView tvFloor;
        @InjectView(R.id.travel_guide_search_item_choose)
        ImageView ivChoose;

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
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(MyViewHolder holder, final int position) {

        holder.tvContent.setText(data.get(position).getAlias());
        // The floor is wrapped as "(F…)", so a floor of 3 is shown as (F3).
        holder.tvFloor.setText(String.format("(F%s)", data.get(position).getFloor()));

        // 判断是否选中
        if (data.get(position).isChecked()) {
            // Both branches set an image, so a recycled row always shows the current checked
            // state.
            holder.ivChoose.setImageResource(R.drawable.guide_search_item_true);
        } else {
            holder.ivChoose.setImageResource(R.drawable.guide_search_item_false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the tapped row view and the position captured when the row was bound.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.travel_guide_search_item, parent, false);
    }

    public MyViewHolder createViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }

    public void setOnShowItemClickListener(GuideSearchItemClickListener listener) {
        this.listener = listener;
    }

    public interface GuideSearchItemClickListener {

        public void onItemClick(View view, int position);
    }
}
