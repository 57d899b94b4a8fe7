/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves.
 * The legend of a LineChart: one entry per data set, its colour drawn as a short line and its
 * label, centred above the chart.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        ABOVE_CHART_CENTER
    }

    public enum LegendForm {
        LINE
    }

    private LegendPosition position = LegendPosition.ABOVE_CHART_CENTER;
    private LegendForm form = LegendForm.LINE;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
