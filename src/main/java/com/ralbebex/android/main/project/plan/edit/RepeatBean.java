/*
 * Holds a repeat rule: a type and a value that the plan editor joins into the stepRepeat text,
 * plus seven weekday flags that are read only for the weekly type.
 */
package com.ralbebex.android.main.project.plan.edit;

/**
 * 重复规则
 */
public class RepeatBean {
    private String value;
    private String type;
    /**
     * Index 0 is Monday through index 6 Sunday, as read through WEEKDAY_CODES; getWeekdays returns
     * this same array, so the flags are set through it.
     */
    private boolean[] weekdays = new boolean[7];

    public RepeatBean setType(String type) {
        this.type = type;
        return this;
    }

    public RepeatBean setValue(String value) {
        this.value = value;
        return this;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean[] getWeekdays() {
        return weekdays;
    }
}
