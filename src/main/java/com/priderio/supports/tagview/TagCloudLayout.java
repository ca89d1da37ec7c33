/*
 * Wraps children like words in a paragraph. One loop, flow, serves both onMeasure, which only
 * collects the width and height it would use, and onLayout, which places each child; they agree
 * because they walk the same measured sizes with the same limit. bindViews rebuilds the children
 * from scratch whenever an adapter is set or reports a change through the registered observer.
 */
package com.priderio.supports.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Shows its adapter's views as tags, left to right, wrapping to a new line when one is full. */
public class TagCloudLayout extends ViewGroup {

    /**
     * Gap between tags and between lines: 8 dp, 16 px at density 2.
     */
    private final int spacing;
    private BaseAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }

        @Override
        public void onInvalidated() {
            bindViews();
        }
    };

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter keeps its later changes from rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        bindViews();
    }

    private void bindViews() {
        // Every change discards all tag views and asks the adapter for new ones.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because flow reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Without a width limit every tag stays on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        // Right padding is taken off the line limit here and added back to the result.
        int[] size = flow(maxWidth - getPaddingRight(), false);
        // resolveSize lets an exact or at-most spec cap the wanted size.
        setMeasuredDimension(resolveSize(size[0] + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same limit as in measure, taken from the width actually given.
        flow(r - l - getPaddingRight(), true);
    }

    /** Puts the children in lines ending at right (laid out if layout); returns the right and bottom edge used. */
    private int[] flow(int right, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Wraps only when the line already holds a tag, so a tag wider than the line still
            // gets a line of its own; with limit 300 and x at 210 after spacing, a 100 px tag
            // would end at 310 and moves down.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth();
            // Width is taken before the trailing spacing is added, so the gap after the last tag
            // on a line is not counted.
            usedWidth = Math.max(usedWidth, x);
            x += spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Bottom is the last line's top plus its height; with no visible children both values
        // reduce to the padding start (width 0).
        return new int[]{usedWidth, y + lineHeight};
    }
}
