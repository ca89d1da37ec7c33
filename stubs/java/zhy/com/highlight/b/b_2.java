// Replacement of HighLight (no served artifact): a position callback (obfuscated): the tip goes
// below the highlighted view, right-aligned with it, offset further down by the given amount.
package zhy.com.highlight.b;

import android.graphics.RectF;

public class b_2 implements zhy.com.highlight.a_2.d_2 {
    private final float offset;

    public b_2() {
        this(0);
    }

    public b_2(float offset) {
        this.offset = offset;
    }

    @Override
    public void a(float rightMargin, float bottomMargin, RectF rectF, zhy.com.highlight.a_2.c_2 marginInfo) {
        marginInfo.c = rightMargin;
        marginInfo.a = rectF.bottom + offset;
    }
}
