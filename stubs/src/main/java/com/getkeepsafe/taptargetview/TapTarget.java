// Stand-in for TapTargetView (com.getkeepsafe.taptargetview; the served build needs AndroidX).
package com.getkeepsafe.taptargetview;

import android.view.View;

/**
 * Stand-in for TapTargetView's TapTarget (the served build needs AndroidX): the view a guide
 * points at, its texts and the look the app asks for, kept as given.
 */
public class TapTarget {

    final View view;
    final CharSequence title;
    final CharSequence description;
    int outerCircleColorRes;
    int outerCircleColorInt;
    float outerCircleAlpha = 1f;
    int targetCircleColorRes;
    int textColorRes;
    int titleTextSize = 20;
    int descriptionTextSize = 18;
    float descriptionTextAlpha = 1f;
    int targetRadius = 44;
    boolean transparentTarget;
    boolean cancelable = true;

    private TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    /**
     * A null view or title is kept as given in this stub, unlike TapTargetView, which throws
     * IllegalArgumentException for either.
     */
    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    public TapTarget outerCircleColor(int colorRes) {
        outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget outerCircleColorInt(int color) {
        outerCircleColorInt = color;
        return this;
    }

    /**
     * Any value is stored here, while TapTargetView rejects an alpha outside 0 to 1 with
     * IllegalArgumentException.
     */
    public TapTarget outerCircleAlpha(float alpha) {
        outerCircleAlpha = alpha;
        return this;
    }

    public TapTarget targetCircleColor(int colorRes) {
        targetCircleColorRes = colorRes;
        return this;
    }

    public TapTarget textColor(int colorRes) {
        textColorRes = colorRes;
        return this;
    }

    public TapTarget titleTextSize(int sp) {
        titleTextSize = sp;
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        descriptionTextSize = sp;
        return this;
    }

    public TapTarget descriptionTextAlpha(float alpha) {
        descriptionTextAlpha = alpha;
        return this;
    }

    public TapTarget targetRadius(int dp) {
        targetRadius = dp;
        return this;
    }

    public TapTarget transparentTarget(boolean transparent) {
        transparentTarget = transparent;
        return this;
    }

    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
}
