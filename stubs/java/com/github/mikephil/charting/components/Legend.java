// Replacement of MPAndroidChart 3.0 (no served artifact): the legend of a chart (colour and label per data set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
