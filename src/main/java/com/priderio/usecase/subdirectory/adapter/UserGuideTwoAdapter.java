/*
 * Shows the entries of one guide section as rows of names, reading each name from a ListBean. Each
 * row inflates item_user_guide_two once and is then recycled. The name goes into the
 * item_user_guide_two_name TextView, which is looked up again on every bind.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.UserGuideResponse;

import java.util.List;

/**
 * 用户指南——the entries of one guide section, by name.
 */
public class UserGuideTwoAdapter extends BaseAdapter {
    private Context context;
    private List<UserGuideResponse.DataBean.ListBean> list;

    /**
     * The list is kept by reference and may be null, which getCount turns into an empty list.
     */
    public UserGuideTwoAdapter(Context context, List<UserGuideResponse.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view shows nothing instead of failing on size().
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without attaching; the parent list adds the row and supplies its layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_guide_two, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_user_guide_two_name)).setText(list.get(position).getName());
        return convertView;
    }
}
