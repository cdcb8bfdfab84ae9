/*
 * Formats times for display as clock strings, Chinese "time ago" phrases and pattern-based dates,
 * and converts a calendar date to epoch milliseconds. Both relative formatters pick the largest
 * whole unit by checking days, then hours, then minutes, and fall back to a "just now" phrase
 * under one minute.
 */
package com.ralbebex.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    /**
     * Zero-pads each field to at least two digits, e.g. (7, 5, 30) gives "07:05:30"; values of 100
     * or more print in full.
     */
    public static String formatTime(int hour, int minutes, int seconds) {
        StringBuilder builder = new StringBuilder();
        if (hour < 10) {
            builder.append("0");
        }
        builder.append(hour);
        builder.append(":");
        if (minutes < 10) {
            builder.append("0");
        }
        builder.append(minutes);
        builder.append(":");
        if (seconds < 10) {
            builder.append("0");
        }
        builder.append(seconds);
        return builder.toString();
    }

    /**
     * Truncates to the largest whole unit, e.g. 5,400,000 ms has 0 days and 1 hour, so it gives
     * "1小时前". Anything under a minute, including a negative duration, gives "刚刚".
     */
    public static String formatDurationAgo(long durationMillis) {
        StringBuilder builder = new StringBuilder();

        int days = (int) (durationMillis / (1000 * 60 * 60 * 24));
        if (days > 0) {
            builder.append(days);
            builder.append("天前");
            return builder.toString();
        }

        int hours = (int) (durationMillis / (1000 * 60 * 60));
        if (hours > 0) {
            builder.append(hours);
            builder.append("小时前");
            return builder.toString();
        }

        int minutes = (int) (durationMillis / (1000 * 60));
        if (minutes < 1) {
            builder.append("刚刚");
        } else {
            builder.append(minutes);
            builder.append("分钟前");
        }
        return builder.toString();
    }

    /**
     * Non-positive times give an empty string, as does any exception thrown by format.
     */
    public static String formatDate(String format, long timeMillis) {
        if (timeMillis <= 0) {
            return "";
        }
        // values with fewer than 11 digits are treated as seconds
        if (String.valueOf(timeMillis).length() < 11){
            // E.g. 1700000000 has 10 digits and becomes 1700000000000, while an 11-digit value is
            // left as milliseconds.
            timeMillis = timeMillis * 1000;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        String result = null;
        try {
            result = simpleDateFormat.format(timeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result == null ? "" : result;
    }

    /**
     * Calendar months are zero-based, so month 0 is January. set(year, month, day) leaves hour,
     * minute, second and millisecond untouched, so the result carries the current time of day.
     */
    public static long toMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public static String formatChineseDate(long timeMillis) {
        return formatDate("yyyy年MM月dd日", timeMillis);
    }

    // 计算相对于当前时间的时长
    public static String formatTimeAgo(long timeMillis) {
        // Non-positive timestamps show "--". Unlike formatDate, the value is always read as
        // milliseconds, and a time in the future gives "刚刚" because the negative minutes fall
        // below 1.
        if (timeMillis <= 0) {
            return "--";
        }

        long duration = System.currentTimeMillis() - timeMillis;
        int days = (int) (duration / (1000 * 60 * 60 * 24));
        if (days > 0) {
            return String.valueOf(days) + "天前";
        }
        int hours = (int) (duration / (1000 * 60 * 60));
        if (hours > 0) {
            return String.valueOf(hours) + "小时前";
        }

        int minutes = (int) (duration / (1000 * 60));
        if (minutes < 1) {
            return "刚刚";
        }
        String result = String.valueOf(minutes) + "分钟前";
        return result;
    }
}
