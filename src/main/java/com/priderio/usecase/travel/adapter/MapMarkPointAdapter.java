/*
 * Lists AMap PoiItem results in a ListView, each row showing the point's title and a second line.
 * Every row has an add button that reports its position to a MapMarkItemClickListener, which must
 * be set before any tap. setData copies the results into the adapter's own list and redraws.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.services.core.PoiItem;
import com.priderio.travel.R;

import java.util.ArrayList;
import java.util.List;

public class MapMarkPointAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter and refilled in place, so it is never null.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private MapMarkItemClickListener itemClickListener;

    public MapMarkPointAdapter(Context context) {
        this.context = context;
        this.inflater = inflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     *
     * @param datas
     */
    public void setData(List<PoiItem> datas) {
        // Clearing before addAll replaces the previous results rather than appending to them.
        poiItems.clear();
        poiItems.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public Object getItem(int i) {
        return poiItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated and tagged with its holder; a recycled row reuses the holder from
        // its tag.
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_map_marker_point_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvTitle.setText(poiItems.get(position).getTitle());
        // When the snippet is null or empty, the title is shown on both lines.
        if (TextUtils.isEmpty(poiItems.get(position).getSnippet())) {
            viewHolder.tvContent.setText(poiItems.get(position).getTitle());
        } else {
            viewHolder.tvContent.setText(poiItems.get(position).getSnippet());
        }
        // A new handler is set on each bind, so a recycled row's button reports its current
        // position.
        viewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position, view);
            }
        });
        return view;
    }

    public void setOnItemClickListener(MapMarkItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * An inner class; ButterKnife fills its fields through
     * MapMarkPointAdapter$ViewHolder$$ViewInjector.
     */
    public final class ViewHolder {
        @InjectView(R.id.item_map_marker_title)
        TextView tvTitle;
        @InjectView(R.id.item_map_marker_content)
        TextView tvContent;
        @InjectView(R.id.item_map_marker_add)
        TextView tvAdd;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public interface MapMarkItemClickListener {
        void onItemClick(int position, View view);
    }
}
