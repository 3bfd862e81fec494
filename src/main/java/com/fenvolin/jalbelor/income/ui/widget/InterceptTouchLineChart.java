/*
 * A LineChart that, once given a parent, asks that parent to stop intercepting touches on finger
 * down and lets it intercept again on finger up. This keeps a scrolling container from taking over
 * a drag on the chart. With no parent set it behaves exactly like LineChart.
 */
package com.fenvolin.jalbelor.income.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.LineChart;

public class InterceptTouchLineChart extends LineChart {
    private ViewParent disallowInterceptParent;

    public InterceptTouchLineChart(Context context) {
        super(context);
    }

    public InterceptTouchLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisallowInterceptTouchEventParent(ViewParent parent){
        this.disallowInterceptParent = parent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keep the parent from stealing touch events while the chart is being dragged
        if (disallowInterceptParent != null){
            // ACTION_MASK strips the pointer index bits, so the comparison works on the plain
            // action code.
            switch(event.getAction() & MotionEvent.ACTION_MASK){
                case MotionEvent.ACTION_DOWN:
                    disallowInterceptParent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    disallowInterceptParent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // The event is always passed on to LineChart, which does the drag and highlight handling
        // itself.
        return super.onTouchEvent(event);
    }
}
