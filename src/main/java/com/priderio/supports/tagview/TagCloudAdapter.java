/*
 * Backs a TagCloudLayout: setTags swaps the list and notifies observers, the layout then asks
 * getView for each position, and each view built carries a click listener bound to its position.
 * The listener field is read at click time, so a listener set after the views exist still receives
 * the clicks.
 */
package com.priderio.supports.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The chosen points as tags of a {@link TagCloudLayout}; a tap on a tag goes to the listener. */
public class TagCloudAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount works before setTags; the list passed to setTags is held as given,
     * not copied.
     */
    private List<TagItems.TagItem> tags = new ArrayList<>();
    private OnTagItemClickListener listener;

    public TagCloudAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<TagItems.TagItem> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnTagItemClickListener listener) {
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Density turns the dp sizes below into pixels; at density 2, 10 dp padding becomes 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        // A fresh view on every call, convertView unused, so each tag's click handler keeps its
        // own position.
        TextView tag = new TextView(context);
        tag.setText(tags.get(position).getTagname() + " ×");
        tag.setTextSize(13);
        tag.setTextColor(Color.parseColor("#4287FF"));
        tag.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(14 * density);
        // A one-dp outline in the text colour with rounded corners; the stroke width is truncated
        // to whole pixels.
        background.setStroke((int) density, Color.parseColor("#4287FF"));
        tag.setBackgroundDrawable(background);
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // After setTags the layout rebuilds every view, so this position matches the
                    // current list.
                    listener.onTagClick(v, position);
                }
            }
        });
        return tag;
    }

    public interface OnTagItemClickListener {
        void onTagClick(View view, int position);
    }
}
