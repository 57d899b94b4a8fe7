/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves.
 * What both axes of a LineChart share: whether the axis is drawn.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
