// Replacement of SwipeRecyclerView 1.0 (no served artifact): told when a row is dragged onto
// another's place or swiped away.
package com.yanzhenjie.recyclerview.swipe.touch;

public interface OnItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
