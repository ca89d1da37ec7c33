/*
 * Lists property parking-fee payments, showing amount, time, the property party's name and a
 * status label with its colour. The constructor keeps the caller's list by reference. getView
 * binds each row through a ViewHolder2 cached in the view tag and, on every bind, sets a click
 * listener that opens RechargeDetailActivity with the tapped record and a "property" source
 * marker. The status code decides both the label and whether the amount reads as money out or
 * money back.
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
 * 物业停车费
 */
public class PropertyRecordAdapter extends BaseAdapter {

    private List<RechargeRecordResponse.DataBean> items;
    private LayoutInflater inflater;
    private Context context;

    public PropertyRecordAdapter(Context context, List<RechargeRecordResponse.DataBean> items) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_property_record, null);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_recharge_amount);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_recharge_time);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_recharge_type);
            holder.refundView = (TextView) convertView.findViewById(R.id.tv_recharge_refund);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_property_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        RechargeRecordResponse.DataBean item = items.get(position);
        int timeStamp = item.getDateline();
        double amount = item.getAmount();
        // Despite its name this holds the record's status code, which picks the label and colour
        // below.
        int intAmount = item.getStatus();
        String managerName = item.getManagerName();
        // Payments read as money out, e.g. 12.5 becomes "-12.5"; writing the minus form on every
        // bind also replaces a "+" left on a recycled row by a status-7 record.
        holder.amountView.setText(String.format("-%s", String.valueOf(amount)));
        holder.timeView.setText(CommonUtils.formatTime(timeStamp, "MM月dd日 HH:mm"));
        holder.nameView.setText(String.format("物业方：%s", managerName));
        // Statuses 1, 3, 4, 5, 6 and 7 each set a label and colour; other values clear the label.
        if (intAmount == 6) {
            holder.typeView.setText("交易成功");
            holder.typeView.setTextColor(context.getResources().getColor(R.color.pda_text_41a5ff));

        } else if (intAmount == 1) {
            holder.typeView.setText("未支付");
            holder.typeView.setTextColor(context.getResources().getColor(R.color.pda_text_ef5d5d));

        } else if (intAmount == 3) {
            holder.typeView.setText("交易失败");
            holder.typeView.setTextColor(context.getResources().getColor(R.color.pda_text_ef5d5d));
        } else if (intAmount == 4) {
            holder.typeView.setText("退款中");
            holder.typeView.setTextColor(context.getResources().getColor(R.color.pda_text_41a5ff));
        } else if (intAmount == 5) {
            holder.typeView.setText("可退款");
            holder.typeView.setTextColor(context.getResources().getColor(R.color.pda_text_41a5ff));
        } else if (intAmount == 7) {
            holder.typeView.setText("已退款");
            holder.typeView.setTextColor(context.getResources().getColor(R.color.pda_text_41a5ff));
            // A refunded record overrides the sign just set above, so 12.5 is shown as "+12.5".
            holder.amountView.setText(String.format("+%s", String.valueOf(amount)));
        } else {
            // An unknown status only blanks the label; the text colour keeps whatever a previous
            // bind of this row set.
            holder.typeView.setText("");
        }

        // The listener is replaced on each bind so a recycled row opens the record at its current
        // position; the cast below needs DataBean to implement Serializable, or the tap throws
        // ClassCastException.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RechargeDetailActivity.class);
                intent.putExtra("rechargeDetail", (Serializable) items.get(position));
                intent.putExtra("detailFrom", "property");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public final class ViewHolder2 {
        public TextView amountView;              //金额
        public TextView timeView;                //时间
        public TextView typeView;                //交易类型
        public TextView refundView;              //退款
        public TextView nameView;                //物业方
    }
}
