package com.ralbebex.common.widget.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The step bar at the top of a multi-step screen. No step is set on it, so it shows an empty bar.
 */
public class HorizontalStepView extends LinearLayout {

    public HorizontalStepView(Context context) {
        super(context);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
