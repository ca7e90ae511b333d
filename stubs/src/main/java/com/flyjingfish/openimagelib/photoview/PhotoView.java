// Stand-in for OpenImage's PhotoView (com.flyjingfish.openimagelib, not served): the zoomable image view of the
// preview screens. Here an AppCompatImageView that scales itself between 1x and its maximum scale and hands
// taps to the double-tap listener it is given.
package com.flyjingfish.openimagelib.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float scale = 1f;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
        detector.setOnDoubleTapListener(listener);
    }

    public float getScale() {
        return scale;
    }

    public float getMaximumScale() {
        return 3f;
    }

    public void setScale(float scale, boolean animate) {
        this.scale = Math.max(1f, Math.min(scale, getMaximumScale()));
        setScaleX(this.scale);
        setScaleY(this.scale);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (doubleTapListener != null && detector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
