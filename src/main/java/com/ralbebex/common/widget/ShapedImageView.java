/*
 * Masks an ImageView's drawn content to a rounded rectangle or a circle, as chosen by a shape_mode
 * attribute. init reads the mode and the corner radius and prepares a DST_IN paint. onLayout
 * builds and sizes the shape. onDraw draws the image and then paints the shape over it, so only
 * pixels inside the shape remain. Until the first changed layout there is no shape, and any mode
 * other than 1 or 2 leaves the image unmasked.
 */
package com.ralbebex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.ralbebex.common.StyleableAttrs;

import java.util.Arrays;

public class ShapedImageView extends AppCompatImageView {

    private static final int SHAPE_MODE_ROUND_RECT = 1;
    private static final int SHAPE_MODE_CIRCLE = 2;

    private int mShapeMode = 0;
    private float mRadius = 0f;

    private Shape mShape;
    private Paint mPaint;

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
        // A hardware layer gives the view its own offscreen buffer, so the DST_IN pass cuts only
        // this view's pixels and not whatever lies behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.ShapedImageView);
            mShapeMode = typedArray.getInt(StyleableAttrs.ShapedImageView_shape_mode, 0);
            mRadius = typedArray.getDimension(StyleableAttrs.ShapedImageView_round_radius, 0);
            typedArray.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setColor(0xff000000);
        // DST_IN keeps existing pixels only where the opaque black shape is drawn, so the black
        // colour itself never appears.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        canvas.save();
        super.onDraw(canvas);

        // Skipped in mode 0 and before the first layout, while mShape is still null.
        if ((mShapeMode == SHAPE_MODE_ROUND_RECT || mShapeMode == SHAPE_MODE_CIRCLE) && mShape != null) {
            mShape.draw(canvas, mPaint);
        }

        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            if (mShapeMode == SHAPE_MODE_ROUND_RECT) {
                // radius is taken from the attributes
            } else if (mShapeMode == SHAPE_MODE_CIRCLE) {
                // Example: a 120x120 view gets radius 60 and a true circle; a 200x120 view also
                // gets 60, which gives a pill shape with round ends.
                mRadius = Math.min(getWidth(), getHeight()) / 2f;
            }

            // The shape is built on the first layout change, and rebuilt in circle mode so that a
            // new mRadius reaches it. Otherwise later size changes only resize it.
            if (mShape == null || mShapeMode == SHAPE_MODE_CIRCLE) {
                // RoundRectShape takes an x and a y radius for each corner, so eight equal values
                // round all four corners alike.
                float[] radiusArray = new float[8];
                Arrays.fill(radiusArray, mRadius);
                mShape = new RoundRectShape(radiusArray, null, null);
            }

            mShape.resize(getWidth(), getHeight());
        }
    }
}
