// Replacement of SmartTable (no served artifact): the table's styles, paddings and what it shows (obfuscated setters).
package com.bin.david.form.core;

import android.graphics.Color;

import com.bin.david.form.b.c.a_2;
import com.bin.david.form.b.c.b_2;

public class TableConfig {
    a_2 contentStyle = new a_2(30, Color.parseColor("#636363"));
    a_2 columnTitleStyle = new a_2(30, Color.parseColor("#636363"));
    a_2 tableTitleStyle = new a_2(36, Color.parseColor("#636363"));
    com.bin.david.form.b.b.a.a_2 columnTitleBackground;
    com.bin.david.form.b.b.a.a_2 contentBackground;
    int horizontalPadding = 40;
    int verticalPadding = 10;
    int columnTitleHorizontalPadding = 40;
    b_2 contentGridStyle = new b_2();
    b_2 columnTitleGridStyle = new b_2();
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;

    /** setContentStyle */
    public void a(a_2 style) {
        contentStyle = style;
    }

    /** setColumnTitleStyle */
    public void b(a_2 style) {
        columnTitleStyle = style;
    }

    /** setTableTitleStyle */
    public void c(a_2 style) {
        tableTitleStyle = style;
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

    /** setShowXSequence: a row of column letters above the titles. */
    public void a(boolean show) {
        showXSequence = show;
    }

    /** setShowYSequence: a column of row numbers at the left. */
    public void b(boolean show) {
        showYSequence = show;
    }

    /** setShowTableTitle */
    public void c(boolean show) {
        showTableTitle = show;
    }
}
