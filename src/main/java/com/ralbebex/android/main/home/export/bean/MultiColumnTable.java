/*
 * Holds one table row as two parallel lists, where the title at index i labels the value at index
 * i. Both addColumn forms update both lists together, which keeps that pairing.
 */
package com.ralbebex.android.main.home.export.bean;

import com.ralbebex.common.util.table.TableRow;

import java.util.ArrayList;

public class MultiColumnTable implements TableRow {
    private final ArrayList<String> columnData;
    private final ArrayList<String> columnTitles;

    public MultiColumnTable() {
        columnData = new ArrayList<>();
        columnTitles = new ArrayList<>();
        clearData();
    }

    public void addColumn(int index, String title, String value) {
        // Inserting at index shifts later columns right; an index above the current size throws
        // IndexOutOfBoundsException.
        columnTitles.add(index, title);
        columnData.add(index, value);
    }

    public void addColumn(String title, String value) {
        columnTitles.add(title);
        columnData.add(value);
    }

    public void clearData() {
        columnData.clear();
        columnTitles.clear();
    }

    /**
     * The array forms return fresh arrays, while the getters below return the live lists, and
     * editing only one of those lists breaks the pairing.
     */
    public String[] columnData() {
        return columnData.toArray(new String[0]);
    }

    public String[] columnTitles() {
        return columnTitles.toArray(new String[0]);
    }

    public ArrayList<String> getColumnData() {
        return columnData;
    }

    public ArrayList<String> getColumnTitles() {
        return columnTitles;
    }


}
