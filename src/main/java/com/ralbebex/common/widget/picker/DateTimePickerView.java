/*
 * Wraps a date-and-time picker built through a b_2 builder chain, passing this object in as the
 * g_2 callback target. Picked dates arrive through onTimeSelect, which caches the date in
 * mCurrentDate and then forwards it to an optional OnDateTimeSetListener. getCurrentDate calls o()
 * on the picker and then returns that cache, which stays null until onTimeSelect first runs.
 * Callers push a new value into the picker through either updateTime overload, and show and hide
 * forward to the picker.
 */
package com.ralbebex.common.widget.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import c.d.a.g.b_2;
import c.d.a.i.g_2;
import c.d.a.k.c_2;

import com.ralbebex.common.ColorRes2;
import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;

import java.util.Calendar;
import java.util.Date;

public class DateTimePickerView implements  g_2 {
    private final c_2 mTimePickerView;
    /**
     * Reused by the int-based updateTime, so any field that set() does not touch keeps its earlier
     * value.
     */
    private final Calendar calendar = Calendar.getInstance();
    private Date mCurrentDate;

    public DateTimePickerView(Context context, ViewGroup rootView, boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        // This local shadows the calendar field and holds the current moment for the builder.
        Calendar calendar = Calendar.getInstance();
        int color = ContextCompat.getColor(context, ColorRes2.theme_color_primary);
        b_2 builder = new b_2(context, this);
        // The six flags and the six label strings follow the same order: year, month, day, hour,
        // minute, second.
        mTimePickerView = builder.a(LayoutRes2.date_time_picker_view, null)
                .a(new boolean[]{year, month, day, hour, minute, second})
                .a(context.getString(StringResourceIds.year), context.getString(StringResourceIds.month),
                        context.getString(StringResourceIds.day), context.getString(StringResourceIds.hour),
                        context.getString(StringResourceIds.minute), context.getString(StringResourceIds.second))
                .e(color)
                .d(18)
                .a(calendar)
                .f(Gravity.CENTER)
                .h(color)
                .a(1.9f)
                .a(rootView)
                .b(true)
                .a(true)
                .a();
        mTimePickerView.a(false);
        // The lookup may return null, so the bar is hidden only when it is found.
        RelativeLayout mRvTopbar = (RelativeLayout) mTimePickerView.a(c.d.a.b_2.rv_topbar);
        if (mRvTopbar != null) {
            mRvTopbar.setVisibility(View.GONE);
        }
        mTimePickerView.c(false);
    }

    public Date getCurrentDate() {
        mTimePickerView.o();
        return mCurrentDate;
    }

    public void hide() {
        mTimePickerView.b();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The date is cached before the listener runs. When no listener is set, the date is only
        // cached.
        mCurrentDate = date;
        if (onDateTimeSetListener != null) {
            onDateTimeSetListener.onDateTimeSet(date);
        }
    }

    private OnDateTimeSetListener onDateTimeSetListener;

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        onDateTimeSetListener = listener;
    }

    public void show() {
        // Makes the same c(false) call that ends the constructor.
        mTimePickerView.c(false);
    }

    public void updateTime(int year, int month, int dayOfMonth, int hour, int minute, int second) {
        // Month is zero-based as in Calendar, so 5 means June. Milliseconds are left as they were,
        // because set() does not reset them.
        calendar.set(year, month, dayOfMonth, hour, minute, second);
        mTimePickerView.a(calendar);
    }

    public void updateTime(Date date) {
        // A fresh Calendar is made on each call, so the shared field is left untouched.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mTimePickerView.a(calendar);
    }

    public interface OnDateTimeSetListener {
        /**
         * Called when the date is set.
         *
         * @param date The date that was set.
         */
        void onDateTimeSet(Date date);
    }
}
