/*
 * Lists start-point search results, each row showing the alias passed through
 * DialogUtils.highlightKeyword with the current keyword, plus its floor. updateData replaces the
 * whole result set and the keyword together, then asks the list to redraw. getView reads both for
 * every visible row, reusing rows through a ViewHolder stored in the view tag.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.SearchStartPointResponse;
import com.priderio.usecase.travel.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchStartPointAdapter extends BaseAdapter {

    private Context context;
    private String keyword = "";
    /**
     * Owned by the adapter: updateData copies into it, so the caller's list is never held.
     */
    private List<SearchStartPointResponse.DataBean> items = new ArrayList<SearchStartPointResponse.DataBean>();

    static class ViewHolder {
        @InjectView(R.id.item_start_point_content)
        TextView tvContent;
        @InjectView(R.id.item_start_point_floor)
        TextView tvFloor;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public SearchStartPointAdapter(Context context) {
        super();
        this.context = context;
    }

    public void updateData(List<SearchStartPointResponse.DataBean> data, String keyword) {
        // Clearing before addAll replaces the results rather than appending to them. A null data
        // list makes addAll throw NullPointerException after the old items are already gone.
        items.clear();
        items.addAll(data);
        this.keyword = keyword;
        this.notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_start_point, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(DialogUtils.highlightKeyword(keyword, items.get(position).getAlias(), context));
        // The floor is shown as "F" plus its value; for example, floor 2 gives "F2".
        holder.tvFloor.setText(String.format("F%s", items.get(position).getFloor()));
        return convertView;
    }
}
