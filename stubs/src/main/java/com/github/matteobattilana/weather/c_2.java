// Stand-in for WeatherView's WeatherData (com.github.matteobattilana.weather), which the app knows
// only under its minified name c_2: the weather a WeatherView shows.
package com.github.matteobattilana.weather;

public interface c_2 {
}
