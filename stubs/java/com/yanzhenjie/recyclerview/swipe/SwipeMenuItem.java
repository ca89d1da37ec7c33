// Replacement of SwipeRecyclerView 1.0 (no served artifact): a swipe menu item, set up by its
// obfuscated builder methods: d background colour, a(String) text, b text colour, a(int) text
// size (sp), c image, e width and f height (px).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

public class SwipeMenuItem {
    int background;
    String text;
    int textColor = Color.BLACK;
    int textSize = 16;
    int image;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem d(int background) {
        this.background = background;
        return this;
    }

    public SwipeMenuItem a(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem b(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem a(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem c(int image) {
        this.image = image;
        return this;
    }

    public SwipeMenuItem e(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem f(int height) {
        this.height = height;
        return this;
    }
}
