/*
 * Keeps the row's position as a selected index plus a pixel offset from the middle slot. moveBy
 * folds whole item widths of offset into the index, onDraw places each item from both, and
 * settleToMiddle animates the leftover offset to zero and reports a changed selection.
 * onTouchEvent feeds drags and taps into moveBy and ends every gesture with the settle;
 * positionAtDown, taken at each press, is what the selection is compared against.
 */
package com.priderio.supports.pickview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal picker: its items in a row, the selected one in the middle. Dragging moves the
 * row and the item that stops in the middle is selected; a tap selects the tapped item. Subclasses
 * draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    /**
     * Item width is a third of the view width, so the middle item and one neighbour on each side
     * fit.
     */
    private static final int VISIBLE_ITEMS = 3;

    private List<T> data = new ArrayList<>();
    /**
     * Index of the item in the middle slot; setData and setSelectedPosition clamp it into the
     * list, which gives 0 for an empty list.
     */
    private int selected;
    /**
     * Pixel shift of the row from the selected item's resting place, positive to the right; moveBy
     * keeps it within half an item except at the list ends.
     */
    private float offset;
    private float downX;
    private float lastX;
    private boolean dragging;
    private int positionAtDown;
    private final int touchSlop;
    private ValueAnimator settle;
    private OnSelectedListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<T> data) {
        this.data = data;
        // Keeps the old selection when it still fits the new list, otherwise moves to the last
        // item.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        // A running settle would otherwise keep writing its animated offset over this reset.
        if (settle != null) {
            settle.cancel();
        }
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    protected float getItemSize() {
        return (float) getWidth() / VISIBLE_ITEMS;
    }

    /**
     * Draws item position with its left edge at left; fraction is 0 in the middle and grows to 1
     * one item away from it.
     */
    protected abstract void drawItem(Canvas canvas, List<T> data, int position, float fraction, float left);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getItemSize();
        float middleLeft = (getWidth() - size) / 2;
        for (int i = 0; i < data.size(); i++) {
            // With width 300 (item 100, middleLeft 100), item selected+1 at offset -30 has its
            // left edge at 170.
            float left = middleLeft + (i - selected) * size + offset;
            // Items wholly outside the view are not drawn.
            if (left + size < 0 || left > getWidth()) {
                continue;
            }
            // The item at 170 above gets fraction 0.7; anything a full item or more away gets 1.
            float fraction = Math.min(1f, Math.abs(left - middleLeft) / size);
            drawItem(canvas, data, i, fraction, left);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                downX = lastX = event.getX();
                dragging = false;
                positionAtDown = selected;
                // Stops parents such as a scroll view from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moves by the change since the previous event, not since the press.
                    moveBy(event.getX() - lastX);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    float size = getItemSize();
                    // Counts whole items from the middle slot to the tap: width 300, a tap at x
                    // 250 gives floor(150 / 100) = 1, so the row moves one item left and the next
                    // item is selected; a tap in the middle slot gives 0.
                    int steps = (int) Math.floor((event.getX() - (getWidth() - size) / 2) / size);
                    moveBy(-steps * size);
                }
                settleToMiddle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleToMiddle();
                return true;
            default:
                return true;
        }
    }

    private void moveBy(float dx) {
        float size = getItemSize();
        offset += dx;
        // Past half an item the neighbour is nearer the middle, so the index steps and the offset
        // is rebased by one item; at either end the loop stops and the offset is left to grow.
        while (offset > size / 2 && selected > 0) {
            selected--;
            offset -= size;
        }
        while (offset < -size / 2 && selected < data.size() - 1) {
            selected++;
            offset += size;
        }
        invalidate();
    }

    private void settleToMiddle() {
        settle = ValueAnimator.ofFloat(offset, 0);
        settle.setDuration(150);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.start();
        // The listener hears the new position at once, as the settle starts, and only when it
        // differs from the one at the press; a cancel after a drag reports too.
        if (selected != positionAtDown && listener != null) {
            listener.onSelected(this, selected);
        }
    }

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }
}
