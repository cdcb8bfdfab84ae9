/*
 * Date picker dialog built on the lunar month pager, reporting its result through a
 * DatePickerDialog.OnDateSetListener. selectedDate holds the current choice with a month from 1 to
 * 12. Taps on cells, page swipes, the year arrows, the today button and the setter methods all
 * update it. The pager adapter exists only after the setup posted from the constructor has run, so
 * changes made before then only update the header. setupPager then applies the stored date. On
 * confirm, the month is shifted back to the 0-based java.util.Calendar convention before the
 * listener is called.
 */
package com.ralbebex.android.main.lunarcalendar;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.widget.lunarcalendar.component.CalendarAttr;
import com.ralbebex.common.widget.lunarcalendar.component.CalendarViewAdapter;
import com.ralbebex.common.widget.lunarcalendar.interf.OnSelectDateListener;
import com.ralbebex.common.widget.lunarcalendar.model.CalendarDate;
import com.ralbebex.common.widget.lunarcalendar.view.Calendar;
import com.ralbebex.common.widget.lunarcalendar.view.MonthPager;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LunarDatePickerDialog implements View.OnClickListener, OnSelectDateListener {

    private final AlertDialog dialog;
    private CalendarViewAdapter adapter;
    private final MonthPager calendarPager;
    private final TextView monthText;
    private final TextView yearText;
    private CalendarDate selectedDate;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private ArrayList<Calendar> pagers = new ArrayList<>();
    /**
     * Limits the window resizing in show to the first showing.
     */
    private boolean shown = false;

    public LunarDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener dateSetListener, @NonNull Date date) {
        this.dateSetListener = dateSetListener;
        // Inflated without a parent, because the dialog window becomes its parent through setView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_data_picker_dialog, null);
        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(rootView);
        calendarPager = (MonthPager) rootView.findViewById(R.id.calendar_view);
        monthText = (TextView) rootView.findViewById(R.id.show_month_view);
        yearText = (TextView) rootView.findViewById(R.id.show_year_view);
        TextView todayButton = (TextView) rootView.findViewById(R.id.back_today_button);
        TextView confirmButton = (TextView) rootView.findViewById(R.id.btn_confirm);
        TextView cancelButton = (TextView) rootView.findViewById(R.id.btn_cancel);
        ImageView leftArrow = (ImageView) rootView.findViewById(R.id.iv_left_arrow);
        ImageView rightArrow = (ImageView) rootView.findViewById(R.id.iv_right_arrow);
        todayButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        selectedDate = new CalendarDate();
        selectedDate.setYear(calendar.get(java.util.Calendar.YEAR));
        // java.util.Calendar months start at 0, and CalendarDate months start at 1.
        selectedDate.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        selectedDate.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        updateHeader(selectedDate);
        // Posted so the pager has its measured size. The adapter exists only after this runs.
        calendarPager.post(() -> {
            calendarPager.setViewheight(calendarPager.getHeight());
            CustomDayView dayView = new CustomDayView(context, R.layout.item_calendar_custom_day, calendarPager.getHeight() / 6, calendarPager.getWidth() / 6);
            adapter = new CalendarViewAdapter(
                    context,
                    this,
                    CalendarAttr.CalendayType.MONTH,
                    dayView);
            setupPager();
        });
    }

    private void updateHeader(CalendarDate date) {
        // Formats with the default locale, so the digits follow the device's locale.
        yearText.setText(String.format(Locale.getDefault(), "%d年", date.getYear()));
        monthText.setText(String.format(Locale.getDefault(), "%d月", date.getMonth()));
    }

    /**
     * Before the posted setup in the constructor has finished, only the date and header change;
     * setupPager applies the stored date to the adapter.
     */
    private void setSelectedDate(CalendarDate date) {
        this.selectedDate = date;
        if (adapter != null) {
            adapter.notifyDataChanged(date);
        }
        updateHeader(date);
    }

    private void setupPager() {
        calendarPager.setAdapter(adapter);
        calendarPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        calendarPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagers = adapter.getPagers();
                // The position is wrapped with modulo to find which reused Calendar page is
                // showing.
                Calendar calendar = pagers.get(position % pagers.size());
                if (calendar != null) {
                    CalendarDate date = calendar.getSeedDate();
                    selectedDate = date;
                    updateHeader(date);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies a date that was set before the adapter existed, for example one passed to the
        // constructor or set through setDate.
        setSelectedDate(selectedDate);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Expects a month from 1 to 12. The existing selectedDate object is changed in place, then
     * passed on so the pager and header follow it.
     */
    public void setDateParts(int year, int month, int dayOfMonth) {
        selectedDate.setYear(year);
        selectedDate.setMonth(month);
        selectedDate.setDay(dayOfMonth);
        setSelectedDate(selectedDate);
    }

    public void setDate(Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        // Adds one to the 0-based Calendar month before calling setDateParts.
        setDateParts(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void show() {
        // Shows the dialog on every call, but the sizing below runs only on the first.
        dialog.show();
        if (shown) {
            return;
        }
        shown = true;
        if (!AppUtils.isLandscape(dialog.getContext())) {
            WindowManager windowManager = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // In portrait the dialog takes 80 percent of the display height; a 1920px display
            // gives 1536px.
            params.height = (int) (display.getHeight() * 0.8);
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_today_button: {
                CalendarDate today = new CalendarDate();
                setSelectedDate(today);
                break;
            }
            case R.id.btn_cancel: {
                dialog.dismiss();
                break;
            }
            case R.id.btn_confirm: {
                if (dateSetListener != null) {
                    // No DatePicker view exists, so null is passed. The month is reduced by one to
                    // match the 0-based convention of the listener.
                    dateSetListener.onDateSet(null, this.selectedDate.getYear(),
                            this.selectedDate.getMonth() - 1, this.selectedDate.getDay());
                }
                dialog.dismiss();
                break;
            }
            case R.id.iv_left_arrow: {
                // The arrows step the year by one and keep the month and day, then move the pager
                // to the new date.
                selectedDate.setYear(selectedDate.getYear() - 1);
                setSelectedDate(selectedDate);
                break;
            }
            case R.id.iv_right_arrow: {
                selectedDate.setYear(selectedDate.getYear() + 1);
                setSelectedDate(selectedDate);
                break;
            }
        }
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        // A tap on a cell only records the date and updates the header. The adapter already shows
        // the selection, so it is not notified again.
        selectedDate = date;
        updateHeader(date);
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        // A tap on a day from a neighbouring month moves the pager by the given offset.
        calendarPager.selectOtherMonth(offset);
    }
}
