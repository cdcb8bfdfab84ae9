/*
 * Opens ChartActivity on the temperature row through openChart and serves one day of temperature
 * history out of time order. It waits for the line chart, triggers the export menu item, and reads
 * the resulting .xls back from ChartExportUtil.EXPORT_DIR with jxl. The checks cover the header
 * row, one row per point sorted by time, and the min and max columns. The file is deleted at the
 * end so the next run again finds exactly one match. openChart is public and static so it can be
 * reused.
 */
package com.ralbebex.android.main.device.chart;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Export from a device's temperature chart: the loaded history is written as an .xls into the
 * export folder, a header row and one row per point.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartExporterTest {

    @Test
    public void temperatureHistoryIsExportedAsXls() throws Exception {
        // A fixed local time of 08:00 with milliseconds zeroed gives an exact minute; t1 is one
        // hour later.
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MAY, 1, 8, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        long t0 = day.getTimeInMillis();
        long t1 = t0 + 3_600_000L;

        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // t1 is listed before t0, so the sheet's row order shows that the export sorts by
            // time.
            backEnd.reply("phone/temperaturehistory/loadOneDay", "{\"code\":0,\"data\":["
                    + "{\"time\":" + t1 + ",\"temperature\":21.0,\"maxTemp\":24.5,\"minTemp\":19.5},"
                    + "{\"time\":" + t0 + ",\"temperature\":20.0,\"maxTemp\":23.0,\"minTemp\":18.0}]}");
            ChartActivity activity = openChart(R.id.chart_ll_temperature, "dev-1", "Lamp7");

            View chart = activity.findViewById(R.id.line_chart);
            waitFor(() -> chart.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, chart.getVisibility());

            // The export runs as posted work, so the main looper is idled before the folder is
            // read.
            shadowOf(activity).clickMenuItem(R.id.action_export);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Matches on the device name prefix and the sheet-name suffix, so other exports in the
        // folder are ignored.
        File[] files = new File(ChartExportUtil.EXPORT_DIR)
                .listFiles((dir, name) -> name.startsWith("Lamp7_") && name.endsWith("温度变化统计表.xls"));
        assertNotNull(files);
        // A leftover file from a run that failed before the delete would make this count 2.
        assertEquals(1, files.length);
        Workbook workbook = Workbook.getWorkbook(files[0]);
        try {
            Sheet sheet = workbook.getSheet(0);
            // Three rows: the header plus one per point.
            assertEquals(3, sheet.getRows());
            assertEquals("时间", sheet.getCell(0, 0).getContents());
            assertEquals("最高温度", sheet.getCell(2, 0).getContents());
            // rows in time order, one day range keeps hours and minutes
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Row 1 is t0 even though it came second in the reply, and the one-day range keeps the
            // HH:mm part.
            assertEquals(format.format(t0), sheet.getCell(0, 1).getContents());
            // 18.0 is t0's minTemp, so column 1 holds the minimum; 24.5 in column 2 of row 2 is
            // t1's maxTemp.
            assertEquals("18.0", sheet.getCell(1, 1).getContents());
            assertEquals("24.5", sheet.getCell(2, 2).getContents());
        } finally {
            // The workbook is closed in finally so the file can still be deleted after a failed
            // assertion.
            workbook.close();
        }
        // The assertion fails if the file could not be removed.
        assertTrue(files[0].delete());
    }

    /** the chart screen as the device screen's chart panel row viewId opens it */
    public static ChartActivity openChart(int viewId, String deviceId, String deviceName) {
        // The device carries only an id and a name; VIEW_ID selects which chart the screen shows.
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceId(deviceId);
        device.setDeviceName(deviceName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)
                .putExtra("VIEW_ID", viewId)
                .putExtra("parcelable_key_device_bean", device);
        return Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
    }
}
