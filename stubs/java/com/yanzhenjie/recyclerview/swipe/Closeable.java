// Replacement of SwipeRecyclerView 1.0 (no served artifact): a row whose menu can be closed
// (a(), from the obfuscated twin a_2).
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable extends a_2 {
}
