/*
 * Supplies one category's tags to a grid or list view, inflating a row per tag that shows only the
 * tag's name.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.SearchAllResponse;

import java.util.List;

/**
 * The tags of one category, as a grid of names.
 */
public class TagTwoListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list passed in is kept as it is, so changes made to it by the caller show up after the
     * view is refreshed.
     */
    private List<SearchAllResponse.DataBean.FNameModelBean.TagListRspModelsBean> tags;

    public TagTwoListAdapter(Context context, List<SearchAllResponse.DataBean.FNameModelBean.TagListRspModelsBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view asks for no items.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced. Without a cached holder,
        // findViewById runs on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag_two_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_tag_two_list_name)).setText(tags.get(position).getTagName());
        return convertView;
    }
}
