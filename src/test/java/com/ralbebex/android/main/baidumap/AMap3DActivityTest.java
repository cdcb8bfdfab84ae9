package com.ralbebex.android.main.baidumap;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Map overview: devices get one marker each (Gaode position first, else the converted GPS one,
 * none with a zero position) titled with their online state; projects get markers only with Gaode
 * positions; a tap on a device marker opens its info window, sized for that device's status.
 */
@RunWith(RobolectricTestRunner.class)
public class AMap3DActivityTest {

    @Test
    public void deviceMarkersByPositionAndState() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/underdevice/loadAll69", "{\"code\":0,\"data\":["
                    + "{\"deviceId\":\"d1\",\"deviceName\":\"Lamp A\",\"isOnline\":true,\"closeCommand\":\"0000\","
                    + "\"gaodeLatitude\":30.2,\"gaodeLongitude\":120.1},"
                    + "{\"deviceId\":\"d2\",\"deviceName\":\"Lamp B\",\"isOnline\":false,"
                    + "\"gpsLatitude\":-33.9,\"gpsLongitude\":-60.5},"
                    + "{\"deviceId\":\"d3\",\"deviceName\":\"Lamp C\",\"isOnline\":true,"
                    + "\"gaodeLatitude\":0,\"gaodeLongitude\":0,\"gpsLatitude\":10,\"gpsLongitude\":10}]}");
            AMap3DActivity activity = open(2);
            AMap map = activity.getBinding().mapView.getMap();

            waitFor(() -> map.getMapScreenMarkers().size() == 2);
            List<String> titles = titles(map);
            assertEquals(activity.getString(R.string.online) + " Lamp A", titles.get(0));
            assertEquals(activity.getString(R.string.offline) + " Lamp B", titles.get(1));
            Marker lampA = marker(map, "Lamp A");
            assertEquals(30.2, lampA.getPosition().latitude, 1e-9);

            map.performMarkerClick(lampA);
            waitFor(lampA::isInfoWindowShown);
        }
    }

    /** the one info window shown for a device with two status dots, then for one with four */
    @Test
    public void infoWindowStatusWidensForMoreChannels() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // the same close command, so no other row of the window changes its width
            backEnd.reply("phone/underdevice/loadAll69", "{\"code\":0,\"data\":["
                    + "{\"deviceId\":\"d1\",\"deviceName\":\"Lamp A\",\"workStatus\":\"00\",\"closeCommand\":\"0000\","
                    + "\"gaodeLatitude\":30.2,\"gaodeLongitude\":120.1},"
                    + "{\"deviceId\":\"d2\",\"deviceName\":\"Lamp B\",\"workStatus\":\"1111\",\"closeCommand\":\"0000\","
                    + "\"gaodeLatitude\":-33.9,\"gaodeLongitude\":-60.5}]}");
            AMap3DActivity activity = open(2);
            AMap map = activity.getBinding().mapView.getMap();
            waitFor(() -> map.getMapScreenMarkers().size() == 2);
            // the 24px view holds 24px dots 1px apart, and a 2px gap after each fourth (mdpi)
            showInfoWindow(map, "Lamp A", 2 * 24 + 1);
            showInfoWindow(map, "Lamp B", 4 * 24 + 3 + 2);
        }
    }

    @Test
    public void projectMarkersOnlyWithGaodePosition() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/lampproject/loadAll68", "{\"code\":0,\"data\":["
                    + "{\"projectId\":\"p1\",\"projectName\":\"Park\",\"gaodeLatitude\":31.2,\"gaodeLongitude\":121.4},"
                    + "{\"projectId\":\"p2\",\"projectName\":\"Square\",\"gaodeLatitude\":0,\"gaodeLongitude\":121.4},"
                    + "{\"projectId\":\"p3\",\"projectName\":\"Road\"}]}");
            AMap map = open(1).getBinding().mapView.getMap();
            waitFor(() -> map.getMapScreenMarkers().size() == 1);
            assertEquals("Park", map.getMapScreenMarkers().get(0).getTitle());
        }
    }

    private static AMap3DActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AMap3DActivity.class)
                .putExtra("MAP_TYPE", type);
        return Robolectric.buildActivity(AMap3DActivity.class, intent).setup().get();
    }

    private static void showInfoWindow(AMap map, String name, int statusWidth) throws Exception {
        Marker marker = marker(map, name);
        map.performMarkerClick(marker);
        View status = marker.getInfoWindowView().findViewById(R.id.info_status_channel);
        waitFor(() -> status.getWidth() == statusWidth);
    }

    /** the marker whose title ends with the device's name */
    private static Marker marker(AMap map, String name) {
        return map.getMapScreenMarkers().stream().filter(m -> m.getTitle().endsWith(name)).findFirst().get();
    }

    private static List<String> titles(AMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) titles.add(marker.getTitle());
        Collections.sort(titles, (a, b) -> a.substring(a.indexOf(' ')).compareTo(b.substring(b.indexOf(' '))));
        return titles;
    }
}
