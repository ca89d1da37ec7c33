// Replacement of MPAndroidChart 3.0 (no served artifact): the text drawn in a chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
