/*
 * Places a LifecycleSurfaceView inside the CameraLayout that the container finds by cameraId, and
 * hands its SurfaceHolder to a screen output receiver on the EGL engine's thread. A surface is
 * forwarded only while surfaceCreated is true and paused is false. If the engine's EGL core is not
 * available yet, the holder is parked in pendingHolder under lock, and onEnginePrepareAfter
 * delivers it later. When the surface is destroyed, the UI callback waits on a CyclicBarrier until
 * the engine-thread task has released the surface. The receiver's screen size comes from either
 * the valid rect or the surface size, as chosen by useSurfaceSize.
 */
package com.rallenia.obteto.camera.preview.arch.input.image.view;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.kit.preview.LifecycleSurfaceView;
import com.rallenia.obteto.camera.core.kit.preview.ScreenTextureOutputReceiver;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesRequestCameraLayoutObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDisplayRectObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngineListener;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.input.image.ImageRenderManager;
import com.rallenia.obteto.camera.preview.gles.EglCore;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class PreviewViewManager implements NodesUiStatusObserver, InternalNodesRequestCameraLayoutObserver,
        NodesDisplayRectObserver, EglEngineListener {

    public NodesServer nodesServer;
    public CameraContainer cameraContainer;
    public LifecycleSurfaceView previewView;
    public ImageRenderManager imageRenderManager;
    /**
     * Rendezvous between surfaceDestroyed and the task it posts to the engine thread; both sides
     * call await on it.
     */
    public CyclicBarrier barrier;
    public SurfaceHolderCallback surfaceCallback;
    public int cameraId;
    public CameraLayout cameraLayout;

    public EglEngineProvider eglEngineProvider;

    /**
     * Guards pendingHolder so that parking it in tryNotifySurfaceCreated and delivering it in
     * onEnginePrepareAfter or clearing it in surfaceDestroyed cannot interleave.
     */
    public Object lock;

    /**
     * Volatile because it is written by SurfaceHolder callbacks and read when deciding whether to
     * forward the surface.
     */
    public volatile boolean surfaceCreated;

    public ScreenTextureOutputReceiver outputReceiver;

    public boolean paused;
    /**
     * Chooses which source sets the receiver's screen size: true uses the surfaceChanged width and
     * height, false uses the valid rect. For example, with a 1080x1440 valid rect, a 1080x2340
     * surface and false here, the receiver gets 1080x1440.
     */
    public boolean useSurfaceSize;
    /**
     * Holder waiting for the EGL core; set back to null once it has been delivered, or when the
     * surface is destroyed while no core is available.
     */
    public SurfaceHolder pendingHolder;

    /**
     * The view found for cameraId must be a CameraLayout, or the cast throws ClassCastException.
     * When it is found, it is added as a node to the bound server and has automatic
     * preview-orientation correction turned off; when it is absent, null is returned and nothing
     * is registered.
     */
    private CameraLayout findCameraLayout() {
        CameraLayout cameraLayout = (CameraLayout) cameraContainer.findView(cameraId);
        if (cameraLayout != null) {
            getNodesServer().addNode(cameraLayout);
            cameraLayout.setEnableAutoCorrectPreviewOrientation(false);
        }

        return cameraLayout;
    }

    @Override
    public void onViewCreated(CameraContainer cameraContainer, Bundle savedInstance) {
        // The surface callback is attached before onRequestInitCameraLayout puts the view into the
        // layout, so it is in place before the view can create a surface.
        previewView = new LifecycleSurfaceView(cameraContainer.getContext2());
        previewView.getHolder().addCallback(surfaceCallback);

        // The argument is ignored; onRequestInitCameraLayout always attaches the previewView
        // field.
        onRequestInitCameraLayout(null);
    }

    /**
     * dispatchValidRect and dispatchSurfaceSize exclude each other through useSurfaceSize, so only
     * one source ever reaches notifyReceiverSize.
     */
    private void dispatchValidRect(Rect validRect) {
        if (!useSurfaceSize)
            notifyReceiverSize(validRect.width(), validRect.height());
    }

    private void dispatchSurfaceSize(int width, int height) {
        if (useSurfaceSize)
            notifyReceiverSize(width, height);
    }


    /**
     * Called from surfaceCreated, and forwards the surface only if it still exists and the host is
     * not paused.
     */
    private void tryNotifySurfaceCreated() {
        if (Logger.isDebugEnabled()) Logger.debug("PreviewViewManager", "[LifeCycle] tryNotifySurfaceCreated invoked");

        if (surfaceCreated && !paused) {
            Logger.debug("PreviewViewManager", "[LifeCycle] notify SurfaceEngine surface is created");
            // Holding the lock makes the core check and the parking one step, so
            // onEnginePrepareAfter either sees the parked holder or ran early enough for the check
            // to report the core as available.
            synchronized (lock) {
                if (eglEngineProvider.checkEglCoreAvailable()) {
                    eglEngineProvider.postOnThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the engine thread and reads the holder from previewView when
                            // the task executes.
                            outputReceiver.setSurface(previewView.getHolder());
                        }
                    });
                } else {
                    pendingHolder = previewView.getHolder();
                }
            }

            // The receiver is registered with the render manager whether the surface was posted
            // right away or parked.
            imageRenderManager.addOutputReceiver(outputReceiver);
        } else {
            if (Logger.isDebugEnabled())
                Logger.debug("PreviewViewManager", "[LifeCycle] can not notify SurfaceEngine surfaceCreated due to mIsPaused=" + paused + " mSurfaceCreated=" + surfaceCreated);
        }
    }

    private void notifyReceiverSize(int width, int height) {
        // Size updates that arrive before a receiver exists are dropped.
        if (outputReceiver != null)
            outputReceiver.setScreenSize(width, height);
    }

    @Override
    public CameraLayout onRequestInitCameraLayout(LifecycleSurfaceView view) {
        // The assignment stores the lookup result in the field even when it is null, so a missing
        // layout clears any earlier value and null is returned.
        if ((cameraLayout = findCameraLayout()) != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cameraLayout.setPreviewView(previewView, params);
        }

        return cameraLayout;
    }

    @Override
    public void onValidRectChange(RectF viewportRect, boolean viewportRectChanged, Rect viewRect, boolean validRectChanged, Rect validRect) {
        if (validRectChanged)
            dispatchValidRect(validRect);
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void onCreate(CameraContainer cameraContainer, Bundle savedInstance) {
        // Registered on create and removed in onDestroy, so onEnginePrepareAfter is received only
        // between those two events.
        eglEngineProvider.addEngineListener(this);
    }

    @Override
    public void onPause(CameraContainer cameraContainer) {
        // onResume only clears this flag; it does not retry a surface notification that was
        // skipped while paused.
        paused = true;
    }

    @Override
    public void onSaveInstanceState(CameraContainer cameraContainer, Bundle outState) {

    }

    @Override
    public void onResume(CameraContainer cameraContainer) {
        paused = false;
    }

    @Override
    public void onStart(CameraContainer cameraContainer) {

    }

    @Override
    public void onStop(CameraContainer cameraContainer) {

    }

    @Override
    public void onDestroy(CameraContainer cameraContainer) {
        eglEngineProvider.removeEngineListener(this);
    }

    @Override
    public void onEnginePrepareBefore() {

    }

    @Override
    public void onEnginePrepareAfter(EglCore eglCore) {
        synchronized (lock) {
            // The parked holder is delivered once and then cleared, so a later engine prepare does
            // not set it again.
            if (pendingHolder != null) {
                outputReceiver.setSurface(pendingHolder);
                pendingHolder = null;
            }
        }
    }

    @Override
    public void onEngineStopBefore() {

    }

    public static class Builder {
        public CameraContainer cameraContainer;
        public int cameraId;
        public ImageRenderManager imageRenderManager;

        /**
         * The raw host object is wrapped in a new CameraContainer; the container and the render
         * manager are marked NonNull.
         */
        public Builder(@NonNull Object container, int cameraId, @NonNull ImageRenderManager imageRenderManager) {
            this.cameraContainer = new CameraContainer(container);
            this.cameraId = cameraId;
            this.imageRenderManager = imageRenderManager;
        }
    }

    /**
     * Inner class, so its callbacks update the enclosing manager's surfaceCreated flag and reach
     * its receiver and barrier.
     */
    public class SurfaceHolderCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (Logger.isDebugEnabled()) Logger.debug("PreviewViewManager", "[LifeCycle] surfaceCreated");
            //需要重新调用setSurface()
            surfaceCreated = true;
            tryNotifySurfaceCreated();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (Logger.isDebugEnabled()) Logger.debug("PreviewViewManager", "[LifeCycle] surfaceChanged");
            // Has an effect only when useSurfaceSize is true; otherwise the valid rect drives the
            // receiver size.
            dispatchSurfaceSize(width, height);
        }

        @Override
        public void surfaceDestroyed(final SurfaceHolder holder) {
            if (Logger.isDebugEnabled()) Logger.debug("PreviewViewManager", "[LifeCycle] surfaceDestroyed");
            // Cleared first, so no notification can forward this surface again until the next
            // surfaceCreated.
            surfaceCreated = false;
            //release outputReceiver's surface
            if (eglEngineProvider.checkEglCoreAvailable()) {
                // Reset so that a barrier broken by an earlier interrupted wait is in a fresh
                // state before both parties wait again.
                barrier.reset();
                eglEngineProvider.postOnThread(new Runnable() {
                    @Override
                    public void run() {
                        outputReceiver.onDestroySurface(holder, true);
                        try {
                            barrier.await();
                        } catch (InterruptedException | BrokenBarrierException e) {
                            e.printStackTrace();
                        }
                    }
                });
                //只负责让surfaceDestroyed等待。
                try {
                    // Blocks the UI callback until the engine task has called onDestroySurface and
                    // reached the barrier, because SurfaceHolder.Callback requires that the
                    // surface not be used after surfaceDestroyed returns. An interruption or a
                    // broken barrier is only printed, and the callback then continues.
                    barrier.await();
                } catch (InterruptedException | BrokenBarrierException e) {
                    e.printStackTrace();
                }
            } else {
                // With no EGL core, any parked holder is discarded under the lock so
                // onEnginePrepareAfter cannot later hand a destroyed surface to the receiver; the
                // release then runs directly on this thread with false.
                synchronized (lock) {
                    pendingHolder = null;
                }
                outputReceiver.onDestroySurface(holder, false);
            }

            // Runs after the surface has been released on both paths.
            imageRenderManager.removeOutputReceiver(outputReceiver);
        }
    }
}
