package com.rallenia.obteto.camera;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The host's part: a SurfaceView's window surface. On a device, a SurfaceView attached to a window gets its surface
 * once laid out, and its holder tells the callbacks surfaceCreated, then surfaceChanged with the format and size.
 * Robolectric's SurfaceView shadow keeps the callbacks but never creates a surface; this stand-in tells them as the
 * window would, after the layout pass that follows the attach.
 */
@Implements(SurfaceView.class)
public class ShadowSurfaceViewWindow extends ShadowSurfaceView {
    private static final Map<SurfaceHolder, int[]> SIZES = Collections.synchronizedMap(new IdentityHashMap<>());
    @RealObject private SurfaceView surfaceView;

    /** The size [holder]'s surface last reported (surfaceChanged), or null. */
    static int[] sizeOf(SurfaceHolder holder) {
        return SIZES.get(holder);
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        surfaceView.post(() -> {
            if (!surfaceView.isAttachedToWindow()) return;
            FakeSurfaceHolder holder = getFakeSurfaceHolder();
            SIZES.put(holder, new int[] {surfaceView.getWidth(), surfaceView.getHeight()});
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, surfaceView.getWidth(), surfaceView.getHeight());
        });
    }
}
