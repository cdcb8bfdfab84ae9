package com.ralbebex.android.main.project.plan.edit;

import android.view.View;
import android.widget.TextView;

/**
 * One click listener for the seven weekday views of the repeat sheet; a click flips the selection
 * of the clicked day.
 */
class WeekdayToggleListener implements View.OnClickListener {

    private final TextView day1;
    private final TextView day2;
    private final TextView day3;
    private final TextView day4;
    private final TextView day5;
    private final TextView day6;
    private final TextView day7;

    WeekdayToggleListener(TextView day1, TextView day2, TextView day3, TextView day4, TextView day5,
                          TextView day6, TextView day7) {
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
    }

    @Override
    public void onClick(View v) {
        PlanEditFragment.toggleWeekday(day1, day2, day3, day4, day5, day6, day7, v);
    }
}
