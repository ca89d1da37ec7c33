// Replacement of MPAndroidChart 3.0 (no served artifact): the line chart view (obfuscated names where the app uses them).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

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
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean autoScaleMinMax;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float zoomX = 1f;
    private float zoomY = 1f;
    private float minZoomX = 1f;
    private float minZoomY = 1f;
    // Pan in content widths/heights, between 0 and zoom - 1.
    private float panX;
    private float panY;
    private float lastX;
    private float lastY;
    private Highlight highlight;
    private Entry highlighted;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final ScaleGestureDetector scaleDetector;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float f = detector.getScaleFactor();
                boolean horizontal = detector.getCurrentSpanX() > detector.getCurrentSpanY();
                if (pinchZoom || horizontal) {
                    zoomX = Math.max(minZoomX, zoomX * f);
                }
                if (pinchZoom || !horizontal) {
                    zoomY = Math.max(minZoomY, zoomY * f);
                }
                clampPan();
                invalidate();
                return true;
            }
        });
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

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Pinch zoom scales both axes together; without it a pinch scales the axis it runs along. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /** Fits the y range to the values in view rather than to all values. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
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

    /** setScaleMinima: the least zoom of each axis. */
    public void b(float scaleX, float scaleY) {
        minZoomX = scaleX;
        minZoomY = scaleY;
        zoomX = Math.max(zoomX, scaleX);
        zoomY = Math.max(zoomY, scaleY);
        clampPan();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (event.getPointerCount() > 1) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!dragEnabled) {
                    highlightAt(x);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    panX -= (x - lastX) / content.width();
                    panY += (y - lastY) / content.height();
                    clampPan();
                    invalidate();
                } else {
                    highlightAt(x);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragEnabled && event.getEventTime() - event.getDownTime() < ViewConfiguration.getTapTimeout()) {
                    highlightAt(x);
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void clampPan() {
        panX = Math.max(0, Math.min(panX, zoomX - 1));
        panY = Math.max(0, Math.min(panY, zoomY - 1));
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
        return content.left + ((x - xAxis.getAxisMinimum()) / range * zoomX - panX) * content.width();
    }

    private float toPixelY(float y) {
        float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        return content.bottom - ((y - axisLeft.getAxisMinimum()) / range * zoomY - panY) * content.height();
    }

    private void calculateRanges() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
        }
        xAxis.calculate(xMin, xMax);
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float fromX = xAxis.getAxisMinimum() + panX / zoomX * range;
        float toX = xAxis.getAxisMinimum() + (panX + 1) / zoomX * range;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                if (!autoScaleMinMax || (e.getX() >= fromX && e.getX() <= toX)) {
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (yMin > yMax) {
            yMin = 0;
            yMax = 0;
        }
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabels()) {
            return 0;
        }
        paint.setTextSize(axis.getTextSize() * density);
        float width = 0;
        for (float v : axis.getEntries()) {
            width = Math.max(width, paint.measureText(axis.p().getFormattedValue(v, axis)));
        }
        return width + 5 * density;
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
        if (legend.isEnabled()) {
            bottom += textHeight(legend.getTextSize()) + 5 * density;
        }
        content.set(min + labelWidth(axisLeft), top, getWidth() - min - labelWidth(axisRight), getHeight() - bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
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
            set.draw(canvas, pts, n, toPixelY(axisLeft.getAxisMinimum()), density, paint);
        }
        canvas.restore();

        drawAxes(canvas);
        if (highlight != null) {
            float hx = toPixelX(highlight.getX());
            float hy = toPixelY(highlight.getY() * phaseY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(hx, content.top, hx, content.bottom, paint);
            if (drawMarkers && marker != null) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, hx, hy);
            }
        }
        drawLegendAndDescription(canvas);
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
                setLabelPaint(xAxis, Paint.Align.CENTER);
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
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT, content.left - 5 * density);
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT, content.right + 5 * density);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float labelX) {
        if (!axis.isEnabled()) {
            return;
        }
        drawAxisLine(canvas, axis, lineX, content.top, lineX, content.bottom);
        if (!axis.isDrawLabels()) {
            return;
        }
        setLabelPaint(axis, align);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (float v : axis.getEntries()) {
            float y = toPixelY(v);
            if (y >= content.top - 1 && y <= content.bottom + 1) {
                canvas.drawText(axis.p().getFormattedValue(v, axis), labelX, y - (fm.ascent + fm.descent) / 2, paint);
            }
        }
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        if (axis.isDrawAxisLine()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x0, y0, x1, y1, paint);
        }
    }

    private void setLabelPaint(AxisBase axis, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(align);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = getHeight() - 5 * density - fm.descent;
            float form = 8 * density;
            float x = 15 * density;
            for (LineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                float formTop = baseline + (fm.ascent + fm.descent) / 2 - form / 2;
                canvas.drawRect(x, formTop, x + form, formTop + form, paint);
                x += form + 4 * density;
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, baseline, paint);
                x += paint.measureText(set.getLabel()) + 10 * density;
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null
                && description.getText().length() > 0) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right - 5 * density, content.bottom - 5 * density, paint);
        }
    }
}
