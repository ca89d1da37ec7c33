/*
 * Lists parking orders in a swipe-menu RecyclerView. onCreateContentView inflates
 * item_travel_already, and onCompatCreateViewHolder wraps that view in an AlreadyViewHolder that
 * looks up its views once. bindItem fills in the plate number, order state, start time, total
 * time, price, parking name and seat from the OrderListResponse item at that position. updateData
 * swaps in a new list reference and refreshes everything; the list is held as given, not copied.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.SwipeListLayout;
import com.priderio.usecase.travel.bean.OrderListResponse;
import com.priderio.usecase.travel.utils.DateUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;
import java.util.Set;

public class NormalRecyclerViewAdapter extends SwipeMenuAdapter {
    private List<OrderListResponse.DataBean> items;
    private Context context;
    private Set<SwipeListLayout> openLayouts;

    public NormalRecyclerViewAdapter(Context context, List<OrderListResponse.DataBean> items, Set<SwipeListLayout> openLayouts) {
        this.items = items;
        this.context = context;
        this.openLayouts = openLayouts;
    }

    /**
     * The adapter reads the given list directly, so the caller's later changes to it reach the
     * screen only after a notify call.
     */
    public void updateData(List<OrderListResponse.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AlreadyViewHolder) holder, position);
    }


    public void bindItem(AlreadyViewHolder holder, final int position) {
        holder.plateNumberView.setText(items.get(position).getCarNumber());
        int type = items.get(position).getType();
        // Type 2 is shown as "临停订单" (temporary parking order) and type 1 as "预订订单" (reserved
        // order), each with its own text colour and header background. Any other type sets
        // nothing, so a reused holder keeps the label and colours of the row it showed before.
        if (type == 2) {
            holder.stateView.setText("临停订单");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.pda_text_00C9A2));
            holder.topLayout.setBackgroundColor(Color.parseColor("#CCF4EC"));
        } else if (type == 1) {
            holder.stateView.setText("预订订单");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.pda_text_4287ff));
            holder.topLayout.setBackgroundColor(Color.parseColor("#D9E7FF"));
        }
        // The start time is appended to an empty string and parsed back with Long.valueOf, then
        // formatted as yyyy-MM-dd HH:mm by DateUtil; a value whose text is not a number throws
        // NumberFormatException.
        String start_time = items.get(position).getFromTime() + "";
        String time = DateUtil.formatTimestamp(Long.valueOf(start_time), "yyyy-MM-dd HH:mm");
        holder.startTimeView.setText(String.format("%s", time));
        // Formatting with %s turns a null value into the text null instead of failing.
        holder.totalTimeView.setText(String.format("%s", items.get(position).getTotalTime()));
        holder.costView.setText(String.valueOf(items.get(position).getTotalPrice()));
        holder.addressView.setText(String.format("%s", items.get(position).getParkingName()));
        // A null or empty seat number shows "无车位信息" (no parking space information) instead.
        if (!TextUtils.isEmpty(items.get(position).getSeatNumber())) {
            holder.parkingNumberView.setText(String.format("%s", items.get(position).getSeatNumber()));
        } else {
            holder.parkingNumberView.setText(String.format("%s", "无车位信息"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return createViewHolder(realContentView, viewType);
    }


    /**
     * Holds the row's views, found once by id when the holder is created, so binding does no
     * lookups.
     */
    class AlreadyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView plateNumberView;
        public TextView stateView;
        public TextView startTimeView;
        public TextView totalTimeView;
        public TextView addressView;
        public TextView costView;
        public TextView parkingNumberView;
        public LinearLayout topLayout;//顶部布局

        public AlreadyViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cw_already);
            plateNumberView = (TextView) view.findViewById(R.id.already_plate_number);
            stateView = (TextView) view.findViewById(R.id.already_state);
            startTimeView = (TextView) view.findViewById(R.id.already_start_time);
            totalTimeView = (TextView) view.findViewById(R.id.already_total_time);
            addressView = (TextView) view.findViewById(R.id.already_address);
            costView = (TextView) view.findViewById(R.id.already_cost);
            parkingNumberView = (TextView) view.findViewById(R.id.already_parking_number);
            topLayout = (LinearLayout) view.findViewById(R.id.order_already_top_lin);
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_travel_already, parent, false);
    }

    public AlreadyViewHolder createViewHolder(View realContentView, int viewType) {
        return new AlreadyViewHolder(realContentView);
    }
}
