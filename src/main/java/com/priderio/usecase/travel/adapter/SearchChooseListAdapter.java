/*
 * Shows a list of categories; each row has an image, a name and a collapsible grid of tags. The
 * open flag stored on each item decides whether the grid is visible. getView applies that flag
 * when binding, and a tap on the header flips both the flag and the views, so the state survives
 * row recycling. Each bind gives the grid a new TagTwoListAdapter over that item's tag list. A tap
 * on a tag reports the tag index and the row position to the GridItemClickListener.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.priderio.supports.IsBeinGridView;
import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.SearchAllResponse;

import java.util.List;

public class SearchChooseListAdapter extends BaseAdapter {
    private List<SearchAllResponse.DataBean.FNameModelBean> items;
    private Context context;
    private GridItemClickListener listener;

    /**
     * Keeps the caller's list itself, not a copy. Open flags written by header taps therefore land
     * in the caller's objects, and changes to that list appear after notifyDataSetChanged.
     */
    public SearchChooseListAdapter(Context context, List<SearchAllResponse.DataBean.FNameModelBean> items) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_choose_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide loads the image asynchronously into this row's ImageView. A recycled ImageView
        // gets the new request in place of its earlier one.
        Glide.with(context).load(items.get(position).getImageUrl()).into(viewHolder.ivUrl);

        // Both branches set visibility, arrow and header background, since a recycled row may
        // carry the opposite state.
        if (items.get(position).isOpen()) {
            viewHolder.gridView.setVisibility(View.VISIBLE);
            viewHolder.ivOpen.setImageResource(R.drawable.travel_up);
            viewHolder.linTop.setBackgroundResource(R.drawable.card_bgd_shape_title);

        } else {
            viewHolder.gridView.setVisibility(View.GONE);
            viewHolder.ivOpen.setImageResource(R.drawable.travel_down);
            viewHolder.linTop.setBackgroundColor(Color.WHITE);
        }
        viewHolder.tvContent.setText(items.get(position).getFName());

        // This final copy lets the anonymous listener below reach this row's holder.
        final ViewHolder itemHolder = viewHolder;
        viewHolder.linTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time rather than at bind time, so repeated taps toggle.
                // When open is true, the tap hides the grid and stores false; the next tap shows
                // the grid and stores true. The views are changed directly without
                // notifyDataSetChanged, so only this row redraws.
                if (items.get(position).isOpen()) {

                    itemHolder.gridView.setVisibility(View.GONE);
                    items.get(position).setOpen(false);
                    itemHolder.ivOpen.setImageResource(R.drawable.travel_down);
                    itemHolder.linTop.setBackgroundColor(Color.WHITE);
                } else {
                    itemHolder.gridView.setVisibility(View.VISIBLE);
                    items.get(position).setOpen(true);
                    itemHolder.ivOpen.setImageResource(R.drawable.travel_up);
                    itemHolder.linTop.setBackgroundResource(R.drawable.card_bgd_shape_title);
                }
            }
        });

        // A new grid adapter is built on every bind, so the grid always shows the tags of the item
        // now at this position.
        TagTwoListAdapter adapter = new TagTwoListAdapter(context, items.get(position).getTagListRspModels());
        viewHolder.gridView.setAdapter(adapter);
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int gridPosition, long id) {
                // gridPosition is the tag index within the grid and position is the category row.
                // The interface names them location and position.
                listener.onGridItemClick(gridPosition, position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_search_choose_list_url)
        ImageView ivUrl;
        @InjectView(R.id.item_search_choose_list_open)
        ImageView ivOpen;
        @InjectView(R.id.item_search_choose_list_tag)
        TextView tvContent;
        @InjectView(R.id.item_search_choose_list_grid_view)
        IsBeinGridView gridView;
        @InjectView(R.id.item_search_choose_list_top)
        LinearLayout linTop;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * One listener serves all rows, and a later call replaces it.
     */
    public void setOnShowItemClickListener(GridItemClickListener listener) {
        this.listener = listener;
    }

    public interface GridItemClickListener {
        void onGridItemClick(int location, int position);
    }

}
