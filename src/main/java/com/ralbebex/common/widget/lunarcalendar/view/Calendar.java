/*
 * Renders one month page for CalendarViewAdapter. showMonth fills six Week rows with Day cells,
 * each given a state relative to the month shown. onDraw hands each cell to the IDayRenderer,
 * translated to the centre of its column. onTouchEvent turns a tap into a cell lookup and reports
 * the date first to the adapter, then to the listener. Drawing and taps only act after showMonth
 * has set seedDate.
 */
package com.ralbebex.common.widget.lunarcalendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralbebex.common.widget.lunarcalendar.component.CalendarViewAdapter;
import com.ralbebex.common.widget.lunarcalendar.component.State;
import com.ralbebex.common.widget.lunarcalendar.interf.IDayRenderer;
import com.ralbebex.common.widget.lunarcalendar.interf.OnSelectDateListener;
import com.ralbebex.common.widget.lunarcalendar.model.CalendarDate;

/**
 * One month page: six weeks of seven days, Sunday first, starting with the week of the 1st. Days
 * of the months before and after fill the grid. A tap on a day selects it.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarViewAdapter adapter;
    private final OnSelectDateListener onSelectDateListener;
    private final IDayRenderer dayRenderer;
    /**
     * Created once in the constructor; each showMonth gives the same Week objects new days.
     */
    private final Week[] weeks = new Week[ROWS];
    /**
     * Movement smaller than this system slop, in pixels, between down and up counts as a tap.
     */
    private final int touchSlop;

    private CalendarDate seedDate;
    /**
     * Stays -1 until the first showMonth; the adapter's refreshPages skips pages whose position is
     * negative.
     */
    private int position = -1;
    private float downX;
    private float downY;

    public Calendar(Context context, CalendarViewAdapter adapter, OnSelectDateListener onSelectDateListener,
                    IDayRenderer dayRenderer) {
        super(context);
        this.adapter = adapter;
        this.onSelectDateListener = onSelectDateListener;
        this.dayRenderer = dayRenderer;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int row = 0; row < ROWS; row++) {
            weeks[row] = new Week(row);
        }
    }

    /**
     * The date this page was built from: its month is the month shown.
     */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /**
     * The pager position this page stands at.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Shows the month of seedDate at the given pager position, marking selectedDate.
     */
    public void showMonth(int position, CalendarDate seedDate, CalendarDate selectedDate) {
        this.position = position;
        this.seedDate = seedDate;

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        // Clearing first zeroes the time fields, and the month is 1-based in CalendarDate, hence
        // the -1. Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4, so the walk starts 3 days
        // earlier.
        calendar.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        // Back to the Sunday on or before the 1st.
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -(calendar.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));

        // Months are compared as one count, year * 12 + month - 1. December 2019 (24239) therefore
        // sits just below January 2020 (24240) across the year boundary.
        int shownIndex = seedDate.getYear() * 12 + seedDate.getMonth() - 1;
        // Six rows of seven cells always cover the month: at most 6 leading days plus 31 days is
        // 37, within 42.
        for (int row = 0; row < ROWS; row++) {
            Day[] days = new Day[COLUMNS];
            for (int col = 0; col < COLUMNS; col++) {
                CalendarDate date = new CalendarDate(calendar.get(java.util.Calendar.YEAR),
                        calendar.get(java.util.Calendar.MONTH) + 1,
                        calendar.get(java.util.Calendar.DAY_OF_MONTH));
                int index = date.getYear() * 12 + date.getMonth() - 1;
                State state;
                if (index < shownIndex) {
                    state = State.PAST_MONTH;
                } else if (index > shownIndex) {
                    state = State.NEXT_MONTH;
                } else if (date.equals(selectedDate)) {
                    state = State.SELECT;
                } else {
                    state = State.CURRENT_MONTH;
                }
                days[col] = new Day(state, date, row, col);
                // Calendar.add rolls over month and year ends, so the walk passes from the last
                // day of a month to the 1st of the next.
                calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            weeks[row].setDays(days);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A page that has not had showMonth called has no days to draw.
        if (seedDate == null) {
            return;
        }
        // Only the x axis is offset here, to the column centre. The vertical placement is left to
        // the renderer, which gets the Day with its row.
        float columnWidth = (float) getWidth() / COLUMNS;
        for (Week week : weeks) {
            for (Day day : week.getDays()) {
                if (day == null) {
                    continue;
                }
                // Saving and restoring per cell keeps one cell's translation from adding onto the
                // next.
                int save = canvas.save();
                canvas.translate(columnWidth * day.getPosCol() + columnWidth / 2f, 0);
                dayRenderer.drawDay(canvas, day);
                canvas.restoreToCount(save);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down makes the view receive the matching up event.
                return true;
            case MotionEvent.ACTION_UP:
                // Only a tap counts; a drag belongs to the pager.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    onTap(event.getX(), event.getY());
                    // Runs after the tap is handled, so click listeners and accessibility see the
                    // tap as a click.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Delegates straight to View.performClick; onTouchEvent calls it after each tap.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (seedDate == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Divides the view evenly into cells. On a 700 px wide view each column is 100 px, so x =
        // 350 gives column 3. The min keeps a touch on the far right or bottom edge in the last
        // cell.
        int col = Math.min(COLUMNS - 1, (int) (x / ((float) getWidth() / COLUMNS)));
        int row = Math.min(ROWS - 1, (int) (y / ((float) getHeight() / ROWS)));
        // A negative index, possible when the up event lands left of or above the view, is
        // discarded.
        if (col < 0 || row < 0) {
            return;
        }
        Day day = weeks[row].getDays()[col];
        if (day == null) {
            return;
        }
        CalendarDate date = day.getDate();
        // A filler day from the month before moves the target pager position by -1, and one from
        // the month after by +1. The adapter then makes the tapped date's own month the base at
        // that neighbouring position.
        int offset = day.getState() == State.PAST_MONTH ? -1 : day.getState() == State.NEXT_MONTH ? 1 : 0;
        // The adapter is updated before the listener runs, so a listener that moves the pager in
        // onSelectOtherMonth reaches a page already seeded with the tapped date.
        adapter.selectDate(date, position + offset);
        if (onSelectDateListener != null) {
            onSelectDateListener.onSelectDate(date);
            if (offset != 0) {
                onSelectDateListener.onSelectOtherMonth(offset);
            }
        }
    }
}
