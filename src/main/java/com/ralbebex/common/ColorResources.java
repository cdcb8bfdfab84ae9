package com.ralbebex.common;

/**
 * Color resources of this package, read through R so the values always match the generated R.
 */
public final class ColorResources {
    public static final int colorPrimaryAccent = R.color.colorPrimaryAccent;
    public static final int theme_color_primary_accent = R.color.theme_color_primary_accent;
    public static final int white = R.color.white;
}
