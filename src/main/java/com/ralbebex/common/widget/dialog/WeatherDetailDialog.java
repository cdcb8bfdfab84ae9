/*
 * Shows a dialog with the device's current address and coordinates, today's weather, a list of
 * daily forecasts and a small map that follows the user's location. The constructor fills every
 * text and icon once from the values passed in, while onCreate attaches the view, creates the map
 * and switches off its controls. The map's lifecycle is forwarded by hand: onStart resumes it and
 * turns the location layer on, and onStop turns that layer off and pauses the map. onDestroy is a
 * plain public method, so the owner must call it to release the map.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.ralbebex.common.bean.WeatherBean;
import com.ralbebex.common.LayoutRes;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.WeatherIcons;

import java.util.List;
import java.util.Locale;

public class WeatherDetailDialog extends Dialog implements AMap.OnMapLoadedListener {

    private View mView;
    private TextureMapView map;
    private ForecastAdapter adapter;
    private TextView tvConfirm;

    /**
     * The location and weather bean are dereferenced without checks, so either being null throws
     * here. A null forecast list is allowed and yields no forecast rows.
     */
    public WeatherDetailDialog(@NonNull Context context, AMapLocation aMapLocation,
                               WeatherBean weatherBean, List<LocalDayWeatherForecast> forecastList) {
        super(context, StyleIds.DialogTheme);
        mView = View.inflate(context, LayoutRes.dialog_weather_detail, null);
        map = (TextureMapView) mView.findViewById(ViewIds.map);
        TextView tvCity = (TextView) mView.findViewById(ViewIds.tv_city);
        TextView tvLatLng = (TextView) mView.findViewById(ViewIds.tv_latlng);
        AppCompatImageView ivWeather = (AppCompatImageView) mView.findViewById(ViewIds.iv_weather);
        TextView tvTemperature = (TextView) mView.findViewById(ViewIds.tv_temperature);
        TextView tvWeather = (TextView) mView.findViewById(ViewIds.tv_weather);
        TextView tvHumidity = (TextView) mView.findViewById(ViewIds.tv_humidity);
        TextView tvUpdateTime = (TextView) mView.findViewById(ViewIds.tv_update_date);
        RecyclerView rvForecast = (RecyclerView) mView.findViewById(ViewIds.rv_forecasts);
        tvConfirm = (TextView) mView.findViewById(ViewIds.tv_confirm);
        tvCity.setText(String.format("%s%s%s", aMapLocation.getCity(), aMapLocation.getDistrict(), aMapLocation.getAoiName()));
        // Rounds to two decimals using the default locale, e.g. 31.2304, 121.4737 becomes "31.23,
        // 121.47". Some locales print a comma as the decimal mark.
        tvLatLng.setText(String.format(Locale.getDefault(), "%.2f, %.2f", aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        ivWeather.setImageResource(WeatherIcons.getWeatherIcon(weatherBean.getWeather()));
        tvTemperature.setText(String.format("%s℃", weatherBean.getTemperature()));
        tvWeather.setText(weatherBean.getWeather());
        // The doubled percent sign prints a literal %, so humidity "65" reads 湿度65%.
        tvHumidity.setText(String.format("湿度%s%%", weatherBean.getHumidity()));
        tvUpdateTime.setText(String.format("更新时间%s", weatherBean.getUpdateTime()));
        adapter = new ForecastAdapter();
        rvForecast.setAdapter(adapter);
        // Only the list reference is stored; show() later refreshes the rows from whatever the
        // list holds then.
        adapter.setForecasts(forecastList);
    }

    /**
     * Replaces the location style only when the map already reports one, using type 3 with a 3000
     * ms interval. It then enables the location layer and zooms in.
     */
    private void showCurrentPosition() {
        if (map.getMap().getMyLocationStyle() != null) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(3);
            myLocationStyle.interval(3000);
            // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            map.getMap().setMyLocationStyle(myLocationStyle);
        }
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        map.getMap().setMyLocationEnabled(true);
        // zoomTo changes only the zoom level to 17 and leaves centering to the location layer.
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(17f);
        map.getMap().animateCamera(zoom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        // The map view needs the saved state forwarded before any getMap() settings are applied.
        map.onCreate(savedInstanceState);
        map.getMap().getUiSettings().setCompassEnabled(false);
        map.getMap().getUiSettings().setIndoorSwitchEnabled(true);
        map.getMap().getUiSettings().setZoomControlsEnabled(false);
        map.getMap().getUiSettings().setZoomGesturesEnabled(false);
        map.getMap().getUiSettings().setScaleControlsEnabled(false);
        // Turns off every gesture, so the map is display-only: it cannot be panned, zoomed or
        // rotated by touch.
        map.getMap().getUiSettings().setAllGesturesEnabled(false);
        map.getMap().getUiSettings().setLogoPosition(1);
        map.getMap().getUiSettings().setLogoBottomMargin(-90);
        // Lets onMapLoaded re-run showCurrentPosition once the map has finished loading, since the
        // call in onStart may come too early.
        map.getMap().setOnMapLoadedListener(this);
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    /**
     * Dialog has no destroy callback, so nothing calls this automatically. Without it the map view
     * is never destroyed.
     */
    public void onDestroy() {
        map.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        showCurrentPosition();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AppUtils.isLandscape(getContext())) {
            // 对话框宽度取屏幕宽度的85%
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // In landscape only, e.g. a 1920 px wide screen gives a 1632 px dialog.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85);
        }
        // Paired with onPause in onStop, so the map runs only while the dialog is started.
        map.onResume();
        showCurrentPosition();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates while the dialog is hidden; onStart enables them again.
        map.getMap().setMyLocationEnabled(false);
        map.onPause();
    }

    @Override
    public void show() {
        super.show();
        // Rebinds the forecast rows after showing, picking up changes made to the shared list
        // since construction.
        adapter.notifyDataSetChanged();
    }

    private class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ForecastHolder> {

        private List<LocalDayWeatherForecast> forecasts;

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return forecasts == null ? 0 : forecasts.size();
        }

        @Override
        public void onBindViewHolder(ForecastHolder holder, int position) {
            LocalDayWeatherForecast forecast = forecasts.get(position);
            // When day and night weather match, one icon and one word are shown. Otherwise the
            // text reads "day转night" with both icons. Visibility is set in both branches because
            // holders are recycled, and a row that hid its night icon must show it again.
            if (TextUtils.equals(forecast.getDayWeather(), forecast.getNightWeather())) {
                holder.tvWeather.setText(String.format("%s", forecast.getDayWeather()));
                holder.ivWeatherDay.setImageResource(WeatherIcons.getWeatherIcon(forecast.getDayWeather()));
                holder.ivWeatherNight.setVisibility(View.GONE);
            } else {
                holder.ivWeatherDay.setImageResource(WeatherIcons.getWeatherIcon(forecast.getDayWeather()));
                holder.ivWeatherNight.setImageResource(WeatherIcons.getWeatherIcon(forecast.getNightWeather()));
                holder.ivWeatherNight.setVisibility(View.VISIBLE);
                holder.tvWeather.setText(String.format("%s转%s", forecast.getDayWeather(), forecast.getNightWeather()));
            }
            holder.tvTemp.setText(String.format("%s℃/%s℃", forecast.getDayTemp(), forecast.getNightTemp()));
            // Wind shows daytime power and direction only, e.g. power "3" and direction "东" give
            // 3级东风.
            holder.tvWind.setText(String.format("%s级%s风", forecast.getDayWindPower(), forecast.getDayWindDirection()));
            holder.tvDate.setText(String.format("%s", forecast.getDate()));
        }

        @Override
        public ForecastHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ForecastHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.item_forecast, parent, false));
        }

        public void setForecasts(List<LocalDayWeatherForecast> forecasts) {
            this.forecasts = forecasts;
        }

        class ForecastHolder extends RecyclerView.ViewHolder {

            private TextView tvTemp;
            private TextView tvDate;
            private TextView tvWind;
            private TextView tvWeather;
            private AppCompatImageView ivWeatherDay;
            private AppCompatImageView ivWeatherNight;

            ForecastHolder(View itemView) {
                super(itemView);
                ivWeatherDay = (AppCompatImageView) itemView.findViewById(ViewIds.iv_weather_day);
                ivWeatherNight = (AppCompatImageView) itemView.findViewById(ViewIds.iv_weather_night);
                tvTemp = (TextView) itemView.findViewById(ViewIds.tv_temp);
                tvWeather = (TextView) itemView.findViewById(ViewIds.tv_weather);
                tvWind = (TextView) itemView.findViewById(ViewIds.tv_wind);
                tvDate = (TextView) itemView.findViewById(ViewIds.tv_date);
            }
        }
    }
}
