/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves.
 * A y-axis of a LineChart: value labels with horizontal grid lines, dashed when asked; a line at
 * zero when asked. This stand-in keeps no limit lines, so removeAllLimitLines has none to remove.
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class YAxis extends AxisBase {

    private DashPathEffect gridDashPathEffect;
    private boolean drawZeroLine = true;
    private boolean drawLimitLinesBehindData;

    public void removeAllLimitLines() {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawLimitLinesBehindData(boolean drawLimitLinesBehindData) {
        this.drawLimitLinesBehindData = drawLimitLinesBehindData;
    }
}
