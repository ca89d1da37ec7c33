/*
 * Lists destination suggestions and search history entries, with the search keyword highlighted in
 * each name. setHistoryItems stores a shallow copy of the given list together with the keyword,
 * and getView reads both. History entries get their own icon and a visible delete button; other
 * entries get a plain icon. A delete tap reports only the row position to the
 * DestinationActionListener, which decides what to remove.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.SearchHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchDestinationAdapter extends BaseAdapter {
    /**
     * Stays null until the first setHistoryItems call; getCount treats null as zero rows.
     */
    private List<SearchHistoryResponse.DataBean> items;
    private Context context;
    private LayoutInflater inflater;
    private DestinationActionListener listener;
    private String keyword;

    public SearchDestinationAdapter(Context context) {
        this.context = context;
        this.inflater = inflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null list is ignored, leaving both the old items and the old keyword in place.
     */
    public void setHistoryItems(ArrayList<SearchHistoryResponse.DataBean> items, String keyword) {
        if (items != null) {
            this.keyword = keyword;
            // clone gives a new ArrayList holding the same element objects, so later adds or
            // removes on the caller's list do not change the rows.
            this.items = (List<SearchHistoryResponse.DataBean>) items.clone();
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list in place and notifies even when the list is null, so the widget redraws
     * with zero rows either way.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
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
            convertView = inflater.inflate(R.layout.item_travel_input, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty or null keyword shows the plain name. Otherwise DialogUtils.highlightKeyword
        // builds the displayed text from the keyword, the name and the context.
        if (TextUtils.isEmpty(keyword)) {
            viewHolder.tv_title.setText(items.get(position).getName());
        } else {
            viewHolder.tv_title.setText(com.priderio.usecase.travel.utils.DialogUtils.highlightKeyword(keyword, items.get(position).getName(), context));
        }

        viewHolder.tv_sub_title.setText(items.get(position).getAddress());

        // The delete button shows only when from equals history. Both branches set the icon and
        // the visibility, so a recycled row is fully reset.
        if (items.get(position).getFrom().equals("history")) {
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            viewHolder.iv_from.setImageResource(R.drawable.travel_history_bg_time);
        } else {
            viewHolder.iv_delete.setVisibility(View.GONE);
            viewHolder.iv_from.setImageResource(R.drawable.travel_history_index);
        }
        // The listener is attached even when the button is hidden. It is rebound on every call, so
        // the position is always that of the current item.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        @InjectView(R.id.travel_iv_destination_from)
        ImageView iv_from;
        @InjectView(R.id.travel_iv_destination_delete)
        ImageView iv_delete;
        @InjectView(R.id.poi_field_id)
        TextView tv_title;
        @InjectView(R.id.poi_value_id)
        TextView tv_sub_title;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Sets the single receiver of delete taps, replacing any earlier one.
     */
    public void setOnShowOneItemClickListener(DestinationActionListener listener) {
        this.listener = listener;
    }

    public interface DestinationActionListener {
        void onDeleteClick(int position);
    }
}
