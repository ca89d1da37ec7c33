/*
 * Supplies an AdapterView such as a ListView with rows built from department list entries. Each
 * row shows an alias, a map or location action, and an add/cancel toggle. setData copies the
 * caller's list into the adapter's own list and triggers a redraw. getView recycles rows through a
 * ViewHolder stored as the view tag, then restyles every changeable view from the current item.
 * Taps on the three action areas go to the ItemActionListener registered through
 * setOnShowItemClickListener, with an action code and the row position.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.DepartmentInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchChooseDetailTwoAdapter extends BaseAdapter {
    /**
     * The adapter owns this list and setData refills it. It starts non-null, so getCount returns
     * zero before any data arrives.
     */
    private List<DepartmentInfoResponse.DataBean.ListBean> items = new ArrayList<>();
    private Context context;
    private ItemActionListener listener;

    public SearchChooseDetailTwoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter until
     * setData runs again. An empty list yields zero rows.
     */
    public void setData(List<DepartmentInfoResponse.DataBean.ListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the exact value ReserveParkingDetail selects the navigation icon and its label; any
        // other value gets the car-location icon and the other label. Both branches set icon and
        // text, because a recycled row may still show the other state.
        if (items.get(position).getOpenMapType().equals("ReserveParkingDetail")) {
            viewHolder.ivMeGo.setImageResource(R.drawable.search_nav_map);
            viewHolder.tvMeGo.setText("去这里");
        } else {
            viewHolder.ivMeGo.setImageResource(R.drawable.search_go_car_location);
            viewHolder.tvMeGo.setText("我在这");
        }

            // The checked flag drives the icon, the text colour and the label together. All three
            // are reset on every bind for the same recycling reason.
            if (items.get(position).isChecked()) {
                viewHolder.ivChecked.setImageResource(R.drawable.search_info_add_true);
                viewHolder.tvAddContent.setTextColor(context.getResources().getColor(R.color.pda_text_4287ff));
                viewHolder.tvAddContent.setText("取消添加");
            } else {
                viewHolder.ivChecked.setImageResource(R.drawable.search_info_add_false);
                viewHolder.tvAddContent.setTextColor(context.getResources().getColor(R.color.pda_text_333333));
                viewHolder.tvAddContent.setText("添加地点");
            }
        // Formatting with %s turns a null alias into the text null instead of failing.
        viewHolder.tvContent.setText(String.format("%s", items.get(position).getAlias()));

        // Listeners are reattached on every bind, so the captured position always matches the item
        // now shown in this recycled row.
        viewHolder.linGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 2 means the go-to area. The map area sends 1 and the add area sends
                // 0.
                listener.onItemAction("2", position);
            }
        });

        viewHolder.linGoMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction("1", position);
            }
        });

        viewHolder.linGoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction("0", position);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views so the lookups happen once per inflated row. The fields are
     * package-private so the injector can assign them.
     */
    static class ViewHolder {
        @InjectView(R.id.item_choose_list_date)
        TextView tvDate;
        @InjectView(R.id.item_choose_list_content)
        TextView tvContent;
        @InjectView(R.id.item_choose_list_add_content)
        TextView tvAddContent;

        @InjectView(R.id.item_go_me_or_me_go_tv)
        TextView tvMeGo;
        @InjectView(R.id.item_choose_list_check)
        ImageView ivChecked;
        @InjectView(R.id.item_go_me_or_me_go_iv)
        ImageView ivMeGo;
        @InjectView(R.id.item_choose_list_go_to)
        LinearLayout linGoTo;
        @InjectView(R.id.item_choose_list_go_map)
        LinearLayout linGoMap;
        @InjectView(R.id.item_choose_list_go_add)
        LinearLayout linGoAdd;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * A later call replaces any earlier listener; one listener serves all rows.
     */
    public void setOnShowItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * actionType is the string code 0, 1 or 2 sent by the three areas, and location is the adapter
     * position of the tapped row.
     */
    public interface ItemActionListener {
        void onItemAction(String actionType, int location);
    }

}
