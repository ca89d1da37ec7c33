/*
 * Shows a fixed-length numeric code in separate boxes, while the text itself lives in one EditText
 * laid transparently over them. initStyle builds both layers and must run before the other
 * methods, which use the editText and boxes it creates. Each text change redraws the boxes through
 * showText, and once the length equals the number of boxes the code is passed to the listener.
 */
package com.priderio.usecase.travel.common;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priderio.supports.text.SimpleTextWatcher;

/**
 * A row of boxes for a code of fixed length: one digit per box, typed into a hidden field;
 * when every box is filled the listener gets the code.
 */
public class PayPwdEditText extends RelativeLayout {

    private EditText editText;
    private TextView[] boxes;
    private boolean showPwd;
    private OnTextFinishListener listener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the boxes: background drawable, number of boxes, width in dp and colour resource of
     * the lines between them, colour resource and size in sp of the digits.
     */
    public void initStyle(int bgResId, int pwdLength, float splitLineWidth, int splitLineColorRes, int pwdColorRes, int pwdSize) {
        // Clears any earlier layers, so calling initStyle again rebuilds them instead of stacking
        // a second set.
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        row.setBackgroundResource(bgResId);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Converts dp to pixels and never goes below 1 px: 0.3 dp at density 2 gives 0.6, which
        // the cast makes 0 and max raises to 1.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth, getResources().getDisplayMetrics()));
        boxes = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            // Lines go only between boxes, so 6 boxes get 5 lines; each box has width 0 and weight
            // 1, so the boxes share what the lines leave equally.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(getResources().getColor(splitLineColorRes));
                row.addView(line, new LinearLayout.LayoutParams(lineWidth, LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(getResources().getColor(pwdColorRes));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            row.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added after the row, so it sits on top and gets the taps and keyboard input; transparent
        // text and background and no cursor leave only the boxes visible.
        editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showText();
                // Fires each time the length reaches the full count, so deleting the last digit
                // and typing it again calls onFinish again.
                if (s.length() == boxes.length && listener != null) {
                    listener.onFinish(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.requestFocus();
    }

    /** true: each digit shows as a password dot; false: as typed. */
    public void setShowPwd(boolean showPwd) {
        this.showPwd = showPwd;
        showText();
    }

    private void showText() {
        String text = editText.getText().toString();
        for (int i = 0; i < boxes.length; i++) {
            // Box i shows the ith character, or a dot when showPwd is set, and stays blank past
            // the end of the text; e.g. "12" with 4 boxes fills two boxes and leaves two blank.
            boxes[i].setText(i < text.length() ? (showPwd ? "●" : String.valueOf(text.charAt(i))) : "");
        }
    }

    public String getPwdText() {
        return editText.getText().toString();
    }

    public void clearText() {
        // This goes through the text watcher, so the boxes are blanked as well.
        editText.setText("");
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    public interface OnTextFinishListener {
        void onFinish(String pwd);
    }
}
