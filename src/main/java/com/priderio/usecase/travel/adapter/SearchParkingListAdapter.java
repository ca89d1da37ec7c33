/*
 * Lists parking lots with a name, a free-space count and an optional bank icon, and reports taps
 * on a row or on its navigation icon. setItems refills the adapter's own list and redraws. getView
 * recycles rows through the ViewHolder tag and restyles each view from the current item. Both
 * kinds of tap go to one ParkingActionListener, with the row position and the tapped view.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ParkingListResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchParkingListAdapter extends BaseAdapter {
    /**
     * The adapter owns this list; it starts empty so getCount returns zero before setItems is
     * called.
     */
    private List<ParkingListResponse.DataBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private ParkingActionListener listener;

    public SearchParkingListAdapter(Context context) {
        this.context = context;
        this.inflater = inflater.from(context);
    }

    /**
     * Copies the given list rather than keeping it. An empty list clears the display.
     */
    public void setItems(List<ParkingListResponse.DataBean> items) {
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
            convertView = inflater.inflate(R.layout.item_parking_sort_list_no_padding, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitleName.setText(items.get(position).getName());
        // The item's getCount value is appended to the fixed label through %s. For a count of 12,
        // the text ends in 12.
        viewHolder.tvSeatNum.setText(String.format("可用停车车位：%s", items.get(position).getCount()));
        // The address view is always hidden in this list.
        viewHolder.tvAddress.setVisibility(View.GONE);
        // Bank code 1 and bank code 2 each select their own icon at the right end of the label.
        // Any other value hides the label.
        int isBank=items.get(position).getBank();
        if (isBank==1){
            Drawable drawable = context.getResources().getDrawable(R.drawable.bank_icon_merchants);
            viewHolder.tvElectronic.setVisibility(View.VISIBLE);
            viewHolder.tvElectronic.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // Sets a padding of 10 pixels between the label text and the icon.
            viewHolder.tvElectronic.setCompoundDrawablePadding(10);
        } else if(isBank==2){
            Drawable drawable = context.getResources().getDrawable(R.drawable.bank_icon_construction);
            viewHolder.tvElectronic.setVisibility(View.VISIBLE);
            viewHolder.tvElectronic.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            viewHolder.tvElectronic.setCompoundDrawablePadding(10);
        } else {
            // Hiding is needed here because a recycled row may still show the icon of an earlier
            // bank item.
            viewHolder.tvElectronic.setVisibility(View.GONE);
        }
        // Navigation taps and row taps go to separate callbacks. Both are rebound on every call,
        // so the position matches the current item.
        viewHolder.ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNavigateClick(position, v);
            }
        });

        // This listener sits on the row view itself. It handles taps anywhere on the row except
        // the navigation icon, which has its own listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, v);
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        @InjectView(R.id.item_parking_sort_parking_name)
        TextView tvTitleName;
        @InjectView(R.id.item_home_parking_card_address)
        TextView tvAddress;
        @InjectView(R.id.item_home_parking_card_seat_num)
        TextView tvSeatNum;
        @InjectView(R.id.item_home_parking_card_electronic)
        TextView tvElectronic;
        @InjectView(R.id.item_home_parking_card_navigation)
        ImageView ivNav;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * A single listener receives both callbacks, and a later call replaces any earlier one.
     */
    public void setOnItemClickListener(ParkingActionListener listener) {
        this.listener = listener;
    }

    /**
     * v is the view that was tapped: the navigation icon for onNavigateClick, and the whole row
     * for onItemClick.
     */
    public interface ParkingActionListener {
        void onNavigateClick(int position, View v);

        void onItemClick(int position, View v);
    }
}
