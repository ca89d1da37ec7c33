// Replacement of SmartTable (no served artifact): a view drawing a table's column titles and rows; drag scrolls, pinch
// zooms. It draws no table title or row and column sequences (the app turns them off).
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bin.david.form.b.a.b_2;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private com.bin.david.form.b.d.b_2<T> tableData;
    private String[][] cells = new String[0][];
    private boolean zoomEnabled;
    private float zoom = 1f;
    private float scrollLeft;
    private float scrollTop;
    private float lastX;
    private float lastY;
    // Measured in pixels before zoom.
    private float[] columnWidths = new float[0];
    private float[] rowHeights = new float[0];
    private float columnTitleHeight;
    private float tableWidth;
    private float tableHeight;

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(2f, zoom * detector.getScaleFactor()));
                clampScroll();
                invalidate();
                return true;
            }
        });
    }

    public void setTableData(com.bin.david.form.b.d.b_2<T> tableData) {
        this.tableData = tableData;
        List<T> rows = tableData.getT();
        List<b_2> columns = tableData.getColumns();
        cells = new String[rows.size()][columns.size()];
        for (int i = 0; i < rows.size(); i++) {
            for (int j = 0; j < columns.size(); j++) {
                cells[i][j] = columns.get(j).format(rows.get(i));
            }
        }
        requestLayout();
        invalidate();
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setZoom(boolean zoom) {
        zoomEnabled = zoom;
    }

    private float lineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private StaticLayout wrap(String text, int width) {
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    private void measureTable() {
        if (tableData == null) {
            return;
        }
        List<b_2> columns = tableData.getColumns();
        int hPad = config.horizontalPadding;
        int vPad = config.verticalPadding;
        // This stub gives the content style, the column title style and both grid styles no
        // default, so each must be set on the config before the table is measured or drawn.
        // SmartTable itself falls back to built-in styles when one is not set.
        config.contentStyle.fillPaint(paint);
        columnWidths = new float[columns.size()];
        rowHeights = new float[cells.length];
        for (int j = 0; j < columns.size(); j++) {
            for (int i = 0; i < cells.length; i++) {
                float w;
                float h;
                if (columns.get(j).getDrawFormat() != null) {
                    w = columns.get(j).getDrawFormat().getWidth();
                    h = wrap(cells[i][j], (int) w).getHeight();
                } else {
                    w = paint.measureText(cells[i][j]);
                    h = lineHeight();
                }
                columnWidths[j] = Math.max(columnWidths[j], w + 2 * hPad);
                rowHeights[i] = Math.max(rowHeights[i], h + 2 * vPad);
            }
        }
        config.columnTitleStyle.fillPaint(paint);
        columnTitleHeight = lineHeight() + 2 * vPad;
        tableWidth = 0;
        for (int j = 0; j < columns.size(); j++) {
            String title = columns.get(j).getColumnName();
            columnWidths[j] = Math.max(columnWidths[j], paint.measureText(title) + 2 * config.columnTitleHorizontalPadding);
            tableWidth += columnWidths[j];
        }
        tableHeight = columnTitleHeight;
        for (float h : rowHeights) {
            tableHeight += h;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        setMeasuredDimension(resolveSize((int) Math.ceil(tableWidth), widthMeasureSpec),
                resolveSize((int) Math.ceil(tableHeight), heightMeasureSpec));
    }

    private void clampScroll() {
        scrollLeft = Math.max(0, Math.min(scrollLeft, tableWidth - getWidth() / zoom));
        scrollTop = Math.max(0, Math.min(scrollTop, tableHeight - getHeight() / zoom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean scrolls = zoomEnabled || tableWidth > getWidth() || tableHeight > getHeight();
            getParent().requestDisallowInterceptTouchEvent(scrolls);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            scrollLeft -= (x - lastX) / zoom;
            scrollTop -= (y - lastY) / zoom;
            clampScroll();
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void drawText(Canvas canvas, String text, RectF r, com.bin.david.form.b.b.c.f wrapFormat) {
        if (wrapFormat != null) {
            StaticLayout layout = wrap(text, wrapFormat.getWidth());
            canvas.save();
            canvas.translate(r.centerX() - wrapFormat.getWidth() / 2f, r.centerY() - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        } else {
            Paint.FontMetrics fm = paint.getFontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, r.centerX(), r.centerY() - (fm.ascent + fm.descent) / 2, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawCell(Canvas canvas, String text, com.bin.david.form.b.c.a_2 font,
                          com.bin.david.form.b.b.a.a_2 background, com.bin.david.form.b.c.b_2 grid,
                          com.bin.david.form.b.b.c.f wrapFormat) {
        if (background != null) {
            background.drawBackground(canvas, rect, paint);
        }
        grid.fillPaint(paint);
        canvas.drawRect(rect, paint);
        font.fillPaint(paint);
        drawText(canvas, text, rect, wrapFormat);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        measureTable();
        clampScroll();
        canvas.save();
        canvas.scale(zoom, zoom);
        canvas.translate(-scrollLeft, -scrollTop);
        List<b_2> columns = tableData.getColumns();
        float x = 0;
        float[] lefts = new float[columns.size()];
        float fixedLeft = scrollLeft;
        for (int j = 0; j < columns.size(); j++) {
            lefts[j] = x;
            if (columns.get(j).isFixed()) {
                lefts[j] = Math.max(x, fixedLeft);
                fixedLeft = lefts[j] + columnWidths[j];
            }
            x += columnWidths[j];
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int j = 0; j < columns.size(); j++) {
                if (columns.get(j).isFixed() == (pass == 1)) {
                    drawColumn(canvas, j, columns.get(j), lefts[j]);
                }
            }
        }
        canvas.restore();
    }

    private void drawColumn(Canvas canvas, int j, b_2 column, float left) {
        float right = left + columnWidths[j];
        float y = 0;
        rect.set(left, y, right, y + columnTitleHeight);
        drawCell(canvas, column.getColumnName(), config.columnTitleStyle, config.columnTitleBackground,
                config.columnTitleGridStyle, null);
        y += columnTitleHeight;
        for (int i = 0; i < cells.length; ) {
            int last = i;
            float height = rowHeights[i];
            while (column.isAutoMerge() && last + 1 < cells.length && cells[last + 1][j].equals(cells[i][j])) {
                last++;
                height += rowHeights[last];
            }
            rect.set(left, y, right, y + height);
            drawCell(canvas, cells[i][j], config.contentStyle, config.contentBackground, config.contentGridStyle,
                    column.getDrawFormat());
            y += height;
            i = last + 1;
        }
    }
}
