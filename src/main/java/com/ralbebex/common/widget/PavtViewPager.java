/*
 * Adds no behaviour: both constructors pass straight to ViewPager, the second for inflation from
 * layout XML.
 */
package com.ralbebex.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the project screen's tabs.
 */
public class PavtViewPager extends ViewPager {

    public PavtViewPager(Context context) {
        super(context);
    }

    public PavtViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
