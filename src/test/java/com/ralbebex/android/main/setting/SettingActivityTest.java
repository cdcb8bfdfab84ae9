/*
 * Seeds key "34" with false, builds Settings and checks both switches, then clicks each one and
 * reads the stored values back. Key "33" is not seeded, so its switch starting checked reflects
 * the screen's default, and one click must store false.
 */
package com.ralbebex.android.main.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbebex.android.binding.SettingsBaseBinding;
import com.ralbebex.common.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings switches show P33/P34 and store what the user switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchesShowAndStoreBackgroundAndAlertTipSettings() {
        Preferences.putBoolean("34", false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsBaseBinding binding = activity.getBinding();
        assertTrue(binding.dynamicBackgroundSwitch.isChecked());
        assertFalse(binding.alertTipSwitch.isChecked());

        // Each switch is marked pressed before it is clicked, as a touch would do, rather than
        // being toggled in code alone.
        binding.alertTipSwitch.setPressed(true);
        binding.alertTipSwitch.performClick();
        binding.dynamicBackgroundSwitch.setPressed(true);
        binding.dynamicBackgroundSwitch.performClick();

        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the assertion.
        assertTrue(Preferences.getBoolean("34", false));
        assertFalse(Preferences.getBoolean("33", true));
    }
}
