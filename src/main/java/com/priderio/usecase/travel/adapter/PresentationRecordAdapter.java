/*
 * Lists cash withdrawal records, showing the amount, the masked destination card, the formatted
 * time and a completed or not-completed label. The constructor keeps the caller's list by
 * reference. getView reuses rows through a ViewHolder2 held in the view tag and rewrites all four
 * text fields on each bind, so nothing from a recycled row is left behind.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.CashRecordResponse;
import com.priderio.utils.CommonUtils;

import java.util.List;

public class PresentationRecordAdapter extends BaseAdapter {

    private List<CashRecordResponse.DataBean> items;
    private LayoutInflater inflater;
    private Context context;

    public PresentationRecordAdapter(Context context, List<CashRecordResponse.DataBean> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_presentation_record, null);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_presentation_amount);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_presentation_time);
            holder.bankView = (TextView) convertView.findViewById(R.id.tv_presentation_bank);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_presentation_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        double amount = items.get(position).getMoney();
        int timeStamp = items.get(position).getDateline();
        int monyeType = items.get(position).getResult();
        String card = items.get(position).getCard();
        // Keeps only the last four characters of the card, e.g. a card ending in 1234 yields
        // "1234"; the card must be non-null and at least four characters long, or substring
        // throws.
        String bank = card.substring(card.length() - 4, card.length());
        // String.valueOf on a double always keeps a decimal part, so an amount of 100 is shown as
        // "提现100.0元".
        holder.amountView.setText(String.format("提现%s元", String.valueOf(amount)));
        holder.bankView.setText(String.format("转出到卡：**** **** **** %s ", bank));
        holder.timeView.setText(CommonUtils.formatTime(timeStamp, "yyyy年MM月dd日HH时mm分"));

        // Only result code 1 counts as completed; every other value, including 0 or an unknown
        // code, shows the not-completed label.
        if (monyeType == 1) {
            holder.typeView.setText("已完成");
        } else {
            holder.typeView.setText("未完成");
        }
        return convertView;
    }

    public final class ViewHolder2 {
        public TextView amountView;              //金额
        public TextView timeView;                //时间
        public TextView bankView;            //银行
        public TextView typeView;            //交易类型
    }
}
