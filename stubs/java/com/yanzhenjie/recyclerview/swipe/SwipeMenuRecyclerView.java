// Replacement of SwipeRecyclerView 1.0 (no served artifact): a RecyclerView whose rows get the
// swipe menus of its creator (see SwipeMenuAdapter) and which can drag rows after a long press
// and swipe rows away, telling its OnItemMoveListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

public class SwipeMenuRecyclerView extends RecyclerView {
    SwipeMenuCreator creator;
    OnSwipeMenuItemClickListener itemClickListener;
    private OnItemMoveListener moveListener;
    private boolean longPressDrag;
    private boolean itemViewSwipe;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                return moveListener != null
                        && moveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
                if (moveListener != null) {
                    moveListener.onItemDismiss(viewHolder.getAdapterPosition());
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDrag;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return itemViewSwipe;
            }
        }).attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDrag = enabled;
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
        itemViewSwipe = enabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        moveListener = listener;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Called with 0 while the list is set up, before it has rows; it has nothing to do here. */
    public void a(int position) {
    }
}
