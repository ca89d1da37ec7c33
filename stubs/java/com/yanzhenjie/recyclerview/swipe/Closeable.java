// Replacement of SwipeRecyclerView 1.0 (no served artifact): a row whose menu can be closed;
// a() closes the row's open menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void a();
}
