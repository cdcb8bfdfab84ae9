/*
 * Shared string keys, label tables and integer codes for the picker's time settings, plus a
 * pattern that checks a time-setting string.
 */
package com.ralbebex.common.widget.picker;

public class Constant {
    public static final String IS_TIME_OPEN = "IS_TIME_OPEN";
    public static final String TIME_SELECT_TYPE = "TIME_SELECT_TYPE";
    public static final String TIME_TYPE = "TIME_TYPE";
    public static final String TIME_HOUR = "TIME_HOUR";
    public static final String TIME_MINUTE = "TIME_MINUTE";
    public static final String TIME_SECOND = "TIME_SECOND";
    public static final String TIME_OFFSET_IS_MINUS = "TIME_OFFSET_IS_MINUS";
    public static final String TIME_OFFSET_HOUR = "TIME_OFFSET_HOUR";
    public static final String TIME_OFFSET_MINUTE = "TIME_OFFSET_MINUTE";
    public static final String TIME_OFFSET_SECOND = "TIME_OFFSET_SECOND";

    /**
     * Step-unit labels, five entries with the last one blank.
     */
    public static final String[] DATE_STEP_INTERVAL = new String[]{"day", "week", "month", "year", ""};

    /**
     * Each label's index equals its TIME_TYPE_* code below: "fixed" is 0, "sunrise" 1, "sunset" 2,
     * "auto" 3, "duration" 4.
     */
    public static final String[] TIME_TYPE_STRINGS = new String[]{"fixed", "sunrise", "sunset", "auto", "duration"};
    /**
     * Matches the whole string: for example "auto", "fixed 7:30", "fixed 07:30:15", "duration
     * 1:05" and "duration 90" pass, but "fixed 7" and "duration" do not.
     */
    public static final String TIME_TYPE_REG = "^(auto|sunrise|sunset|(fixed \\d{1,2}:\\d{1,2}(:\\d{1,2})?)|(duration (\\d{1,2}:\\d{1,2}(:\\d{1,2})?|\\d+)))$";

    public static final int TIME_TYPE_FIXED = 0;
    public static final int TIME_TYPE_SUNRISE = 1;
    public static final int TIME_TYPE_SUNSET = 2;
    public static final int TIME_TYPE_AUTO = 3;
    public static final int TIME_TYPE_DURATION = 4;
}
