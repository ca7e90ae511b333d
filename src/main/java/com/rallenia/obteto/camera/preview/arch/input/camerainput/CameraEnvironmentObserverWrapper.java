/*
 * Base manager that reacts to camera status and frame callbacks, keeping the opened camera, its
 * info and the preview SurfaceTexture, and driving an OrientationHelper. When the camera opens it
 * stores the camera, updates device and EXIF orientation, then hands any existing SurfaceTexture
 * to the camera thread. Before each preview start it resets the render side, records the facing,
 * recomputes EXIF orientation and applies the helper. Camera-side work goes through
 * runOnCameraThread, which needs an open camera with a handler. The render partner is created
 * lazily from the lifecycle manager's input.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesFrameCallbackObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.RenderDataExifUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 相机环境对应的Manager
 */

public abstract class CameraEnvironmentObserverWrapper extends BaseCameraRenderManager implements NodesCameraStatusObserver, NodesFrameCallbackObserver {
    /**
     * Set in onCameraOpenSuccess and cleared in onCameraClosed; while it is null,
     * runOnCameraThread logs and drops every task.
     */
    public BaseCamera camera;
    public BaseCamera.CameraInfo cameraInfo;
    /**
     * Filled by setSurfaceTexture; applyCameraSurfaceTexture does nothing while it is null, so the
     * texture can arrive before or after the camera opens.
     */
    public SurfaceTexture surfaceTexture;
    public OrientationHelper orientationHelper;

    public CameraEnvironmentObserverWrapper(CameraRenderManager.Builder builder, OrientationHelper helper) {
        super(builder);

        orientationHelper = helper;
    }

    @Override
    public void onCameraOpenFailed(String msg) {

    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo) {
        this.camera = camera;
        this.cameraInfo = cameraInfo;

        // The device orientation comes from the opened camera's info.
        orientationHelper.setDeviceOrientation(cameraInfo.getOrientation());

        // EXIF orientation depends on whether the helper's facing name equals "BACK_FACING" and on
        // the sensor orientation.
        int extraMode = RenderDataExifUtil.calculateExifOrientation("BACK_FACING".equals(orientationHelper.getFacingName()), orientationHelper.getSensorOrientation());
        orientationHelper.setExifOrientation(extraMode);

        // If the texture does not exist yet, nothing is queued here, and the texture must be
        // applied later through applyCameraSurfaceTexture.
        applyCameraSurfaceTexture();
    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {
        // The render state is reset before the orientation values change for the new preview.
        getRenderPartner().resetRender();

        orientationHelper.setFacing(cameraInfo.getFacing());

        // This is recomputed after setFacing just above, so the back-facing test uses the facing
        // of the camera about to preview.
        int extraMode = RenderDataExifUtil.calculateExifOrientation("BACK_FACING".equals(orientationHelper.getFacingName()), orientationHelper.getSensorOrientation());
        orientationHelper.setExifOrientation(extraMode);
        // apply runs only after facing and EXIF orientation are both set, so it sees the new
        // values together.
        orientationHelper.apply();
    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void beforeAspectRatioChanged(BaseCamera.AspectRatio before, BaseCamera.AspectRatio after) {
        super.beforeAspectRatioChanged(before, after);

    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.AspectRatio ar) {

    }

    @Override
    public void onCameraError(String msg) {

    }

    @Override
    public void onCameraClosed() {
        // Only the camera is cleared; cameraInfo keeps the last value.
        this.camera = null;

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void afterCameraStopPreview() {
        super.afterCameraStopPreview();
    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void afterCaptureFrame() {

    }


    @Override
    public void onValidRectChange(RectF validRegionF, boolean autoRender, Rect validRegionP, boolean isVertical, Rect validRegionPConstant) {
        super.onValidRectChange(validRegionF, autoRender, validRegionP, isVertical, validRegionPConstant);
        // The helper receives the float valid region after the superclass has handled the change.
        orientationHelper.setValidRect(validRegionF);

    }

    /**
     * 在相机线程中运行
     */

    public final void runOnCameraThread(Runnable r) {
        // The field is read once into a local, so a close that nulls it between the check and
        // getHandler cannot cause a NullPointerException.
        BaseCamera camera = this.camera;
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.e("CameraRenderManager", "runOnCameraThread camera is null!!");
            }
            return;
        }

        Handler cameraHandler = camera.getHandler();
        if (cameraHandler == null) {
            if (Logger.isEnabled()) {
                Logger.e("CameraRenderManager", "runOnCameraThread cameraHandler is null!!");
            }
            return;
        }

        // On the camera looper the task runs at once, in the caller's order; from any other thread
        // it is queued behind earlier posts on that handler.
        if (Looper.myLooper() == cameraHandler.getLooper()) {
            r.run();
        } else {
            cameraHandler.post(r);
        }
    }


    public CameraRenderPartner renderPartner;

    /** The render side of the camera input (written from its callers; see CameraRenderPartner). */
    public CameraRenderPartner getRenderPartner() {
        if (renderPartner == null) {
            // This is built on first call from the lifecycle manager's input, cast to
            // BaseCameraInput; later calls return the same instance.
            renderPartner = new CameraRenderPartner((com.rallenia.obteto.camera.preview.arch.input.BaseCameraInput) lifecycleManager.getInput());
        }
        return renderPartner;
    }

    public OrientationHelper getOrientationHelper() {
        return orientationHelper;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public void applyCameraSurfaceTexture() {
        if (null != surfaceTexture) {
            runOnCameraThread(new SurfaceTextureReadyTask(this));
        }
    }

    public void updateSurfaceTexture(SurfaceTexture st) {
        // The task is queued even when st is null.
        runOnCameraThread(new SetSurfaceTextureTask(this, st));
    }

    /**
     * SOURCE retention means the annotation exists only at compile time. The values are degrees,
     * with -1 for automatic.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationModeEnum {
        int ORIENTATION_0 = 0;
        int ORIENTATION_90 = 90;
        int ORIENTATION_180 = 180;
        int ORIENTATION_270 = 270;
        int ORIENTATION_AUTO = -1;
    }
}
