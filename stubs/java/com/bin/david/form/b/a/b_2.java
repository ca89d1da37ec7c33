// Replacement of SmartTable (no served artifact): Column (obfuscated), a title and the row field it shows.
package com.bin.david.form.b.a;

import com.bin.david.form.b.b.a_2;
import com.bin.david.form.b.b.c.f;

import java.lang.reflect.Field;

public class b_2<T> {
    private final String columnName;
    private final String fieldName;
    private final a_2<T> format;
    private boolean fixed;
    private boolean autoMerge;
    private f drawFormat;

    public b_2(String columnName, String fieldName) {
        this(columnName, fieldName, null);
    }

    public b_2(String columnName, String fieldName, a_2<T> format) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.format = format;
    }

    /** setFixed: stays at the left while the table scrolls sideways. */
    public void a(boolean fixed) {
        this.fixed = fixed;
    }

    /** setAutoMerge: equal values in neighbouring rows share one cell. */
    public void b(boolean autoMerge) {
        this.autoMerge = autoMerge;
    }

    /** setDrawFormat */
    public void a(f drawFormat) {
        this.drawFormat = drawFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isAutoMerge() {
        return autoMerge;
    }

    public f getDrawFormat() {
        return drawFormat;
    }

    /** The text of this column in a row: the row's field, through the format if there is one. */
    @SuppressWarnings("unchecked")
    public String format(Object row) {
        T value;
        try {
            Class<?> type = row.getClass();
            Field field = null;
            while (field == null) {
                try {
                    field = type.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) {
                        throw e;
                    }
                }
            }
            field.setAccessible(true);
            value = (T) field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass(), e);
        }
        if (format != null) {
            return format.a(value);
        }
        return value == null ? "" : value.toString();
    }
}
