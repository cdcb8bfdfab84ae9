/*
 * Hosts a time picker inside the setup dialog and exposes its current time, a reset to 00:00:00
 * and a way to set the shown time. The starting time comes from the arguments and is applied once
 * the picker is built in onViewCreated, so getTimerTime, reset and updateTime need the view to
 * exist first.
 */
package com.ralbebex.common.widget.dialog.timersetup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.widget.picker.PavtTimePickerView;

import java.util.Calendar;

public class TimerTimeFragment extends DialogFragment {

    /**
     * Reused by every getTimerTime call, so callers get the same object back, and it changes on
     * the next call.
     */
    private final Calendar calendar = Calendar.getInstance();

    private FrameLayout flTimerContainer;
    private PavtTimePickerView mTimePickerView;

    public static TimerTimeFragment newInstance(int cHour, int cMinute, int cSecond) {
        Bundle args = new Bundle();
        args.putInt("timeHour", cHour);
        args.putInt("timeMinute", cMinute);
        args.putInt("timeSecond", cSecond);
        TimerTimeFragment fragment = new TimerTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the picker's current date into the shared calendar; the setup dialog then reads
     * HOUR_OF_DAY, MINUTE and SECOND from it.
     */
    public Calendar getTimerTime() {
        calendar.setTime(mTimePickerView.getCurrentDate());
        return calendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes2.fragment_timer_time, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flTimerContainer = (FrameLayout) view.findViewById(ViewIds.fl_timer_container);
        // A new picker is built into the container each time the view is created.
        mTimePickerView = new PavtTimePickerView(getContext(), flTimerContainer);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 for a missing key, so absent values start at zero.
            updateTime(args.getInt("timeHour"), args.getInt("timeMinute"), args.getInt("timeSecond"));
        }
    }

    public void reset() {
        updateTime(0, 0, 0);
    }

    public void updateTime(int cHour, int cMinute, int cSecond) {
        mTimePickerView.updateTime(cHour, cMinute, cSecond);
    }

}
