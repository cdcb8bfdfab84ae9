/*
 * Puts a fixed location fix into the location client, opens MainActivity and waits for the Home
 * sun layout to become visible. It then reads the sunrise and sunset strings that AstroView holds,
 * using reflection, and compares them with SunTimes computed for today at the same coordinates. A
 * sanity window on the hours follows. tearDown clears the simulated fix so later tests start
 * without it.
 */
package com.ralbebex.android.main.dashboard;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ralbebex.android.main.MainActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.SunTimes;
import com.ralbebex.common.widget.AstroView;
import com.ralbebex.lampremote.R;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Home dashboard shows the sunrise and sunset of the place the phone is located at. */
@RunWith(RobolectricTestRunner.class)
public class HomeSunTimesTest {

    @After
    public void tearDown() {
        // Clears the simulated fix so it does not leak into the next test.
        AMapLocationClient.setSimulatedLocation(null);
    }

    @Test
    public void locatedPlaceGivesTheSunTimesShown() throws Exception {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setCity("Beijing");
        // The fix is set before MainActivity is built, so the first location request during setup
        // already gets it.
        AMapLocationClient.setSimulatedLocation(fix);

        try (LocalBackEnd ignored = new LocalBackEnd()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View sunLayout = activity.findViewById(R.id.home_ll_weather);
            // The sun layout becomes visible only after the located place is handled, so the test
            // waits for it.
            waitFor(() -> sunLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, sunLayout.getVisibility());

            AstroView astro = activity.findViewById(R.id.astro_view);
            String sunrise = field(astro, "sunrise");
            String sunset = field(astro, "sunset");
            // SunTimes takes longitude before latitude, 116.4 then 39.9, matching the fix's
            // coordinates; its map uses the keys sunRise and sunSet.
            Map<String, String> expected = SunTimes.getSunTimes(new Date(), 116.4, 39.9);
            assertEquals(expected.get("sunRise"), sunrise);
            assertEquals(expected.get("sunSet"), sunset);
            // Beijing: sunrise between 4 and 8 o'clock, sunset between 16 and 20 o'clock (UTC+8)
            int riseHour = Integer.parseInt(sunrise.split(":")[0]);
            int setHour = Integer.parseInt(sunset.split(":")[0]);
            // The time string is passed as the failure message so a wrong hour shows the actual
            // value.
            assertTrue(sunrise, riseHour >= 4 && riseHour < 8);
            assertTrue(sunset, setHour >= 16 && setHour < 20);
        }
    }

    /**
     * Reads a private field by name; a renamed field throws NoSuchFieldException, and a non-String
     * value throws ClassCastException.
     */
    private static String field(Object view, String name) throws Exception {
        Field f = view.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(view);
    }
}
