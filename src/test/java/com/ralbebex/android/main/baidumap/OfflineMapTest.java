/*
 * Checks that two entry points lead to the map SDK's offline-map screen: the settings screen's map
 * row and the map screen's download button. Each click is checked by reading the intent the
 * clicking activity started from its Robolectric shadow.
 */
package com.ralbebex.android.main.baidumap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.ralbebex.android.main.setting.SettingActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings' map row and the map screen's download button open the map SDK's offline-map screen. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {

    @Test
    public void settingsRowAndMapDownloadButtonOpenTheOfflineMaps() throws Exception {
        // The backend stays open around both screens and is closed by the try block; none of its
        // requests are read here.
        try (LocalBackEnd ignored = new LocalBackEnd()) {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.getBinding().mapLayout.performClick();
            assertOpensOfflineMaps(settings);

            // MAP_TYPE 2 is the same type AMap3DActivityTest uses to open the device map.
            AMap3DActivity map = Robolectric.buildActivity(AMap3DActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AMap3DActivity.class).putExtra("MAP_TYPE", 2))
                    .setup().get();
            map.findViewById(R.id.map_iv_download).performClick();
            assertOpensOfflineMaps(map);
        }
    }

    private static void assertOpensOfflineMaps(Activity from) {
        // Robolectric hands back and removes the next started intent, so each check sees only what
        // its own click started; if nothing was started, the null makes the test fail.
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(OfflineMapActivity.class.getName(), opened.getComponent().getClassName());
    }
}
