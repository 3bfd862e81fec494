package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.MarkerImage;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Stand-in for MPAndroidChart: what the chart draws of a line. */
public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    int getHighLightColor();

    boolean isVerticalHighlightIndicatorEnabled();

    boolean isHorizontalHighlightIndicatorEnabled();

    MarkerImage getMarker();
}
