// Stand-in for AMap search SDK com.amap.api.services.weather.LocalWeatherForecast: a city's forecast, day by day.
package com.amap.api.services.weather;

import java.util.ArrayList;
import java.util.List;

public class LocalWeatherForecast {
    private String city;
    private List<LocalDayWeatherForecast> weatherForecast = new ArrayList<>();

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<LocalDayWeatherForecast> getWeatherForecast() {
        return weatherForecast;
    }

    public void setWeatherForecast(List<LocalDayWeatherForecast> weatherForecast) {
        this.weatherForecast = weatherForecast;
    }
}
