/*
 * Starts MoreDeviceDetailActivity from a bean with only name, online, ICCID and editable set. The
 * test lays out its list, collects each row's name text and value text into a map, and looks rows
 * up by their label string, so the assertions do not depend on row order or count.
 */
package com.ralbebex.android.main.device.detail.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.lampremote.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** More device info: the device's fields as label/value rows, absent commands shown as "无". */
@RunWith(RobolectricTestRunner.class)
public class MoreDeviceDetailActivityTest {

    @Test
    public void rowsShowTheDevicesFields() {
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceName("Lamp 42");
        device.setOnline(true);
        device.setIccid("89860012345678901234");
        device.setEditable(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreDeviceDetailActivity.class)
                .putExtra("parcelable_key_device_bean", device);
        MoreDeviceDetailActivity activity = Robolectric.buildActivity(MoreDeviceDetailActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_more_detail);
        // The 20000-pixel exact height lets the RecyclerView bind every row.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw in the loop.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The map is keyed by label, so a repeated label would keep only its last row's value.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        }
        // With online set to true, the online row's value is the online string itself.
        assertEquals(activity.getString(R.string.onLine), rows.get(activity.getString(R.string.onLine)));
        assertEquals("89860012345678901234", rows.get(activity.getString(R.string.iccid)));
        // With editable set to false, the editable row shows the uneditable string.
        assertEquals(activity.getString(R.string.uneditable), rows.get(activity.getString(R.string.editable)));
        assertEquals("无", rows.get(activity.getString(R.string.close_command)));
        assertEquals("无", rows.get(activity.getString(R.string.trace_command)));
    }
}
