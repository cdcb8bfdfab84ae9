/*
 * Both tests start OnLineConnectActivity with project id, device id and device name extras,
 * against a LocalBackEnd holding canned replies. The first test waits for the loaded record's row
 * and opens its position dialog from the row. It ticks the save box, confirms, reads the
 * coordinates from the device request, and expects the project request to carry the same pair. The
 * second test answers the load with a non-zero code and checks only that the refresh spinner
 * stops.
 */
package com.ralbebex.android.main.device.detail.onlineconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device's online connections: the records load for the device, and saving a record's
 * position (project box ticked) sets the device's location and then its project's, both with the
 * same map coordinates; a load that fails ends the refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class OnLineConnectActivityTest {

    @Test
    public void recordPositionIsSavedToDeviceAndProject() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The single record gives latitude and longitude as strings (30.25, 120.5) plus a
            // remote address that the row must show.
            backEnd.reply("phone/onlinedevice/loadByDevice", "{\"code\":0,\"data\":{\"total\":1,\"rows\":["
                    + "{\"remoteAddress\":\"gw-7:5000\",\"latitude\":\"30.25\",\"longitude\":\"120.5\",\"workStatus\":\"01\"}]}}");
            // Both save replies are ready before the activity starts, because one confirm click is
            // followed by reads of both requests.
            backEnd.reply("phone/underdevice/modifyLocation", "{\"code\":0,\"message\":\"ok\"}");
            backEnd.reply("phone/lampproject/modify", "{\"code\":0,\"message\":\"ok\"}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnLineConnectActivity.class)
                    .putExtra("KEY_PROJECT_ID", "p1").putExtra("DEVICE_ID", "d42").putExtra("DEVICE_NAME", "Lamp 42");
            ActivityController<OnLineConnectActivity> controller = Robolectric.buildActivity(OnLineConnectActivity.class, intent).setup();
            OnLineConnectActivity activity = controller.get();

            // The load query carries only the device id, even though the intent also holds a
            // project id.
            assertEquals("phone/onlinedevice/loadByDevice?deviceId=d42", backEnd.nextRequest("phone/onlinedevice/loadByDevice"));
            RecyclerView list = activity.findViewById(R.id.rv_connections);
            View row = null;
            // Polls up to 500 times with 10 ms sleeps, roughly five seconds. Each pass idles the
            // main looper and lays out the list, so a row bound after the reply arrives is found.
            // Checking for connect_remote_address makes sure position 0 holds a record row and not
            // some other view.
            for (int i = 0; i < 500 && row == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
                if (holder != null && holder.itemView.findViewById(R.id.connect_remote_address) != null) row = holder.itemView;
                Thread.sleep(10);
            }
            assertNotNull(row);
            assertEquals("gw-7:5000", ((TextView) row.findViewById(R.id.connect_remote_address)).getText().toString());

            row.findViewById(R.id.rl_latitude_longitude).performClick();
            // The latest dialog is the one opened by the row click just above.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.cb_save_latlng)).setChecked(true);
            dialog.findViewById(R.id.ld_btn_yes).performClick();

            String device = backEnd.nextRequest("phone/underdevice/modifyLocation");
            // Only the leading "30." is fixed. The exact coordinate digits are not pinned by this
            // test; the project request is compared against whatever the device request sent.
            assertTrue(device, device.startsWith("phone/underdevice/modifyLocation?deviceId=d42&gaodeLatitude=30."));
            String latLng = device.substring(device.indexOf("&gaodeLatitude=") + 15).replace("&gaodeLongitude=", ",");
            String project = backEnd.nextRequest("phone/lampproject/modify");
            // The project query must be exactly projectId, latitude, longitude in that order, with
            // digits identical to the device request.
            assertEquals("phone/lampproject/modify?projectId=p1&latitude=" + latLng.replace(",", "&longitude="), project);
            controller.destroy();
        }
    }

    @Test
    public void failedLoadStopsTheSpinner() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // A non-zero code with a message is the failed-load case.
            backEnd.reply("phone/onlinedevice/loadByDevice", "{\"code\":1,\"message\":\"no device\"}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnLineConnectActivity.class)
                    .putExtra("KEY_PROJECT_ID", "p1").putExtra("DEVICE_ID", "d42").putExtra("DEVICE_NAME", "Lamp 42");
            OnLineConnectActivity activity = Robolectric.buildActivity(OnLineConnectActivity.class, intent).setup().get();
            SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_connections);
            // The load request is consumed first, so the spinner check cannot pass before the load
            // has been sent.
            backEnd.nextRequest("phone/onlinedevice/loadByDevice");
            waitFor(() -> !refresh.isRefreshing());
        }
    }
}
