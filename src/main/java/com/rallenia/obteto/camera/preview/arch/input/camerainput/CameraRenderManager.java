package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.SurfaceTexture;
import android.os.Bundle;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesSizeChangedObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesLifecycleObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.CameraRenderPartnerLifecycleManager;
import com.rallenia.obteto.camera.preview.arch.eglengine.CAEngine;

import java.util.ArrayList;

/**
 * 相机相关的Manager
 */
public  class CameraRenderManager extends CameraEnvironmentObserverWrapper implements InternalNodesSizeChangedObserver, NodesLifecycleObserver {
    public final Object cameraLock = new Object();
    /**
     * Reads and writes happen under cameraLock, except for the reset in onInternalPause.
     */
    public volatile boolean startPending;//相机就绪前已请求开启预览

    public static String logTag = "CameraRenderManager";//打印标记

    /**
     * This is initialised during field setup, after the super constructor, so getRenderPartner()
     * must already be usable at that point.
     */
    public CameraInputEngine inputEngine = (CameraInputEngine) getRenderPartner().getConsumer();

    private CameraRenderManager(Builder builder) {
        super(builder, new OrientationHelper());
    }

    @Override
    public void onPreviewSizeChanged(BaseCamera.PreviewSize size) {
        getRenderPartner().updatePreviewSize(size);//更新预览的尺寸
        // Mended: the manager's original and scaled preview sizes (which the recorder and the capturer read, and
        // which size the input's texture at the preview-size scale) were set by no line, so recording failed on a
        // null scaled size. BaseCameraRenderManager's SuperClassManager names this pair for its subclass.
        getSuperClassManager().setOriginalPreviewSize(size);
        getSuperClassManager().applyPreviewSizeScale();
    }

    @Override
    public void onPictureSizeChanged(BaseCamera.PictureSize size) {
        //nothing to do
    }

    @Override
    public void onScaledPreviewSizeChange(BaseCamera.Size size) {
        //nothing to do
    }

    // The tree's BaseCameraRenderManager names these hooks handlePreviewBreak, isReadyForCapture,
    // getTag, beforeCapture and afterCapture; this class had them under other names.
    @Override
    public void handlePreviewBreak() {
        inputEngine.dispatchStopFinish();//从render线程中取数据
    }

    @Override
    public boolean isReadyForCapture() {
        return isPreviewActive();
    }

    public boolean isPreviewActive() {
        BaseCamera camera = this.camera;
        return camera != null && camera.isPreviewStarted();
    }

    @Override
    public String getTag() {
        return logTag;
    }
    
    @Override
    public CameraRenderPartnerLifecycleManager createLifecycleManager(CAEngine eglcaEngine, boolean releaseGlcaEngine) {
        return new CameraRenderPartnerLifecycleManager(eglcaEngine, this, releaseGlcaEngine);
    }

    public void startCameraPreview() {

        //如果相机还没有初始化，在onCameraOpenSuccess初始化完毕后再开启预览
        synchronized (cameraLock) {
            if (camera != null) {
                getRenderPartner().postAction(new Runnable() {
                    @Override
                    public void run() {
                        // The field is re-read inside the posted action because the camera may
                        // close before the action runs.
                        BaseCamera camera = CameraRenderManager.this.camera;
                        // Starting the preview is what this action is for (startPending); the
                        // call named release2, which releases the camera.
                        if (camera != null) {
                            camera.startPreview2();
                        }
                    }
                });
            } else {
                startPending = true;
            }
        }
    }
    
