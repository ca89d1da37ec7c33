/*
 * Feeds a RecyclerView with code entries from a list it holds by reference, one row per entry
 * showing the entry's code text. onCreateViewHolder inflates the row, and the ViewHolder looks up
 * its text and image views once. onBindViewHolder then styles each row from the entry's status.
 * setCodes swaps in a whole new list and redraws every row.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.CheckCodeResonse;

import java.util.List;

public class CheckCodeAdapter extends RecyclerView.Adapter<CheckCodeAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount reads its size, so it must not be null while the
     * adapter is attached.
     */
    private List<CheckCodeResonse.DataBean> codes;
    private Context context;

    public CheckCodeAdapter(List<CheckCodeResonse.DataBean> codes, Context context) {
        this.codes = codes;
        this.context = context;
    }

    public void setCodes(List<CheckCodeResonse.DataBean> codes) {
        this.codes = codes;
        // A full refresh is used because the new list may differ from the old one in length and at
        // any position.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_check_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvNum.setText(codes.get(position).getCode());
        // Status 1 marks the code as selected, with the select image and the 41a5ff colour. Every
        // other value, including 0, gets the normal image and the 858585 colour.
        if(codes.get(position).getStatus() == 1){
            holder.ivType.setImageResource(R.drawable.code_select);
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.pda_text_41a5ff));
        }else{
            holder.ivType.setImageResource(R.drawable.code_nomal);
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.pda_text_858585));
        }
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNum;
        public ImageView ivType;

        public ViewHolder(View view) {
            super(view);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            ivType = (ImageView) view.findViewById(R.id.iv_type);
        }
    }
}
