/*
 * ViewPager whose swiping stays off until setScanScroll(true) is called; page changes made in code
 * still work, without animation.
 */
package com.fenvolin.jalbelor.income.page.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DisallowSwipeViewPager extends ViewPager{

    /**
     * Gates both touch overrides; both constructors start it at false.
     */
    private boolean scanScrollEnabled;

    public DisallowSwipeViewPager(Context context) {
        super(context);
        scanScrollEnabled = false;
    }

    public DisallowSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanScrollEnabled = false;
    }

    public void setScanScroll(boolean scanScrollEnabled) {
        this.scanScrollEnabled = scanScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the && short-circuits, so the pager neither steals touches from its
        // children nor runs its drag handling.
        return scanScrollEnabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always jumps straight to the page with smooth scrolling off.
        setCurrentItem(item, false);
    }
}
