/*
 * Feeds a swipe-menu RecyclerView with tag rows, each showing a name, a floor label derived from
 * the tag's cateid, a point marker and checked-state colors. setTags copies a new list in and
 * redraws. onCreateContentView inflates each row, onCompatCreateViewHolder wraps it in
 * MyViewHolder, and bindItem fills it and attaches the click callback.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagLineRecyclerAdapter extends SwipeMenuAdapter {
    private OnTagClickListener clickListener;
    private Context context;
    /**
     * Owned by the adapter; setTags copies into it rather than keeping the caller's list.
     */
    private List<TagItems.TagItem> tags = new ArrayList<>();
    private int pointFlag = 0;

    public interface OnTagClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_tag_line_content)
        TextView tvContent;
        @InjectView(R.id.item_tag_line_floor)
        TextView tvFloor;
        @InjectView(R.id.item_tag_line_point)
        ImageView ivPoint;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder)holder, position);
    }

    public TagLineRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<TagItems.TagItem> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void bindItem(MyViewHolder holder, final int position) {
        holder.tvContent.setText(tags.get(position).getTagname());
        // cateid must parse as an integer, or NumberFormatException is thrown. For example, 2
        // gives "F2", -1 gives "B1", and 0 falls to the else branch and gives "B0".
        int floor = Integer.parseInt(tags.get(position).getCateid());
        if (floor > 0) {
            holder.tvFloor.setText(String.format("F%s", floor));
        }
        else {
            holder.tvFloor.setText(String.format("B%s", Math.abs(floor)));
        }
        // An imageurl of exactly "1" hides the point marker; a null imageurl throws
        // NullPointerException.
        if (tags.get(position).getImageurl().equals("1")) {
            holder.ivPoint.setVisibility(View.GONE);
            // pointFlag is set to 1 here, and no code in this adapter resets it.
            pointFlag = 1;
        }
        else {
            holder.ivPoint.setVisibility(View.VISIBLE);
        }
        // Both branches set both colors because recycled rows keep the previous row's colors.
        if (tags.get(position).ischecked()) {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
            holder.tvFloor.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
        }
        else {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_333333));
            holder.tvFloor.setTextColor(Color.parseColor("#C4CAD2"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and clickListener must be set before the
                // first click, or this throws NullPointerException.
                clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached to it, so the row gets layout params from the
        // parent.
        return LayoutInflater.from(context)
                .inflate(R.layout.item_tag_line, parent, false);
    }

    public MyViewHolder createViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    public void setOnShowItemClickListener(OnTagClickListener listener) {
        this.clickListener = listener;
    }
}
