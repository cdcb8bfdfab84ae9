package com.ralbebex.common;

/**
 * Anim resources of this package, read through R so the values always match the generated R.
 */
public final class AnimRes {
    public static final int anim_down_up = R.anim.anim_down_up;
    public static final int anim_up_down = R.anim.anim_up_down;
}
