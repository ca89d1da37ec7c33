/*
 * Splits the close gesture between the two touch hooks. onInterceptTouchEvent records the press
 * and claims the stream once a move is mainly downward, and onTouchEvent then moves, scales and
 * fades for the rest of that gesture. The two share downX, downY and the dragging flag. No drag
 * starts until setCurrentShowView has supplied a view, and a close is reported only through the
 * listener given to setiAnimClose.
 */
package com.priderio.supports.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A pager of pictures that closes by dragging the shown picture down: the picture follows the
 * finger and shrinks while the background fades; let go far enough and the listener is told to
 * close, otherwise the picture springs back.
 */
public class BaseAnimCloseViewPager extends ViewPager {

    private IAnimClose iAnimClose;
    private View currentShowView;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Platform distance a finger may travel before it counts as a move; a drag starts only past
     * it.
     */
    private final int touchSlop;

    public BaseAnimCloseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setiAnimClose(IAnimClose iAnimClose) {
        this.iAnimClose = iAnimClose;
    }

    public void setCurrentShowView(View currentShowView) {
        this.currentShowView = currentShowView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the offsets stay correct while the shown view itself
                // is being moved under the finger.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // Claims the gesture only when it goes further down than sideways, leaving
                // horizontal swipes to the pager; with slop 16, dy 40 and dx 10 starts a drag, dy
                // 40 and dx 50 does not.
                if (currentShowView != null && dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Outside a drag the pager pages as usual.
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getRawX() - downX;
        // Upward movement is clamped to 0, so the picture never rises above its starting place and
        // never grows.
        float dy = Math.max(0, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Shrinks linearly with drag distance, floored at half size: on a 1200 px pager a
                // 300 px drag gives 0.75, 600 px or more gives 0.5.
                float scale = Math.max(0.5f, 1 - dy / getHeight());
                currentShowView.setTranslationX(dx);
                currentShowView.setTranslationY(dy);
                currentShowView.setScaleX(scale);
                currentShowView.setScaleY(scale);
                if (getBackground() != null) {
                    // Background alpha follows the scale, so scale 0.75 gives alpha 191.
                    getBackground().setAlpha((int) (255 * scale));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Closes only on a real release past one sixth of the height (200 px on a 1200 px
                // pager); a cancel always springs back.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() / 6f && iAnimClose != null) {
                    iAnimClose.onCloseWithView(currentShowView);
                } else {
                    currentShowView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200);
                    if (getBackground() != null) {
                        getBackground().setAlpha(255);
                    }
                }
                break;
            default:
                break;
        }
        // Consumes every event of the drag so the pager does not page meanwhile.
        return true;
    }

    public interface IAnimClose {
        void onClose();

        void onCloseWithView(View view);
    }
}
