/*
 * Holds one weather snapshot as ten plain String fields with getters and setters. Values such as
 * temperature and pressure are kept as whatever text the caller stores, with no parsing or units
 * applied. The setters return void, so unlike the chaining setters in UnderDeviceDetail they
 * cannot be chained.
 */
package com.ralbebex.common.bean;

public class WeatherBean {

    /**
     * Every field is a String that starts as null, so a reader has to allow for fields that were
     * never set.
     */
    private String city;
    private String weather;
    private String temperature;
    private String airPressure;
    private String windPower;
    private String windDir;
    /**
     * The update time is plain text and is never parsed or checked as a date here.
     */
    private String updateTime;
    /**
     * The sunrise and sunset values are also unparsed strings and are stored as given.
     */
    private String sunriseForDate;
    private String sunsetForDate;
    private String humidity;

    /**
     * Leaves all fields null; the values are filled in afterwards through the setters.
     */
    public WeatherBean() {

    }

    public String getAirPressure() {
        return airPressure;
    }

    public String getCity() {
        return city;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getSunriseForDate() {
        return sunriseForDate;
    }

    public String getSunsetForDate() {
        return sunsetForDate;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWeather() {
        return weather;
    }

    public String getWindDir() {
        return windDir;
    }

    public String getWindPower() {
        return windPower;
    }

    /**
     * Each setter assigns its field as given, with no trimming or check for empty text.
     */
    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setSunriseForDate(String sunriseForDate) {
        this.sunriseForDate = sunriseForDate;
    }

    public void setSunsetForDate(String sunsetForDate) {
        this.sunsetForDate = sunsetForDate;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }

    /**
     * Like the others, this returns nothing, so it cannot be chained.
     */
    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }
}
