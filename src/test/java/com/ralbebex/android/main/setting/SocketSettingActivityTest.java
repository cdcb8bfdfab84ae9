/*
 * Opens the push setting screen and clicks two rows in turn, checking after each click both the
 * string stored under key "22" and the radio buttons. The clicks go to the row views, not the
 * radio buttons, so each row must both store its mode and move the check.
 */
package com.ralbebex.android.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push setting screen stores the chosen connection mode under P22 and checks its row. */
@RunWith(RobolectricTestRunner.class)
public class SocketSettingActivityTest {

    @Test
    public void choosingAModeStoresItAndChecksOnlyItsRow() {
        SocketSettingActivity activity = Robolectric.buildActivity(SocketSettingActivity.class).setup().get();
        RadioButton onlyVisible = activity.findViewById(R.id.rb_push_only_visible);
        RadioButton after10m = activity.findViewById(R.id.rb_push_after_10m);
        RadioButton always = activity.findViewById(R.id.rb_push_always);
        // With no mode stored by this test, the only-visible button starts out checked.
        assertTrue(onlyVisible.isChecked());

        activity.findViewById(R.id.push_always).performClick();
        assertEquals("mode_always", Preferences.getString("22", null));
        assertTrue(always.isChecked());
        // The previously checked button must become unchecked, so only one row is checked at a
        // time.
        assertFalse(onlyVisible.isChecked());

        activity.findViewById(R.id.push_after_10m).performClick();
        assertEquals("mode_after_ten_minute", Preferences.getString("22", null));
        assertTrue(after10m.isChecked());
        assertFalse(always.isChecked());
    }
}
