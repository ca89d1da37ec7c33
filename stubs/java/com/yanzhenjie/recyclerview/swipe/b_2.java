// Replacement of SwipeRecyclerView 1.0 (no served artifact): OnSwipeMenuItemClickListener under
// its obfuscated name; its a(..) is what a tap on a menu item runs.
package com.yanzhenjie.recyclerview.swipe;

public interface b_2 extends OnSwipeMenuItemClickListener {
    void a(a_2 closeable, int adapterPosition, int menuPosition, int direction);

    @Override
    default void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        a(closeable, adapterPosition, menuPosition, direction);
    }
}
