// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.datasets.ILineDataSet: a series of a line chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
