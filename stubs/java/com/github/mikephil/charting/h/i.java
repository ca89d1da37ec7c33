// Replacement of MPAndroidChart 3.0 (no served artifact): Utils (obfuscated), the SDK level.
package com.github.mikephil.charting.h;

import android.os.Build;

public final class i {

    private i() {
    }

    public static int d() {
        return Build.VERSION.SDK_INT;
    }
}
