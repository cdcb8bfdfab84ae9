/*
 * Banner whose height is forced to its measured width times heightRatio, read from the heightRatio
 * attribute with 0.4 as the default and changeable later through setRatio.
 */
package com.ralbebex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.ralbebex.common.StyleableAttrs;

/**
 * 高度为宽的比例的banner
 */
public class AspectRatioBanner extends Banner {

    private static final float DEFAULT_HEIGHT_RATIO = 0.4f;
    private float heightRatio;

    public AspectRatioBanner(Context context) {
        this(context, null);
    }

    public AspectRatioBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.AspectRatioBanner);
        heightRatio = ta.getFloat(StyleableAttrs.AspectRatioBanner_heightRatio, DEFAULT_HEIGHT_RATIO);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is imposed as EXACTLY, whatever the parent's height spec. Example: a width of
        // 1000 px at 0.4 gives 400 px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (measureWidth * heightRatio), MeasureSpec.EXACTLY));
    }

    /**
     * The ratio is read in onMeasure, so a new measure pass is requested.
     */
    public void setRatio(float ratio) {
        this.heightRatio = ratio;
        this.requestLayout();
    }
}
