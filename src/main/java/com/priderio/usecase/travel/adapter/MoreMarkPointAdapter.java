/*
 * Feeds a ListView with search result points, one row per OtherBean showing its name and address.
 * setData copies the given items into the adapter's own list and refreshes. getView inflates a new
 * row or reuses one, then binds it through ViewHolder fields that ButterKnife fills. Taps on the
 * right icon go to the registered OnRightClickListener with the row position.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.SearchMarkPointResponse;

import java.util.ArrayList;
import java.util.List;

public class MoreMarkPointAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SearchMarkPointResponse.DataBean.OtherBean> data = new ArrayList<>();
    private OnRightClickListener rightClickListener;

    public MoreMarkPointAdapter(Context context) {
        this.context = context;
        inflater = inflater.from(context);
    }

    public void setRightClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * The adapter keeps its own list, so later changes to the caller's list do not show until
     * setData is called again; a null argument throws from addAll.
     */
    public void setData(List<SearchMarkPointResponse.DataBean.OtherBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row carries its holder in the tag, so the layout is inflated and looked up
        // only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_more_mark_point_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTop.setText(data.get(position).getName());
        viewHolder.tvAddress.setText(data.get(position).getAddress());
        // The listener is replaced on each bind so the captured position matches the row now
        // shown; rightClickListener is called without a null check, so it must be set before a
        // tap.
        viewHolder.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClickListener.onRightClick(v, position);
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        @InjectView(R.id.item_more_mark_point_home_left)
        ImageView ivLeft;
        @InjectView(R.id.item_more_mark_point_home_top)
        TextView tvTop;
        @InjectView(R.id.item_more_mark_point_home_address)
        TextView tvAddress;
        @InjectView(R.id.item_more_mark_point_home_right)
        ImageView ivRight;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    //定义回调接口
    public interface OnRightClickListener {
        void onRightClick(View view, int position);
    }
}
