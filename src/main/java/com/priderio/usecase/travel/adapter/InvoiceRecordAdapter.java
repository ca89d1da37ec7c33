package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.InvoiceDetailActivity;
import com.priderio.usecase.travel.bean.InvoiceRecordResponse;
import com.priderio.utils.CommonUtils;

import java.util.List;

/**
 * Lists invoice records in a RecyclerView, holding the list passed to the constructor as it is.
 * Each bound row shows the formatted date, the amount and one of two labels chosen by the record's
 * part value. Tapping a row starts InvoiceDetailActivity with that record's vid.
 */
public class InvoiceRecordAdapter extends RecyclerView.Adapter<InvoiceRecordAdapter.ViewHolder> {
    private Context context;
    private List<InvoiceRecordResponse.DataBean> records;

    public InvoiceRecordAdapter(Context context, List<InvoiceRecordResponse.DataBean> records) {
        this.context = context;
        this.records = records;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_invoice_record_date)
        TextView tvDate;
        @InjectView(R.id.item_invoice_record_state)
        TextView tvState;
        @InjectView(R.id.item_invoice_record_price)
        TextView tvPrice;
        @InjectView(R.id.item_invoice_record_msg)
        TextView tvMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public InvoiceRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invoice_record, parent, false));
    }

    @Override
    public void onBindViewHolder(InvoiceRecordAdapter.ViewHolder holder, final int position) {
        // dateline is turned into a Long and formatted with a year, month, day, hour and minute
        // pattern.
        String date = CommonUtils.formatTime(Long.valueOf(records.get(position).getDateline()), "yyyy年MM月dd HH:mm");
        holder.tvDate.setText(String.format("%s", date));

        holder.tvPrice.setText(String.format("%s", records.get(position).getAccount()));
        // Only part == 1 gets the first label; every other value, including 0, gets the second.
        if (records.get(position).getPart() == 1) {
            holder.tvMsg.setText("企业");
        } else {
            holder.tvMsg.setText("个人");
        }
        // The handler keeps the position as bound and reads the record at that index when the tap
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvoiceDetailActivity.class);
                // vid is sent as a String under the "vid" key.
                intent.putExtra("vid", String.valueOf(records.get(position).getVid()));
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

}
