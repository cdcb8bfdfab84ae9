// Stand-in for SmartTable (com.bin.david.form.core, huangyanbin), which is not served here. The app
// only places it in layouts; it draws nothing.
package com.bin.david.form.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SmartTable<T> extends View {

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
