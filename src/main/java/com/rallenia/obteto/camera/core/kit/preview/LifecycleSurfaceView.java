/*
 * A SurfaceView that forwards its window attach and detach events to one optional listener,
 * calling it before the base class handles each event.
 */
package com.rallenia.obteto.camera.core.kit.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class LifecycleSurfaceView extends SurfaceView {

    public LifecycleSurfaceView(Context context) {
        this(context, null);
    }

    public LifecycleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        // The listener runs before super, so it sees the view before the base SurfaceView handles
        // the attachment.
        if (lifecycleListener != null) {
            lifecycleListener.onAttachedToWindow();
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (lifecycleListener != null) {
            lifecycleListener.onDetachedFromWindow();
        }
        super.onDetachedFromWindow();
    }

    public LifecycleListener lifecycleListener;

    /**
     * Only one listener is kept: a new one replaces the previous one, and null turns forwarding
     * off.
     */
    public void setOnSurfaceViewLifecycleListener(LifecycleListener surfaceViewLifecycleListener) {
        lifecycleListener = surfaceViewLifecycleListener;
    }

    public interface LifecycleListener {
        void onAttachedToWindow();
        void onDetachedFromWindow();
    }
}
