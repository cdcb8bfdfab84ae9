/*
 * Lists the eight time-range labels; ChartExportUtil.buildFileName matches them exactly, so edits
 * must change both places.
 */
package com.ralbebex.android.main.device.chart;

import java.util.Arrays;
import java.util.List;

public class TimeRanges {
    /**
     * Arrays.asList gives a fixed-size list, so add and remove throw.
     */
    public static final List<String> TIME_RANGES = Arrays.asList(
            "一天24小时",
            "一周7天",
            "一周168小时",
            "一月4周",
            "一月30/31天",
            "一年12个月",
            "一年52周",
            "一年365天");
}
