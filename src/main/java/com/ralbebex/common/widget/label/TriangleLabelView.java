/*
 * Draws a corner label. onDraw fills the triangle with corners at the top-left, top-right and
 * bottom-right using trianglePaint. It then moves and rotates the canvas and draws primaryText
 * centred on that point. The two setters change the text or the fill colour and invalidate, so the
 * next draw uses the new values. onMeasure asks for a 48 dp square.
 */
package com.ralbebex.common.widget.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralbebex.common.util.ScreenUtils;

/**
 * A corner label: a right triangle filling the view's top-right half, with its text written
 * along the diagonal.
 */
public class TriangleLabelView extends View {
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Starts empty and cannot become null, because setPrimaryText maps null to an empty string, so
     * drawText always gets a string.
     */
    private String primaryText = "";

    public TriangleLabelView(Context context) {
        this(context, null);
    }

    public TriangleLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trianglePaint.setColor(Color.parseColor("#9E9E9E"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 10));
        textPaint.setFakeBoldText(true);
    }

    public void setPrimaryText(String text) {
        this.primaryText = text == null ? "" : text;
        invalidate();
    }

    public void setTriangleBackgroundColor(int color) {
        trianglePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize returns the parent's size under EXACTLY and the 48 dp default under
        // UNSPECIFIED. Under AT_MOST it returns the smaller of the two, e.g. a 30 px limit gives
        // 30.
        int size = ScreenUtils.dpToPx(getContext(), 48);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Skips drawing until layout has given the view a size, so no degenerate path is built.
        if (width <= 0 || height <= 0) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, trianglePaint);

        // The text sits halfway between the diagonal and the corner, turned to run along the
        // diagonal.
        int save = canvas.save();
        canvas.translate(width * 0.65f, height * 0.35f);
        // atan2(height, width) is the diagonal's angle below the x axis. Canvas rotation turns
        // clockwise because y points down, so this lays the text baseline along the diagonal. A
        // square view gives 45 degrees.
        canvas.rotate((float) Math.toDegrees(Math.atan2(height, width)));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // A baseline at -(ascent + descent) / 2 centres the glyphs vertically on the translated
        // point, because ascent is negative and descent positive. The CENTER align does the
        // horizontal centring.
        canvas.drawText(primaryText, 0, -(metrics.ascent + metrics.descent) / 2f, textPaint);
        // Undoes the translate and rotate so any later drawing on this canvas is not affected.
        canvas.restoreToCount(save);
    }
}
