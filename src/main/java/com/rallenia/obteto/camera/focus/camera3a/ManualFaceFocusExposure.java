/*
 * Gathers the inputs that face-based exposure needs without driving the camera itself. Display and
 * valid rects come from the display observer, the latest frame from the texture callback and the
 * open camera from status callbacks. The AE-lock and metering-area flags come from focus-exposure
 * events. Most lifecycle, GL and focus callbacks are empty, and the node server is neither stored
 * nor returned. Brightness is left to the supplied FaceBrightnessCalculator, with a default
 * brightness band and step kept in fields.
 */
package com.rallenia.obteto.camera.focus.camera3a;

import android.graphics.Rect;
import android.graphics.RectF;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.NodeFocusExposureReceiver;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDisplayRectObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesGLStatusObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.focus.CameraFocusManager;
import com.rallenia.obteto.camera.preview.arch.data.frame.EffectFrameData;
import com.rallenia.obteto.camera.preview.arch.data.frame.YuvData;

import java.util.List;

/**
 * 手动驱动的人脸焦点测光
 */
public class ManualFaceFocusExposure implements NodesDisplayRectObserver, NodesGLStatusObserver, BaseFocusExposure.OnFocusExposureStateListener, NodesCameraStatusObserver, NodeFocusExposureReceiver {

    public CameraFocusManager focusManager;
    /**
     * Only records the request from lockAE; no camera call is made here.
     */
    public boolean aeLocked;
    /**
     * Set on open and cleared on close or on a failed open, so null means no usable camera.
     */
    public BaseCamera camera;
    public FaceBrightnessCalculator brightnessCalculator;
    public Rect displayRect = new Rect();
    public Rect validRect = new Rect();
    public RectF validRectF = new RectF();
    public final RectF faceRect = new RectF();
    public int faceCount = 0;
    /**
     * True only when the last metering areas reported were non-empty.
     */
    public boolean meteringAreaSet = false;
    /**
     * Default lower and upper brightness bounds and step size, kept as plain fields that callers
     * can read or change.
     */
    public int minBrightness = 70;
    public int maxBrightness = 180;
    /**
     * Cleared whenever the metering areas are removed or emptied.
     */
    public boolean faceLocked = false;
    public boolean enabled = true;
    public boolean running = false;
    public int textureId;
    public YuvData yuvData;
    public int stepSize = 24;

    public ManualFaceFocusExposure(CameraFocusManager focusManager, final FaceBrightnessCalculator brightnessCalculator) {
        this.focusManager = focusManager;
        this.brightnessCalculator = brightnessCalculator;
    }

    /**
     * 更新视图区域回调
     */
    @Override
    public void onValidRectChange(RectF avaRectF, boolean needUpdateAva, Rect displayRect, boolean needUpdateDisplay, Rect newRect) {
        // The valid rect copies the displayRect argument, while the display rect field copies
        // newRect; each pair updates only when its flag is set.
        if (needUpdateAva) {
            validRectF.set(avaRectF);
            validRect.set(displayRect);
        }
        if (needUpdateDisplay) {
            this.displayRect.set(newRect);
        }
    }

    /**
     * 纹理回调
     */
    @Override
    public void onTextureCallback(EffectFrameData srcOutputData) {
        // Keeps the latest frame values; yuvData is held by reference to the frame object passed
        // in.
        this.textureId = srcOutputData.height;
        this.yuvData = srcOutputData.yuvData;
    }

    @Override
    public NodesServer getNodesServer() {
        // Returns null because bindServer discards the server.
        return null;
    }

    @Override
    public void bindServer(NodesServer server) {
    }

    @Override
    public void onGLResourceInit() {
    }

    @Override
    public void onGLResourceRelease() {
    }

    @Override
    public void onFocusAreaSet(List<BaseCamera.Area> focusAreas) {
    }

    @Override
    public void onMeteringAreaSet(List<BaseCamera.Area> meteringAreas) {
        // Null and empty lists both count as no metering area; an empty list, for example, sets
        // false and releases faceLocked.
        meteringAreaSet = meteringAreas != null && !meteringAreas.isEmpty();
        if (!meteringAreaSet) {
            faceLocked = false;
        }
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("FaceFocusExposure", "onMeteringAreaSet " + meteringAreaSet);
        }
    }

    @Override
    public void autoFocus(int x, int y, Rect displayRect, int validWidth, int validHeight, boolean callFocus, boolean callMetering) {
    }

    @Override
    public void autoMetering(int x, int y, Rect displayRect, int validWidth, int validHeight, boolean reset) {
    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo) {
        // Only the camera reference is kept; cameraInfo is not stored.
        this.camera = camera;
    }

    @Override
    public void onCameraError(String cameraId) {
    }

    @Override
    public void onCameraClosed() {
        this.camera = null;
    }

    @Override
    public void onCameraOpenFailed(String cameraId) {
        this.camera = null;
    }

    @Override
    public void lockAE(boolean lock) {
        // Only the flag changes; the camera's exposure state is not touched here.
        this.aeLocked = lock;
    }

    @Override
    public void setFocusExposureInterface(int mode, FocusExposureInterface face) {
    }

    @Override
    public void beforeSwitchCamera() {
    }

    @Override
    public void afterSwitchCamera() {
    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {
    }

    @Override
    public void afterCameraStartPreview() {
    }

    @Override
    public void beforeCameraStopPreview() {
    }

    @Override
    public void afterCameraStopPreview() {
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

    @Override
    public void beforeAspectRatioChanged(BaseCamera.AspectRatio oldRatio, BaseCamera.AspectRatio newRatio) {
    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.AspectRatio aspectRatio) {
    }

    public interface FaceMoveListener {
        /**
         * 人脸移动监听
         */
        void onFaceMove();
    }

    /**
     * Returns the average brightness inside displayFaces for an NV21 frame of width by height,
     * where lineSize is the row stride in bytes.
     */
    public interface FaceBrightnessCalculator {

        /**
         * 计算人脸区域亮度
         *
         * @param nv21          nv21格式数据
         * @param width         宽
         * @param height        高
         * @param lineSize      行宽
         * @param displayFaces  人脸区域
         */
        int calculateAvgBrightness(byte[] nv21, int width, int height, int lineSize, RectF displayFaces);
    }
}
