/*
 * LineChart that, once given a parent, stops that parent from intercepting touches while a gesture
 * on the chart is in progress. Scrolling ancestors therefore cannot take over a drag that started
 * on the chart.
 */
package com.fenvolin.jalbelor.income.page.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.LineChart;

public class InterceptTouchLineChart extends LineChart {

    /**
     * Null means no parent handling, and the chart behaves as a plain LineChart.
     */
    private ViewParent parentView;

    public InterceptTouchLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisallowInterceptTouchEventParent(ViewParent parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (parentView != null) {
            // Masking drops the pointer-index bits, so multi-touch action codes compare cleanly
            // with ACTION_DOWN and ACTION_UP.
            int action = ev.getAction() & MotionEvent.ACTION_MASK;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    parentView.requestDisallowInterceptTouchEvent(true);
                    break;
                // Lifting the finger hands interception back to the parent.
                case MotionEvent.ACTION_UP:
                    parentView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
