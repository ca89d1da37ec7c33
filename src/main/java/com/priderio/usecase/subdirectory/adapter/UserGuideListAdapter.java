/*
 * Shows user guide sections as expandable rows: each DataBean's parent name is a heading, and its
 * child list appears in a nested list below it while the item's open flag is set. Tapping the
 * heading flips that flag and shows or hides the nested part in place, and tapping a child starts
 * LawActivity with that child's url. The open flag lives on the data objects, so the expanded
 * state outlasts view recycling and rebinding.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.supports.IsBeinListView;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.UserGuideResponse;
import com.priderio.usecase.travel.activity.LawActivity;

import java.util.List;

/**
 * 用户指南——list
 */

public class UserGuideListAdapter extends BaseAdapter {
    private Context context;
    private List<UserGuideResponse.DataBean> list;
    private UserGuideListAdapter.OnShowItemClickListener listener;

    public UserGuideListAdapter(Context context, List<UserGuideResponse.DataBean> list) {
        this.context = context;
        // Held by reference, and the open flags toggled by taps are written back into these
        // DataBean objects, so the caller's list sees them too.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final UserGuideListAdapter.ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_user_guide_list, null);
            holder = new UserGuideListAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (UserGuideListAdapter.ViewHolder) view.getTag();
        }
        // Binding restores the whole expanded or collapsed look from the stored flag, heading
        // colour and weight included, because a recycled view may still carry another row's state.
        if (list.get(position).isOpen()) {
            holder.linBottom.setVisibility(View.VISIBLE);
            holder.ivOpen.setImageResource(R.drawable.travel_down);

            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_4287ff));
            holder.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.linBottom.setVisibility(View.GONE);
            holder.ivOpen.setImageResource(R.drawable.right_arrow);

            holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_333333));
            holder.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.tvContent.setText(list.get(position).getParentName());
        // Toggles the captured holder and the item's flag directly without notifying the adapter;
        // getView applies the full look from the flag again on the next bind of this row.
        holder.linTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).isOpen()) {
                    holder.linBottom.setVisibility(View.GONE);
                    list.get(position).setOpen(false);
                    holder.ivOpen.setImageResource(R.drawable.right_arrow);
                } else {
                    holder.linBottom.setVisibility(View.VISIBLE);
                    list.get(position).setOpen(true);
                    holder.ivOpen.setImageResource(R.drawable.travel_down);
                }
            }
        });
        //listview
        UserGuideTwoAdapter adapter = new UserGuideTwoAdapter(context, list.get(position).getList());
        holder.listView.setAdapter(adapter);
        // position is the outer row and i the tapped child: outer row 2, child 0 sends the url of
        // the first child of the third section.
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent serviceHall = new Intent(context, LawActivity.class);
                // The url goes under the "url" extra and a fixed title under the "name" extra for
                // LawActivity to read.
                serviceHall.putExtra("url", list.get(position).getList().get(i).getUrl());//传url
                serviceHall.putExtra("name", "用户指南");
                context.startActivity(serviceHall);
            }
        });
        return view;
    }

    public void setOnShowItemClickListener(UserGuideListAdapter.OnShowItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnShowItemClickListener {

    }

    static class ViewHolder {
        @InjectView(R.id.item_user_guide_list_open)
        ImageView ivOpen;
        @InjectView(R.id.item_user_guide_list_tag)
        TextView tvContent;
        @InjectView(R.id.item_user_guide_list_view)
        IsBeinListView listView;
        @InjectView(R.id.item_user_guide_list_top)
        LinearLayout linTop;
        @InjectView(R.id.item_user_guide_bottom)
        LinearLayout linBottom;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
