package com.ralbebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A channel's command shown as coloured dots, one per digit (see CommandView).
 */
public class ChannelCommandView extends CommandView {

    public ChannelCommandView(Context context) {
        super(context);
    }

    public ChannelCommandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelCommandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
