// Stand-in for SmartTable (com.bin.david.form.core, huangyanbin), which is not served here. The app
// places it in layouts and hands it the table to show; it keeps that table and draws nothing.
package com.bin.david.form.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SmartTable<T> extends View {

    private c.e.a.a.b.i.a_2<T> tableData;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTableData(c.e.a.a.b.i.a_2<T> tableData) {
        this.tableData = tableData;
        invalidate();
    }

    public c.e.a.a.b.i.a_2<T> getTableData() {
        return tableData;
    }
}
