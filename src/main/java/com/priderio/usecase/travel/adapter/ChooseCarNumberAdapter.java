/*
 * Shows car plate numbers in a BaseAdapter, one styled TextView per row, and reuses rows through a
 * ViewHolder kept in each view's tag. Each row's style depends on the length of its plate: eight
 * characters get the new-energy background with the pda_text_333333 color, and any other length
 * gets the default plate background with white text.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.CarNumberResponse;

import java.util.List;

public class ChooseCarNumberAdapter extends BaseAdapter {

    private Context context;
    private List<CarNumberResponse.DataBean> data;

    public ChooseCarNumberAdapter(Context context, List<CarNumberResponse.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A holder is created only when a fresh row is inflated; a recycled row takes its holder
        // back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_car_number, null);
            holder = new ChooseCarNumberAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChooseCarNumberAdapter.ViewHolder) convertView.getTag();
        }

        holder.tvContent.setText(data.get(position).getCarNumber());
        // For example, an eight-character plate takes the first branch and a seven-character plate
        // takes the else branch. Each branch sets both the background and the text color, so a
        // recycled row never keeps the other style.
        if (data.get(position).getCarNumber().length() == 8) { // 新能源车牌
            holder.tvContent.setBackgroundResource(R.drawable.car_new_energy_bgd);
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_333333));
        } else {
            holder.tvContent.setBackgroundResource(R.drawable.choose_car_number_bgd);
            holder.tvContent.setTextColor(Color.WHITE);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_choose_car_number_text)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
