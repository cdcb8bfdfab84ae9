package com.ralbebex.common.util;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.ralbebex.common.ColorRes2;

/**
 * Builds styled text piece by piece. Each style call applies to the piece appended last.
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart = 0;

    private SpanBuilder() {
    }

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public SpanBuilder append(String text) {
        lastStart = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /**
     * Shows the last piece in bold and in the theme's primary color. Before AppContext.init the
     * piece is only made bold.
     */
    public SpanBuilder highlight() {
        int end = builder.length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), lastStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (AppContext.getAppContext() != null) {
            int color = ContextCompat.getColor(AppContext.getAppContext(), ColorRes2.theme_color_primary);
            builder.setSpan(new ForegroundColorSpan(color), lastStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Returns a copy, so later appends do not change text already handed out.
     */
    public CharSequence build() {
        return new SpannableString(builder);
    }
}
