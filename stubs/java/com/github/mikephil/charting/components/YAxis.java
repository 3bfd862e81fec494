package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart: a y axis; with startAtZero the value range includes 0. */
public class YAxis extends AxisBase {
    private boolean startAtZero = true;

    /**
     * Only stores the flag here, unlike the library, which sets or resets the axis minimum.
     */
    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public boolean isStartAtZero() {
        return startAtZero;
    }
}
