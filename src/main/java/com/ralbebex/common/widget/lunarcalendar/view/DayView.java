package com.ralbebex.common.widget.lunarcalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ralbebex.common.widget.lunarcalendar.interf.IDayRenderer;

/**
 * Base of a day cell drawn from a layout: the layout is inflated once, then filled and drawn for
 * each day of the page in turn (see drawDay of the subclass).
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        setupLayoutResource(layoutResource);
    }

    /**
     * Inflates the cell layout into this view.
     */
    public void setupLayoutResource(int layoutResource) {
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
    }

    /**
     * The x offset that centres this cell on the canvas origin, where the page has put the centre
     * of the day's column.
     */
    protected int getTranslateX(Canvas canvas, Day day) {
        return -getMeasuredWidth() / 2;
    }
}
