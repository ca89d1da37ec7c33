// Replacement of MPAndroidChart 3.0 (no served artifact): what every chart component has (obfuscated setters).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    /** setEnabled */
    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    /** setTextSize (dp) */
    public void d(float size) {
        textSize = size;
    }

    /** setTextColor */
    public void a(int color) {
        textColor = color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
