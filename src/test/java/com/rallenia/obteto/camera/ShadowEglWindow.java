package com.rallenia.obteto.camera;

import android.graphics.Canvas;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The host's part: EGL14's window surfaces. Robolectric's ShadowEGL14 makes contexts and surfaces and swaps without
 * effect; on a device, eglSwapBuffers on a window surface queues the drawn buffer to the surface's consumer (an
 * ImageReader reports it through its image-available listener). This stand-in keeps which window (Surface,
 * SurfaceHolder) each window surface was made on, answers its size as the window's, and, on a swap, queues a buffer
 * to a Surface as a post does (lockCanvas, unlockCanvasAndPost), so that a consumer such as Robolectric's ImageReader
 * surface sees the frame; an encoder's input surface ({@link ShadowSurfaceEncoder}) gets the buffer with the
 * presentation time eglPresentationTimeANDROID ({@link PresentationTime}) last set on the window surface. The pixels
 * are the host's GL: not drawn here.
 */
@Implements(android.opengl.EGL14.class)
public class ShadowEglWindow extends ShadowEGL14 {
    private static final Map<EGLSurface, Object> WINDOWS = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<EGLSurface, Long> PRESENTATION_NS = Collections.synchronizedMap(new IdentityHashMap<>());

    @Implementation
    protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object win, int[] attribs, int offset) {
        EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, win, attribs, offset);
        WINDOWS.put(surface, win);
        return surface;
    }

    @Implementation
    protected static boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        WINDOWS.remove(surface);
        PRESENTATION_NS.remove(surface);
        return true;
    }

    @Implementation
    protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        Object win = WINDOWS.get(surface);
        Long presentationNs = PRESENTATION_NS.remove(surface);
        if (win instanceof ShadowSurfaceEncoder.InputSurface && presentationNs != null) {
            ((ShadowSurfaceEncoder.InputSurface) win).queueFrame(presentationNs);
        } else if (win instanceof Surface) {
            Surface window = (Surface) win;
            try {
                Canvas canvas = window.lockCanvas(null);
                window.unlockCanvasAndPost(canvas);
            } catch (RuntimeException e) {
                // A surface that takes no posted buffer here (the screen's) keeps the plain swap.
            }
        }
        return true;
    }

    /** A window surface's size is its window's: a SurfaceView's is the size its holder last reported. */
    @Implementation
    protected static boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value, int offset) {
        Object win = WINDOWS.get(surface);
        int[] size = win instanceof SurfaceHolder ? ShadowSurfaceViewWindow.sizeOf((SurfaceHolder) win) : null;
        if (size == null || (attribute != EGL14.EGL_WIDTH && attribute != EGL14.EGL_HEIGHT)) return false;
        value[offset] = attribute == EGL14.EGL_WIDTH ? size[0] : size[1];
        return true;
    }

    /** EGLExt's presentation time: kept for the window surface's next swap. */
    @Implements(EGLExt.class)
    public static class PresentationTime {
        @Implementation
        protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long nsecs) {
            PRESENTATION_NS.put(surface, nsecs);
            return true;
        }
    }
}
