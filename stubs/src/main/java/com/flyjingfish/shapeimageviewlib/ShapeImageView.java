// Stands in for FlyJingFish's ShapeImageView (io.github.FlyJingFish:ShapeImageView, not served): an AppCompatImageView
// whose drawing is clipped to a rounded rectangle of the given corner radius.
package com.flyjingfish.shapeimageviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapeImageView extends AppCompatImageView {
    public enum ShapeScaleType { FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_CROP, CENTER_INSIDE, MATRIX }

    /** The mode the library draws its shape with. */
    public static final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private int radius;
    private ShapeScaleType shapeScaleType = ShapeScaleType.FIT_CENTER;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Corner radius in pixels. */
    public int getRadius() { return radius; }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public ShapeScaleType getShapeScaleType() { return shapeScaleType; }

    public void setShapeScaleType(ShapeScaleType type) {
        shapeScaleType = type;
        setScaleType(ScaleType.valueOf(type.name()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
