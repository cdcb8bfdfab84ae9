// Stand-in for WeatherView (com.github.matteobattilana.weather), which is not served here. It draws
// no precipitation; it holds the weather the app hands it.
package com.github.matteobattilana.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WeatherView extends View {
    private c_2 weatherData = a_2.CLEAR;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWeatherData(c_2 weatherData) {
        this.weatherData = weatherData;
        invalidate();
    }

    public c_2 getWeatherData() {
        return weatherData;
    }
}
