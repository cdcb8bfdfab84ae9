/*
 * Wraps a picker view built through b_2 as either a date picker or a time picker, depending on the
 * constructor. Both constructors configure the view the same way except for the six column flags
 * and labels they pass; each then builds the view and stores one listener, leaving the other null.
 * When the picker reports a selection through onTimeSelect, the Date is split with Calendar and
 * forwarded to whichever listener was set. updateTime moves the shown value, and show and dismiss
 * delegate to the built view.
 */
package com.ralbebex.common.widget.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import c.d.a.g.b_2;
import c.d.a.i.g_2;
import c.d.a.k.c_2;

import com.ralbebex.common.ColorRes2;
import com.ralbebex.common.StringResourceIds;

import java.util.Calendar;
import java.util.Date;

public class PavtTimePickerDialog implements g_2 {

    private DatePickerDialog.OnDateSetListener mOnDateSetListener;
    private OnTimeSetListener mTimeSetListener;

    private final c_2 mTimePickerView;

    public PavtTimePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar currDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 12, 31);

        int themeColor = ContextCompat.getColor(context, ColorRes2.theme_color_primary);

        b_2 mTimePickerBuilder = new b_2(context, this);
        // The six flags pair by position with the six labels below: here the first three are true
        // and carry the year, month and day labels, while the last three are false with empty
        // labels.
        mTimePickerBuilder.a(new boolean[]{true, true, true, false, false, false});
        mTimePickerBuilder.a(context.getString(StringResourceIds.year),
                context.getString(StringResourceIds.month), context.getString(StringResourceIds.day),
                "", "", "");
        mTimePickerBuilder.e(themeColor);
        mTimePickerBuilder.d(18);
        mTimePickerBuilder.a(currDate);
        mTimePickerBuilder.f(Gravity.CENTER);
        mTimePickerBuilder.a(context.getString(StringResourceIds.cancel));
        mTimePickerBuilder.b(context.getString(StringResourceIds.confirm));
        mTimePickerBuilder.c(Color.WHITE);
        mTimePickerBuilder.g(Color.WHITE);
        mTimePickerBuilder.h(themeColor);
        mTimePickerBuilder.i(themeColor);
        mTimePickerBuilder.a(1.9f);
        mTimePickerBuilder.b(true);
        mTimePickerBuilder.a(true);
        mTimePickerView = mTimePickerBuilder.a();
        mOnDateSetListener = listener;
    }

    public PavtTimePickerDialog(Context context, OnTimeSetListener listener, int hour, int minute, int second) {
        Calendar currDate = Calendar.getInstance();

        int themeColor = ContextCompat.getColor(context, ColorRes2.theme_color_primary);

        b_2 mTimePickerBuilder = new b_2(context, this);
        // This mirrors the date setup: only the last three flags are true, matching the hour,
        // minute and second labels.
        mTimePickerBuilder.a(new boolean[]{false, false, false, true, true, true});
        mTimePickerBuilder.a("", "", "",
                context.getString(StringResourceIds.hour),
                context.getString(StringResourceIds.minute), context.getString(StringResourceIds.second));
        mTimePickerBuilder.e(themeColor);
        mTimePickerBuilder.d(18);
        mTimePickerBuilder.a(currDate);
        mTimePickerBuilder.f(Gravity.CENTER);
        mTimePickerBuilder.a(context.getString(StringResourceIds.cancel));
        mTimePickerBuilder.b(context.getString(StringResourceIds.confirm));
        mTimePickerBuilder.c(Color.WHITE);
        mTimePickerBuilder.g(Color.WHITE);
        mTimePickerBuilder.h(themeColor);
        mTimePickerBuilder.i(themeColor);
        mTimePickerBuilder.a(1.9f);
        mTimePickerBuilder.b(true);
        mTimePickerBuilder.a(true);
        mTimePickerView = mTimePickerBuilder.a();

        // This must follow the build step because updateTime writes into mTimePickerView; it
        // replaces the current-time value set above with the requested fields.
        updateTime(hour, minute, second);

        mTimeSetListener = listener;
    }

    public void dismiss(){
        mTimePickerView.b();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (mTimeSetListener != null) {
            // HOUR_OF_DAY gives the 24-hour value, so a selection at half past three in the
            // afternoon reports 15 and 30.
            mTimeSetListener.onTimeSet(date, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        }

        if (mOnDateSetListener != null) {
            // The DatePicker argument is null, so listeners must not use it; MONTH is zero-based,
            // so January arrives as 0.
            mOnDateSetListener.onDateSet(null, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void show() {
        mTimePickerView.c(true);
    }

    public void updateTime(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // Today's year, month and day are kept and only the time fields are overwritten. Calendar
        // is lenient by default, so hour 25 rolls over to 1 o'clock on the next day. Milliseconds
        // keep the value from the current instant.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                hour, minute, second);
        mTimePickerView.a(calendar);
    }

    public void updateTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mTimePickerView.a(calendar);
    }
}
