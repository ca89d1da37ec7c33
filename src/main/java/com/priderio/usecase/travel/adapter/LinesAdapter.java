/*
 * Lists LinesResponse entries in a RecyclerView, each showing a title and a name. Entries whose
 * isClick is true are drawn in a highlight colour. setData copies the given entries into the
 * adapter's own list. A row tap reports that row's bound position, read from the item view's tag,
 * to the LinesItemClickListener, which must be set before any tap.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.LinesResponse;

import java.util.ArrayList;
import java.util.List;

public class LinesAdapter extends RecyclerView.Adapter<LinesAdapter.MyViewHolder> {
    /**
     * Owned by the adapter and only refilled in place, so it is never null here.
     */
    private List<LinesResponse> dataList = new ArrayList<>();
    private LinesItemClickListener itemClickListener = null;
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lines, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, nameView;
        public LinearLayout itemLayout;

        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }

    public LinesAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据
     *
     * @param dataList
     */
    public void setData(List<LinesResponse> dataList) {
        // Clears first, then copies; later changes to the caller's list do not show until the next
        // setData, and a null argument throws after the list is already emptied.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(MyViewHolder holder, int position) {
        // A clicked entry colours both texts with the main blue. Otherwise the title takes the
        // 999999 colour and the name the 333333 colour.
        if (dataList.get(position).isClick()) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.pda_text_999999));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pda_text_333333));
        }
        holder.titleView.setText(dataList.get(position).getTitle());
        holder.nameView.setText(dataList.get(position).getName());
        // The handler reads the position from the view's tag at tap time, not from a captured
        // variable, so a recycled row reports the position of its latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        });
        // Re-tagged on every bind, which keeps the tag in step with the row's current position.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(LinesItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * postion is the adapter position stored in the tapped row's tag.
     */
    public interface LinesItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
