// Stand-in for TapTargetView (com.getkeepsafe.taptargetview; the served build needs AndroidX).
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for TapTargetView (the served build needs AndroidX): a plain overlay over the activity
 * that shows the target's title and description; a tap on it dismisses it.
 */
public class TapTargetView extends LinearLayout {

    /**
     * Package-private with one callback here, whereas TapTargetView's Listener is a public class
     * with overridable click and dismiss callbacks.
     */
    interface Listener {
        void onDismissed(TapTargetView view);
    }

    private final TapTarget target;
    private final Listener listener;

    /**
     * Unlike TapTargetView, which draws animated circles around the target view, this stub covers
     * the window with a flat panel and ignores the view, radius, target circle colour,
     * transparentTarget and cancelable.
     */
    TapTargetView(Activity activity, TapTarget target, Listener listener) {
        super(activity);
        this.target = target;
        this.listener = listener;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int background = target.outerCircleColorInt != 0 ? target.outerCircleColorInt
                : target.outerCircleColorRes != 0 ? ContextCompat.getColor(activity, target.outerCircleColorRes)
                : Color.DKGRAY;
        setBackgroundColor(background);
        setAlpha(target.outerCircleAlpha);
        int textColor = target.textColorRes != 0 ? ContextCompat.getColor(activity, target.textColorRes) : Color.WHITE;
        addText(activity, target.title, target.titleTextSize, textColor, 1f);
        addText(activity, target.description, target.descriptionTextSize, textColor, target.descriptionTextAlpha);
        setClickable(true);
        setOnClickListener(v -> dismiss());
    }

    private void addText(Activity activity, CharSequence text, int size, int color, float alpha) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setAlpha(alpha);
        addView(view);
    }

    public static TapTargetView showFor(Activity activity, TapTarget target) {
        return show(activity, target, null);
    }

    static TapTargetView show(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public TapTarget getTarget() {
        return target;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onDismissed(this);
        }
    }
}