    /** The frame stream of the current preview start (see beforeCameraStartPreview). */
    private int previewStream;

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {
        super.beforeCameraStartPreview(cameraInfo);

        // The orientation is taken after super has applied the new facing and EXIF values.
        getRenderPartner().setOrientation(getOrientationHelper().getOrientation());

        if (Logger.isEnabled()) {
            Logger.d(logTag, "beforeCameraStartPreview");
        }
        if (cameraInfo != null) {
            BaseCamera.Size camera_preview_size = cameraInfo.getCurrentPreviewSize();
            if (camera_preview_size != null) {
                // The size is reset before the new preview size is set, and configuration is
                // finished only after applyPreview, in that order.
                getRenderPartner().resetSize();
                getRenderPartner().setPreviewSize(camera_preview_size.width, camera_preview_size.height);
                getRenderPartner().applyPreview();
                getRenderPartner().finishConfigure();
                // Mended: each preview start is a new frame stream, which the input stamps on its frames and the
                // consumer's dispatcher expects (SuperClassManager.setFrameValue); nothing set it, so the
                // dispatcher (expecting no stream yet) dropped every frame before the screen.
                getSuperClassManager().setFrameValue(++previewStream);
            } else {
                if (Logger.isEnabled()) {
                    Logger.e(logTag, "Failed to setup preview size.");
                }
            }
        }
    }
    
    public CameraInputEngine.SurfaceTextureListener surfaceTextureListener = new CameraInputEngine.SurfaceTextureListener() {
        public void onCameraSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
            setSurfaceTexture(surfaceTexture);
            applyCameraSurfaceTexture();
        }

        public void onBeforeCameraSurfaceTextureDestroyed() {
            // The current texture is handed to the camera thread before the field is cleared, so
            // the task still sees it.
            updateSurfaceTexture(getSurfaceTexture());
            setSurfaceTexture(null);
        }
    };
    
    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo) {
        if (Logger.isEnabled()) {
            Logger.d(logTag, "onCameraOpenSuccess:" + this);
        }

        super.onCameraOpenSuccess(camera, cameraInfo);

        synchronized (cameraLock) {
            // This serves a startCameraPreview call that arrived before the camera was ready.
            if (startPending) {
                getRenderPartner().postAction(new Runnable() {
                    @Override
                    public void run() {
                        // Like the one in startCameraPreview, this action re-reads the field
                        // because the camera may close before the action runs.
                        BaseCamera camera = CameraRenderManager.this.camera;
                        if (camera != null) {
                            camera.startPreview2();
                        }
                    }
                });
            }
        }

        CameraRenderManager.this.camera.setMuted(getRenderPartner().isMuted());

        // Recording state is taken from the newly opened camera, so a reopen keeps the engine in
        // sync.
        inputEngine.setRecording(camera.isRecording());
    }

    @Override
    public void onCameraBuild(BaseCamera camera) {
        camera.setMuted(getRenderPartner().isMuted());
    }

    @Override
    public void onCreate(CameraContainer container, Bundle savedInstanceState) {
        super.onCreate(container, savedInstanceState);

        inputEngine.addSurfaceTextureListener(surfaceTextureListener);
    }
    
    @Override
    public void onInternalDestroy(CameraContainer container) {
        super.onInternalDestroy(container);

        inputEngine.removeSurfaceTextureListener(surfaceTextureListener);
    }
    
    @Override
    public void onInternalPause(CameraContainer container) {
        super.onInternalPause(container);

        // Pausing drops any deferred start, so a later open does not begin the preview by itself.
        startPending = false;
    }
    
    @Override
    public void beforeCapture() {
        if (getNodesServer() != null) {
            // The list size is re-read on each pass, so observers added during dispatch are also
            // visited.
            ArrayList arrayList = getNodesServer().getObservers();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) instanceof NodesCameraStatusObserver) {
                    ((NodesCameraStatusObserver) arrayList.get(i)).beforeCaptureFrame();
                }
            }
        }
    }
    
    @Override
    public void afterCapture() {
        if (getNodesServer() != null) {
            ArrayList arrayList = getNodesServer().getObservers();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) instanceof NodesCameraStatusObserver) {
                    ((NodesCameraStatusObserver) arrayList.get(i)).afterCaptureFrame();
                }
            }
        }
    }

    public static class Builder extends BaseCameraRenderManager.Builder<CameraRenderManager.Builder> {
        public CameraRenderManager build() {
            return new CameraRenderManager(this);
        }
    }
}
