// Replacement of SwipeRecyclerView 1.0 (no served artifact): a tap on a swipe menu
// item: the row (to close it), the row's adapter position, the item's index in its menu and the
// menu's side (1 left, -1 right).
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
