/*
 * Wraps a time-only picker built through a b_2 builder chain, with only the hour, minute and
 * second columns switched on. onTimeSelect, its g_2 callback, only caches the picked date.
 * getCurrentDate calls o() on the picker and then returns that cache, which is null until
 * onTimeSelect first runs. Unlike DateTimePickerView, it has no listener and no show or hide
 * methods.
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

public class PavtTimePickerView implements g_2 {
    private final c_2 mTimePickerView;
    private Date mCurrentDate;

    public PavtTimePickerView(Context context, ViewGroup rootView) {
        Calendar calendar = Calendar.getInstance();
        int color = ContextCompat.getColor(context, ColorRes2.theme_color_primary);
        b_2 builder = new b_2(context, this);
        // Year, month and day are switched off, so their three label slots are given empty
        // strings.
        mTimePickerView = builder.a(LayoutRes2.time_picker_view, null)
                .a(new boolean[]{false, false, false, true, true, true})
                .a("", "",
                        "", context.getString(StringResourceIds.hour),
                        context.getString(StringResourceIds.minute), context.getString(StringResourceIds.second))
                .e(color)
                .d(18)
                .a(calendar)
                .b(0)
                .a(0)
                .f(Gravity.CENTER)
                .h(color)
                .a(1.9f)
                .a(rootView)
                .b(true)
                .a(true)
                .a();
        mTimePickerView.a(false);
        // A null result leaves the bar as it is.
        RelativeLayout mRvTopbar = (RelativeLayout) mTimePickerView.a(c.d.a.b_2.rv_topbar);
        ViewGroup timePickerView = (ViewGroup) mTimePickerView.a(c.d.a.b_2.timepicker);
        if (mRvTopbar != null) {
            mRvTopbar.setVisibility(View.GONE);
        }
        mTimePickerView.c(false);
    }

    public Date getCurrentDate() {
        mTimePickerView.o();
        return mCurrentDate;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Only this callback writes mCurrentDate.
        this.mCurrentDate = date;
    }

    public void updateTime(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // Year, month and day are taken from today, so updateTime(8, 5, 0) gives today at
        // 08:05:00. Milliseconds stay those of the moment getInstance ran.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute, second);
        mTimePickerView.a(calendar);
    }

    public void updateTime(Date date) {
        // Unlike the three-int overload, this keeps the full date from the argument, day included.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mTimePickerView.a(calendar);
    }
}
