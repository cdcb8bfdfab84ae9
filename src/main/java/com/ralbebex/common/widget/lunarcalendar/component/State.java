package com.ralbebex.common.widget.lunarcalendar.component;

/**
 * How a day cell is drawn: a day of the month shown, the selected day, or a day of the month
 * before or after that fills the grid.
 */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
