/*
 * onDraw lays the labels out in equal rows over the view's height, and onTouchEvent maps the
 * finger's y to the same rows. The listener hears once each time the finger enters a new row.
 * Lifting or cancelling clears the highlight and the chosen row.
 */
package com.priderio.supports.cityloc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/** The letter bar beside the city list: touching or sliding over a letter reports it. */
public class MyLetterListView extends View {

    /**
     * Four word labels come first, then A to Z and #, 31 rows in all; row indices follow this
     * order.
     */
    private static final String[] LETTERS = {"定位", "最近", "热门", "全部", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private LetterListener listener;
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(LetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline is shifted by half of ascent plus descent, so each label is centred
            // vertically in its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * i + rowHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In a 620 px tall view, y = 95 gives (int)(95 / 620 * 31) = 4, the row of A.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#40000000"));
                // Repeated moves within one row are reported once, and indices outside the list,
                // such as from sliding below the bar, are ignored.
                if (index != chosen && index >= 0 && index < LETTERS.length) {
                    chosen = index;
                    if (listener != null) {
                        listener.onLetterSelected(LETTERS[index]);
                    }
                }
                break;
            default:
                setBackgroundColor(Color.TRANSPARENT);
                chosen = -1;
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface LetterListener {
        void onLetterSelected(String letter);
    }
}
