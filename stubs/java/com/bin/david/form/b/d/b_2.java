// Replacement of SmartTable (no served artifact): TableData (obfuscated), the rows and columns of a table (its name
// is not drawn here).
package com.bin.david.form.b.d;

import java.util.Arrays;
import java.util.List;

public class b_2<T> {
    private final List<T> t;
    private final List<com.bin.david.form.b.a.b_2> columns;

    public b_2(String tableName, List<T> t, com.bin.david.form.b.a.b_2... columns) {
        this.t = t;
        this.columns = Arrays.asList(columns);
    }

    public List<T> getT() {
        return t;
    }

    public List<com.bin.david.form.b.a.b_2> getColumns() {
        return columns;
    }
}
