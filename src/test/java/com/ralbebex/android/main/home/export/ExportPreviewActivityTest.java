/*
 * Builds ExportPreviewActivity against replies for devices, projects, groups and yearly power
 * history, with one history reply serving both devices. The test waits for the device list and the
 * presenter's device data. It then selects all, taps preview to open the options dialog, keeps the
 * picker's start date, checks power usage and confirms. It waits for the preview table and checks
 * the history requests in name order. Finally it exports and reads the written .xls back with jxl,
 * counting files in the export directory before and after.
 */
package com.ralbebex.android.main.home.export;

import static com.ralbebex.common.alert.bean.AlertTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.ralbebex.android.main.device.chart.ChartExportUtil;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Data statistics export: all devices selected, power usage chosen in the options asked for at
 * preview; each device's yearly history is loaded in name order, the preview table appears, and
 * the export writes one row per device with project, group, remark, the months and their total.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportPreviewActivityTest {

    @Test
    public void powerUsageOfSelectedDevicesIsPreviewedAndExported() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // Lamp B (d2) is replied before Lamp A (d1), and the requests below go to d1 first, so
            // devices are taken in name order. Only Lamp A has a serial.
            backEnd.reply("phone/underdevice/loadAll69", "{\"code\":0,\"data\":["
                    + "{\"deviceId\":\"d2\",\"deviceName\":\"Lamp B\",\"belongProject\":\"p1\"},"
                    + "{\"deviceId\":\"d1\",\"deviceName\":\"Lamp A\",\"deviceSerial\":\"86100001\",\"belongProject\":\"p1\"}]}");
            // Project p1 supplies the "Park" name and the "East" group that fill columns 1 and 2
            // of each row.
            backEnd.reply("phone/lampproject/loadAll68",
                    "{\"code\":0,\"data\":[{\"projectId\":\"p1\",\"projectName\":\"Park\",\"easyGroup1\":\"East\"}]}");
            backEnd.reply("phone/lampproject/loadEasyGroup1", "{\"code\":0,\"data\":{\"total\":1,\"rows\":[\"East\"]}}");
            // With two monthly points, the point with the earlier time (1.21) lands in column 6
            // and the later one (1.34) in column 7, as the assertions below check.
            backEnd.reply("phone/totalpowerhistory/loadOneYear", "{\"code\":0,\"data\":["
                    + "{\"time\":1706745600000,\"power\":1.34},{\"time\":1704067200000,\"power\":1.21}]}");
            ExportPreviewActivity activity = Robolectric.buildActivity(ExportPreviewActivity.class).setup().get();
            waitFor(() -> activity.getBinding().fastScrollList.getAdapter().getItemCount() == 2
                    && activity.getPresenter().getAllDevices() != null);

            activity.getBinding().footerText.performClick(); // select all
            activity.getBinding().statusText.performClick(); // preview: options first
            Dialog options = ShadowDialog.getLatestDialog();
            options.findViewById(R.id.option_tv_start_time).performClick();
            // This confirm closes the start-time picker; the second one, below, confirms the whole
            // options dialog.
            options.findViewById(R.id.tv_confirm).performClick(); // keep the picker's date
            View power = options.findViewById(R.id.option_cb_power_usage);
            power.setPressed(true);
            power.performClick();
            options.findViewById(R.id.tv_confirm).performClick();

            // devices are asked one after another, 512 ms apart
            waitFor(() -> activity.getBinding().dataTable.getVisibility() == View.VISIBLE);
            // The time can be any number, since the start date is whatever the picker held;
            // timeUnit=eachMonth asks for monthly values.
            assertTrue(backEnd.nextRequest("phone/totalpowerhistory/").matches(
                    "phone/totalpowerhistory/loadOneYear\\?deviceId=d1&time=\\d+&timeUnit=eachMonth"));
            assertTrue(backEnd.nextRequest("phone/totalpowerhistory/").startsWith(
                    "phone/totalpowerhistory/loadOneYear?deviceId=d2&"));

            File dir = new File(ChartExportUtil.EXPORT_DIR);
            // listFiles returns null while the directory does not exist, which the count below
            // treats as zero files.
            File[] before = dir.listFiles();
            activity.getBinding().subtitleText.performClick(); // export
            File[] files = dir.listFiles((d, name) -> name.contains("用电量统计表_") && name.endsWith(".xls"));
            assertNotNull(files);
            // Export must add exactly one file to the directory.
            assertEquals((before == null ? 0 : before.length) + 1, dir.listFiles().length);
            Workbook workbook = Workbook.getWorkbook(files[0]);
            try {
                Sheet sheet = workbook.getSheet(0);
                // One header row plus one row for each of the two devices.
                assertEquals(3, sheet.getRows());
                assertEquals("备注", sheet.getCell(5, 0).getContents());
                assertEquals("合计", sheet.getCell(8, 0).getContents());
                assertEquals("Lamp A", sheet.getCell(0, 1).getContents());
                assertEquals("Park", sheet.getCell(1, 1).getContents());
                assertEquals("East", sheet.getCell(2, 1).getContents());
                assertEquals("1.21", sheet.getCell(6, 1).getContents());
                assertEquals("1.34", sheet.getCell(7, 1).getContents());
                // the total adds the months only (not the serial before the remark), without float rounding
                assertEquals("86100001", sheet.getCell(4, 1).getContents());
                assertEquals("2.55", sheet.getCell(8, 1).getContents());
                assertEquals("Lamp B", sheet.getCell(0, 2).getContents());
            } finally {
                workbook.close();
            }
            // Removes the exported files so later runs start with the same count; a failed delete
            // fails the test.
            for (File file : files) assertTrue(file.delete());
        }
    }
}
