package com.ralbebex.common;

/**
 * Color resources of this package, read through R so the values always match the generated R.
 */
public final class ColorRes {
    public static final int colorAccentDeep = R.color.colorAccentDeep;
}
