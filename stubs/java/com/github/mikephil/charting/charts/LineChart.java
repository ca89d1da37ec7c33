// Replacement of MPAndroidChart 3.0 (no served artifact): the line chart view (obfuscated names where the app uses them).
// It neither drags nor zooms and draws no legend, grid background or y labels (the app turns them all off), so a
// touch highlights the value nearest the finger.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private boolean touchEnabled = true;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private Highlight highlight;
    private Entry highlighted;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Borders are drawn only when enabled, which nothing here does (the library's default), so the colour goes unused. */
    public void setBorderColor(int color) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * The flag is ignored here, whereas in the library it turns dragging on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored here, whereas the library's pinch zoom scales both axes together when this is true.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored here; the library fills the area behind the values with the grid background colour
     * when this is true.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * The colour is dropped; the library keeps it for the grid background, which it paints only
     * when that background is switched on.
     */
    public void setGridBackgroundColor(int color) {
    }

    /** Without zoom every value is in view, so the y range always fits all values. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    /** animateX: reveals the values from left to right. */
    public void a(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** animateY: grows the values from zero. */
    public void b(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** setScaleMinima (1, 1 from the app: no zoom) */
    public void b(float scaleX, float scaleY) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightAt(event.getX());
        }
        return true;
    }

    private void highlightAt(float px) {
        if (!data.isHighlightEnabled()) {
            return;
        }
        float best = Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                float d = Math.abs(toPixelX(e.getX()) - px);
                if (d < best) {
                    best = d;
                    highlighted = e;
                }
            }
        }
        if (highlighted != null) {
            highlight = new Highlight(highlighted.getX(), highlighted.getY());
        }
        invalidate();
    }

    private float toPixelX(float x) {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return content.left + (x - xAxis.getAxisMinimum()) / range * content.width();
    }

    private float toPixelY(float y) {
        float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        return content.bottom - (y - axisLeft.getAxisMinimum()) / range * content.height();
    }

    private void calculateRanges() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
    }

    private float textHeight(float textSizeDp) {
        paint.setTextSize(textSizeDp * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        calculateRanges();
        float min = 15 * density;
        float top = min;
        float bottom = min;
        if (xAxis.isEnabled() && xAxis.isDrawLabels()) {
            float h = textHeight(xAxis.getTextSize()) + 5 * density;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += h;
            } else {
                top += h;
            }
        }
        content.set(min, top, getWidth() - min, getHeight() - bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawGrid(canvas);

        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.getDataSets()) {
            int count = set.getValues().size();
            int n = Math.min(count, (int) Math.ceil(count * phaseX));
            float[] pts = new float[2 * n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getValues().get(i);
                pts[2 * i] = toPixelX(e.getX());
                pts[2 * i + 1] = toPixelY(e.getY() * phaseY);
            }
            // The fill always reaches down to the y axis minimum; the library's default fill
            // formatter instead fills to zero when a data set has values on both sides of zero.
            set.draw(canvas, pts, n, toPixelY(axisLeft.getAxisMinimum()), density, paint);
        }
        canvas.restore();

        drawAxes(canvas);
        if (highlight != null) {
            float hx = toPixelX(highlight.getX());
            float hy = toPixelY(highlight.getY() * phaseY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.GRAY);
            canvas.drawLine(hx, content.top, hx, content.bottom, paint);
            if (drawMarkers && marker != null) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, hx, hy);
            }
        }
        drawDescription(canvas);
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLines()) {
            for (float v : xAxis.getEntries()) {
                float x = toPixelX(v);
                if (x >= content.left && x <= content.right) {
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLines()) {
            for (float v : axisLeft.getEntries()) {
                float y = toPixelY(v);
                if (y >= content.top && y <= content.bottom) {
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        if (xAxis.isEnabled()) {
            boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float lineY = atBottom ? content.bottom : content.top;
            drawAxisLine(canvas, xAxis, content.left, lineY, content.right, lineY);
            if (xAxis.isDrawLabels()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(xAxis.getTextSize() * density);
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fm = paint.getFontMetrics();
                float baseline = atBottom ? content.bottom + 5 * density - fm.ascent : content.top - 5 * density - fm.descent;
                float[] entries = xAxis.getEntries();
                for (int i = 0; i < entries.length; i++) {
                    float x = toPixelX(entries[i]);
                    if (x < content.left - 1 || x > content.right + 1) {
                        continue;
                    }
                    String label = xAxis.p().getFormattedValue(entries[i], xAxis);
                    if (xAxis.isAvoidFirstLastClipping() && (i == 0 || i == entries.length - 1)) {
                        float half = paint.measureText(label) / 2;
                        x = Math.max(half, Math.min(x, getWidth() - half));
                    }
                    canvas.drawText(label, x, baseline, paint);
                }
            }
        }
        drawAxisLine(canvas, axisLeft, content.left, content.top, content.left, content.bottom);
        drawAxisLine(canvas, axisRight, content.right, content.top, content.right, content.bottom);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        if (axis.isEnabled() && axis.isDrawAxisLine()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x0, y0, x1, y1, paint);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description.isEnabled() && !TextUtils.isEmpty(description.getText())) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right - 5 * density, content.bottom - 5 * density, paint);
        }
    }
}
