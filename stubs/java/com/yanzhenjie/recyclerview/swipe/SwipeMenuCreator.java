// Replacement of SwipeRecyclerView 1.0 (no served artifact): fills the left and right menus of
// each new row.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
