package com.ralbebex.common;

/**
 * Layout resources of this package, read through R so the values always match the generated R.
 */
public final class LayoutRes {
    public static final int dialog_weather_detail = R.layout.dialog_weather_detail;
    public static final int dialog_workstatus_explain = R.layout.dialog_workstatus_explain;
    public static final int item_forecast = R.layout.item_forecast;
    public static final int item_work_status_explain = R.layout.item_work_status_explain;
    public static final int view_refresh_empty = R.layout.view_refresh_empty;
}
