/*
 * Keeps one radio button checked across a LinearLayout subtree of any depth. After inflation,
 * every RadioButton found is given the shared buttonListener. When one of them turns checked,
 * setChecked unchecks the previous button by id, records the new id and tells the group listener.
 * check makes the same change from code, and the updating flag keeps the buttons' own callbacks
 * from re-entering setChecked while it flips them.
 */
package com.priderio.usecase.travel.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit anywhere inside it (e.g. each in its own row with an
 * icon and a label): checking one unchecks the others.
 */
public class KeyRadioGroupV1 extends LinearLayout {

    private int checkedId = View.NO_ID;
    private boolean updating;
    private OnCheckedChangeListener listener;

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking reports false and is ignored, so only a button turning on moves the
            // selection. Example: A is checked and the user taps B; B reports true, setChecked(B)
            // unchecks A (whose false callback is ignored), records B and notifies the listener.
            if (isChecked && !updating) {
                setChecked(button.getId());
            }
        }
    };

    public KeyRadioGroupV1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchButtons(this);
    }

    private void watchButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(buttonListener);
                // If several buttons start checked, checkedId keeps the last one met depth-first;
                // the group listener is not called during this scan.
                if (((RadioButton) child).isChecked()) {
                    checkedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                watchButtons((ViewGroup) child);
            }
        }
    }

    public void check(int id) {
        // Checking the id that is already current does nothing and fires no callback.
        if (id != checkedId) {
            setChecked(id);
        }
    }

    private void setChecked(int id) {
        updating = true;
        if (checkedId != View.NO_ID) {
            View old = findViewById(checkedId);
            if (old instanceof RadioButton) {
                ((RadioButton) old).setChecked(false);
            }
        }
        View button = findViewById(id);
        if (button instanceof RadioButton) {
            ((RadioButton) button).setChecked(true);
        }
        updating = false;
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(KeyRadioGroupV1 group, int checkedId);
    }
}
