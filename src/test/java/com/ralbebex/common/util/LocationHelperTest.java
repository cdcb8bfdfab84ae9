package com.ralbebex.common.util;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Location service: when the map SDK cannot locate and the start-up probe found the network
 * reachable, the location is asked of the server (phone/); a server error is reported as an
 * internal location failure, a served location is handed to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    private static ServerSocket probe;

    @BeforeClass
    public static void openProbe() throws Exception {
        // the probe the application makes at start-up reaches this socket
        probe = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        System.setProperty("network.probe.port", String.valueOf(probe.getLocalPort()));
    }

    @AfterClass
    public static void closeProbe() throws Exception {
        System.clearProperty("network.probe.port");
        probe.close();
    }

    @Test
    public void sdkFailureFallsBackToServerLocation() throws Exception {
        AMapLocationClient.setSimulatedLocation(null);
        Field cacheTime = LocationHelper.class.getDeclaredField("lastLocationTime");
        cacheTime.setAccessible(true);
        cacheTime.setLong(null, 0L); // a fix cached by an earlier test is not reused
        waitFor(NetworkChecker::isReachable);
        List<Object> results = new ArrayList<>();
        LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation location) {
                results.add(location);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                results.add(errCode + "|" + errMsg);
            }
        };

        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/", "{\"code\":1,\"message\":\"no fix\"}");
            new LocationHelper(false).locate(RuntimeEnvironment.getApplication(), callback);
            waitFor(() -> results.size() == 1);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.locate_fail) + "|"
                    + RuntimeEnvironment.getApplication().getString(R.string.internal_location_error), results.get(0));

            backEnd.reply("phone/", "{\"code\":0,\"data\":{\"city\":\"Hangzhou\",\"address\":\"West Lake\"}}");
            new LocationHelper(false).locate(RuntimeEnvironment.getApplication(), callback);
            waitFor(() -> results.size() == 2);
            assertEquals("Hangzhou", ((AMapLocation) results.get(1)).getCity());
            assertEquals("West Lake", ((AMapLocation) results.get(1)).getAddress());
        } finally {
            cacheTime.setLong(null, 0L); // nor is this one by a later test
        }
    }
}
