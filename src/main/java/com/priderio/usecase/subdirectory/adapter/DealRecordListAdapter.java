/*
 * Lists account transaction records, one row per record, each with a label, a description, a
 * signed amount, a formatted time and a coloured status. setItems copies the given records into
 * the adapter's own list and refreshes. getView then picks the texts from each record's type and
 * status codes. The ViewHolder remembers the status view's colours from the freshly inflated
 * layout, so a success row can go back to them after the same view showed another status.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingAssetDetailResponse;
import com.priderio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DealRecordListAdapter extends BaseAdapter {
    /**
     * Owned by the adapter and never replaced: setItems empties it and copies into it. Adding or
     * removing entries in the caller's list does not show until setItems is called again.
     */
    private List<FinancingAssetDetailResponse.DataBean.ListBean> items = new ArrayList<>();

    private Context context;

    public DealRecordListAdapter(Context context){
        this.context = context;
    }

    public void setItems(List<FinancingAssetDetailResponse.DataBean.ListBean> items){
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deal_record_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The type codes are: 0 is a transfer in (plus sign), 1 is a transfer out to a bank card
        // (minus), 2 is income (plus), and 3 is paying a parking fee (minus). For example, type 1
        // with price 20 shows "-20元". Any other type sets none of these three views, so they keep
        // whatever the recycled row last held.
        if(items.get(position).getType() == 0){
            holder.tvTitle.setText("转入");
            holder.tvContent.setText("转入至出行宝");
            holder.tvAmount.setText(String.format("+%s元",items.get(position).getPrice()));
        }else if(items.get(position).getType() == 1){
            holder.tvTitle.setText("转出");
            holder.tvContent.setText("转出至银行卡");
            holder.tvAmount.setText(String.format("-%s元",items.get(position).getPrice()));
        }else if(items.get(position).getType() == 2){
            holder.tvTitle.setText("收益");
            holder.tvContent.setText("收益");
            holder.tvAmount.setText(String.format("+%s元",items.get(position).getPrice()));
        }else if(items.get(position).getType() == 3){
            holder.tvTitle.setText("消费");
            holder.tvContent.setText("支付停车费");
            holder.tvAmount.setText(String.format("-%s元",items.get(position).getPrice()));
        }
        // The pattern passed to CommonUtils.formatTime gives month, day, hours and minutes on a
        // 24-hour clock, with no year.
        holder.tvTime.setText(CommonUtils.formatTime(items.get(position).getDateline(),"MM-dd HH:mm"));
        // Status 0 restores the status colour the view had when it was inflated from the layout.
        if(items.get(position).getStatus() == 0){
            holder.tvStatus.setText("成功");
            holder.tvStatus.setTextColor(holder.defaultStatusColors);
        }else if(items.get(position).getStatus() == 1){
            holder.tvStatus.setText("失败");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.pda_text_ff7676));
        }else if(items.get(position).getStatus() == 2){
            holder.tvStatus.setText("银行处理中");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.pda_text_ff8540));
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_deal_record_list_title)
        TextView tvTitle;
        @InjectView(R.id.item_deal_record_list_content)
        TextView tvContent;
        @InjectView(R.id.item_deal_record_list_time)
        TextView tvTime;
        @InjectView(R.id.item_deal_record_list_amount)
        TextView tvAmount;
        @InjectView(R.id.item_deal_record_list_status)
        TextView tvStatus;
        /**
         * Read from the freshly inflated layout before any bind changes it. setTextColor with a
         * single colour replaces the whole state list, so the layout's original colours could not
         * be restored later without this saved copy.
         */
        ColorStateList defaultStatusColors;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            defaultStatusColors = tvStatus.getTextColors();
        }
    }

}
