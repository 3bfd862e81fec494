package com.fenvolin.lib.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's list cell: a title (android:title in the layout) with an optional subtitle
 * (android:summary) on the left, a value text and an arrow on the right.
 */
public class CellTextView extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;
    private final TextView text;
    private final ImageView arrow;

    public CellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.rgb(0x22, 0x22, 0x22));
        subtitle = new TextView(context);
        subtitle.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        subtitle.setVisibility(GONE);
        left.addView(title);
        left.addView(subtitle);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        text = new TextView(context);
        text.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title, android.R.attr.summary});
        setTitle(a.getString(0));
        setSubtitle(a.getString(1));
        a.recycle();
    }

    public void setTitle(String value) {
        title.setText(value);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setSubtitle(String value) {
        subtitle.setText(value);
        subtitle.setVisibility(value == null || value.isEmpty() ? GONE : VISIBLE);
    }

    public void setText(String value) {
        text.setText(value);
    }

    public void setText(int resId) {
        text.setText(resId);
    }


    public void setArrow(int drawableRes) {
        arrow.setImageResource(drawableRes);
    }
}
