package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.MarkerImage;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart: the points of one line and how it is drawn, with the marker of its highlight. */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private int color = 0xFF4384D8;
    private float lineWidth = 1f;
    private int highLightColor = 0xFFFFBB73;
    private boolean verticalHighlight = true;
    private boolean horizontalHighlight = true;
    private MarkerImage marker;

    /**
     * The label is ignored here, unlike the library, which keeps it.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * This and setDrawCircles do nothing here, unlike the library, which stores both flags.
     */
    public void setDrawValues(boolean enabled) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        horizontalHighlight = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return horizontalHighlight;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        verticalHighlight = enabled;
    }

    @Override
    public boolean isVerticalHighlightIndicatorEnabled() {
        return verticalHighlight;
    }

    public void setMarker(MarkerImage marker) {
        this.marker = marker;
    }

    @Override
    public MarkerImage getMarker() {
        return marker;
    }
}
