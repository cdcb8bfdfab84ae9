// Stand-in for AMap search SDK com.amap.api.services.weather.LocalWeatherForecastResult: a forecast query and its answer.
package com.amap.api.services.weather;

public final class LocalWeatherForecastResult {
    private final WeatherSearchQuery query;
    private final LocalWeatherForecast forecast;

    LocalWeatherForecastResult(WeatherSearchQuery query, LocalWeatherForecast forecast) {
        this.query = query;
        this.forecast = forecast;
    }

    public WeatherSearchQuery getWeatherForecastQuery() {
        return query;
    }

    public LocalWeatherForecast getForecastResult() {
        return forecast;
    }
}
