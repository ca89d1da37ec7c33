// Replacement of Fresco (no served artifact): SimpleDraweeView, here a plain ImageView (the code
// only sets images, scale types and layout params on it).
package com.facebook.drawee.view;

import android.content.Context;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }
}
