/*
 * Names and writes spreadsheet exports of chart data into the PAVT folder under external storage.
 * buildFileName turns a time-range label and a start time into a suffix for the file name.
 * writeExcel pulls headers and rows from a SheetData, hands them to b_2, and ends with b_2's
 * no-argument a call.
 */
package com.ralbebex.android.main.device.chart;

import android.os.Environment;

import com.ralbebex.common.base.BaseApplication;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.lampremote.R;

import f.a.a.b_2;

import java.io.File;

public class ChartExportUtil {
    /**
     * Evaluated once, when the class loads.
     */
    public static final String EXPORT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "PAVT";

    /**
     * Supplies the table; getRow is called with indices 0 to getRowCount() - 1.
     */
    public interface SheetData {
        String[] getHeaders();

        int getRowCount();

        String[] getRow(int index);
    }

    public static String buildFileName(String fileName, String timeRange, long startTime, String suffix) {
        String timePeriod = "", time = "";
        // The cases are the labels in TimeRanges.TIME_RANGES. An unknown label leaves both parts
        // empty, giving fileName + "_" + suffix, and a null label throws NullPointerException from
        // the switch.
        switch (timeRange) {
            case "一天24小时":
                timePeriod = BaseApplication.instance.getString(R.string.day);
                time = DateUtils.formatDate("yyyy-MM-dd", startTime);
                break;
            case "一周7天":
            case "一周168小时":
                timePeriod = BaseApplication.instance.getString(R.string.week);
                time = DateUtils.formatDate("yyyy-MM-dd", startTime);
                break;
            case "一月4周":
            case "一月30/31天":
                timePeriod = BaseApplication.instance.getString(R.string.month);
                time = DateUtils.formatDate("yyyy-MM", startTime);
                break;
            case "一年12个月":
            case "一年52周":
            case "一年365天":
                timePeriod = BaseApplication.instance.getString(R.string.year);
                time = DateUtils.formatDate("yyyy", startTime);
                break;
        }
        // For example, name "power" with a day label and suffix ".xls" gives "power_", then the
        // start date as yyyy-MM-dd, then the R.string.day text, then ".xls".
        return fileName + "_" + time + timePeriod + suffix;
    }

    public static void writeExcel(String excelName, SheetData data) throws Exception {
        b_2 eos = b_2.d();
        eos.a(EXPORT_DIR, excelName);
        eos.a("sheet1");

        String[] titles = data.getHeaders();
        for (int i = 0; i < titles.length; i++) {
            eos.a(i, 0, titles[i], null);
        }

        int rows = data.getRowCount();
        // The counter starts at 1 because the header calls used 0; getRow gets i - 1, so data row
        // 0 is passed with 1. With no rows, only the headers are written.
        for (int i = 1; i <= rows; i++) {
            String[] row = data.getRow(i - 1);
            for (int cI = 0; cI < row.length; cI++) {
                eos.a(cI, i, row[cI], null);
            }
        }

        eos.a();
    }
}
