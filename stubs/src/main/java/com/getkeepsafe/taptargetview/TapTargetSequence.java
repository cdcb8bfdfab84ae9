// Stand-in for TapTargetView (com.getkeepsafe.taptargetview; the served build needs AndroidX).
package com.getkeepsafe.taptargetview;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

/** Stand-in for TapTargetView's sequence: shows its targets one after another as each is dismissed. */
public class TapTargetSequence {

    private final Activity activity;
    private final Queue<TapTarget> targets = new LinkedList<>();

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        Collections.addAll(this.targets, targets);
        return this;
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        TapTarget next = targets.poll();
        if (next != null) {
            TapTargetView.show(activity, next, view -> showNext());
        }
    }
}
