/*
 * Shows log detail lines as a numbered list, one row per map in the list passed to the
 * constructor. Row views are recycled through a ViewHolder2 kept in the view tag, so only the
 * first use of a view inflates the layout.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;

import java.util.List;
import java.util.Map;

/**
 * 日志详情
 */

public class LogDetailAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Map<String, Object>> list;

    public LogDetailAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder2();
            view = inflater.inflate(R.layout.travel_item_log_detail, null);
            viewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }
        // Each map is looked up by its own 1-based position as a string key: row 0 reads key "1"
        // and shows "1、" plus that value, and row 4 reads key "5". A missing key gives null, which
        // the concatenation prints as the text null, and a value that is not a String throws
        // ClassCastException.
        viewHolder.contentView.setText((i + 1) + "、" + (String) list.get(i).get("" + (i + 1)));
        return view;
    }

    public final class ViewHolder2 {
        public TextView contentView;
    }
}
