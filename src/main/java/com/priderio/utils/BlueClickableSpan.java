package com.priderio.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link in a text: blue, not underlined; a tap does what the subclass's onClick says. */
public class BlueClickableSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#4287FF"));
        ds.setUnderlineText(false);
    }
}
