/*
 * Backs a list of selectable entries, each shown as a row with a content text and an optional
 * numeric title, and lets the user toggle each entry's checked flag by tapping its row. getView
 * reuses recycled rows through a ViewHolder stored as the row's tag. It paints the row from the
 * entry's current checked state and attaches a click listener that flips that state. The checked
 * flags live on the entries of the list passed to the constructor, so the caller reads the
 * selection back from that same list.
 */
package com.priderio.usecase.subdirectory.adapter;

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
import com.priderio.usecase.subdirectory.bean.ChooseMonthResponse;

import java.util.List;

public class ChooseMonthAdapter extends BaseAdapter {
    /**
     * Held by reference, so the checked flags written by the click listener land on the caller's
     * own entry objects.
     */
    private List<ChooseMonthResponse.DataBean> months;

    private Context context;

    public ChooseMonthAdapter(Context context, List<ChooseMonthResponse.DataBean> months){
        this.context = context;
        this.months = months;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final View finalView;
        // A new row is inflated and its holder saved as the tag. A recycled row hands back the
        // holder made when it was first inflated, which saves looking up its views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_month, null);
            finalView = convertView;
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            finalView = convertView;
        }
        holder.tvContent.setText(months.get(position).getCarNumber());
        // Only a positive id is shown, as the title text. For example, id 7 shows "7", while id 0
        // or below hides the title view entirely.
        if(months.get(position).getCarId() > 0){
            holder.tvTitle.setText(String.valueOf(months.get(position).getCarId()));
            holder.tvTitle.setVisibility(View.VISIBLE);
        }else{
            holder.tvTitle.setVisibility(View.GONE);
        }
        // Background and both text colours are set in each branch because a recycled row may still
        // carry the style of the entry it showed before.
        if(months.get(position).isChecked()){
            convertView.setBackgroundResource(R.drawable.button_bgd_100_4287ff);
            holder.tvTitle.setTextColor(Color.WHITE);
            holder.tvContent.setTextColor(Color.WHITE);
        }else{
            convertView.setBackgroundResource(R.drawable.edit_bgd_100_4287ff);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
        }
        // A new listener replaces the old one on every bind, so the captured position always
        // matches the entry this row now shows. It restyles the row directly instead of calling
        // notifyDataSetChanged. finalView exists because the anonymous class needs a final
        // reference to the row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!months.get(position).isChecked()){
                    finalView.setBackgroundResource(R.drawable.button_bgd_100_4287ff);
                    holder.tvTitle.setTextColor(Color.WHITE);
                    holder.tvContent.setTextColor(Color.WHITE);
                    months.get(position).setChecked(true);
                }else{
                    finalView.setBackgroundResource(R.drawable.edit_bgd_100_4287ff);
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
                    holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
                    months.get(position).setChecked(false);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_choose_month_title)
        TextView tvTitle;
        @InjectView(R.id.item_choose_month_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
