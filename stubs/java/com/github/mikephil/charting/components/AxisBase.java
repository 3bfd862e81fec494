package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart: an axis and its grid lines. */
public abstract class AxisBase extends ComponentBase {
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    float gridLineWidth = 1f;
    int gridColor = 0xFFCCCCCC;
    int labelCount = 6;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /**
     * Ignores force and keeps any count; MPAndroidChart clamps it to 2–25 and, with force, spaces
     * labels evenly.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
