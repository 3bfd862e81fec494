package com.fenvolin.lib.design.widget.tab;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's tab strip: one tab per page title of a ViewPager; tapping a tab or
 * {@link #setSelected(int)} shows its page, and a change of page tells the listeners. Mode 0 scrolls, mode 1 gives
 * each tab an equal share of the width.
 */
public class TabSlidingLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    private int mode = 1;

    public TabSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(View view, int position);

        void onTabUnselected(View view, int position);

        void onTabReselected(View view, int position);
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        populate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            int last = pager.getCurrentItem();

            @Override
            public void onPageSelected(int position) {
                for (OnTabSelectedListener l : listeners) {
                    l.onTabUnselected(strip.getChildAt(last), last);
                }
                last = position;
                highlight();
                for (OnTabSelectedListener l : listeners) {
                    l.onTabSelected(strip.getChildAt(position), position);
                }
            }
        });
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                populate();
            }
        });
        populate();
    }

    /** Selects the tab at position and shows its page. */
    public void setSelected(int position) {
        if (viewPager == null) {
            return;
        }
        if (viewPager.getCurrentItem() == position) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(strip.getChildAt(position), position);
            }
        } else {
            viewPager.setCurrentItem(position);
        }
        highlight();
    }

    private void populate() {
        strip.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            int position = i;
            tab.setOnClickListener(v -> setSelected(position));
            strip.addView(tab, mode == 1
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        highlight();
    }

    private void highlight() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            boolean selected = viewPager != null && viewPager.getCurrentItem() == i;
            ((TextView) strip.getChildAt(i)).setTextColor(selected ? Color.rgb(0xE6, 0x3B, 0x2E) : Color.DKGRAY);
            strip.getChildAt(i).setSelected(selected);
        }
    }
}
