// Replacement of SmartTable (no served artifact): LineStyle (obfuscated), how grid lines are painted.
package com.bin.david.form.b.c;

import android.graphics.Paint;

public class b_2 {
    private int color;
    private boolean fill;
    private float width;

    /** setColor */
    public b_2 a(int color) {
        this.color = color;
        return this;
    }

    /** setFill: paints cell rectangles filled rather than outlined. */
    public b_2 a(boolean fill) {
        this.fill = fill;
        return this;
    }

    /** setWidth (pixels) */
    public b_2 a(float width) {
        this.width = width;
        return this;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(color);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(width);
    }
}
