/*
 * Line sets; an out-of-range index gives null.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Stand-in for MPAndroidChart: the lines of a chart. */
public class LineData {
    private final ILineDataSet[] dataSets;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.length ? dataSets[index] : null;
    }
}
