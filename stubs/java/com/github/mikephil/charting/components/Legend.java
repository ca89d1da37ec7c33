// Replacement of MPAndroidChart 3.0 (no served artifact): the legend of a chart; not drawn here (the app turns it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
