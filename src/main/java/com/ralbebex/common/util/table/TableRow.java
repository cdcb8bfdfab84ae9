package com.ralbebex.common.util.table;

/**
 * One row of an exported table: the column titles and the values, index i of each belonging to
 * the same column.
 */
public interface TableRow {

    String[] columnTitles();

    String[] columnData();
}
