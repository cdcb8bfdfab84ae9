// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.DataSet: a data set holding its entries in order.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    private List<T> values;

    public DataSet(List<T> values, String label) {
        super(label);
        this.values = values == null ? new ArrayList<T>() : values;
    }

    public List<T> getValues() {
        return values;
    }

    public void setValues(List<T> values) {
        this.values = values == null ? new ArrayList<T>() : values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * The entry is added without updating any min/max, unlike MPAndroidChart, which recalculates
     * them.
     */
    public boolean addEntry(T entry) {
        if (entry == null) return false;
        return values.add(entry);
    }

    public boolean removeEntry(int index) {
        if (index < 0 || index >= values.size()) return false;
        values.remove(index);
        return true;
    }
}
