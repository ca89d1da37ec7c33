// Replacement of HighLight (no served artifact): a position callback (obfuscated): the tip goes
// right of the highlighted view, top-aligned with it.
package zhy.com.highlight.b;

import android.graphics.RectF;

public class d_2 implements zhy.com.highlight.a_2.d_2 {
    @Override
    public void a(float rightMargin, float bottomMargin, RectF rectF, zhy.com.highlight.a_2.c_2 marginInfo) {
        marginInfo.b = rectF.right;
        marginInfo.a = rectF.top;
    }
}
