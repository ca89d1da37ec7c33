// Replacement of SmartTable (no served artifact): BaseBackgroundFormat (obfuscated), a plain colour behind cells.
package com.bin.david.form.b.b.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class a_2 {
    private final int color;

    public a_2(int color) {
        this.color = color;
    }

    public void drawBackground(Canvas canvas, RectF rect, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(rect, paint);
    }
}
