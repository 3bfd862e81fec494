package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart: the selected point, by x value and data set. */
public class Highlight {
    private final float x;
    private final int dataSetIndex;

    /**
     * stackIndex is ignored here, unlike the library, which keeps it.
     */
    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
