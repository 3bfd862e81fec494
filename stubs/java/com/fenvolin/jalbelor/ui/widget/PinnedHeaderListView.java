package com.fenvolin.jalbelor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the app's list with a pinned section header: the header view is drawn over the top of the list,
 * filled by the adapter for the first visible row, and pushed up as the next section arrives.
 */
public class PinnedHeaderListView extends ListView {
    private View header;
    private boolean headerVisible;
    private int headerOffset;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PinnedHeaderAdapter {
        /** 0 no header, 1 header visible, 2 header pushed up by the next section. */
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    public void setPinnedHeaderView(View view) {
        header = view;
        requestLayout();
    }

    public void configureHeaderView(int position) {
        ListAdapter adapter = getAdapter();
        if (header == null || !(adapter instanceof PinnedHeaderAdapter)) {
            return;
        }
        PinnedHeaderAdapter pinned = (PinnedHeaderAdapter) adapter;
        int state = pinned.getPinnedHeaderState(position);
        headerVisible = state != 0;
        headerOffset = 0;
        if (state == 2 && getChildCount() > 0) {
            int bottom = getChildAt(0).getBottom();
            headerOffset = Math.min(0, bottom - header.getHeight());
        }
        if (headerVisible) {
            pinned.configurePinnedHeader(header, position, 255);
            header.layout(0, headerOffset, header.getMeasuredWidth(), headerOffset + header.getMeasuredHeight());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (header != null) {
            header.layout(0, headerOffset, header.getMeasuredWidth(), headerOffset + header.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null && headerVisible) {
            drawChild(canvas, header, getDrawingTime());
        }
    }

    public View getPinnedHeaderView() {
        return headerVisible ? header : null;
    }
}
