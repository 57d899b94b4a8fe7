/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves.
 * The data of a LineChart: the x labels and the data sets drawn over them.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {

    private List<String> xVals;
    private List<ILineDataSet> dataSets;

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (ILineDataSet dataSet : dataSets) {
            for (Entry entry : dataSet.getEntries()) {
                min = Math.min(min, entry.getVal());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet dataSet : dataSets) {
            for (Entry entry : dataSet.getEntries()) {
                max = Math.max(max, entry.getVal());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
