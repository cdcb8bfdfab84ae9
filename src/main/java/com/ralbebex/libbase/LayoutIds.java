package com.ralbebex.libbase;

/**
 * Layout resources of this package, read through R so the values always match the generated R.
 */
public final class LayoutIds {
    public static final int fragment_multi_select_project = R.layout.fragment_multi_select_project;
    public static final int item_select_project = R.layout.item_select_project;
}
