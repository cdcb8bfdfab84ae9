/*
 * Saves a project location on the map screen two ways and checks each modify request and the
 * location label. The first is a simulated map tap followed by the save button, the second is
 * coordinates typed into the edit dialog. Coordinates are sent latitude first with six decimals,
 * while the label lists longitude first. An edit dialog confirmed with empty fields sends no
 * request.
 */
package com.ralbebex.android.main.project.map;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.PROJECT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Project location (the project info's location row): a point tapped on the map is saved to six
 * decimals and shown as the project's location; typed coordinates are saved the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationMapActivityTest {

    @Test
    public void tappedAndTypedPointsAreSavedAsTheProjectLocation() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/lampproject/modify", "{\"code\":0}");
            signIn();
            LampProjectBean project = new Gson().fromJson("{\"projectId\":\"" + PROJECT
                    + "\",\"projectName\":\"Harbour\"}", LampProjectBean.class);
            LocationMapActivity activity = Robolectric.buildActivity(LocationMapActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LocationMapActivity.class)
                            .putExtra("parcelable_key_project_bean", project)).setup().visible().get();
            TextView location = activity.findViewById(R.id.project_detail_tv_location);
            // With no location stored, each line shows the unset string after its longitude or
            // latitude label, and a newline joins the two lines.
            String unset = activity.getString(R.string.unset);
            assertEquals(activity.getString(R.string.longitude) + "：" + unset + "\n"
                    + activity.getString(R.string.latitude) + "：" + unset, location.getText().toString());

            // The map fragment is the first attached fragment, and its click handler is called
            // directly in place of a real tap on the map.
            LocationMapFragment map = (LocationMapFragment) activity.getSupportFragmentManager().getFragments().get(0);
            // Eight-decimal inputs are sent with six decimals: 30.31941944 becomes 30.319419 and
            // 120.14278511 becomes 120.142785.
            map.onMapClick(new LatLng(30.31941944, 120.14278511)); // the map's tap
            activity.findViewById(R.id.map_location_save).performClick();
            assertEquals("phone/lampproject/modify?projectId=" + PROJECT + "&latitude=30.319419&longitude=120.142785",
                    backEnd.nextRequest("phone/lampproject/modify"));
            waitFor(() -> location.getText().toString().equals(activity.getString(R.string.longitude)
                    + "：120.142785\n" + activity.getString(R.string.latitude) + "：30.319419"));
            // After a save the map panel's root view is hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.map_location_root).getVisibility());

            shadowOf(activity).clickMenuItem(R.id.menu_edit);
            // The edit menu opens a dialog, taken here as the latest one shown.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_lng)).setText("121.5");
            ((EditText) dialog.findViewById(R.id.et_lat)).setText("31.25");
            dialog.findViewById(R.id.ld_btn_yes).performClick();
            // Typed 121.5 and 31.25 are sent padded to six decimals, 121.500000 and 31.250000, in
            // the same latitude then longitude order.
            assertEquals("phone/lampproject/modify?projectId=" + PROJECT + "&latitude=31.250000&longitude=121.500000",
                    backEnd.nextRequest("phone/lampproject/modify"));

            // empty fields save nothing
            shadowOf(activity).clickMenuItem(R.id.menu_edit);
            ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_yes).performClick();
            // nextRequest gives null when no matching request came, so this shows the empty dialog
            // was confirmed without a call.
            assertNull(backEnd.nextRequest("phone/lampproject/modify"));
        }
    }
}
