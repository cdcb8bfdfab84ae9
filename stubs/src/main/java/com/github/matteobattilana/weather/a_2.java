// Stand-in for WeatherView's PrecipType (com.github.matteobattilana.weather), which the app knows
// only under its minified name a_2: clear sky, rain or snow.
package com.github.matteobattilana.weather;

public enum a_2 implements c_2 {
    CLEAR, RAIN, SNOW
}
