// Replacement of SmartTable (no served artifact): MultiLineDrawFormat (obfuscated), a column of fixed width whose text wraps.
package com.bin.david.form.b.b.c;

import android.content.Context;

public class f {
    private final int width;

    public f(Context context, int widthDp) {
        width = (int) (widthDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The text width in pixels. */
    public int getWidth() {
        return width;
    }
}
