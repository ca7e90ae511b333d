/*
 * Concrete preview manager that adds camera-status and reporter observation to the base manager.
 * It remembers the opened camera and the reporter it is given, and resets the receiver's frame
 * timing in beforeCameraStartPreview. After a preview stops, it reports to a frame-stats reporter
 * whether the receiver saw a slow frame. Its first-frame callback runs on the render thread and
 * calls closeCamera2 on the remembered camera.
 */
package com.rallenia.obteto.camera.core.kit.preview;

import android.os.Handler;
import android.os.Looper;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesReporterObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.BaseCameraRenderManager;
import com.rallenia.obteto.camera.preview.arch.statistics.CameraReporter;
import com.rallenia.obteto.camera.preview.arch.statistics.FrameStatsReporter;

public class CameraPreviewManager extends BaseCameraPreviewManger implements NodesCameraStatusObserver, InternalNodesReporterObserver {

    public BaseCamera mCamera;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public CameraReporter mCameraReporter;
    /**
     * Has no initializer, so the value assigned by createFirstFrameRenderCallback during the base
     * constructor survives the subclass field initialization that follows it.
     */
    public AbsRenderManager.FirstFrameRenderCallback mFirstFrameRenderCallback;

    public CameraPreviewManager(Builder builder) {
        super(builder);
    }

    @Override
    public AbsRenderManager.FirstFrameRenderCallback createFirstFrameRenderCallback() {
        // Created lazily and reused, so repeated calls return the same instance.
        if (mFirstFrameRenderCallback == null) {
            mFirstFrameRenderCallback = new FirstFrameRenderCallback();
        }
        return mFirstFrameRenderCallback;
    }

    @Override
    public String getLogTag() {
        return "CameraPreviewManager";
    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {
        mScreenTextureOutputReceiver.resetFrameTiming();
    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo) {
        if (Logger.isDebugEnabled()) {
            Logger.d("CameraPreviewManager","onCameraOpenSuccess");
        }
        // Kept for the first-frame callback, which reads it on the render thread; until a camera
        // opens, that callback only logs.
        mCamera = camera;
    }

    @Override
    public void onCameraOpenFailed(String msg) {

    }

    @Override
    public void onCameraReportCreate(CameraReporter cameraReporter) {
        // Only a FrameStatsReporter is ever used, in afterCameraStopPreview.
        mCameraReporter = cameraReporter;
    }

    @Override
    public void onCameraError(String msg) {

    }

    @Override
    public void onCameraClosed() {

    }

    @Override
    public void beforeAspectRatioChanged(BaseCamera.AspectRatio oldRatio, BaseCamera.AspectRatio currentRatio) {

    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.AspectRatio ratio) {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterCameraStopPreview() {
        // Only a FrameStatsReporter receives the receiver's slow-frame flag; any other or missing
        // reporter is skipped.
        if (mCameraReporter != null && mCameraReporter instanceof FrameStatsReporter) {
            ((FrameStatsReporter) mCameraReporter).reportStuck(mScreenTextureOutputReceiver.isSlowFrame());
        }
    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void afterCaptureFrame() {

    }

    @Override
    public void onFirstFrameAvailable() {

    }

    public final class FirstFrameRenderCallback implements AbsRenderManager.FirstFrameRenderCallback {

        private FirstFrameRenderCallback() {
        }

        /**
         * Registered on the screen receiver by the base constructor; with no camera opened yet, it
         * only logs.
         */
        @RenderThread
        @Override
        public void onFirstFrameRendered() {
            if (Logger.isDebugEnabled()) {
                Logger.d("CameraPreviewManager", "FirstFrameRenderCallback onFirstFrameRendered ");
            }
            if (mCamera != null) {
                // The tree's CameraImpl dispatches the first-frame callback in its closeCamera2.
                mCamera.closeCamera2();
            } else if (Logger.isDebugEnabled()) {
                Logger.d("CameraPreviewManager", "dispatchFirstFrameCallback failed, mCamera is null");
            }
        }
    }


    public static class Builder extends BaseCameraPreviewManger.Builder<Builder> {

        /**
         * @param container  被包装成 CameraContainer 的宿主对象
         * @param layoutId   CameraLayout's id
         * @param render 开发者传入render，定制化的render。
         */
        public Builder(Object container, int layoutId, BaseCameraRenderManager render) {
            super(container, layoutId, render);
        }

        /**
         * Each call constructs a new manager from the builder's current field values.
         */
        public CameraPreviewManager build() {
            return new CameraPreviewManager(this);
        }
    }
}
