/*
 * Maps the fraction the base class passes to text size and colour: size falls linearly from 16 sp
 * in the middle to 13 sp one item away, and colour switches at fraction 0.5, so an item turns blue
 * once it is halfway toward the middle.
 */
package com.priderio.supports.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.List;

/** A {@link ScrollPickerView} of texts: the selected one large and blue, the others smaller and grey. */
public class StringScrollPicker extends ScrollPickerView<CharSequence> {

    private static final int SELECTED_COLOR = Color.parseColor("#4287FF");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
    }

    @Override
    protected void drawItem(Canvas canvas, List<CharSequence> data, int position, float fraction, float left) {
        // Fraction 0.5 gives 14.5 sp; fraction 1 gives the 13 sp minimum.
        paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * fraction);
        paint.setColor(fraction < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
        CharSequence text = data.get(position);
        // Ascent is negative, so subtracting half of ascent plus descent puts the middle of the
        // glyphs on the middle of the view.
        float y = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        // With centre alignment, x is the middle of the item's slot.
        canvas.drawText(text, 0, text.length(), left + getItemSize() / 2, y, paint);
    }
}
