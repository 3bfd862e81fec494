/*
 * Draws only the first data set and no axis lines, labels, legend or description, while
 * MPAndroidChart's LineChart draws every data set together with those parts.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's line chart, a plain drawing: the first data set as a line scaled into the view
 * inside its offsets, vertical grid lines, the highlighted point with its vertical line and marker, or the no-data
 * text. A tap selects the nearest point.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * This setter and the three below ignore their argument, so the chart never drags, scales,
     * pinch-zooms or fills a grid background; in MPAndroidChart they switch those behaviours on or
     * off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
    }

    public LineData getData() {
        return data;
    }

    /** Selects the point at the highlight's x, telling the listener when asked. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = entryFor(h);
        highlight = entry == null ? null : h;
        if (callListener && listener != null) {
            if (entry == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    public Highlight getHighlight() {
        return highlight;
    }

    /**
     * Only redraws, while MPAndroidChart's version recalculates axis ranges, legend and offsets
     * from the data; here the ranges are recomputed on every draw and touch instead.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    private Entry entryFor(Highlight h) {
        if (h == null || data == null || data.getDataSetByIndex(h.getDataSetIndex()) == null) {
            return null;
        }
        for (Entry e : data.getDataSetByIndex(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    private List<Entry> entries() {
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        return set == null ? null : set.getEntries();
    }

    private float[] range(List<Entry> entries) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        if (axisLeft.isStartAtZero()) {
            minY = Math.min(0, minY);
            maxY = Math.max(0, maxY);
        }
        return new float[]{minX, maxX == minX ? minX + 1 : maxX, minY, maxY == minY ? minY + 1 : maxY};
    }

    private float px(float x, float[] r) {
        return offsetLeft + (x - r[0]) / (r[1] - r[0]) * (getWidth() - offsetLeft - offsetRight);
    }

    private float py(float y, float[] r) {
        float top = offsetTop + getHeight() * 0.1f;
        float height = getHeight() * 0.8f - offsetTop - offsetBottom;
        return top + (r[3] - y) / (r[3] - r[2]) * height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<Entry> entries = entries();
        if (!touchEnabled || entries == null || entries.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float[] r = range(entries);
            Entry nearest = entries.get(0);
            for (Entry e : entries) {
                if (Math.abs(px(e.getX(), r) - event.getX()) < Math.abs(px(nearest.getX(), r) - event.getX())) {
                    nearest = e;
                }
            }
            highlightValue(new Highlight(nearest.getX(), 0, 0), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Entry> entries = entries();
        if (entries == null || entries.isEmpty()) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(0);
        float[] r = range(entries);
        // Grid lines come out evenly spaced, label count plus one of them, over the full view
        // height, whereas MPAndroidChart places them at the axis's computed label values inside
        // the content area.
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled() && xAxis.getLabelCount() > 0) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(xAxis.getGridLineWidth());
            for (int i = 0; i <= xAxis.getLabelCount(); i++) {
                float x = offsetLeft + i * (getWidth() - offsetLeft - offsetRight) / (float) xAxis.getLabelCount();
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
        }
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX(), r);
            float y = py(entries.get(i).getY(), r);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
        Entry selected = entryFor(highlight);
        if (selected != null) {
            float x = px(selected.getX(), r);
            float y = py(selected.getY(), r);
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(1);
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
            if (set.getMarker() != null) {
                set.getMarker().draw(canvas, x, y);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
