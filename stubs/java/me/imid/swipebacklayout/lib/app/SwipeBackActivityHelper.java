// Replacement of SwipeBackLayout (no served artifact): puts an activity's content in a layout that a swipe from the left edge slides away, finishing the activity.
package me.imid.swipebacklayout.lib.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackActivityHelper {
    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackground(null);
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attach();
    }

    public View findViewById(int id) {
        return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
    }

    /**
     * Unlike the library's SwipeBackLayout, this layout tracks only the left edge, with a fixed
     * 20dp edge zone, draws no shadow or scrim, and has no listeners or settings; the helper here
     * also lacks getSwipeBackLayout.
     */
    private static final class SwipeBackLayout extends FrameLayout {
        private final Activity activity;
        private final float edgeSize;
        private final int touchSlop;
        private View content;
        private float downX;
        private boolean fromEdge;
        private boolean dragging;

        SwipeBackLayout(Activity activity) {
            super(activity);
            this.activity = activity;
            edgeSize = 20 * activity.getResources().getDisplayMetrics().density;
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        /** Moves the window's content into this layout, on the theme's window background. */
        void attach() {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            int background = a.getResourceId(0, 0);
            a.recycle();
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            content = decor.getChildAt(0);
            content.setBackgroundResource(background);
            decor.removeView(content);
            addView(content);
            decor.addView(this);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    fromEdge = downX <= edgeSize;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (fromEdge && event.getX() - downX > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return fromEdge;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && fromEdge && event.getX() - downX > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        content.setTranslationX(Math.max(0, event.getX() - downX));
                    }
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        return false;
                    }
                    dragging = false;
                    // A release past one third of the width finishes the activity; the library's
                    // default threshold is 0.3, and it also finishes on a rightward fling, which
                    // this stub ignores.
                    if (content.getTranslationX() > getWidth() / 3f) {
                        content.animate().translationX(getWidth()).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                activity.finish();
                                activity.overridePendingTransition(0, 0);
                            }
                        });
                    } else {
                        content.animate().translationX(0).setListener(null);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
