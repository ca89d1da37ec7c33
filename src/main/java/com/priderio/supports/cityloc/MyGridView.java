/*
 * Makes a GridView report the full height of all its rows, so it can sit inside a scrolling parent
 * and show every item without scrolling itself.
 */
package com.priderio.supports.cityloc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义 GridView，不出现滚动条
 */
public class MyGridView extends GridView {


    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to fit
        // the remaining bits; AT_MOST with this huge bound lets the grid take all the height its
        // rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
