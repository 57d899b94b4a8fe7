/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves.
 * The x-axis of a LineChart: its labels are the LineData's x values, drawn below the chart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
