// Replacement of MPAndroidChart 3.0 (no served artifact): a line's values and style (obfuscated setters), and its drawing.
// Values are not written on the line (the app turns them off).
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    /**
     * Every style field starts at zero, false or null here, while the library starts a line data
     * set with a default colour, a non-zero line width, circles with holes and a cubic intensity
     * above zero.
     */
    private int[] colors;
    private float lineWidth;
    private boolean cubic;
    private float cubicIntensity;
    private boolean drawFilled;
    private int fillColor;
    private int fillAlpha;
    private Drawable fillDrawable;
    private boolean drawCircles;
    private boolean drawCircleHole;
    private float circleRadius;
    private int circleColor;
    private int circleHoleColor;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    /** setDrawCircles */
    public void a(boolean enabled) {
        drawCircles = enabled;
    }

    /** setDrawValues */
    public void b(boolean enabled) {
    }

    /** setDrawFilled */
    public void c(boolean enabled) {
        drawFilled = enabled;
    }

    /** setDrawCircleHole */
    public void d(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** setMode(CUBIC_BEZIER) when true, else linear. */
    public void e(boolean enabled) {
        cubic = enabled;
    }

    /** setFillAlpha (0-255) */
    public void a(int alpha) {
        fillAlpha = alpha;
    }

    /** setCircleColor */
    public void c(int color) {
        circleColor = color;
    }

    /** setCircleColorHole */
    public void g(int color) {
        circleHoleColor = color;
    }

    /** setFillColor */
    public void h(int color) {
        fillColor = color;
    }

    /** setColors */
    public void a(int[] colors) {
        this.colors = colors;
    }

    /** setCubicIntensity */
    public void b(float intensity) {
        cubicIntensity = intensity;
    }

    /** setLineWidth (dp) */
    public void c(float width) {
        lineWidth = width;
    }

    /** setCircleRadius (dp) */
    public void d(float radius) {
        circleRadius = radius;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    /** Draws the first n values, given as pixel points {x0, y0, x1, y1 ...}, filling down to fillBottom. */
    public void draw(Canvas canvas, float[] pts, int n, float fillBottom, float density, Paint paint) {
        if (n == 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int j = 1; j < n; j++) {
            if (cubic) {
                int pp = Math.max(j - 2, 0);
                int next = Math.min(j + 1, n - 1);
                float prevDx = (pts[2 * j] - pts[2 * pp]) * cubicIntensity;
                float prevDy = (pts[2 * j + 1] - pts[2 * pp + 1]) * cubicIntensity;
                float curDx = (pts[2 * next] - pts[2 * j - 2]) * cubicIntensity;
                float curDy = (pts[2 * next + 1] - pts[2 * j - 1]) * cubicIntensity;
                path.cubicTo(pts[2 * j - 2] + prevDx, pts[2 * j - 1] + prevDy,
                        pts[2 * j] - curDx, pts[2 * j + 1] - curDy, pts[2 * j], pts[2 * j + 1]);
            } else {
                path.lineTo(pts[2 * j], pts[2 * j + 1]);
            }
        }
        if (drawFilled) {
            Path fill = new Path(path);
            fill.lineTo(pts[2 * n - 2], fillBottom);
            fill.lineTo(pts[0], fillBottom);
            fill.close();
            if (fillDrawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                fillDrawable.setBounds((int) pts[0], 0, (int) pts[2 * n - 2], (int) fillBottom);
                fillDrawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fillColor);
                paint.setAlpha(fillAlpha);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        // Only the first colour is used; in linear mode with more than one colour the library
        // draws each segment in its own colour.
        paint.setColor(colors[0]);
        paint.setStrokeWidth(lineWidth * density);
        canvas.drawPath(path, paint);
        if (drawCircles) {
            paint.setStyle(Paint.Style.FILL);
            float radius = circleRadius * density;
            for (int j = 0; j < n; j++) {
                paint.setColor(circleColor);
                canvas.drawCircle(pts[2 * j], pts[2 * j + 1], radius, paint);
                if (drawCircleHole) {
                    paint.setColor(circleHoleColor);
                    canvas.drawCircle(pts[2 * j], pts[2 * j + 1], radius / 2, paint);
                }
            }
        }
    }
}
