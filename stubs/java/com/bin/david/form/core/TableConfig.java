// Replacement of SmartTable (no served artifact): the table's styles, paddings and what it shows (obfuscated setters).
package com.bin.david.form.core;

import com.bin.david.form.b.c.a_2;
import com.bin.david.form.b.c.b_2;

public class TableConfig {
    a_2 contentStyle;
    a_2 columnTitleStyle;
    com.bin.david.form.b.b.a.a_2 columnTitleBackground;
    com.bin.david.form.b.b.a.a_2 contentBackground;
    int horizontalPadding = 40;
    int verticalPadding = 10;
    int columnTitleHorizontalPadding = 40;
    b_2 contentGridStyle;
    b_2 columnTitleGridStyle;

    /** setContentStyle */
    public void a(a_2 style) {
        contentStyle = style;
    }

    /** setColumnTitleStyle */
    public void b(a_2 style) {
        columnTitleStyle = style;
    }

    /** setTableTitleStyle: no title is drawn here. */
    public void c(a_2 style) {
    }

    /** setColumnTitleBackground */
    public void a(com.bin.david.form.b.b.a.a_2 background) {
        columnTitleBackground = background;
    }

    /** setContentBackground */
    public void b(com.bin.david.form.b.b.a.a_2 background) {
        contentBackground = background;
    }

    /** setHorizontalPadding (pixels) */
    public void a(int padding) {
        horizontalPadding = padding;
    }

    /** setColumnTitleHorizontalPadding (pixels) */
    public void b(int padding) {
        columnTitleHorizontalPadding = padding;
    }

    /** setVerticalPadding (pixels) */
    public void c(int padding) {
        verticalPadding = padding;
    }

    /** setContentGridStyle */
    public void a(b_2 style) {
        contentGridStyle = style;
    }

    /** setColumnTitleGridStyle */
    public void b(b_2 style) {
        columnTitleGridStyle = style;
    }

    /** setShowXSequence, setShowYSequence, setShowTableTitle: none is drawn here (the app turns them off). */
    public void a(boolean show) {
    }

    public void b(boolean show) {
    }

    public void c(boolean show) {
    }
}
