/*
 * Shows a list of strings in a RecyclerView with one tv1 text per row. onCreateViewHolder and
 * onBindViewHolder each hand straight off to inflateViewHolder and bindItem, which do the work.
 * The row count is the size of items, and context is used only to get the inflater.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;

import java.util.List;

public class AccountCardAdapter extends RecyclerView.Adapter<AccountCardAdapter.ViewHolder> {

    private List<String> items;
    private Context context;

    /**
     * ButterKnife.inject runs in the constructor, so tv1 is already set by the time bindItem
     * reaches the holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_1)
        TextView tv1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_account_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        // The row at position shows the string at the same index, so position 0 shows
        // items.get(0).
        holder.tv1.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
