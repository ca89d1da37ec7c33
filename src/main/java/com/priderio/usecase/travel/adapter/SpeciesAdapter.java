/*
 * Lists hot-spot entries as "alias(F floor)" text with an optional delete icon and reports taps on
 * the text to a registered listener. setItems copies the given list into the adapter's own list
 * and refreshes. getItem and getAliasAt return the alias string rather than the bean. getView
 * reuses rows through a ViewHolder2 held in the view tag. The OnItemClickListener must be set
 * before any text is tapped, because the click handler calls it without a check.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.HotSpotResponse;

import java.util.ArrayList;
import java.util.List;

public class SpeciesAdapter extends BaseAdapter {
    private List<HotSpotResponse.DataBean> items = new ArrayList<>();
    private Context context;
    private boolean deletable = false;
    private OnItemClickListener listener;

    @Override
    public Object getItem(int i) {
        return getAliasAt(i);
    }

    public SpeciesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries instead of keeping the caller's list; a null list makes addAll throw.
     */
    public void setItems(List<HotSpotResponse.DataBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getAliasAt(int i) {
        return items.get(i).getAlias();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder2 holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recycler_species, null);
            holder = new ViewHolder2();
            holder.textView = (TextView) view.findViewById(R.id.tv_species_content);
            holder.deleteView = (ImageView) view.findViewById(R.id.tv_species_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }
        // Alias and floor are joined into one label, e.g. alias "A" on floor 3 is shown as
        // "A(F3)".
        holder.textView.setText(items.get(position).getAlias() + "(F" + items.get(position).getFloor() + ")");
        // Both branches set the visibility, so a recycled row always matches the current deletable
        // flag.
        if (deletable) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        // Only taps on the text are reported; the listener is replaced on each bind so it carries
        // the row's current position.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick2(v, position);
            }
        });
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick2(View view, int position);

    }

    static class ViewHolder2 {
        TextView textView;
        ImageView deleteView;
    }
}
