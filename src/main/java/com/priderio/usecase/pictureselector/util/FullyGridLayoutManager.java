/*
 * Replaces GridLayoutManager's measuring so a RecyclerView can size itself from its items.
 * onMeasure walks every adapter position and asks measureChild to fill the shared childSize array.
 * It then adds one item size per row in vertical mode, or one per column in horizontal mode.
 * measureChild borrows a view from the Recycler, measures it including its margins, and recycles
 * it again.
 */
package com.priderio.usecase.pictureselector.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * GridLayoutManager that measures its items itself so the RecyclerView can wrap its content.
 */

public class FullyGridLayoutManager extends GridLayoutManager
{
	/**
	 * Scratch output for measureChild, holding width at index 0 and height at index 1, both
	 * including margins. It keeps the previous values whenever a measurement is skipped or fails.
	 */
	private int[] childSize = new int[2];

	final RecyclerView.State emptyState = new RecyclerView.State();

	public FullyGridLayoutManager(Context context, int spanCount)
	{
		super(context, spanCount);
	}

	public FullyGridLayoutManager(Context context, int spanCount,
								  int orientation, boolean reverseLayout)
	{
		super(context, spanCount, orientation, reverseLayout);
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
						  int heightSpec) {
		int width = 0;
		int height = 0;
		int mWidthMode = View.MeasureSpec.getMode(widthSpec);
		int mHeightMode = View.MeasureSpec.getMode(heightSpec);

		int widthSize = View.MeasureSpec.getSize(widthSpec);
		int heightSize = View.MeasureSpec.getSize(heightSpec);
		int childCount = getItemCount();
		int spanCount = getSpanCount();
		for (int i = 0; i < childCount; i++) {
			measureChild(recycler, i,
					View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
			if (getOrientation() == GridLayoutManager.HORIZONTAL) {
				// Horizontally, each column starts at an index divisible by spanCount, so only
				// those indices add width, and the height comes from item 0.
				width = (i % spanCount) == 0 ? width + childSize[0] : width;
				height = (i == 0) ? childSize[1] : height;
			} else {
				// One row starts every spanCount items. With 7 items and a span of 3, rows start
				// at 0, 3 and 6, so the height is three item heights and the width is item 0's
				// width.
				height = (i % spanCount) == 0 ? height + childSize[1] : height;
				width = (i == 0) ? childSize[0] : width;
			}
		}
		switch (mWidthMode) {
			// An exact spec overrides the summed size. The fall-through into the other cases does
			// nothing, so AT_MOST and UNSPECIFIED keep the summed value.
			case View.MeasureSpec.EXACTLY:
				width = widthSize;
			case View.MeasureSpec.AT_MOST:
			case View.MeasureSpec.UNSPECIFIED:
		}
		switch (mHeightMode) {
			case View.MeasureSpec.EXACTLY:
				height = heightSize;
			case View.MeasureSpec.AT_MOST:
			case View.MeasureSpec.UNSPECIFIED:
		}
		setMeasuredDimension(width, height);
	}
	private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
							  int heightSpec, int[] measuredDimension) {
		// Measures only when the position is below emptyState's item count.
		if (position < this.emptyState.getItemCount()) {
			try {
				// Always fetches position 0, so every cell is sized from the first item's view and
				// layout params.
				View view = recycler.getViewForPosition(0);
				if (view != null) {
					RecyclerView.LayoutParams p =(RecyclerView.LayoutParams) view.getLayoutParams();
					int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
							getPaddingLeft() + getPaddingRight(), p.width);
					int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
							getPaddingTop() + getPaddingBottom(), p.height);
					view.measure(childWidthSpec, childHeightSpec);
					measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
					measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
					recycler.recycleView(view);
				}
			} catch (Exception e) {
				// Any failure is printed and swallowed, leaving childSize as it was.
				e.printStackTrace();
			}
		}

	}
}
