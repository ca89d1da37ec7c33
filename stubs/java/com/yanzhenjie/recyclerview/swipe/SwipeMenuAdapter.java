// Replacement of SwipeRecyclerView 1.0 (no served artifact): the adapter of a SwipeMenuRecyclerView.
// Subclasses make a row's content (onCreateContentView) and its holder (onCompatCreateViewHolder).
// When the list has a menu creator the content is wrapped in a row that keeps the menu items
// beside it: a horizontal swipe shows them, and a tap on one goes to the list's item click listener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView && ((SwipeMenuRecyclerView) parent).creator != null) {
            SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            list.creator.onCreateMenu(left, right, viewType);
            if (!left.items.isEmpty() || !right.items.isEmpty()) {
                content = new Row(list, content, left, right);
            }
        }
        return onCompatCreateViewHolder(content, viewType);
    }

    @Override
    public void onViewRecycled(VH holder) {
        if (holder.itemView instanceof Row) {
            ((Row) holder.itemView).a();
        }
    }

    /** The content with the left menu before it and the right menu after it, shown by scrolling. */
    private static class Row extends ViewGroup implements Closeable {
        private final SwipeMenuRecyclerView list;
        private final View content;
        private final LinearLayout left;
        private final LinearLayout right;
        private final int touchSlop;
        private float downX;
        private float downY;
        private int downScroll;
        private boolean dragging;
        private boolean closing;

        Row(SwipeMenuRecyclerView list, View content, SwipeMenu leftMenu, SwipeMenu rightMenu) {
            super(list.getContext());
            this.list = list;
            this.content = content;
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            left = menu(leftMenu, 1);
            right = menu(rightMenu, -1);
            addView(content);
            addView(left);
            addView(right);
        }

        private LinearLayout menu(SwipeMenu menu, final int direction) {
            Context context = getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                LinearLayout button = new LinearLayout(context);
                button.setOrientation(LinearLayout.VERTICAL);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundColor(item.background);
                if (item.image != 0) {
                    ImageView image = new ImageView(context);
                    image.setImageResource(item.image);
                    button.addView(image);
                }
                if (item.text != null) {
                    TextView text = new TextView(context);
                    text.setText(item.text);
                    text.setGravity(Gravity.CENTER);
                    text.setTextColor(item.textColor);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                    button.addView(text);
                }
                final int menuPosition = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.itemClickListener != null) {
                            list.itemClickListener.onItemClick(Row.this, list.getChildAdapterPosition(Row.this),
                                    menuPosition, direction);
                        }
                    }
                });
                layout.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
            }
            return layout;
        }

        @Override
        public void a() {
            // The menu closes at once, without the animated scroll back that the library's swipe
            // layout performs.
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) content.getLayoutParams();
            setMeasuredDimension(
                    resolveSize(content.getMeasuredWidth() + params.leftMargin + params.rightMargin, widthMeasureSpec),
                    resolveSize(content.getMeasuredHeight() + params.topMargin + params.bottomMargin, heightMeasureSpec));
            int menuHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            left.measure(MeasureSpec.UNSPECIFIED, menuHeight);
            right.measure(MeasureSpec.UNSPECIFIED, menuHeight);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            MarginLayoutParams params = (MarginLayoutParams) content.getLayoutParams();
            content.layout(params.leftMargin, params.topMargin,
                    params.leftMargin + content.getMeasuredWidth(), params.topMargin + content.getMeasuredHeight());
            int width = r - l;
            left.layout(-left.getMeasuredWidth(), 0, 0, left.getMeasuredHeight());
            right.layout(width, 0, width + right.getMeasuredWidth(), right.getMeasuredHeight());
        }

        @Override
        protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
            return params instanceof MarginLayoutParams;
        }

        @Override
        protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
            return new MarginLayoutParams(params);
        }

        @Override
        protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
            return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    downScroll = getScrollX();
                    dragging = false;
                    float x = downX + downScroll;
                    closing = downScroll != 0 && x >= 0 && x < getWidth();
                    return closing;
                case MotionEvent.ACTION_MOVE:
                    return startDrag(event);
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (!closing) {
                        super.onTouchEvent(event);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (startDrag(event)) {
                        int x = downScroll - (int) (event.getX() - downX);
                        scrollTo(Math.max(-left.getWidth(), Math.min(right.getWidth(), x)), 0);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging || closing) {
                        int x = getScrollX();
                        // The row settles at once through scrollTo, opening a menu only when it
                        // was dragged past half that menu's width, whereas the library's swipe
                        // layout scrolls with an animation and also takes the speed of the fling
                        // into account.
                        scrollTo(closing && !dragging ? 0 : x > right.getWidth() / 2 ? right.getWidth()
                                : x < -left.getWidth() / 2 ? -left.getWidth() : 0, 0);
                        dragging = false;
                        closing = false;
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return super.onTouchEvent(event);
        }

        /** Starts a horizontal drag once the finger has moved sideways past the touch slop. */
        private boolean startDrag(MotionEvent event) {
            float dx = Math.abs(event.getX() - downX);
            if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return dragging;
        }
    }
}
