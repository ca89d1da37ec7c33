/*
 * Lists floor tags in a swipe-menu RecyclerView and highlights the checked ones. The swipe library
 * asks onCreateContentView for the row layout and onCompatCreateViewHolder for its holder, and
 * onBindViewHolder casts back to MyViewHolder and styles the row from the tag's checked flag. A
 * tap reports an empty id and the row position to the FloorItemClickListener, and setData replaces
 * the whole list and redraws it.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

public class ChooseFloorRecyclerAdapter extends SwipeMenuAdapter {

    private List<TagItems.TagItem> data;
    private Context context;

    /**
     * The click handler calls this without a null check, so it has to be set through
     * setOnShowItemClickListener before any row is tapped.
     */
    private FloorItemClickListener listener;

    public ChooseFloorRecyclerAdapter(Context context, List<TagItems.TagItem> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * The list reference is swapped and every row is rebound; no item-level change notices are
     * sent.
     */
    public void setData(List<TagItems.TagItem> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_choose_floor_dialog_content)
        TextView tvContent;
        @InjectView(R.id.item_choose_floor_dialog_bottom)
        TextView tvBottom;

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
        // The cast relies on createViewHolder, which builds only MyViewHolder, being where every
        // holder comes from.
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(MyViewHolder holder, final int position) {

        holder.tvContent.setText(data.get(position).getTagname());
        // A checked row gets the pda_text_4287ff color, bold type, 20 sp text and a visible
        // tvBottom; an unchecked row gets pda_text_666666, normal type, 18 sp and an INVISIBLE
        // tvBottom that still takes up space. Both branches set all four properties, so a recycled
        // row never keeps the other state.
        if (data.get(position).ischecked()) {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_4287ff));
            holder.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvContent.setTextSize(20.0f);
            holder.tvBottom.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_666666));
            holder.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvContent.setTextSize(18.0f);
            holder.tvBottom.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id argument is always the empty string here; position is the final value
                // captured at bind time.
                listener.onItemClick("", position);

            }
        });
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the swipe library can wrap and attach this row view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_choose_floor_dialog, parent, false);
    }

    public MyViewHolder createViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }

    public void setOnShowItemClickListener(FloorItemClickListener listener) {
        this.listener = listener;
    }

    public interface FloorItemClickListener {

        public void onItemClick(String sku_id, int position);
    }
}
