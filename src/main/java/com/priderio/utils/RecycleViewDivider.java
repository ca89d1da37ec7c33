/*
 * Draws a solid strip of size pixels after each item of a RecyclerView. getItemOffsets reserves
 * the strip as an inset, and onDraw paints a rectangle into that same gap for each child currently
 * laid out. Only LinearLayoutManager.VERTICAL selects rows; any other orientation value is handled
 * as columns.
 */
package com.priderio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of the given thickness and colour between the items of a list; orientation is the
 * list's (VERTICAL: a line under each row, HORIZONTAL: a line right of each column).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    /**
     * A single anti-aliased fill paint, set once in the constructor and reused for every rectangle
     * onDraw paints.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The inset is only below the item, so no line is drawn above the first row, but the
            // last row does get one under it.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts past the child's bottom margin, which is where the inset from
                // getItemOffsets begins. For example, with bottom 200, margin 8 and size 2, the
                // rectangle covers y 208 to 210.
                int top = child.getBottom() + lp.bottomMargin;
                // The line spans the list's width inside its left and right padding, not the
                // child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
