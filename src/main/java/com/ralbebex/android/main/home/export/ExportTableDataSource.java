/*
 * Adapts a list of MultiColumnTable values to ChartExportUtil.SheetData. Callers set the titles
 * and the tables first, and the exporter then reads the headers, the row count and each row by
 * index.
 */
package com.ralbebex.android.main.home.export;

import com.ralbebex.android.main.device.chart.ChartExportUtil;
import com.ralbebex.android.main.home.export.bean.MultiColumnTable;

import java.util.ArrayList;

/**
 * The export sheet: the column titles make the header row and each table makes one row.
 */
class ExportTableDataSource implements ChartExportUtil.SheetData {

    /**
     * Both fields start empty, so getHeaders and getRowCount answer before the setters run.
     */
    private String[] columnTitles = new String[0];
    private ArrayList<MultiColumnTable> tables = new ArrayList<>();

    public void setColumnTitles(String[] columnTitles) {
        this.columnTitles = columnTitles;
    }

    public void setTables(ArrayList<MultiColumnTable> tables) {
        this.tables = tables;
    }

    @Override
    public String[] getHeaders() {
        return columnTitles;
    }

    @Override
    public int getRowCount() {
        return tables.size();
    }

    @Override
    public String[] getRow(int index) {
        // The index must lie from 0 to getRowCount() - 1, or ArrayList.get throws; the row is
        // whatever columnData gives for that table.
        return tables.get(index).columnData();
    }
}
