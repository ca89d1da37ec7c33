package com.priderio.usecase.travel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A list row that the finished-orders list keeps track of while it is swiped open. */
public class SwipeListLayout extends FrameLayout {

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
