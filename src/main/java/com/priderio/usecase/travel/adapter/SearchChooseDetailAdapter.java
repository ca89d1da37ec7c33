/*
 * Shows department floors in a ListView, one row per floor, and highlights the floors whose open
 * flag is set. setDepartments copies in a new list and asks the list to redraw. getView then
 * reuses a recycled row through the holder stored in its tag, and restyles it from that floor's
 * data.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.DepartmentInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchChooseDetailAdapter extends BaseAdapter {

    private Context context;

    public SearchChooseDetailAdapter(Context context){
        this.context=context;
    }

    private ShowOneItemClickListener showOneListener;
    public void setOnShowOneItemClickListener(ShowOneItemClickListener listener) {
        showOneListener = listener;
    }

    public interface ShowOneItemClickListener {
        
    }

    private List<DepartmentInfoResponse.DataBean> departments=new ArrayList<>();

    /**
     * departments must not be null. Copying into the adapter's own list keeps later changes by the
     * caller from reaching it.
     */
    public void setDepartments(List<DepartmentInfoResponse.DataBean> departments) {
        this.departments.clear();
        this.departments.addAll(departments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return departments.size();
    }

    @Override
    public Object getItem(int position) {
        return departments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not stay with its entry when setDepartments reorders
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag. A recycled row already carries
        // that holder, which the else branch casts back.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_search_choose_list_one,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // Prefixes the floor with F, so a floor of 3 shows as F3.
        holder.tvFloor.setText(String.format("F%s",departments.get(position).getFloor()));
        // Both branches set the background, the text colour and the side-line visibility, so a
        // recycled row never keeps the styling of the floor it showed before. The open colour
        // string is ARGB, which gives the blue a low 0x1A alpha.
        if(departments.get(position).isOpen()){
            holder.linTop.setBackgroundColor(Color.parseColor("#1A4287FF"));
            holder.tvFloor.setTextColor(context.getResources().getColor(R.color.pda_text_4287ff));
            holder.tvLine.setVisibility(View.VISIBLE);
        }else{
            holder.linTop.setBackgroundColor(Color.WHITE);
            holder.tvFloor.setTextColor(context.getResources().getColor(R.color.pda_text_999999));
            holder.tvLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder{
        @InjectView(R.id.item_search_choose_one_line)
        TextView tvLine;//左边竖着的蓝色线
        @InjectView(R.id.item_search_choose_one_floor)
        TextView tvFloor;//楼层
        @InjectView(R.id.item_search_choose_list_view)
        IsBeinListView mListView;//嵌套的ListView
        @InjectView(R.id.item_search_choose_down)
        ImageView ivDownAndUp;  //向下向上箭头
        @InjectView(R.id.item_search_choose_one_top)
        RelativeLayout linTop;//顶部布局

        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
}
