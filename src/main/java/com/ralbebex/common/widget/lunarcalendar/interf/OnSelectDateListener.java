package com.ralbebex.common.widget.lunarcalendar.interf;

import com.ralbebex.common.widget.lunarcalendar.model.CalendarDate;

public interface OnSelectDateListener {
    /**
     * A day was tapped.
     */
    void onSelectDate(CalendarDate date);

    /**
     * A day of the month before (-1) or after (1) the page shown was tapped; the pager should move
     * that way.
     */
    void onSelectOtherMonth(int offset);
}
