/*
 * Shows a list of tag items as text chips whose look follows each item's checked flag. getView
 * reuses recycled rows through a ViewHolder stored as the row's tag and only displays state. It
 * attaches no click listener, so the flags have to be changed elsewhere and the list refreshed
 * afterwards.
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

import com.priderio.supports.tagview.TagItems;
import com.priderio.travel.R;

import java.util.List;

public class ChoosePriceAdapter extends BaseAdapter {
    private List<TagItems.TagItem> tags;

    private Context context;

    public ChoosePriceAdapter(Context context, List<TagItems.TagItem> tags){
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_price, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(tags.get(position).getTagname());
        // Both branches set background and colour, so a recycled chip never keeps the style of its
        // previous item. A checked item gets the travel_btn_bg2 background with white text, and an
        // unchecked one the item_bgd_4_fff background with 41a5ff text.
        if(tags.get(position).ischecked()){
            holder.tvContent.setBackgroundResource(R.drawable.travel_btn_bg2);
            holder.tvContent.setTextColor(Color.WHITE);
        }else{
            holder.tvContent.setBackgroundResource(R.drawable.item_bgd_4_fff);
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_41a5ff));
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_choose_price_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
