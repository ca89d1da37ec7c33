// Replacement of SwipeRecyclerView 1.0 (no served artifact): Closeable under its obfuscated name;
// a() closes the row's open menu.
package com.yanzhenjie.recyclerview.swipe;

public interface a_2 {
    void a();
}
