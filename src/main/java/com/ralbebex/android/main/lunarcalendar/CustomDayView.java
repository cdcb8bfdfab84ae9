/*
 * Renders one day cell of the month calendar: the solar day, the lunar day or festival name, and
 * the views for today, the selected day and marked dates. The calendar adapter takes one instance
 * as a template and gets more through copy. drawDay binds a Day, refreshes the child views, lays
 * them out at the cell height and draws them onto the shared canvas at the day's row and column.
 * Every size is scaled from a reference cell so that the layout fits the cell size passed in.
 */
package com.ralbebex.android.main.lunarcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbebex.common.util.LunarDateUtils;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.widget.lunarcalendar.Utils;
import com.ralbebex.common.widget.lunarcalendar.component.State;
import com.ralbebex.common.widget.lunarcalendar.interf.IDayRenderer;
import com.ralbebex.common.widget.lunarcalendar.model.CalendarDate;
import com.ralbebex.common.widget.lunarcalendar.view.Day;
import com.ralbebex.common.widget.lunarcalendar.view.DayView;
import com.ralbebex.lampremote.R;

import java.util.Calendar;

public class CustomDayView extends DayView {
    private final int cellHeight;
    private final int cellWidth;
    private TextView dateText;
    private TextView lunarText;
    private ImageView markerView;
    private View todayBackground, selectedBackground;

    /**
     * Created once per instance with the no-argument constructor. Each cell's date is compared
     * with it to show the today label and to hide the marker on that day.
     */
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int viewResource, int viewheight,
                         int viewwidth) {
        super(context, viewResource);

        dateText = (TextView) findViewById(R.id.date);
        lunarText = (TextView) findViewById(R.id.lunar_date);
        markerView = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);

        LinearLayout ll = (LinearLayout) findViewById(R.id.root_layout);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_solar_date);
        this.cellHeight = viewheight;
        this.cellWidth = viewwidth;
        // The reference cell is 51.4dp wide and 47dp tall, and the smaller ratio wins so that
        // nothing overflows. For a cell 1.5 times the reference height and 2.5 times the reference
        // width, the ratio is 1.5: the 33dp circles become 49.5dp and the date text becomes 24sp.
        float scaleRatio = Math.min((float) cellHeight/ScreenUtils.dpToPx(context, 47),
                (float) cellWidth/ScreenUtils.dpToPx(context, 51.4f));

        // The 33dp reference size is shared by the solar-date row height and both circular
        // backgrounds, so they stay the same size.
        int layout_iv = (int) (ScreenUtils.dpToPx(context, 33) * scaleRatio);
        int layout_rl = (int) (ScreenUtils.dpToPx(context, 51.4f) * scaleRatio);
        int layout_ll = (int) (ScreenUtils.dpToPx(context, 47) * scaleRatio);

        ll.getLayoutParams().height = layout_ll;
        ll.getLayoutParams().width = layout_rl;
        rl.getLayoutParams().width = layout_rl;
        rl.getLayoutParams().height = layout_iv;
        // setTextSize(float) takes sp units. The 16 and 8 base sizes therefore scale with the same
        // ratio as the layout.
        dateText.setTextSize(16 * scaleRatio);
        lunarText.setTextSize(8 * scaleRatio);
        todayBackground.getLayoutParams().width = layout_iv;
        todayBackground.getLayoutParams().height = layout_iv;
        selectedBackground.getLayoutParams().width = layout_iv;
        selectedBackground.getLayoutParams().height = layout_iv;

    }

    private void updateTextColor(State dayState) {

        // A selected day shows the selected background with white text. Days from the previous or
        // next month are greyed out, and every other state uses dark text.
        if (dayState == State.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
            dateText.setTextColor(Color.WHITE);
        } else if (dayState == State.NEXT_MONTH || dayState == State.PAST_MONTH) {
            selectedBackground.setVisibility(View.GONE);
            dateText.setTextColor(Color.parseColor("#D5D5D5"));
        } else {
            selectedBackground.setVisibility(View.GONE);
            dateText.setTextColor(Color.parseColor("#111111"));
        }
    }

    private void updateDate(CalendarDate date) {
        Calendar c = Calendar.getInstance();
        // java.util.Calendar months start at 0 while CalendarDate months start at 1, so the month
        // is shifted down by one.
        c.set(date.year, date.month - 1, date.day);
        // A festival name, when one exists, replaces the lunar day and is shown in red.
        String dd = LunarDateUtils.getFestival(c);
        if (dd != null) {
            lunarText.setText(dd);
            lunarText.setTextColor(ContextCompat.getColor(context, R.color.textRed));
        } else {
            String dda = LunarDateUtils.getLunarDay(c, false);
            lunarText.setText(dda);
            lunarText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        // Today's cell shows the 今 label instead of its day number.
        if (date.equals(today)) {
            dateText.setText("今");
            todayBackground.setVisibility(View.VISIBLE);
        } else {
            dateText.setText(date.day + "");
            todayBackground.setVisibility(View.GONE);
        }
    }

    private void updateMarker(CalendarDate date, State state) {
        // The marker shows only when the mark data has an entry for this date and the day is
        // neither selected nor today. The marker data is looked up again on each refresh.
        if (Utils.loadMarkData().containsKey(date.toString()) &&
                (state != State.SELECT) && !date.toString().equals(today.toString())) {
            this.markerView.setVisibility(View.VISIBLE);
            // A value of "0" enables the marker and any other value disables it, so one view can
            // render two marker looks through its enabled state.
            if ("0".equals(Utils.loadMarkData().get(date.toString()))) {
                this.markerView.setEnabled(true);
            } else {
                this.markerView.setEnabled(false);
            }
        } else {
            this.markerView.setVisibility(View.GONE);
        }
    }

    @Override
    public IDayRenderer copy() {
        // Passes on the same layout and cell sizes, so each copy is scaled exactly like this
        // template.
        return new CustomDayView(context, layoutResource, cellHeight, cellWidth);
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {

        this.day = day;
        refreshContent();
        // Saving and restoring the canvas keeps this cell's translation from shifting the cells
        // drawn after it.
        int save = canvas.save();
        // The vertical offset is the row times the cell height; with 100px cells, row 2 is drawn
        // 200px down.
        canvas.translate(getTranslateX(canvas, day), day.getPosRow() * cellHeight);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void refreshContent() {
        updateDate(day.getDate());
        updateTextColor(day.getState());
        updateMarker(day.getDate(), day.getState());
        // Measured with no constraints, then laid out at its measured width and the fixed cell
        // height, so every cell keeps the same height.
        measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), cellHeight);
    }

    @Override
    public void setupLayoutResource(int layoutResource) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResource,
                this);

        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, getMeasuredWidth(), cellHeight);
    }

}
