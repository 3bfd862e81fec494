package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Stand-in for MPAndroidChart: an image drawn at the highlighted point, moved by its offset. */
public class MarkerImage {
    private final Drawable drawable;
    private float offsetX;
    private float offsetY;

    public MarkerImage(Context context, int drawableResourceId) {
        drawable = context.getDrawable(drawableResourceId);
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Places the image at the point plus the offset with no shift to keep it inside the chart,
     * which MPAndroidChart's MarkerImage applies.
     */
    public void draw(Canvas canvas, float x, float y) {
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 20;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 20;
        int left = (int) (x + offsetX);
        int top = (int) (y + offsetY);
        drawable.setBounds(left, top, left + w, top + h);
        drawable.draw(canvas);
    }
}
