/*
 * Opens the lunar calendar screen and checks the year and month labels against a CalendarDate for
 * today. It pages forward one month, then returns with the back-today button. It then draws single
 * day cells on a throwaway canvas and reads their lunar and solar text views. Paging uses
 * setCurrentItem without smooth scrolling, so the month label can be read right after the call.
 */
package com.ralbebex.android.main.lunarcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import com.ralbebex.common.widget.lunarcalendar.component.State;
import com.ralbebex.common.widget.lunarcalendar.model.CalendarDate;
import com.ralbebex.common.widget.lunarcalendar.view.Day;
import com.ralbebex.common.widget.lunarcalendar.view.MonthPager;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The perpetual calendar shows this month, pages by month, and draws each day with its lunar day or festival. */
@RunWith(RobolectricTestRunner.class)
public class LunarCalendarActivityTest {

    @Test
    public void showsTheMonthAndLunarDaysOrFestivals() {
        LunarCalendarActivity activity = Robolectric.buildActivity(LunarCalendarActivity.class).setup().get();
        // Idling the main looper runs posted setup work so the labels hold today's values before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        CalendarDate today = new CalendarDate();
        CalendarDate next = today.modifyMonth(1);
        MonthPager pager = activity.getBinding().monthPager;
        assertEquals(MonthPager.CURRENT_DAY_INDEX, pager.getCurrentItem());
        assertEquals(today.getYear() + "年", activity.getBinding().yearText.getText().toString());
        assertEquals(String.valueOf(today.getMonth()), activity.getBinding().monthText.getText().toString());

        // One page past CURRENT_DAY_INDEX is expected to be the month given by
        // today.modifyMonth(1).
        pager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX + 1, false);
        assertEquals(String.valueOf(next.getMonth()), activity.getBinding().monthText.getText().toString());
        activity.getBinding().backTodayButton.performClick();
        assertEquals(String.valueOf(today.getMonth()), activity.getBinding().monthText.getText().toString());

        // A cell is built on its own at 100 by 100, so drawDay can be called directly without the
        // pager.
        CustomDayView cell = new CustomDayView(activity, R.layout.item_calendar_custom_day, 100, 100);
        TextView lunar = cell.findViewById(R.id.lunar_date);
        TextView solar = cell.findViewById(R.id.date);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 600, Bitmap.Config.ARGB_8888));
        // 2024-02-10 is the first day of the lunar year; 2024-02-14 the fifth.
        cell.drawDay(canvas, new Day(State.CURRENT_MONTH, new CalendarDate(2024, 2, 10), 1, 6));
        assertEquals("春节", lunar.getText().toString());
        // Five days after the lunar new year's first day the lunar text is 初六. The solar text
        // shows the plain day of the month, 15.
        cell.drawDay(canvas, new Day(State.CURRENT_MONTH, new CalendarDate(2024, 2, 15), 2, 4));
        assertEquals("初六", lunar.getText().toString());
        assertEquals("15", solar.getText().toString());
    }
}
