package com.ralbebex.common.widget.lunarcalendar.component;

/**
 * Settings of the calendar pages.
 */
public class CalendarAttr {

    /**
     * What one page shows: a whole month.
     */
    public enum CalendayType {
        MONTH
    }
}
