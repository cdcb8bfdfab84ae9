package com.ralbebex.common.widget.lunarcalendar.interf;

import android.graphics.Canvas;

import com.ralbebex.common.widget.lunarcalendar.view.Day;

/**
 * Draws the day cells of a month page, one day at a time.
 */
public interface IDayRenderer {
    /**
     * Updates the cell's content to the day last given.
     */
    void refreshContent();

    /**
     * Draws the day's cell. The canvas origin is at the top centre of the day's column.
     */
    void drawDay(Canvas canvas, Day day);

    /**
     * A renderer like this one, for another page.
     */
    IDayRenderer copy();
}
