/*
 * Lists map legend entries as colored swatches with names. The last list position becomes a fixed
 * entry with an icon instead of showing that entry's own data. Rows are reused via a ViewHolder in
 * the view tag.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ShowLegendResponse;

import java.util.List;

public class ShowLegendAdapter extends BaseAdapter {
    private Context context;
    private List<ShowLegendResponse.DataBean> legends;

    static class ViewHolder {
        @InjectView(R.id.item_show_legend_lin_bg)
        LinearLayout linBg;
        @InjectView(R.id.item_show_legend_tv)
        TextView tvContent;
        @InjectView(R.id.item_show_legend_tv_bg)
        TextView tvBg;
        @InjectView(R.id.item_show_legend_iv_bg)
        ImageView item_show_legend_iv_bg;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public ShowLegendAdapter(Context context, List<ShowLegendResponse.DataBean> legends) {
        super();
        this.context = context;
        this.legends = legends;
    }

    @Override
    public int getCount() {
        return legends.size();
    }

    @Override
    public Object getItem(int position) {
        return legends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_show_legend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //当条目等于整个长度减一时就执行底部的代码，也就是在底部显示查看尺寸的布局
        if (position == legends.size() - 1) {
            // With 4 legends, positions 0 to 2 show their tag name and colors, and position 3
            // shows this fixed label; the data of the last element is not displayed.
            holder.tvContent.setText("查看车库尺寸");
            // Visibility is set on both branches because a reused row may come from the other
            // branch.
            holder.item_show_legend_iv_bg.setVisibility(View.VISIBLE);
            holder.tvBg.setVisibility(View.GONE);
        } else{
            holder.tvBg.setVisibility(View.VISIBLE);
            holder.item_show_legend_iv_bg.setVisibility(View.GONE);
            holder.tvContent.setText(legends.get(position).getTagName());
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on any other text, so a bad color field crashes the bind.
            holder.tvBg.setBackgroundColor(Color.parseColor(legends.get(position).getColor()));
            // The border color paints the outer LinearLayout, and the fill color paints the inner
            // TextView.
            holder.linBg.setBackgroundColor(Color.parseColor(legends.get(position).getBorderColor()));
        }
        return convertView;
    }
}
