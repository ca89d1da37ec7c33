// Replacement of HighLight (no served artifact): a position callback (obfuscated): the tip goes
// left of the highlighted view, top-aligned with it.
package zhy.com.highlight.b;

import android.graphics.RectF;

public class c_2 implements zhy.com.highlight.a_2.d_2 {
    @Override
    public void a(float rightMargin, float bottomMargin, RectF rectF, zhy.com.highlight.a_2.c_2 marginInfo) {
        marginInfo.c = rightMargin + rectF.width();
        marginInfo.a = rectF.top;
    }
}
