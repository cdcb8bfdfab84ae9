/*
 * Builds a dialog around a DateTimePickerView whose columns, year through second, can be switched
 * on or off, and relays each date the picker reports to one outside listener. The constructor
 * inflates the layout into a FrameLayout sized by screen orientation, creates the picker in the
 * container with all six columns, and wires the cancel, reset and confirm views. Reset sends null
 * to the listener before dismissing, so a listener must accept null as a cleared value. onCreate
 * uses the inflated view as content and applies the stored reset visibility. setOption replaces
 * the picker, so values passed to update before it do not carry over.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.widget.picker.DateTimePickerView;

import java.util.Date;

public class DateTimerPickerDialog extends Dialog implements DateTimePickerView.OnDateTimeSetListener {
    private TextView               tvTitle;
    private FrameLayout            flContainer;
    private TextView               tvCancel;
    private TextView               tvReset;
    private TextView               tvConfirm;
    private View                   mView;
    private DateTimePickerView     dateTimePickerView;
    private DateTimePickerView.OnDateTimeSetListener onDateTimeSetListener;
    private boolean                isResetVisible;
    private boolean                hasYear,hasMonth,hasDay,hasHour,hasMinute,hasSecond;

    public DateTimerPickerDialog(@NonNull Context context) {
        super(context, StyleIds.DialogTheme);
        isResetVisible=true;
        hasYear=true;
        hasMonth=true;
        hasDay=true;
        hasHour=true;
        hasMinute=true;
        hasSecond=true;

        // In landscape the panel is 60% of the screen width, so a 1000 px wide screen gives 600
        // px. In portrait w is computed at 85%, but the params use MATCH_PARENT, so w only sizes
        // the landscape case.
        int w;
        FrameLayout.LayoutParams layoutParams;
        if (AppUtils.isLandscape(getContext())) {
            w = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.6f);
            layoutParams = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            w = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85f);
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(layoutParams);
        // With attachToRoot true, inflate returns frameLayout itself, so mView is the sized
        // wrapper and carries the layout params built above.
        mView = LayoutInflater.from(context).inflate(LayoutRes2.dialog_date_time_picker, frameLayout, true);
        tvTitle = mView.findViewById(ViewIds.tv_title);
        flContainer = mView.findViewById(ViewIds.fl_container);
        tvCancel = mView.findViewById(ViewIds.tv_cancel);
        tvReset = mView.findViewById(ViewIds.tv_reset);
        tvConfirm = mView.findViewById(ViewIds.tv_confirm);


        dateTimePickerView = new DateTimePickerView(getContext(), flContainer, hasYear, hasMonth, hasDay, hasHour, hasMinute, hasSecond);
        // The dialog registers itself with the picker and passes each date on in onDateTimeSet.
        dateTimePickerView.setOnDateTimeSetListener(this);
        tvCancel.setOnClickListener(view -> dismiss());
        tvReset.setOnClickListener(view -> {
            if (onDateTimeSetListener != null) {
                onDateTimeSetListener.onDateTimeSet(null);
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
            dateTimePickerView.getCurrentDate();

            dismiss();
        });

    }
    /**
     * Reused by update(long) so each call only resets this one Date instead of allocating another.
     */
    private final Date date = new Date();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing mView's own params keeps the orientation-based width chosen in the constructor.
        setContentView(mView, mView.getLayoutParams());
        tvReset.setVisibility(isResetVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onDateTimeSet(Date selectedDate) {
        if (onDateTimeSetListener != null) {
            onDateTimeSetListener.onDateTimeSet(selectedDate);
        }
    }

    public void setOnDateTimeSetListener(DateTimePickerView.OnDateTimeSetListener onDateTimeSetListener) {
        this.onDateTimeSetListener = onDateTimeSetListener;
    }

    /**
     * Stores the fields and rebuilds the picker so it shows only the chosen columns.
     */
    public void setOption(boolean hasYear, boolean hasMonth, boolean hasDay, boolean hasHour, boolean hasMinute, boolean hasSecond) {
        this.hasYear = hasYear;
        this.hasMonth = hasMonth;
        this.hasDay = hasDay;
        this.hasHour = hasHour;
        this.hasMinute = hasMinute;
        this.hasSecond = hasSecond;
        // The old picker's views are cleared first so the new picker is not added on top of them,
        // and the new picker has to be registered with this dialog again.
        flContainer.removeAllViews();
        dateTimePickerView = new DateTimePickerView(getContext(), flContainer, hasYear, hasMonth, hasDay, hasHour, hasMinute, hasSecond);
        dateTimePickerView.setOnDateTimeSetListener(this);
    }

    public void setResetVisibility(boolean resetVisibility) {
        // The flag is kept so that onCreate applies it again when the dialog is first created.
        isResetVisible = resetVisibility;
        if (tvReset == null) return;
        tvReset.setVisibility(resetVisibility ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Goes to the current picker, so after setOption the time has to be set again on the
     * replacement.
     */
    public void update(int year, int month, int day, int hour, int minute, int second) {
        dateTimePickerView.updateTime(year, month, day, hour, minute, second);
    }
    /**
     * dateTime is in epoch milliseconds, as Date.setTime expects.
     */
    public void update(long dateTime) {
        date.setTime(dateTime);
        dateTimePickerView.updateTime(date);
    }
    public void update(Date date) {
        dateTimePickerView.updateTime(date);
    }
}
