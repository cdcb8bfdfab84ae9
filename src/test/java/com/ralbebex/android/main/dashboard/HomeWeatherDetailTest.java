/*
 * Simulates a location in a city and places a live report and a four-day forecast in
 * WeatherSearch. It then opens MainActivity with a session, waits for the Home card's city text
 * and taps the card. The test inspects the WeatherDetailDialog: the live temperature with its
 * unit, one row per forecast day combining day and night weather, and the confirm button fitting
 * inside the dialog window. tearDown clears both the location and the stored weather. day builds a
 * forecast entry with a fixed night temperature, and row joins a list row's three texts with
 * spaces.
 */
package com.ralbebex.android.main.dashboard;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearch;
import com.ralbebex.android.binding.WeatherLayoutBinding;
import com.ralbebex.android.main.MainActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.widget.dialog.WeatherDetailDialog;
import com.ralbebex.lampremote.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A tap on the Home weather card opens the weather detail with the located city's forecast. */
@RunWith(RobolectricTestRunner.class)
public class HomeWeatherDetailTest {

    @After
    public void tearDown() {
        AMapLocationClient.setSimulatedLocation(null);
        // Stored weather is cleared as well, so another test cannot see this forecast.
        WeatherSearch.clearWeather();
    }

    @Test
    public void weatherCardShowsTheSearchedForecast() throws Exception {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.27);
        fix.setLongitude(120.16);
        fix.setCity("Hangzhou");
        AMapLocationClient.setSimulatedLocation(fix);
        LocalWeatherLive live = new LocalWeatherLive();
        live.setCity("Hangzhou");
        live.setWeather("晴");
        live.setTemperature("21");
        live.setHumidity("65");
        live.setReportTime("2026-05-01 10:00:00");
        // Live and forecast data are stored before MainActivity opens, so the weather lookup
        // during setup finds them.
        WeatherSearch.putLive(live);
        LocalWeatherForecast forecast = new LocalWeatherForecast();
        forecast.setCity("Hangzhou");
        // Four days are given on purpose; the final assertion covers the layout with four or more
        // rows.
        forecast.setWeatherForecast(Arrays.asList(day("2026-05-01", "晴", "晴", "24"),
                day("2026-05-02", "多云", "小雨", "19"), day("2026-05-03", "阴", "阴", "20"),
                day("2026-05-04", "晴", "晴", "25")));
        WeatherSearch.putForecast(forecast);

        signIn(); // Main is reached with a session
        try (LocalBackEnd ignored = new LocalBackEnd()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            WeatherLayoutBinding home = ((HomeFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("home")).getBinding();
            // getText returns a CharSequence, so contentEquals compares it without converting to a
            // String.
            waitFor(() -> "Hangzhou".contentEquals(home.cityText.getText()));
            home.weatherLayout.performClick();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof WeatherDetailDialog);
            assertTrue(dialog.isShowing());
            // The live temperature 21 is shown with the ℃ suffix appended.
            assertEquals("21℃", ((TextView) dialog.findViewById(R.id.tv_temperature)).getText().toString());
            RecyclerView days = dialog.findViewById(R.id.rv_forecasts);
            // Rows appear only after the dialog lays out its list, so the test waits for four
            // children.
            waitFor(() -> days.getChildCount() == 4);
            // When day and night weather are equal the text shows it once (row 0); when they
            // differ both are joined with 转 (row 1). The temperature reads day over night, and
            // night is always 12 from day.
            assertEquals("2026-05-01 晴 24℃/12℃", row(days, 0));
            assertEquals("2026-05-02 多云转小雨 19℃/12℃", row(days, 1));
            // four days and more: the dialog's confirm stays inside its window
            View confirm = dialog.findViewById(R.id.tv_confirm);
            int[] at = new int[2];
            // The confirm button's top in the window plus its height must not exceed the decor
            // view's height, so it is not cut off.
            confirm.getLocationInWindow(at);
            assertTrue(at[1] + confirm.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        }
    }

    /**
     * The night temperature is fixed at 12, which is why every expected row ends in /12℃; the wind
     * values are set but not asserted.
     */
    private static LocalDayWeatherForecast day(String date, String dayWeather, String nightWeather, String dayTemp) {
        LocalDayWeatherForecast day = new LocalDayWeatherForecast();
        day.setDate(date);
        day.setDayWeather(dayWeather);
        day.setNightWeather(nightWeather);
        day.setDayTemp(dayTemp);
        day.setNightTemp("12");
        day.setDayWindPower("≤3");
        day.setDayWindDirection("东南");
        return day;
    }

    /**
     * Joins the date, weather and temperature texts with single spaces; the holder is null if the
     * row has not been laid out.
     */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_date)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.tv_weather)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.tv_temp)).getText();
    }
}
