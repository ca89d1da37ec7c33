package com.priderio.usecase.travel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The strip of lot cards under the home map. */
public class GalleryItem extends Gallery {

    public GalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Looping needs nothing of the strip: its adapter repeats the cards (position % count). */
    public void setLoopEnabled(boolean loopEnabled) {
    }
}
