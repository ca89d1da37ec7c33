// Replacement of Handmark PullToRefresh (no served artifact): wraps a scrolling view; a pull past its start or end calls the listener.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;
    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int indicatorHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private boolean dragging;
    private float initialX;
    private float initialY;

    /**
     * The library's Mode also has DISABLED and MANUAL_REFRESH_ONLY; this stub has only these
     * three.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /** Called on a pull from the start (down) or the end (up); override either name of each. */
    public interface OnRefreshListener2<V extends View> {

        /**
         * In the library both methods of this interface are abstract and must be implemented. Here
         * each one defaults to calling the a or b method, whose bodies are empty, so a pull that
         * nothing overrides does nothing.
         */
        default void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
            a(refreshView);
        }

        default void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
            b(refreshView);
        }

        default void a(PullToRefreshBase<V> refreshView) {
        }

        default void b(PullToRefreshBase<V> refreshView) {
        }
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicatorHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The app's ptrMode attribute: 3 in a layout pulls from both ends.
        int ptrMode = context.getResources().getIdentifier("ptrMode", "attr", context.getPackageName());
        if (ptrMode != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ptrMode});
            // The library maps every ptrMode value to its own mode. Here only 3 gives BOTH, and
            // any other value, including pullFromEnd, gives PULL_FROM_START.
            setMode(a.getInt(0, 0) == 3 ? Mode.BOTH : Mode.PULL_FROM_START);
            a.recycle();
        }
        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight));
        setPadding(0, -indicatorHeight, 0, -indicatorHeight);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Children from XML go into the wrapped view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final ViewGroup.LayoutParams lp = refreshableView.getLayoutParams();
        if (lp.height != h) {
            lp.height = h;
            post(new Runnable() {
                @Override
                public void run() {
                    refreshableView.requestLayout();
                }
            });
        }
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
    }

    /** The end the last pull came from. */
    public Mode getCurrentMode() {
        return currentMode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** The labels of the start indicator, or else of the end one (the app asks for one at a time). */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // In the library, passing both flags as true returns a proxy that sets the labels on both
        // indicators. Here only the start indicator receives them whenever includeStart is true.
        return includeStart ? header : footer;
    }

    public void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            smoothScrollTo(0);
            header.pull();
            footer.pull();
        }
    }

    /** onRefreshComplete */
    public void j() {
        onRefreshComplete();
    }

    private boolean canPullFromStart() {
        return mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1);
    }

    private boolean canPullFromEnd() {
        return mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - initialX)) {
                    if (dy > 0 && canPullFromStart()) {
                        currentMode = Mode.PULL_FROM_START;
                        dragging = true;
                    } else if (dy < 0 && canPullFromEnd()) {
                        currentMode = Mode.PULL_FROM_END;
                        dragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                return canPullFromStart() || canPullFromEnd();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(event);
                }
                int value = currentMode == Mode.PULL_FROM_START
                        ? Math.round(Math.min(initialY - event.getY(), 0) / FRICTION)
                        : Math.round(Math.max(initialY - event.getY(), 0) / FRICTION);
                scrollTo(0, value);
                LoadingLayout indicator = currentMode == Mode.PULL_FROM_START ? header : footer;
                if (Math.abs(value) >= indicatorHeight) {
                    indicator.release();
                } else {
                    indicator.pull();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (Math.abs(getScrollY()) >= indicatorHeight) {
                    refreshing = true;
                    boolean start = currentMode == Mode.PULL_FROM_START;
                    (start ? header : footer).refreshing();
                    smoothScrollTo(start ? -indicatorHeight : indicatorHeight);
                    if (listener != null) {
                        if (start) {
                            listener.onPullDownToRefresh(this);
                        } else {
                            listener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    smoothScrollTo(0);
                }
                return true;
            default:
                return false;
        }
    }

    private void smoothScrollTo(int y) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
