// Replacement of MPAndroidChart 3.0 (no served artifact): a value axis of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Range with 10 % space above and below the data, as the library's defaults. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin == dataMax) {
            dataMin -= 1;
            dataMax += 1;
        }
        float space = (dataMax - dataMin) / 10f;
        setRange(dataMin - space, dataMax + space);
    }
}
