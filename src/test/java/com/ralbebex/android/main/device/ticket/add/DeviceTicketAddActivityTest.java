/*
 * Builds DeviceTicketAddActivity directly with a device bean extra, then works through the form's
 * controls in order: the type popup, the date picker, and save. Robolectric's "latest" popup and
 * dialog shadows hold whatever the previous click opened, so each lookup must come right after its
 * click.
 */
package com.ralbebex.android.main.device.ticket.add;

import static com.ralbebex.android.main.project.ProjectSceneActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The add-ticket form (no screen opens it, no request is sent): it names the device, the picked
 * ticket type and fault date are shown, and save closes the form.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTicketAddActivityTest {

    @Test
    public void formShowsDeviceAndPickedTypeAndDate() {
        // Only the name is set, since the form shows no other device field.
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceName("Lamp 42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceTicketAddActivity.class)
                .putExtra("parcelable_key_device_bean", device);
        DeviceTicketAddActivity activity = Robolectric.buildActivity(DeviceTicketAddActivity.class, intent).setup().get();

        // The expected header is the device_name_full format string filled with the device name.
        assertEquals(String.format(activity.getString(R.string.device_name_full), "Lamp 42"),
                ((TextView) activity.findViewById(R.id.tv_device_name)).getText().toString());
        TextView type = activity.findViewById(R.id.tv_ticket_type);
        type.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.rv_items);
        // Picks the second item, and the shown type must equal entry 1 of the ticket_type array,
        // so the popup lists that array in order.
        row(items, 1).findViewById(R.id.tv_text).performClick();
        assertEquals(activity.getResources().getStringArray(R.array.ticket_type)[1], type.getText().toString());

        activity.findViewById(R.id.cv_error_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 shows as "05" in the yyyy-MM-dd text
        // asserted below.
        datePicker.updateDate(2024, 4, 2);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so work posted by the date listener runs before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-05-02", ((TextView) activity.findViewById(R.id.tv_error_date)).getText().toString());

        activity.findViewById(R.id.fab_save).performClick();
        // isFinishing is true once save has called finish on the activity.
        assertTrue(activity.isFinishing());
    }
}
