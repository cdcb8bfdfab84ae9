// Stand-in for SmartTable's ArrayTableData (com.bin.david.form.data.table), which the app knows only
// under its minified name c.e.a.a.b.i.a_2: a table made from a name, column titles and a
// two-dimensional array of cells.
package c.e.a.a.b.i;

import java.lang.reflect.Array;

public class a_2<T> {
    private final String tableName;
    private final String[] titleNames;
    private final T[][] data;
    private final Object drawFormat;

    private a_2(String tableName, String[] titleNames, T[][] data, Object drawFormat) {
        this.tableName = tableName;
        this.titleNames = titleNames;
        this.data = data;
        this.drawFormat = drawFormat;
    }

    /** Creates the table; data holds one array per column, drawFormat may be null (plain text). */
    public static <T> a_2<T> a(String tableName, String[] titleNames, T[][] data, Object drawFormat) {
        return new a_2<>(tableName, titleNames, data, drawFormat);
    }

    /** Turns an array of rows into an array of columns (and back): element [i][j] becomes [j][i]. */
    @SuppressWarnings("unchecked")
    public static <T> T[][] b(T[][] rows) {
        int columns = 0;
        for (T[] row : rows) {
            columns = Math.max(columns, row.length);
        }
        Class<?> cellType = rows.getClass().getComponentType().getComponentType();
        T[][] result = (T[][]) Array.newInstance(cellType, columns, rows.length);
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < rows[i].length; j++) {
                result[j][i] = rows[i][j];
            }
        }
        return result;
    }
}
