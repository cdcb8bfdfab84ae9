/*
 * Plain holder for one loop test entry's label and enabled flag, each with a getter and setter; no
 * other state is kept.
 */
package com.ralbebex.android.main.device.loop.looptest;

public class LoopTestItem {
    private String label;
    private boolean enabled;

    public String getLabel() {
        return label;
    }

    // The position is not stored.
    public void setPosition(int position) {

    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
