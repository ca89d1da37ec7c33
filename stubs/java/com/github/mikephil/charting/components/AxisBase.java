// Replacement of MPAndroidChart 3.0 (no served artifact): an axis: range, label values, formatter, lines (obfuscated setters).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int axisLineColor = Color.GRAY;
    private int labelCount = 6;
    private boolean forceLabels;
    private IAxisValueFormatter formatter;
    private float minimum;
    private float maximum;
    private float[] entries = new float[0];
    private int decimals;
    private final IAxisValueFormatter defaultFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            StringBuilder pattern = new StringBuilder("#,##0");
            for (int i = 0; i < decimals; i++) {
                pattern.append(i == 0 ? ".0" : "0");
            }
            return new DecimalFormat(pattern.toString()).format(value);
        }
    };

    /** setDrawGridLines */
    public void a(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawLabels */
    public void c(boolean enabled) {
        drawLabels = enabled;
    }

    /** setDrawAxisLine */
    public void e(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setAxisLineColor */
    public void d(int color) {
        axisLineColor = color;
    }

    public void setLabelCount(int count, boolean force) {
        // The count is stored as given, while the library clamps it to between 2 and 25, so here a
        // count of zero or less reaches setRange and gives no label values.
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** getValueFormatter */
    public IAxisValueFormatter p() {
        return formatter != null ? formatter : defaultFormatter;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisMinimum() {
        return minimum;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    /** The values that get a label (and a grid line). */
    public float[] getEntries() {
        return entries;
    }

    /** Sets the range and picks round label values in it, as the library's axis renderer. */
    protected void setRange(float min, float max) {
        minimum = min;
        maximum = max;
        double range = max - min;
        if (labelCount <= 0 || range <= 0) {
            entries = new float[0];
            return;
        }
        double interval = roundToSignificant(range / labelCount);
        double magnitude = roundToSignificant(Math.pow(10, Math.floor(Math.log10(interval))));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        if (forceLabels) {
            interval = labelCount > 1 ? range / (labelCount - 1) : range;
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                entries[i] = (float) (min + i * interval);
            }
        } else {
            double first = Math.ceil(min / interval) * interval;
            double last = Math.nextUp(Math.floor(max / interval) * interval);
            int n = first <= last ? (int) Math.floor((last - first) / interval) + 1 : 0;
            entries = new float[n];
            for (int i = 0; i < n; i++) {
                entries[i] = (float) (first + i * interval);
            }
        }
        decimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private static double roundToSignificant(double number) {
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
        return Math.round(number * magnitude) / magnitude;
    }
}
