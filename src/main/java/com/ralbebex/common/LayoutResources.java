package com.ralbebex.common;

/**
 * Layout resources of this package, read through R so the values always match the generated R.
 */
public final class LayoutResources {
    public static final int custom_marker_view = R.layout.custom_marker_view;
}
