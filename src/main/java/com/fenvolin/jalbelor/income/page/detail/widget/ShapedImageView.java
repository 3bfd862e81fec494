/*
 * ImageView that clips its picture to a rectangle with square top corners and rounded bottom
 * corners. It can also draw an inner border of a given colour and width, and erase a caller-built
 * path from the image. onLayout builds the outer and inner RoundRectShape, the border mask bitmap
 * and the extension path for the current size. onDraw composites these with Porter-Duff modes over
 * the image drawn by super. applyShape and applyStroke change the settings and request a new
 * layout or redraw. The mask bitmap is freed on detach and rebuilt on attach.
 */
package com.fenvolin.jalbelor.income.page.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fenvolin.lib.design.utils.DensityUtils;

import java.util.Arrays;

public class ShapedImageView extends ImageView {

    /**
     * Hook that fills the view's Path for the current size; onDraw then erases that path's area
     * from the image.
     */
    public interface Extension {
        void apply(Path path, int w, int h);
    }

    /**
     * Set by applyShape so that onLayout rebuilds even when the size has not changed.
     */
    private boolean needsLayout;
    private Path path;
    private Extension extension;

    private Shape outerShape, innerShape;
    private Bitmap maskBitmap;
    private Paint maskPaint, outerPaint, borderPaint;

    /**
     * init overwrites these two with mode 1 and a 7 dp radius, so those are the effective
     * defaults.
     */
    private int shapeMode = 0;
    private float shapeRadius = 0f;
    private int strokeColor = 0x26000000;
    /**
     * Zero means no border: createMaskBitmap and the border pass in onDraw both skip it.
     */
    private float strokeWidth = 0;

    public ShapedImageView(Context context) {
        super(context);
        init(null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // A hardware layer gives the view its own offscreen buffer, so the DST_IN and DST_OUT
            // draws act only on this view's pixels.
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        shapeMode = 1;
        shapeRadius = DensityUtils.dip2px(getContext(), 7f);

        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setFilterBitmap(true);
        // Only the alpha of these opaque paints matters under DST_IN and DST_OUT; their colour
        // channels are discarded.
        outerPaint.setColor(0xff << 24);
        // DST_IN keeps the pixels already drawn only where the outer shape covers them; this does
        // the clipping.
        outerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setFilterBitmap(true);
        maskPaint.setColor(0xff << 24);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setFilterBitmap(true);
        borderPaint.setColor(0xff << 24);
        // DST_OUT clears the drawn pixels wherever the extension path is painted.
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        path = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || needsLayout) {
            needsLayout = false;

            final int w = getMeasuredWidth();
            final int h = getMeasuredHeight();

            switch (shapeMode) {
                case 1:
                    break;
                case 2:
                    // The radius comes from the smaller side and overwrites the stored radius; for
                    // example, 120 x 80 gives 40.
                    shapeRadius = Math.min(w, h) / 2.0f;
                    break;
            }

            // Existing shapes are reused only when the radius is zero; applyShape nulls them, so
            // any shape change rebuilds them here.
            if (outerShape == null || shapeRadius != 0) {
                float[] radii = new float[8];
                Arrays.fill(radii, shapeRadius);
                // keep the two top corners square
                radii[3] = radii[2] = radii[1] = radii[0] = 0;

                outerShape = new RoundRectShape(radii, null, null);
                innerShape = new RoundRectShape(radii, null, null);
            }
            // The inner shape is smaller by the stroke width on each side; for example, 200 x 100
            // with a 4 px stroke gives 192 x 92.
            this.outerShape.resize(w, h);
            this.innerShape.resize(w - 2 * strokeWidth, h - 2 * strokeWidth);

            createMaskBitmap();

            if (extension != null) {
                // The same Path object is passed on every rebuild and is not reset here.
                extension.apply(path, w, h);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After applyShape the inner shape is null, so the border is skipped until the next
        // layout.
        if (strokeWidth > 0 && innerShape != null && maskBitmap != null) {
            final int saved;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                saved = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
            } else {
                saved = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
            }

            maskPaint.setXfermode(null);
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            // The shift centres the smaller inner shape, and DST_OUT cuts it out of the solid
            // fill. This leaves a frame one stroke wide along the edges.
            canvas.translate(strokeWidth, strokeWidth);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            innerShape.draw(canvas, maskPaint);

            // Restoring composites the frame over the image and also undoes the translate before
            // the outer clip is drawn.
            canvas.restoreToCount(saved);
        }

        if (extension != null) {
            canvas.drawPath(this.path, this.borderPaint);
        }

        switch (shapeMode) {
            case 1:
            case 2:
                if (outerShape != null) {
                    outerShape.draw(canvas, this.outerPaint);
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (maskBitmap == null) {
            createMaskBitmap();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleMaskBitmap();
    }

    /**
     * Returns null, leaving any old mask in place, when there is no stroke or the view is
     * unmeasured; callers use the field, not the return value.
     */
    private Bitmap createMaskBitmap() {
        if (strokeWidth <= 0) {
            return null;
        }
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        if (w == 0 || h == 0) {
            return null;
        }

        recycleMaskBitmap();
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(this.maskBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(strokeColor);
        c.drawRect(new RectF(0, 0, w, h), paint);

        return maskBitmap;
    }

    private void recycleMaskBitmap() {
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
        // The path is filled only when onLayout rebuilds, which needs a size change or applyShape.
        // onDraw draws the path as soon as the extension is non-null.
        requestLayout();
    }

    /**
     * A negative width is ignored. A width change resizes the inner shape and builds the mask,
     * and a colour change rebuilds the mask.
     */
    public void applyStroke(int color, float width) {
        if (width < 0) { return; }
        if (this.strokeWidth != width) {
            this.strokeWidth = width;

            final int w = getMeasuredWidth();
            final int h = getMeasuredHeight();

            // Before the first layout, or after applyShape, there is no inner shape yet; the next
            // layout sizes it.
            if (this.innerShape != null) {
                this.innerShape.resize(w - 2 * strokeWidth, h - 2 * strokeWidth);
            }
            createMaskBitmap();

            postInvalidate();
        }
        // The colour is checked separately from the width, so a call that changes both builds the
        // mask twice.
        if (this.strokeColor != color) {
            this.strokeColor = color;

            createMaskBitmap();
            postInvalidate();
        }
    }

    public void setStrokeColor(int color) {
        applyStroke(color, strokeWidth);
    }

    public void setStrokeWidth(float width) {
        applyStroke(strokeColor, width);
    }

    /**
     * @param mode   0 / 1 / 2  -- none / rect / circle
     */
    public void applyShape(int mode, float radius) {
        // A real change marks the view dirty, and it stays dirty until onLayout rebuilds, even if
        // the size has not changed.
        this.needsLayout = this.needsLayout || this.shapeMode != mode || this.shapeRadius != radius;
        if (this.needsLayout) {
            this.shapeMode = mode;
            this.shapeRadius = radius;
            // Clearing both shapes forces onLayout to rebuild them and makes onDraw skip the
            // border until it does.
            this.outerShape = null;
            this.innerShape = null;
            requestLayout();
        }
    }

    public void setShapeMode(int mode) {
        applyShape(mode, shapeRadius);
    }

    public void setShapeRadius(float radius) {
        applyShape(shapeMode, radius);
    }
}
