package com.ralbebex.common.widget.lunarcalendar;

import java.util.HashMap;

/**
 * Days marked on the calendar, keyed by CalendarDate.toString(). The value "0" shows the marker
 * enabled, any other value disabled.
 */
public class Utils {
    private static final HashMap<String, String> markData = new HashMap<>();

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }
}
