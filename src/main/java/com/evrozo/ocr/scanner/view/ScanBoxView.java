/*
 * onSizeChanged recomputes the card frame whenever the view is sized. onDraw dims the four regions
 * around the frame and draws its edges. getBox hands out that same Rect, so callers see later size
 * changes. setAlignmentLine may be called from any thread, because it posts the new bits to the
 * view's thread before redrawing.
 */
package com.evrozo.ocr.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan box over the camera picture: a card-shaped frame in the middle, the rest dimmed. The
 * edges the recognizer found (bits of setAlignmentLine: 1 left, 2 top, 4 right, 8 bottom) are
 * drawn green.
 */
public class ScanBoxView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private int alignment;

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setAlignmentLine(final int alignment) {
        post(new Runnable() {
            @Override
            public void run() {
                ScanBoxView.this.alignment = alignment;
                invalidate();
            }
        });
    }

    /** The card frame, in this view's coordinates. */
    public Rect getBox() {
        return box;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is 85% of the width, with height and width in the ratio 54 to 86. For a 1080
        // by 1920 view, boxWidth is 918, boxHeight is 576, and the box is (81, 672, 999, 1248).
        int boxWidth = w * 85 / 100;
        int boxHeight = boxWidth * 54 / 86;
        box.set((w - boxWidth) / 2, (h - boxHeight) / 2, (w + boxWidth) / 2, (h + boxHeight) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), box.top, maskPaint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), maskPaint);
        // The side strips span only from box.top to box.bottom, so no area is dimmed twice.
        canvas.drawRect(0, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, maskPaint);
        drawEdge(canvas, 1, box.left, box.top, box.left, box.bottom);
        drawEdge(canvas, 2, box.left, box.top, box.right, box.top);
        drawEdge(canvas, 4, box.right, box.top, box.right, box.bottom);
        drawEdge(canvas, 8, box.left, box.bottom, box.right, box.bottom);
    }

    private void drawEdge(Canvas canvas, int bit, int x0, int y0, int x1, int y1) {
        // Each set bit turns its edge green; e.g. alignment 5 marks the left and right edges.
        linePaint.setColor((alignment & bit) != 0 ? Color.GREEN : Color.WHITE);
        canvas.drawLine(x0, y0, x1, y1, linePaint);
    }
}
