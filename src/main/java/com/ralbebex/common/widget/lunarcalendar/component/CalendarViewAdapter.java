package com.ralbebex.common.widget.lunarcalendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralbebex.common.widget.lunarcalendar.interf.IDayRenderer;
import com.ralbebex.common.widget.lunarcalendar.interf.OnSelectDateListener;
import com.ralbebex.common.widget.lunarcalendar.model.CalendarDate;
import com.ralbebex.common.widget.lunarcalendar.view.Calendar;
import com.ralbebex.common.widget.lunarcalendar.view.MonthPager;

import java.util.ArrayList;

/**
 * Month pages for the MonthPager (CalendayType.MONTH: a page is a month). Three page views are reused: the page at position p is view
 * p % 3. The month of a position counts from a base date at a base position, one month per page,
 * so the pager's middle position starts at today's month.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private static final int PAGE_VIEWS = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();

    private CalendarDate baseDate = new CalendarDate();
    private int basePosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate selectedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendayType calendarType, IDayRenderer dayView) {
        for (int i = 0; i < PAGE_VIEWS; i++) {
            calendars.add(new Calendar(context, this, onSelectDateListener, dayView.copy()));
        }
    }

    /**
     * The reused page views; the page at pager position p is getPagers().get(p % size()).
     */
    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /**
     * Selects date and shows its month on the page shown now, the pages beside it following.
     */
    public void notifyDataChanged(CalendarDate date) {
        selectDate(date, currentPosition);
    }

    /**
     * Selects date and puts its month at the given pager position; used by a tapped page.
     */
    public void selectDate(CalendarDate date, int position) {
        selectedDate = date;
        baseDate = date;
        basePosition = position;
        refreshPages();
    }

    private CalendarDate seedFor(int position) {
        int offset = position - basePosition;
        return offset == 0 ? baseDate : baseDate.modifyMonth(offset);
    }

    private void refreshPages() {
        for (Calendar calendar : calendars) {
            if (calendar.getPosition() >= 0) {
                calendar.showMonth(calendar.getPosition(), seedFor(calendar.getPosition()), selectedDate);
            }
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The first positions get no page: the pager builds them before it moves to CURRENT_DAY_INDEX,
        // whose pages would reuse their views while the pager still holds them
        if (position < PAGE_VIEWS - 1) return null;
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.showMonth(position, seedFor(position), selectedDate);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Calendar calendar = (Calendar) object;
        // The view may already stand at a newer position.
        if (calendar != null && calendar.getPosition() == position) {
            container.removeView(calendar);
        }
    }

    /**
     * When the pager settles on another page, that page's date becomes the selected one.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        selectedDate = seedFor(position);
        refreshPages();
    }
}
