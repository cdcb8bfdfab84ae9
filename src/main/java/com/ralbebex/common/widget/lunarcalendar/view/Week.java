/*
 * Holds a row index and a seven-slot Day array; the array starts with all slots null, and setDays
 * swaps in any array without checking its length.
 */
package com.ralbebex.common.widget.lunarcalendar.view;

public class Week {
    public int row;
    public Day[] days = new Day[7];

    public Week(int row) {
        this.row = row;
    }

    public Day[] getDays() {
        return days;
    }

    public int getRow() {
        return row;
    }

    public void setDays(Day[] days) {
        this.days = days;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
