package com.ralbebex.common;

/**
 * Color resources of this package, read through R so the values always match the generated R.
 */
public final class ColorRes2 {
    public static final int red = R.color.red;
    public static final int stateColorBlue = R.color.stateColorBlue;
    public static final int stateColorGary = R.color.stateColorGary;
    public static final int stateColorGreen1 = R.color.stateColorGreen1;
    public static final int stateColorGreen2 = R.color.stateColorGreen2;
    public static final int stateColorGreen3 = R.color.stateColorGreen3;
    public static final int stateColorRed = R.color.stateColorRed;
    public static final int stateColorYellow = R.color.stateColorYellow;
    public static final int theme_color_primary = R.color.theme_color_primary;
    public static final int theme_color_primary_reverse = R.color.theme_color_primary_reverse;
}
