/*
 * Draws a ShapedImageView filled with a red ColorDrawable into a bitmap using native graphics,
 * then reads single pixels to check the stroke ring.
 */
package com.fenvolin.jalbelor.income.page.detail.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapedImageViewTest {

    /** Lays the view out at 100x60 and draws it. */
    private static Bitmap draw(ShapedImageView view) {
        // EXACTLY specs force the same 100x60 size the bitmap has, so pixel coordinates match the
        // view.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 60);
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void strokeWidthDrawsTheRingAndItStaysAfterAShapeSetTwiceBeforeLayout() {
        ShapedImageView view = new ShapedImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new ColorDrawable(Color.RED));
        view.setStrokeWidth(4);
        Bitmap ring = draw(view);
        // x 1 falls inside the 4 px stroke at the left edge, while the centre at 50,30 stays red.
        assertNotEquals(Color.RED, ring.getPixel(1, 30));
        assertEquals(Color.RED, ring.getPixel(50, 30));

        // Setting the same shape mode twice before the next layout must still leave the stroke
        // drawn.
        view.setShapeMode(2);
        view.setShapeMode(2);
        assertNotEquals(Color.RED, draw(view).getPixel(1, 30));
    }
}
