package com.ralbebex.common;

/**
 * Style resources of this package, read through R so the values always match the generated R.
 */
public final class StyleIds {
    public static final int DialogTheme = R.style.DialogTheme;
    public static final int LoadingDialogStyle = R.style.LoadingDialogStyle;
}
