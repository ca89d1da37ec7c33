/*
 * Lists account recharge records with a plus-signed amount, the formatted time and a success or
 * failure label. The constructor keeps the caller's list by reference, and getView reuses rows
 * through a ViewHolder2 stored in the view tag, rewriting all three text fields on each bind.
 * Tapping a row opens RechargeDetailActivity with the whole record and the source marker
 * "recharge", the same screen the property list opens with "property".
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.activity.RechargeDetailActivity;
import com.priderio.usecase.travel.bean.RechargeRecordResponse;
import com.priderio.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordAdapter extends BaseAdapter {

    private List<RechargeRecordResponse.DataBean> items;
    private LayoutInflater inflater;
    private Context context;

    public RechargeRecordAdapter(Context context, List<RechargeRecordResponse.DataBean> items) {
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
        // Ids are plain positions, so they do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_recharge_record, null);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_recharge_amount);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_recharge_time);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_recharge_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        RechargeRecordResponse.DataBean item = items.get(position);
        int timeStamp = item.getDateline();
        double amount = item.getAmount();
        int intAmount = item.getStatus();
        // Recharges always read as money in, e.g. an amount of 50 is shown as "+50.0".
        holder.amountView.setText(String.format("+%s", String.valueOf(amount)));
        holder.timeView.setText(CommonUtils.formatTime(timeStamp, "MM月dd日 HH:mm"));
        // Only status 2 counts as success; every other value, including codes that the property
        // list labels separately, is shown as a failure in red. Both branches set the colour, so a
        // recycled row never keeps the previous row's colour.
        if (intAmount == 2) {
            holder.typeView.setText("交易成功");
            holder.typeView.setTextColor(context.getResources().getColor(R.color.pda_text_41a5ff));
        } else {
            holder.typeView.setText("交易失败");
            holder.typeView.setTextColor(context.getResources().getColor(R.color.pda_text_ef5d5d));
        }
        // Set on every bind so a recycled row opens the record at its current position; DataBean
        // must implement Serializable for the cast, or the tap throws ClassCastException.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RechargeDetailActivity.class);
                intent.putExtra("rechargeDetail", (Serializable) items.get(position));
                intent.putExtra("detailFrom","recharge");
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    public final class ViewHolder2 {
        public TextView amountView;              //金额
        public TextView timeView;                //时间
        public TextView typeView;                //交易类型
    }
}
