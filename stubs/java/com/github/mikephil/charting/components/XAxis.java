package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart: the x axis; its grid lines are drawn as vertical lines. */
public class XAxis extends AxisBase {
}
