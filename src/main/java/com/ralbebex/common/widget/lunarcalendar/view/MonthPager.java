package com.ralbebex.common.widget.lunarcalendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of month pages. It starts in the middle (CURRENT_DAY_INDEX), so the user can go back
 * and forth by as many months.
 */
public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;

    /**
     * A page change listener of the month pager (the same calls as ViewPager's).
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private int viewHeight;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The height the pager keeps from now on, in pixels (the pages are laid out for it).
     */
    public void setViewheight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    /**
     * Moves offset months from the page shown (-1 the month before, 1 the month after).
     */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
