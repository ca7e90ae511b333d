/*
 * Runs GPUImage filter drawing on a handler obtained from GLRenderEngine, rendering into a lazily
 * created EGL offscreen surface. Each asyncRender posts a RenderTask, which makes the surface
 * current and draws one renderer frame, and then the caller's runnable, so the runnable runs on
 * the same thread after that frame. syncRender wraps the runnable so it notifies a shared lock,
 * and blocks the caller for up to one second. releaseGLThread drops pending work through
 * removeAllRenderTask and then releases the surface and context; the next render creates them
 * again.
 */
package com.ralvifen.editorkit.core.gl.render;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.android.grafika.gles.EglCore;
import com.android.grafika.gles.OffscreenSurface;
import com.ralvifen.editorkit.core.util.EditorLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

@Keep
public class GPUImage2 {
    private final GPUImageRenderer2 renderer;
    private GPUImageFilter filter;
    private EglCore eglCore = null;
    private OffscreenSurface offscreenSurface = null;
    /**
     * Guards renderTasks and the handler posts, and is the monitor syncRender waits on; glRender
     * and releaseGLThread lock the GPUImage2 instance instead.
     */
    private final Object lock = new Object();
    /**
     * Holds every task posted since the last removeAllRenderTask so they can be invalidated; it is
     * cleared only there.
     */
    private final List<RenderTask> renderTasks = new ArrayList<>();

    @Nullable
    private Handler renderHandler;

    public void asyncRender(Runnable runnable) {
        asyncRender(1, 1, runnable);
    }

    public void syncRender(Runnable runnable) {
        syncRender(1, 1, runnable);
    }

    public void asyncRender(int surfaceWidth, int surfaceHeight, Runnable runnable) {
        synchronized (lock) {
            RenderTask task = new RenderTask(GPUImage2.this, surfaceWidth, surfaceHeight);
            renderTasks.add(task);
            // The handler runs posts in order, so the task's frame is drawn before the runnable
            // runs. Both posts happen under lock, so removeAllRenderTask cannot slip in between
            // them.
            getRenderHandler().post(task);
            getRenderHandler().post(runnable);
        }
    }

    public void syncRender(int surfaceWidth, int surfaceHeight, Runnable runnable) {
        asyncRender(surfaceWidth, surfaceHeight, new Runnable() {
            @Override
            public void run() {
                // Runs the caller's runnable while holding lock and then notifies, which wakes the
                // caller blocked below.
                synchronized (lock) {
                    runnable.run();
                    lock.notifyAll();
                }
            }
        });
        // Waits at most 1000 ms. It returns early when the wrapper notifies or when
        // removeAllRenderTask notifies, so returning does not prove the runnable ran.
        synchronized (lock) {
            try {
                //等待1秒
                lock.wait(1000);
            } catch (InterruptedException e) {
                EditorLogUtils.getLogEnable();
            }
        }

    }


    public GPUImage2(final Context context) {
        // Fails fast with IllegalStateException when the device reports less than OpenGL ES 2.0.
        if (!supportsOpenGLES2(context)) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }
        filter = new GPUImageFilter();
        renderer = new GPUImageRenderer2(filter);
    }

    private Handler getRenderHandler() {
        if (renderHandler == null) {
            renderHandler = GLRenderEngine.getInstance().createHandler();
        }
        return renderHandler;
    }

    private void glRender(int width, int height) {
        // Uses the instance monitor, as releaseGLThread does, so the EGL objects are not released
        // while a frame is being drawn.
        synchronized (GPUImage2.this) {
            // EGL is created on the render thread at the first draw, and again after
            // releaseGLThread has set it to null.
            if (eglCore == null) {
                eglCore = new EglCore(null, 0);
                if (offscreenSurface == null) {
                    // The offscreen surface is created at 1x1.
                    offscreenSurface = new OffscreenSurface(eglCore, 1, 1);
                }

            }
            // The context must be bound to this thread before the renderer issues GL calls.
            offscreenSurface.makeCurrent();
            renderer.onDrawFrame(null);
            if (EditorLogUtils.getLogEnable()) {
                EditorLogUtils.v("glRendered.");
            }
        }
    }

    /**
     * Checks if OpenGL ES 2.0 is supported on the current device.
     *
     * @param context the context
     * @return true, if successful
     */
    private static boolean supportsOpenGLES2(final Context context) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is 2.0; a device
        // reporting 0x30000 (3.0) also passes.
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }

    /**
     * Gets the renderer.
     *
     * @return the renderer
     */
    public GPUImageRenderer2 getRenderer() {
        return renderer;
    }

    /**
     * 释放渲染任务和EGL资源
     */
    public void releaseGLThread() {
        // Cancels queued work first, so queued RenderTasks cannot draw or recreate EGL after the
        // release below.
        removeAllRenderTask();
        synchronized (GPUImage2.this) {
            if (offscreenSurface != null) {
                offscreenSurface.release();
            }
            offscreenSurface = null;

            if (eglCore != null) {
                eglCore.release();
            }
            eglCore = null;

        }
    }

    public void removeAllRenderTask() {
        synchronized (lock) {
            if (renderHandler != null) {
                // Removes every pending post, both RenderTasks and caller runnables.
                renderHandler.removeCallbacksAndMessages(null);
            }
            // Wakes any syncRender caller still waiting, because its runnable may just have been
            // removed.
            lock.notifyAll();
            for (RenderTask task : renderTasks) {
                // Clears the weak reference, so a task that is already dequeued does nothing when
                // it runs.
                task.invalid();
            }
            renderTasks.clear();
        }
    }

    /**
     * Sets the filter used by the renderer.
     *
     * @param filter the filter
     */
    public void setFilter(GPUImageFilter filter) {
        if (filter == this.filter) {
            return;
        }
        this.filter = filter;
        renderer.setFilter(this.filter);
    }

    public static class RenderTask implements Runnable {
        /**
         * Weak, so a queued task does not keep GPUImage2 reachable; run does nothing once the
         * reference is cleared or collected.
         */
        private final WeakReference<GPUImage2> reference;
        private final int surfaceWidth;
        private final int surfaceHeight;

        public RenderTask(GPUImage2 image, int surfaceWidth, int surfaceHeight) {
            reference = new WeakReference<>(image);
            this.surfaceWidth = surfaceWidth;
            this.surfaceHeight = surfaceHeight;
        }

        public void invalid() {
            reference.clear();
        }

        @Override
        public void run() {
            GPUImage2 image = reference.get();
            if (image != null) {
                image.glRender(surfaceWidth, surfaceHeight);
            }

        }
    }
}
