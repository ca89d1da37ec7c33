// Replacement of the youth PickerView (no served artifact): the picker (obfuscated), a popup at the bottom with one wheel per level.
package com.youth.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

public class a_2 extends PopupWindow {
    private final com.youth.picker.b.a_2 data;
    private final NumberPicker[] wheels;
    private com.youth.picker.c.a_2 listener;

    public a_2(Activity activity, com.youth.picker.b.a_2 data) {
        super(activity);
        this.data = data;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(activity);
        title.setText(data.getTitle());
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        title.setPadding(padding, 0, padding, 0);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button confirm = new Button(activity, null, android.R.attr.borderlessButtonStyle);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(a_2.this.data);
                }
            }
        });
        header.addView(confirm);
        content.addView(header);
        LinearLayout row = new LinearLayout(activity);
        wheels = new NumberPicker[data.getLevels()];
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(activity);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    a_2.this.data.setSelected(level, a_2.this.data.getItems(level)[newVal]);
                    fill(level + 1);
                    if (listener != null) {
                        listener.b(a_2.this.data);
                    }
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(row);
        fill(0);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(data.getHeight() > 0 ? data.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Shows each level from the given one down under the choice above it, keeping a choice that is still offered. */
    private void fill(int from) {
        for (int level = from; level < wheels.length; level++) {
            String[] items = data.getItems(level);
            NumberPicker wheel = wheels[level];
            if (items == null || items.length == 0) {
                wheel.setVisibility(View.INVISIBLE);
                data.setSelected(level, "");
                continue;
            }
            int index = 0;
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(data.getSelected(level))) {
                    index = i;
                    break;
                }
            }
            data.setSelected(level, items[index]);
            wheel.setVisibility(View.VISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(items.length - 1);
            wheel.setDisplayedValues(items);
            wheel.setValue(index);
        }
    }

    public void setOnPickerClickListener(com.youth.picker.c.a_2 listener) {
        this.listener = listener;
    }

    /** show, at the bottom of the window the view is in */
    public void a(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
