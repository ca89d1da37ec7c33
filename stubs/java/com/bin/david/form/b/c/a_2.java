// Replacement of SmartTable (no served artifact): FontStyle (obfuscated), text size in pixels and colour.
package com.bin.david.form.b.c;

import android.graphics.Paint;

public class a_2 {
    private final int textSize;
    private final int textColor;

    public a_2(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
