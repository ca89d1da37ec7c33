/*
 * Backs a list-style view with a list of strings, one letter per row. Each row is the item_letter
 * layout, whose root view is cast straight to a TextView, so that layout's root must be a
 * TextView. Recycled rows are reused rather than inflated again.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;

import java.util.List;

/**
 * The letter index beside a list: one letter a row.
 */
public class LetterAdapter extends BaseAdapter {
    private List<String> letters;
    private Context context;

    /**
     * Keeps the caller's list by reference, so later changes to it show up once the view
     * refreshes.
     */
    public LetterAdapter(List<String> letters, Context context) {
        this.letters = letters;
        this.context = context;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing recycled row causes inflation; a reused row just gets its text replaced.
        if (convertView == null) {
            // Passing false lets the list attach the row itself while still using the parent's
            // layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_letter, parent, false);
        }
        ((TextView) convertView).setText(letters.get(position));
        return convertView;
    }
}
