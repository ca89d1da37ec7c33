/*
 * Fills a list of monthly parking records, one row per DataBean, showing the plate number, the
 * formatted exit time, the parking duration in minutes and the parking-lot name. The constructor
 * keeps the given list by reference, so the caller changes rows by editing that same list and then
 * calling notifyDataSetChanged. getView inflates a row layout only when no recycled view is
 * offered, caches its four TextViews in a ViewHolder2 stored as the view tag, and rewrites all
 * four on every bind so no stale text survives recycling.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.MonthParkingResponse;
import com.priderio.utils.CommonUtils;

import java.util.List;

public class MonthParkingAdapter extends BaseAdapter {

    private List<MonthParkingResponse.DataBean> items;
    private LayoutInflater inflater;
    private Context context;

    public MonthParkingAdapter(Context context, List<MonthParkingResponse.DataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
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
        // The id is just the position, so it does not follow a record when the list is reordered
        // or trimmed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.month_parking_item, null);
            holder.carNumberView = (TextView) convertView.findViewById(R.id.month_parking_carNumber);
            holder.carTimeView = (TextView) convertView.findViewById(R.id.month_parking_carTime);
            holder.parkingTimeView = (TextView) convertView.findViewById(R.id.month_parking_parkingTime);
            holder.parkingNameView = (TextView) convertView.findViewById(R.id.month_parking_parkingName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        MonthParkingResponse.DataBean item = items.get(position);
        // The dateline comes in as a string and must parse as a decimal int; a null or non-numeric
        // value makes parseInt throw while the row is being bound.
        int timeStamp = Integer.parseInt(item.getDateline());
        String carNumber = item.getCarNumber();
        String parkingName = item.getParkingName();
        holder.carNumberView.setText(carNumber);
        holder.carTimeView.setText(CommonUtils.formatTime(timeStamp, "MM月dd日 HH:mm"));
        // The duration is shown as a bare number with the minutes suffix appended, e.g. a total
        // time of 45 becomes "45分钟".
        holder.parkingTimeView.setText(item.getTotalTime() + "分钟");
        holder.parkingNameView.setText(parkingName);

        return convertView;
    }

    public final class ViewHolder2 {
        public TextView carNumberView;              //车牌号
        public TextView carTimeView;                //出场时间
        public TextView parkingTimeView;            //停车时长
        public TextView parkingNameView;            //停车场
    }
}
