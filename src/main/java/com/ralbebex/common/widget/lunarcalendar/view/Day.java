package com.ralbebex.common.widget.lunarcalendar.view;

import com.ralbebex.common.widget.lunarcalendar.component.State;
import com.ralbebex.common.widget.lunarcalendar.model.CalendarDate;

/**
 * One cell of a month page: its date, how it is drawn, and its row (0 to 5) and column (0 to 6,
 * Sunday first).
 */
public class Day {
    private State state;
    private CalendarDate date;
    private int posRow;
    private int posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
