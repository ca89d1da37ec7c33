/*
 * Shows invoice trip records in a ListView with a check box on each row, and reports every check
 * change to a listener. setData swaps the backing list and redraws. getView reuses a row's
 * ViewHolder through the view tag, fills the texts from the record at that position, and ties the
 * check box to the record's checked flag. The listener must be set with setOnShowItemClickListener
 * before any check box changes, because the check handler calls it directly.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.InvoiceListTripResponse;
import com.priderio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<InvoiceListTripResponse.DataBean> dataList = new ArrayList<>();
    private InvoiceItemCheckListener itemCheckListener;

    public InvoiceAdapter(Context scanLocalPlateNumberActivity) {
        this.context = scanLocalPlateNumberActivity;
        this.inflater = inflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     *
     * @param dataList
     */
    public void setData(List<InvoiceListTripResponse.DataBean> dataList) {
        // Keeps the caller's list object itself, so later edits to that list show at the next
        // redraw; passing null makes getCount throw.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow a record when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.travel_item_invoice, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvCarNumber.setText(dataList.get(position).getCarNumber());
        viewHolder.tvDateLine.setText(dataList.get(position).getTotalTime());
        // fromTime is boxed to a Long and formatted by CommonUtils.formatTime with a year, month,
        // day, hour and minute pattern.
        String enterTime = CommonUtils.formatTime(new Long(dataList.get(position).getFromTime()), "yyyy年MM月dd HH:mm");
        viewHolder.tvTime.setText(enterTime);
        viewHolder.tvParkingLot.setText(dataList.get(position).getName());
        viewHolder.tvMoney.setText(String.format("%s", dataList.get(position).getPayPrice()));
        // The listener is replaced on every bind before setChecked runs at the end. On a recycled
        // row, setChecked then fires this position's handler rather than the old row's, so the new
        // state is written to the right record.
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dataList.get(position).setChecked(true);
                } else {
                    dataList.get(position).setChecked(false);
                }
                // Runs on every state change, including the one caused by restoring the box below
                // when a recycled row's box held the other state.
                itemCheckListener.onItemChecked(dataList.get(position));
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // setChecked only fires the handler when the state actually differs from the box's current
        // state.
        viewHolder.mCheckBox.setChecked(dataList.get(position).isChecked());
        return view;
    }

    public void setOnShowItemClickListener(InvoiceItemCheckListener listener) {
        this.itemCheckListener = listener;
    }


    /**
     * Its fields are filled by ButterKnife.inject, which uses
     * InvoiceAdapter$ViewHolder$$ViewInjector to find each annotated id.
     */
    static class ViewHolder {
        @InjectView(R.id.item_invoice_car_number)
        TextView tvCarNumber;
        @InjectView(R.id.item_invoice_time)
        TextView tvTime;
        @InjectView(R.id.item_invoice_parking)
        TextView tvParkingLot;
        @InjectView(R.id.item_invoice_date_line)
        TextView tvDateLine;
        @InjectView(R.id.item_invoice_money)
        TextView tvMoney;
        @InjectView(R.id.item_invoice_check_box)
        CheckBox mCheckBox;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Receives the record after its checked flag has already been set to the box's new state.
     */
    public interface InvoiceItemCheckListener {
        void onItemChecked(InvoiceListTripResponse.DataBean itemChecked);
    }
}
