package com.ralbebex.common.widget.lunarcalendar.model;

import java.io.Serializable;

/**
 * A day of the solar calendar. month runs from 1 to 12, day from 1. A new CalendarDate is today.
 */
public class CalendarDate implements Serializable {
    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        this.year = calendar.get(java.util.Calendar.YEAR);
        this.month = calendar.get(java.util.Calendar.MONTH) + 1;
        this.day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * The same day of the month offset months away. A day the target month lacks becomes its
     * last day: 31 January plus one month is 28 (or 29) February.
     */
    public CalendarDate modifyMonth(int offset) {
        int index = year * 12 + (month - 1) + offset;
        int newYear = index / 12;
        int newMonth = index % 12 + 1;
        int newDay = Math.min(day, getMonthDays(newYear, newMonth));
        return new CalendarDate(newYear, newMonth, newDay);
    }

    /**
     * Days in the month, leap years included.
     */
    public static int getMonthDays(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Same year and month (the day is not compared).
     */
    public boolean isSameMonth(CalendarDate other) {
        return other != null && year == other.year && month == other.month;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    /**
     * year-month-day without leading zeros, e.g. "2019-3-8"; the key of the mark data.
     */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
