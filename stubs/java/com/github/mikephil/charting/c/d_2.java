// Replacement of MPAndroidChart 3.0 (no served artifact): IAxisValueFormatter under its obfuscated name.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public interface d_2 extends IAxisValueFormatter {

    String a(float value, AxisBase axis);

    @Override
    default String getFormattedValue(float value, AxisBase axis) {
        return a(value, axis);
    }
}
