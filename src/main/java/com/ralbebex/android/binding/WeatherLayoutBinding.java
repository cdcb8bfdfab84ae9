/*
 * Abstract ViewDataBinding base that holds the views of a screen as public final fields, among
 * them a banner, an AstroView, a progress view, a refresh layout, a RecyclerView, a Toolbar and a
 * WeatherView. The constructor forwards the component, root and local field count to
 * ViewDataBinding and then copies references. Dirty tracking and binding passes belong to the
 * subclass.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.matteobattilana.weather.WeatherView;
import com.ralbebex.common.widget.AspectRatioBanner;
import com.ralbebex.common.widget.AstroView;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.progress.HorizontalProgressView;

public abstract class WeatherLayoutBinding extends ViewDataBinding {

    protected WeatherLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView extraIcon
        , AstroView astroView
        , AspectRatioBanner bannerView
        , TextView titleText
        , FrameLayout flashFrame
        , LinearLayout tempLayout
        , FrameLayout weatherFrame
        , TextView humidityText
        , LinearLayout windLayout
        , LinearLayout pressureLayout
        , LinearLayout forecastLayoutA
        , LinearLayout forecastLayoutB
        , LinearLayout extraLayout
        , HorizontalProgressView progressView
        , ColorRefreshLayout refreshLayout
        , RecyclerView forecastList
        , TextView cityText
        , TextView dateText
        , TextView conditionText
        , TextView updateText
        , AppCompatImageView weatherIcon
        , AppCompatImageView menuIcon
        , LinearLayout bottomLayout
        , Toolbar toolbar
        , TextView minTempText
        , TextView maxTempText
        , TextView sunriseText
        , TextView sunsetText
        , WeatherView weatherView
        ) {
        // Fields are filled by position in the parameter list, not by matching names, and many
        // names differ. For example, astroView lands in weatherInfoView, titleText in
        // newUserBadge, and cityText in offlineCountText. A subclass must pass each view in the
        // position of the field it should fill.
        super(bindingComponent, root, localFieldCount);
        this.weatherInfoView = astroView;
        this.banner = bannerView;
        this.newUserBadge = titleText;
        this.statusCard = flashFrame;
        this.chartContainer = tempLayout;
        this.auditEntry = weatherFrame;
        this.dateText = humidityText;
        this.offlineLayout = windLayout;
        this.onlineLayout = pressureLayout;
        this.rateLayout = forecastLayoutA;
        this.totalLayout = forecastLayoutB;
        this.statProgress = progressView;
        this.swipeRefresh = refreshLayout;
        this.alertList = forecastList;
        this.offlineCountText = cityText;
        this.onlineCountText = dateText;
        this.rateText = conditionText;
        this.totalCountText = updateText;
        this.moreDetailIcon = weatherIcon;
        // The field weatherIcon is filled from the parameter menuIcon, while the parameter named
        // weatherIcon went to moreDetailIcon on the line above. Code that reads weatherIcon gets
        // the menuIcon view.
        this.weatherIcon = menuIcon;
        this.weatherLayout = bottomLayout;
        // extraLayout (home_ll_weather) holds the sunrise and sunset part that HomeFragment shows.
        this.sunLayout = extraLayout;
        this.toolbar = toolbar;
        // The text fields shift again from here: cityText holds minTempText, humidityText holds
        // maxTempText, and temperatureText and weatherText hold the sunrise and sunset texts.
        this.cityText = minTempText;
        this.humidityText = maxTempText;
        this.temperatureText = sunriseText;
        this.weatherText = sunsetText;
        this.weatherView = weatherView;
    }

    @NonNull
    public final AstroView weatherInfoView;
    @NonNull
    public final AspectRatioBanner banner;
    @NonNull
    public final TextView newUserBadge;
    @NonNull
    public final FrameLayout statusCard;
    @NonNull
    public final LinearLayout chartContainer;
    @NonNull
    public final FrameLayout auditEntry;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout offlineLayout;
    @NonNull
    public final LinearLayout onlineLayout;
    @NonNull
    public final LinearLayout rateLayout;
    @NonNull
    public final LinearLayout totalLayout;
    @NonNull
    public final HorizontalProgressView statProgress;
    @NonNull
    public final ColorRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView alertList;
    @NonNull
    public final TextView offlineCountText;
    @NonNull
    public final TextView onlineCountText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView totalCountText;
    @NonNull
    public final AppCompatImageView moreDetailIcon;
    @NonNull
    public final AppCompatImageView weatherIcon;
    @NonNull
    public final LinearLayout weatherLayout;
    @NonNull
    public final LinearLayout sunLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView weatherText;
    @NonNull
    public final WeatherView weatherView;
}
