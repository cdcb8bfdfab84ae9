package com.ralbebex.common;

/**
 * Styleable attribute arrays and indexes of this package, read through R so the values always
 * match the generated R.
 */
public final class StyleableAttrs {
    public static final int[] AspectRatioBanner = R.styleable.AspectRatioBanner;
    public static final int[] ShapedImageView = R.styleable.ShapedImageView;
    public static final int AspectRatioBanner_heightRatio = R.styleable.AspectRatioBanner_heightRatio;
    public static final int ShapedImageView_round_radius = R.styleable.ShapedImageView_round_radius;
    public static final int ShapedImageView_shape_mode = R.styleable.ShapedImageView_shape_mode;
}
