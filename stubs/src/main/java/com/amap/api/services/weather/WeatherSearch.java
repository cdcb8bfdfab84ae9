// Stand-in for AMap search SDK com.amap.api.services.weather.WeatherSearch: there is no weather service here. It answers the
// query's city from the weather given to putLive(...)/putForecast(...), on the main thread, with a result built from the
// query; for a city it holds nothing on it answers null and the SDK's unreachable-host code.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private static final Map<String, LocalWeatherLive> LIVE = new ConcurrentHashMap<>();
    private static final Map<String, LocalWeatherForecast> FORECAST = new ConcurrentHashMap<>();

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    /** Live weather the service holds for live.getCity(). */
    public static void putLive(LocalWeatherLive live) {
        LIVE.put(live.getCity(), live);
    }

    /** Forecast the service holds for forecast.getCity(). */
    public static void putForecast(LocalWeatherForecast forecast) {
        FORECAST.put(forecast.getCity(), forecast);
    }

    /** Forgets all weather the service holds. */
    public static void clearWeather() {
        LIVE.clear();
        FORECAST.clear();
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener target = listener;
        final WeatherSearchQuery asked = query;
        if (target == null || asked == null) return;
        String city = asked.getCity() == null ? "" : asked.getCity();
        Handler main = new Handler(Looper.getMainLooper());
        if (asked.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
            LocalWeatherForecast forecast = FORECAST.get(city);
            final LocalWeatherForecastResult result = forecast == null ? null : new LocalWeatherForecastResult(asked, forecast);
            final int code = forecast == null ? AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION : AMapException.CODE_AMAP_SUCCESS;
            main.post(() -> target.onWeatherForecastSearched(result, code));
        } else {
            LocalWeatherLive live = LIVE.get(city);
            final LocalWeatherLiveResult result = live == null ? null : new LocalWeatherLiveResult(asked, live);
            final int code = live == null ? AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION : AMapException.CODE_AMAP_SUCCESS;
            main.post(() -> target.onWeatherLiveSearched(result, code));
        }
    }
}
