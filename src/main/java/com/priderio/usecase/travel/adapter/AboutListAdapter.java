/*
 * Feeds a ListView from a list of maps, showing each map's "version" entry in one TextView per
 * row. A row is inflated once and then reused through convertView. Its AboutViewHolder is stored
 * as the view's tag, so later binds skip the findViewById lookup.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;

import java.util.List;
import java.util.Map;

public class AboutListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<Map<String, Object>> items;

    public AboutListAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
        // from is static, so calling it through the still-null field works and uses only context.
        inflater = inflater.from(context);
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

    public final class AboutViewHolder {
        public TextView versionText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AboutViewHolder holder = null;
        if (convertView == null) {
            holder = new AboutViewHolder();
            convertView = inflater.inflate(R.layout.travel_item_about_list, null);
            holder.versionText = (TextView) convertView.findViewById(R.id.teavel_version);
            convertView.setTag(holder);
        }
        else {
            holder = (AboutViewHolder)convertView.getTag();
        }
        // Each map needs a String under "version"; any other value type throws ClassCastException
        // here.
        holder.versionText.setText((String)items.get(position).get("version"));
        return convertView;
    }
}
