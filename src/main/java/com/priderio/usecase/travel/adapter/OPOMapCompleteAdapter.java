/*
 * Feeds a ListView of cities, where each row is a header with the city name and an arrow over a
 * nested IsBeinListView of that city's areas. getView builds a ParkingMapItemListAdapter for the
 * areas on every bind. It relays that adapter's item actions, tagged with the city position, to
 * the listener set through setOnShowItemClickListener. Each city's open flag lives on its bean, so
 * tapping a row toggles the flag along with the nested list's visibility and the arrow, and
 * rebinding restores both from it.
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

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ParkingMapCityListResponse;

import java.util.ArrayList;
import java.util.List;

public class OPOMapCompleteAdapter extends BaseAdapter {
    private Context context;
    private List<ParkingMapCityListResponse.DataBean.CityListBean> cities = new ArrayList<>();
    private OnShowItemClickListener itemClickListener;

    public OPOMapCompleteAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ParkingMapCityListResponse.DataBean.CityListBean> list) {
        // The caller's list is kept, not copied, so its later changes show on the next refresh; a
        // null list makes getCount throw.
        cities = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_opo_map_complete, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvContent.setText(cities.get(position).getCity());
        // A fresh child adapter on each bind means a reused row does not show the previous city's
        // areas.
        ParkingMapItemListAdapter adapter = new ParkingMapItemListAdapter(context, cities.get(position).getAreaList());
        viewHolder.listView.setAdapter(adapter);
        adapter.setOnShowItemClickListener(new ParkingMapItemListAdapter.OnShowItemClickListener() {
            @Override
            public void onItemAction(View view, int areaListPosition, int handleType) {
                // Arguments go out as the row view, the city position, the handle type and the
                // area position, in that order. The listener must be set before any child action,
                // since it is called without a null check.
                itemClickListener.onShowItemClick(view, position, handleType, areaListPosition);
            }
        });

        if (cities.get(position).isOpen()) {
            viewHolder.listView.setVisibility(View.VISIBLE);
            viewHolder.ivOpen.setImageResource(R.drawable.travel_up);
        } else {
            viewHolder.listView.setVisibility(View.GONE);
            viewHolder.ivOpen.setImageResource(R.drawable.travel_down);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped without notifyDataSetChanged, so only this row's views
                // change; the bean keeps the new state for the next bind.
                if (cities.get(position).isOpen()) {
                    viewHolder.listView.setVisibility(View.GONE);
                    cities.get(position).setOpen(false);
                    viewHolder.ivOpen.setImageResource(R.drawable.travel_down);
                } else {
                    viewHolder.listView.setVisibility(View.VISIBLE);
                    cities.get(position).setOpen(true);
                    viewHolder.ivOpen.setImageResource(R.drawable.travel_up);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_opo_map_complete_title)
        TextView tvContent;
        @InjectView(R.id.item_opo_map_complete_open)
        ImageView ivOpen;
        @InjectView(R.id.item_opo_map_complete_list_view)
        IsBeinListView listView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void setOnShowItemClickListener(OnShowItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnShowItemClickListener {
        void onShowItemClick(View v, int position, int childPosition, int type);
    }
}
