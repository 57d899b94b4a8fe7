/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves.
 * One point of a data set: a value at the index of an x label.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private float val;
    private int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
