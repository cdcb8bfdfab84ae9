/*
 * Serves an update description and an APK body from the local back end, then drives both update
 * rows of Settings. The APK link inside the XML uses the port stored under DEBUG_HTTP_PORT, so it
 * points back at the same local server. The browser row is checked through the VIEW intent it
 * starts, and the download row through the file at ApkUtils.getApkFile.
 */
package com.ralbebex.android.main.setting;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.ApkUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * App update from Settings: the update file (app/remote.xml under the server) names a newer
 * version; "update from browser" opens its link, "version update" asks and then downloads the APK
 * into the app's download folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingUpdateTest {

    @Test
    public void newerVersionOpensInBrowserAndDownloads() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            String apkUrl = "http://127.0.0.1:" + Preferences.getInt("DEBUG_HTTP_PORT", -1) + "/files/new.apk";
            backEnd.replyFile("/app/remote.xml", "<update><version>90</version><name>app</name>"
                    + "<updateinfo>fixes</updateinfo><url>" + apkUrl + "</url><size>1M</size>"
                    + "<updatetime>2024-05-01</updatetime></update>");
            backEnd.replyFile("/files/new.apk", "APK-BYTES");
            SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
            File apk = ApkUtils.getApkFile(activity);
            // Deleting any earlier file means the length check below depends only on this run's
            // download.
            apk.delete();

            activity.getBinding().updateFromBrowserLayout.performClick();
            Intent opened = null;
            // Polls up to 500 times with 20 ms sleeps, roughly ten seconds, idling the looper each
            // time, because the link is opened only after the XML has been fetched.
            for (int i = 0; i < 500 && opened == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                opened = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(apkUrl, opened.getDataString());

            activity.getBinding().versionUpdateLayout.performClick();
            // The version row first shows a confirm dialog; the download begins only after its yes
            // button is clicked.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_yes).performClick();
            // 9 is the UTF-8 byte length of "APK-BYTES", so the wait ends once the whole body is
            // on disk; the byte comparison then checks the content.
            waitFor(() -> apk.length() == 9);
            assertArrayEquals("APK-BYTES".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(apk.toPath()));
        }
    }
}
