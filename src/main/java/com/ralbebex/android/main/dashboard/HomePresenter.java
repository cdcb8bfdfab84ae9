/*
 * Drives the home dashboard view: loadData starts an AMap location fix, and each fix triggers a
 * live and a forecast weather search for its city plus a sunrise and sunset calculation, all
 * pushed to the HomeFragment while it is still attached. Weather results are cached here in one
 * reused WeatherBean and a forecast list. getWeatherIconRes maps the live weather text to a
 * drawable and records an a_2 value that getWeatherType returns. A Realm opened in observeRecords
 * feeds the alert statistics menu through change listeners, clearRecords deletes those records,
 * and onDetachView cancels locating and closes that Realm.
 */
package com.ralbebex.android.main.dashboard;

import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.github.matteobattilana.weather.a_2;
import com.github.matteobattilana.weather.c_2;
import com.ralbebex.common.alert.AlertTypes;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.AlertSource;
import com.ralbebex.common.alert.bean.SavedAlert;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.WeatherBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.LocationHelper;
import com.ralbebex.common.util.SunTimes;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeFragment> implements WeatherSearch.OnWeatherSearchListener {
    /**
     * Replaced wholesale on each successful forecast search; getForecasts hands out this same
     * list, so callers see later updates.
     */
    private final List<LocalDayWeatherForecast> forecasts = new ArrayList<>();
    /**
     * One instance reused for every live result; its fields are overwritten in place and the same
     * object is passed to the view each time.
     */
    private final WeatherBean weatherBean = new WeatherBean();
    /**
     * Written by getWeatherIconRes; null until then, which getWeatherType treats as a_2.CLEAR.
     */
    private c_2 weatherType;
    private LocationHelper locationHelper;
    /**
     * Last fix; stays null until the first successful locate, so refreshWeather does nothing
     * before then.
     */
    private AMapLocation location;
    private boolean active = false;
    /**
     * Consecutive locate failures, kept across the startLocating calls that the failure callback
     * makes.
     */
    private int failCount = 0;


    /**
     * Fires two independent asynchronous queries for the same city; the live one ends in
     * onWeatherLiveSearched and the forecast one in onWeatherForecastSearched. Both need an
     * attached view for its context.
     */
    private void searchWeather(String city) {
        WeatherSearch weatherSearch = new WeatherSearch(getView().getContext());
        WeatherSearchQuery query = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        weatherSearch.setQuery(query);
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.searchWeatherAsyn();

        weatherSearch = new WeatherSearch(getView().getContext());
        query = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        weatherSearch.setQuery(query);
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.searchWeatherAsyn();
    }


    private void startLocating() {
        // A new helper per attempt replaces the field, so onDetachView cancels only the most
        // recent one.
        locationHelper = new LocationHelper(false);
        locationHelper.locate(getView().getContext(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation aMapLocation) {
                // The fix can arrive after the view has detached; searchWeather needs the view's
                // context, so stop here.
                if (getView() == null) {
                    return;
                }
                location = aMapLocation;
                searchWeather(aMapLocation.getCity());
                // SunTimes takes longitude before latitude and returns a map read by the keys
                // sunRise and sunSet.
                HashMap<String, String> sunData = SunTimes.getSunTimes(new Date(), location.getLongitude(), location.getLatitude());
                getView().updateSunData(sunData.get("sunRise"), sunData.get("sunSet"));
            }

            @Override
            public void onFailed(String code, String msg) {
                if (getView() == null) {
                    return;
                }
                // With the counter at 1 to 5 another attempt starts; the sixth failure in a row
                // shows the error code and resets the count to zero, so a later refresh gets its
                // full retries again.
                failCount++;
                // retry locating up to 5 times before reporting the error
                if (failCount < 6) {
                    startLocating();
                    Log.e("HomePresenter", "LocateError(HomePresenter.java:133)" + failCount);
                } else {
                    getView().showLoadError(code);
                    failCount = 0;
                }
            }
        });
    }


    //statistic menu
    public Realm realm;
    /**
     * Shared by every result set from observeRecords; each call receives whichever set changed.
     */
    private RealmChangeListener<RealmResults<Alert>> changeListener;
    /**
     * Opens one sorted query per alert type class, and all of them share a single listener. A
     * result set that turns empty is removed from the adapter data, and a non-empty one is added
     * only if absent, so the menu lists only types that have records. The Realm opened here is
     * closed in onDetachView.
     */
    public void observeRecords(AlertStatisticAdapter adapter) {
        // Kept in the field so clearRecords can start its transaction on it and onDetachView can
        // close it.
        realm = Realm.getDefaultInstance();
        changeListener = alerts -> {
            List<RealmResults<Alert>> data = adapter.getData();
            // The contains check before adding means the adapter list holds at most one entry per
            // result set.
            if (alerts.isEmpty()) {
                data.remove(alerts);
            } else if (!data.contains(alerts)) {
                data.add(alerts);
            }
            if (getView() != null) {
                getView().refreshAlertMenu();
            }
        };
        Stream.of(AlertTypes.typeClasses).forEach(entry -> {
            Class<? extends Alert> clazz = entry.getValue();
            RealmQuery<? extends Alert> query = realm.where(clazz);
            query.sort("time", Sort.ASCENDING);
            // The cast lets every type class share one listener typed on Alert.
            RealmResults<Alert> results = (RealmResults<Alert>) query.findAll();
            // Holding the sets in this field keeps them referenced while their listeners are
            // attached.
            this.results.add(results);
            results.addChangeListener(changeListener);
        });
        // Adapter entries are added only by the listener, so this first refresh shows whatever the
        // adapter already holds.
        if (getView() != null) {
            getView().refreshAlertMenu();
        }
    }

    /**
     * Result sets opened by observeRecords; this class only appends to it.
     */
    List<RealmResults<Alert>> results = new ArrayList<>();
    /**
     * The flag is only stored here; isActive is its reader in this class.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    protected void loadData() {
        startLocating();
    }


    /**
     * Searches the weather again for the last located city. Before the first fix there is no city
     * yet, and the located callback searches then.
     */
    public void refreshWeather() {
        if (location != null) {
            searchWeather(location.getCity());
        }
    }


    /**
     * Locates again; the new fix searches the weather and updates the sun times.
     */
    public void refreshLocation() {
        startLocating();
    }


    protected void onShow() {
    }


    public void clearRecords() {
        // The transaction runs on a background Realm passed as the lambda argument, which shadows
        // the field; the field itself must already be set by observeRecords. The deletions empty
        // the observed sets, so their listener drops them from the menu.
        realm.executeTransactionAsync(realm -> {
            Stream.of(AlertTypes.typeClasses).forEach(entry -> {
                realm.delete(entry.getValue());
            });
            realm.delete(SavedAlert.class);
            realm.delete(AlertSource.class);
        }, () -> {
            Tip.success(R.string.all_flow_records_had_been_cleared);
            if (getView() != null) {
                getView().hideClearMenu();
            }
        });
    }

    protected void onHide() {
    }

    @Override
    protected void onDetachView() {
        // Cancels the latest locate attempt and closes the Realm before the base class detaches,
        // so no callback from either outlives the view.
        if (locationHelper != null) {
            locationHelper.cancel();
        }
        if (realm != null) {
            realm.close();
        }
        super.onDetachView();
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
        // On a failed or empty search the previous forecasts are left as they were.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getForecastResult() != null) {
            forecasts.clear();
            forecasts.addAll(result.getForecastResult().getWeatherForecast());
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
        // Only a successful result touches the bean; the view is updated only if it is still
        // attached.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getLiveResult() != null) {
            LocalWeatherLive weatherlive = result.getLiveResult();
            weatherBean.setCity(weatherlive.getCity());
            weatherBean.setWeather(weatherlive.getWeather());
            weatherBean.setTemperature(weatherlive.getTemperature());
            weatherBean.setWindDir(weatherlive.getWindDirection());
            weatherBean.setWindPower(weatherlive.getWindPower());
            weatherBean.setAirPressure("");//just empty
            weatherBean.setHumidity(weatherlive.getHumidity());
            weatherBean.setUpdateTime(weatherlive.getReportTime());
            if (getView() != null) {
                getView().updateWeather(weatherBean);
            }
        }
    }


    public List<LocalDayWeatherForecast> getForecasts() {
        return forecasts;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public WeatherBean getWeatherBean() {
        return weatherBean;
    }

    public c_2 getWeatherType() {
        // Until getWeatherIconRes has run, the type defaults to a_2.CLEAR; call that method first
        // to get a type matching the current weather.
        if (weatherType == null) {
            weatherType = a_2.CLEAR;
        }
        return weatherType;
    }

    /**
     * Maps the trimmed live weather text to a drawable and, as a side effect, stores the matching
     * a_2 value in the weatherType field. Matched cases set the field and return at once; text
     * with surrounding spaces still matches after trim.
     */
    public int getWeatherIconRes() {
        // Local variable that shadows the field; only the cases that break, the default and the
        // empty branch set it, and the closing assignment copies it into the field.
        a_2 weatherType;
        if (!TextUtils.isEmpty(weatherBean.getWeather())) {
            switch (weatherBean.getWeather().trim()) {
                case "晴":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w0;
                case "多云":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w4;
                case "阴":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w9;
                case "阵雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w10;
                case "雷阵雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w11;
                case "雷阵雨并伴有冰雹":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w12;
                case "雨夹雪":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w20;
                case "小雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w13;
                case "中雨":
                case "小雨-中雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w14;
                case "大雨":
                case "中雨-大雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w15;
                case "暴雨":
                case "大雨-暴雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w16;
                case "大暴雨":
                case "暴雨-大暴雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w17;
                case "特大暴雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w18;
                case "阵雪":
                    this.weatherType = a_2.SNOW;
                    return R.drawable.pic_w21;
                case "小雪":
                    this.weatherType = a_2.SNOW;
                    return R.drawable.pic_w22;
                case "中雪":
                    this.weatherType = a_2.SNOW;
                    return R.drawable.pic_w23;
                case "大雪":
                    this.weatherType = a_2.SNOW;
                    return R.drawable.pic_w24;
                case "暴雪":
                    this.weatherType = a_2.SNOW;
                    return R.drawable.pic_w25;
                case "雾":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w30;
                case "冻雨":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w19;
                case "沙尘暴":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w28;
                case "大暴雨-特大暴雨":
                    this.weatherType = a_2.RAIN;
                    return R.drawable.pic_w18;
                case "小雪-中雪":
                    this.weatherType = a_2.SNOW;
                    return R.drawable.pic_w23;
                case "中雪-大雪":
                    this.weatherType = a_2.SNOW;
                    return R.drawable.pic_w24;
                case "大雪-暴雪":
                    this.weatherType = a_2.SNOW;
                    return R.drawable.pic_w25;
                case "浮尘":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w26;
                case "扬沙":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w27;
                case "强沙尘暴":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w29;
                case "龙卷风":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w36;
                // This case does not return: it sets the local to a_2.RAIN and falls to the
                // closing code, which stores it and returns the fallback pic_w99.
                case "弱高吹雪":
                    weatherType = a_2.RAIN;
                    break;
                case "轻霾":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w30;
                case "霾":
                    this.weatherType = a_2.CLEAR;
                    return R.drawable.pic_w31;
                default:
                    weatherType = a_2.CLEAR;
                    break;
            }
        } else {
            // Empty or null weather text, as before any live result, gives a_2.CLEAR and the
            // fallback icon.
            weatherType = a_2.CLEAR;
        }
        this.weatherType = weatherType;
        return R.drawable.pic_w99;
    }

    public boolean isActive() {
        return active;
    }


    protected void loadDeviceStatus() {
        // hashCode() is passed as the first argument of every request this presenter enqueues. A
        // code of 0 with data shows total, online and offline counts; anything else stops the
        // refresh with the message.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadAllDeviceStatus(), (code, msg, data) -> {
            if (getView() == null) {
                return;
            }
            if (code == 0 && data != null) {
                getView().showStatistics(data.getTotalNum(), data.getOnlineDeviceNum(), data.getOfflineDeviceNum());
            } else {
                getView().stopRefreshing(msg);
            }
        });
    }

    protected void loadDeviceList() {
        // Only a code of 0 updates the badge, and data is passed on even when null; other codes
        // are ignored without telling the view.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadAuditNewUsers(false, ""), (code, msg, data) -> {
            if (getView() == null) {
                return;
            }
            if (code == 0) {
                getView().updateUnreadBadge(data);
            }
        });
    }
}
