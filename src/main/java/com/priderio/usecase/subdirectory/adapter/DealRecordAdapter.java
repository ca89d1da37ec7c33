/*
 * Adapts a list of tag items to rows built from the item_deal_record layout. Each row holds month,
 * out and in labels and a nested IsBeinListView. getCount and getItem read the tags list. getView
 * inflates a row or recycles one and attaches a ViewHolder as its tag, but writes no data into the
 * holder's views, so each row shows the layout's own content.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.supports.IsBeinListView;
import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.R;

import java.util.List;

public class DealRecordAdapter extends BaseAdapter {
    private List<TagItems.TagItem> tags;

    private Context context;

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created once per inflated row and kept as the tag, so a later bind gets
        // its four looked-up views back without searching the layout again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deal_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_deal_record_month)
        TextView tvMonth;
        @InjectView(R.id.item_deal_record_out)
        TextView tvOut;
        @InjectView(R.id.item_deal_record_in)
        TextView tvIn;
        @InjectView(R.id.item_deal_record_list_view)
        IsBeinListView mListView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
