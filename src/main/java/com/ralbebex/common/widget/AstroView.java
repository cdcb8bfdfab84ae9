/*
 * Draws a grid of captioned values straight onto the canvas, with no child views. setData and
 * setSunData store strings and call invalidate, and onDraw splits the padded area into two equal
 * rows that drawRow divides into equal cells. The top row has three cells and the bottom row two,
 * so their cells differ in width.
 */
package com.ralbebex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralbebex.common.StringResourceIds;

/**
 * The weather info panel of the home weather card (layout fragment_home): air pressure, wind power
 * and wind direction on the upper row, sunrise and sunset on the lower one. Each cell shows a
 * caption above its value; a value not set yet shows "--".
 */
public class AstroView extends View {

    private final Paint captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String airPressure;
    private String windPower;
    private String windDir;
    private String sunrise;
    private String sunset;

    public AstroView(Context context) {
        super(context);
        init();
    }

    public AstroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. Text sizes are converted from sp, so they follow the user's
     * font scale.
     */
    private void init() {
        captionPaint.setColor(Color.GRAY);
        captionPaint.setTextAlign(Paint.Align.CENTER);
        captionPaint.setTextSize(sp(12));
        valuePaint.setColor(Color.DKGRAY);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(sp(15));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setData(String airPressure, String windPower, String windDir) {
        this.airPressure = airPressure;
        this.windPower = windPower;
        this.windDir = windDir;
        // Only a redraw is requested, because onMeasure is not overridden and the view's size
        // never depends on these strings.
        invalidate();
    }

    public void setSunData(String sunrise, String sunset) {
        this.sunrise = sunrise;
        this.sunset = sunset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Before layout, or when padding fills the view, the width or height is zero or less, and
        // drawing is skipped.
        if (width <= 0 || rowHeight <= 0) {
            return;
        }
        drawRow(canvas, left, width, top, rowHeight,
                new String[]{"气压", "风力", "风向"},
                new String[]{airPressure, windPower, windDir});
        drawRow(canvas, left, width, top + rowHeight, rowHeight,
                new String[]{getContext().getString(StringResourceIds.sunrise), getContext().getString(StringResourceIds.sunset)},
                new String[]{sunrise, sunset});
    }

    /**
     * Splits the row into equal cells, caption above value, both centred in the cell.
     */
    private void drawRow(Canvas canvas, float left, float width, float top, float height,
                         String[] captions, String[] values) {
        // For example, a width of 300 gives cells of 100 in the three-cell top row and 150 in the
        // two-cell bottom row.
        float cellWidth = width / captions.length;
        float captionHeight = captionPaint.descent() - captionPaint.ascent();
        float valueHeight = valuePaint.descent() - valuePaint.ascent();
        // Centres the caption-and-value stack in the row. For example, a height of 80, a caption
        // of 16 and a value of 20 give blockTop = top + 22.
        float blockTop = top + (height - captionHeight - valueHeight) / 2f;
        for (int i = 0; i < captions.length; i++) {
            float x = left + cellWidth * i + cellWidth / 2f;
            // drawText takes a baseline and ascent is negative, so subtracting it puts the glyph
            // tops at blockTop.
            canvas.drawText(captions[i], x, blockTop - captionPaint.ascent(), captionPaint);
            // A null or empty value shows "--".
            String value = TextUtils.isEmpty(values[i]) ? "--" : values[i];
            canvas.drawText(value, x, blockTop + captionHeight - valuePaint.ascent(), valuePaint);
        }
    }
}
