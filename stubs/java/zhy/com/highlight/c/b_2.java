// Replacement of HighLight (no served artifact): the rectangle light shape (obfuscated): the
// view's rectangle grown by dx, dy, with corners of radius rx, ry.
package zhy.com.highlight.c;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.a_2.e;

public class b_2 extends a_2 {
    private final float rx;
    private final float ry;

    public b_2() {
        this(6, 6, 15, 6, 6);
    }

    public b_2(float dx, float dy, float blurRadius, float rx, float ry) {
        super(dx, dy, blurRadius);
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    protected void a(RectF rectF, float dx, float dy) {
        rectF.inset(-dx, -dy);
    }

    @Override
    protected void a(Bitmap bitmap, e info) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (d > 0) {
            paint.setMaskFilter(new BlurMaskFilter(d, BlurMaskFilter.Blur.SOLID));
        }
        new Canvas(bitmap).drawRoundRect(info.b, rx, ry, paint);
    }
}
