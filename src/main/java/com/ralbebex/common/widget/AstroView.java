package com.ralbebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The astro panel of the home weather card (layout fragment_home). Nothing sets data on it, so it
 * stays blank.
 */
public class AstroView extends View {

    public AstroView(Context context) {
        super(context);
    }

    public AstroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
