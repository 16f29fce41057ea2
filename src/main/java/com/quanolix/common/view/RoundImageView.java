/*
 * Clips the image view's drawing to a rounded rectangle whose corner radius, in pixels, is set
 * through setRectAdius. Each onDraw rebuilds the clip path from the view's current size, so the
 * rounding follows size changes.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn inside a rounded rectangle.
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Stays 0 until setRectAdius is called; any value of 0 or less leaves drawing unclipped.
     */
    private float radius;
    private final Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Corner radius in pixels. */
    public void setRectAdius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            // Clipping has to happen before super.onDraw, or the image would be drawn with square
            // corners.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
