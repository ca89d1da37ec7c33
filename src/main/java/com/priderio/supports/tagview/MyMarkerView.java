/*
 * Fills the marker layout's text view each time the chart highlights an entry, and positions the
 * marker through getOffset; the x label comes from the formatter passed in at construction, the
 * one the axis uses.
 */
package com.priderio.supports.tagview;

import android.content.Context;
import android.graphics.PointF;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.priderio.travel.R;

import java.text.DecimalFormat;

/** The chart's marker: the highlighted value's x label (from the axis formatter) over its value, above the point. */
public class MyMarkerView extends MarkerView {
    private final IAxisValueFormatter xAxisFormatter;
    private final TextView text;
    /**
     * Four decimals, so 3.14159 is shown as 3.1416.
     */
    private final DecimalFormat valueFormat = new DecimalFormat("0.0000");

    public MyMarkerView(Context context, IAxisValueFormatter xAxisFormatter) {
        super(context, R.layout.chart_marker_value);
        this.xAxisFormatter = xAxisFormatter;
        text = (TextView) findViewById(R.id.chart_marker_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        text.setText(xAxisFormatter.getFormattedValue(e.getX(), null) + "\n" + valueFormat.format(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public PointF getOffset() {
        // Moves the marker left by half its width and up by its full height, so its bottom middle
        // sits on the highlighted point.
        return new PointF(-(getWidth() / 2f), -getHeight());
    }
}
