// Replacement of HighLight (no served artifact): the base of the light shapes (obfuscated). To
// light a view it first adjusts the view's rectangle by dx, dy (a(RectF, dx, dy)), then draws the
// shape into the light bitmap (a(Bitmap, info)); what it draws is cut out of the dark mask.
// d is the blur radius.
package zhy.com.highlight.c;

import android.graphics.Bitmap;
import android.graphics.RectF;

import zhy.com.highlight.a_2.e;

public abstract class a_2 {
    private final float dx;
    private final float dy;
    protected float d;

    public a_2(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.d = blurRadius;
    }

    public void b(Bitmap bitmap, e info) {
        a(info.b, dx, dy);
        a(bitmap, info);
    }

    protected abstract void a(RectF rectF, float dx, float dy);

    protected abstract void a(Bitmap bitmap, e info);
}
