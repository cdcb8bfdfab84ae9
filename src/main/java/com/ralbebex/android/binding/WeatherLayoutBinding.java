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

/**
 * Base for the weather screen. Every exposed view is final and set once in this constructor.
 */
public abstract class WeatherLayoutBinding extends ViewDataBinding {

    /**
     * Subclasses must pass 29 views in exactly this order. Neighbouring parameters of one type,
     * such as the TextViews or LinearLayouts, compile in any order, so a wrong slot swaps fields
     * silently.
     */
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
        // localFieldCount is passed through unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.astroView = astroView;
        this.bannerView = bannerView;
        this.titleText = titleText;
        this.flashFrame = flashFrame;
        this.tempLayout = tempLayout;
        this.weatherFrame = weatherFrame;
        this.humidityText = humidityText;
        this.windLayout = windLayout;
        this.pressureLayout = pressureLayout;
        this.forecastLayoutA = forecastLayoutA;
        this.forecastLayoutB = forecastLayoutB;
        this.progressView = progressView;
        this.refreshLayout = refreshLayout;
        this.forecastList = forecastList;
        this.cityText = cityText;
        this.dateText = dateText;
        this.conditionText = conditionText;
        this.updateText = updateText;
        this.weatherIcon = weatherIcon;
        this.menuIcon = menuIcon;
        this.bottomLayout = bottomLayout;
        // This Toolbar is a plain view, not an included binding, so it is not registered with
        // setContainedBinding.
        this.toolbar = toolbar;
        this.minTempText = minTempText;
        this.maxTempText = maxTempText;
        this.sunriseText = sunriseText;
        this.sunsetText = sunsetText;
        this.weatherView = weatherView;
    }

    @NonNull
    public final AstroView astroView;
    @NonNull
    public final AspectRatioBanner bannerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout flashFrame;
    @NonNull
    public final LinearLayout tempLayout;
    @NonNull
    public final FrameLayout weatherFrame;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final LinearLayout windLayout;
    @NonNull
    public final LinearLayout pressureLayout;
    @NonNull
    public final LinearLayout forecastLayoutA;
    @NonNull
    public final LinearLayout forecastLayoutB;
    @NonNull
    public final HorizontalProgressView progressView;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView forecastList;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView conditionText;
    @NonNull
    public final TextView updateText;
    @NonNull
    public final AppCompatImageView weatherIcon;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView minTempText;
    @NonNull
    public final TextView maxTempText;
    @NonNull
    public final TextView sunriseText;
    @NonNull
    public final TextView sunsetText;
    @NonNull
    public final WeatherView weatherView;
}
