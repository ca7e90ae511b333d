/*
 * Turns a touch point on the preview into focus and metering regions for the camera driver, and
 * forwards focus and exposure requests to an injected FocusExposureInterface.
 * setFocusExposureInterface must run first: it supplies the interface every call method uses and
 * picks the coordinate path. Level 1 uses Camera1's fixed -1000..1000 space; any other level uses
 * sensor pixels inside the current zoom crop. Camera lifecycle callbacks store or clear the open
 * camera, whose handler the run and remove helpers use to schedule work on the camera thread.
 * Successful parameter updates and camera closing are broadcast to registered state listeners, and
 * autofocus progress is relayed to the interface's autofocus listener.
 */
package com.rallenia.obteto.camera.focus.camera3a;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.v2.CameraInfoImpl2;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.NodeFocusExposureReceiver;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.Settings3A;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 对焦和测光的抽象基类，具体实现由子类完成。
 */
@Keep
public abstract class BaseFocusExposure implements NodeFocusExposureReceiver,
        NodesCameraStatusObserver {

    /**
     * Set by onCameraOpenSuccess and cleared by onCameraClosed; while it is null, the thread
     * helpers drop their runnable and only log.
     */
    protected BaseCamera mCamera;
    protected BaseCamera.CameraInfo mCameraInfo;
    /**
     * Kept in registration order; a listener added twice is notified twice per event.
     */
    private ArrayList<OnFocusExposureStateListener> mOnFocusExposureStateListeners;

    /**
     * Read once from the interface in setFocusExposureInterface; each autofocus relay does nothing
     * while it is null.
     */
    private ICameraDevice.OnAutoFocusListener mAutoFocusListener;
    /**
     * Selects the area calculation in calculateFocusMeteringAreas; it stays 1, the Camera1 path,
     * until setFocusExposureInterface supplies a level.
     */
    protected int mApiLevel = 1;
    private FocusExposureInterface mFocusExposureInterface;

    public BaseFocusExposure() {
        mOnFocusExposureStateListeners = new ArrayList<>();
    }

    /**
     * 计算对焦/测光区域（Camera1 的 -1000~1000 坐标系）
     */
    @SuppressLint("RestrictedApi")
    private List<BaseCamera.Area> calculateFocusMeteringAreasOne(int x, int y, Rect rect, int width,
                                                                 int height, int weight, BaseCamera.CameraInfo cameraInfo) {
        // x and y are the touch point, and width and height are the half-sizes of the box around
        // it, all in the pixels of rect; returns null without cameraInfo.
        if (cameraInfo == null) {
            Logger.logWarning(getTag(), "calculateFocusAreas cameraInfo is null!");
            return null;
        }
        boolean isFrontFacing = "FRONT_FACING".equals(cameraInfo.getFacing());
        int displayOrientation = cameraInfo.getDisplayOrientation();
        RectF rectF = new RectF();
        rectF.left = x - width;
        rectF.top = y - height;
        rectF.right = x + width;
        rectF.bottom = y + height;
        // The inverted matrix maps view pixels into the -1000..1000 space, and mapRect gives the
        // axis-aligned bounds of the rotated box.
        Matrix transform = prepareMatrix(isFrontFacing, displayOrientation, rect.width(),
                rect.height());
        transform.mapRect(rectF);
        Rect focusViewRect = new Rect();
        rectF.round(focusViewRect);
        Rect expectedRect = new Rect(-1000, -1000, 1000, 1000);
        int dx = 0;
        int dy = 0;
        // Out-of-range boxes are shifted, not clamped, so their size is kept: a box mapped to left
        // -1100, right -900 gets dx 100 and becomes -1000..-800.
        if (focusViewRect.left < expectedRect.left) {
            dx = expectedRect.left - focusViewRect.left;
        } else if (focusViewRect.right > expectedRect.right) {
            dx = expectedRect.right - focusViewRect.right;
        }
        if (focusViewRect.top < expectedRect.top) {
            dy = expectedRect.top - focusViewRect.top;
        } else if (focusViewRect.bottom > expectedRect.bottom) {
            dy = expectedRect.bottom - focusViewRect.bottom;
        }

        focusViewRect.offset(dx, dy);
        List<BaseCamera.Area> focusAreas = new ArrayList<>();
        focusAreas.add(new BaseCamera.Area(weight, focusViewRect));
        return focusAreas;
    }

    /**
     * Touch pixels are divided by previewRect's size to get 0..1, rotated about the centre by the
     * display rotation, mirrored in x for the front camera, and then placed in the zoom crop. For
     * example, (0.25, 0.5) turned by 90 degrees becomes (0.5, 0.25).
     */
    private List<BaseCamera.Area> calculateMeteringRectTwo(int x, int y, Rect previewRect,
                                                           CameraInfoImpl2 cameraInfo) {
        int displayOrientation = cameraInfo.getDisplayRotation();
        float[] point = {(float) x / previewRect.width(), (float) y / previewRect.height()};

        Matrix rotationMatrix = new Matrix();
        rotationMatrix.setRotate(displayOrientation, 0.5F, 0.5F);
        rotationMatrix.mapPoints(point);
        if ("FRONT_FACING".equals(cameraInfo.getFacing())) {
            point[0] = 1 - point[0];
        }
        PointF normalizedPoint = new PointF(point[0], point[1]);
        Rect activeArea = getCropRegion(cameraInfo);
        BaseCamera.Area meteringRegions = regionForNormalizedCoord(cameraInfo, normalizedPoint,
                activeArea);
        List<BaseCamera.Area> meteringAreas = new ArrayList<>();
        meteringAreas.add(meteringRegions);
        return meteringAreas;
    }

    /**
     * Bounds x to [min, max]; if min is above max, the result is max.
     */
    private int clamp(int x, int min, int max) {
        return Math.min(Math.max(x, min), max);
    }

    /**
     * Gives the part of the active pixel array visible at the current zoom, centred on the array:
     * a 4000x3000 array at zoom 2 gives half-sizes 1000 and 750, so the rect is (1000, 750, 3000,
     * 2250).
     */
    private Rect getCropRegion(CameraInfoImpl2 cameraInfo) {
        float zoom = cameraInfo.getCurrentZoom();
        Rect activeRect = cameraInfo.getCharacteristics()
                .get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        int xCenter = activeRect.width() / 2;
        int yCenter = activeRect.height() / 2;
        int halfWidth = (int) (0.5F * activeRect.width() / zoom);
        int halfHeight = (int) (0.5F * activeRect.height() / zoom);
        return new Rect(xCenter - halfWidth, yCenter - halfHeight, xCenter + halfWidth,
                yCenter + halfHeight);
    }

    /**
     * Builds the driver-to-view transform (mirror for the front camera, rotate, scale 2000 units
     * to the view size, move the origin to the centre) and returns its inverse. For a 1080x1920
     * back view at 0 degrees, (540, 960) maps to (0, 0).
     */
    private Matrix prepareMatrix(boolean mIsFrontCamera, int mDisplayOrientation, int width,
                                 int height) {
        Matrix matrix = new Matrix();
        Matrix rotateMatrix = new Matrix();
        matrix.setScale(mIsFrontCamera ? -1.0F : 1.0F, 1.0F);
        matrix.postRotate((float) mDisplayOrientation);
        matrix.postScale((float) width / 2000.0F, (float) height / 2000.0F);
        matrix.postTranslate((float) width / 2.0F, (float) height / 2.0F);
        matrix.invert(rotateMatrix);
        return rotateMatrix;
    }

    /**
     * length is half the side of a square. A factor of 0.1 on a 2000x1500 crop gives 0.1*0.5*1500
     * = 75, so the centre of crop (1000, 750, 3000, 2250) yields (1925, 1425, 2075, 1575). Each
     * edge is then clamped to the crop, so near a border the square shrinks rather than moves,
     * unlike the Camera1 path.
     */
    @SuppressLint("RestrictedApi")
    private BaseCamera.Area regionForNormalizedCoord(CameraInfoImpl2 cameraInfo,
                                                     PointF point, Rect cropRegion) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(getTag(),
                    "regionForNormalizedCoord : " + point.toString() + "/"
                            + cropRegion.toString());
        }
        int length = (int) (Settings3A.getScaleFactor() * 0.5F * (float) Math.min(
                cropRegion.width(), cropRegion.height()));
        PointF rotatePoint = transformPortraitCoordinatesToSensorCoordinates(cameraInfo, point);
        int xCenter = (int) ((float) cropRegion.left + rotatePoint.x * cropRegion.width());
        int yCenter = (int) ((float) cropRegion.top + rotatePoint.y * cropRegion.height());
        Rect activeArea = new Rect(xCenter - length, yCenter - length, xCenter + length,
                yCenter + length);
        activeArea.left = clamp(activeArea.left, cropRegion.left, cropRegion.right);
        activeArea.top = clamp(activeArea.top, cropRegion.top, cropRegion.bottom);
        activeArea.right = clamp(activeArea.right, cropRegion.left, cropRegion.right);
        activeArea.bottom = clamp(activeArea.bottom, cropRegion.top, cropRegion.bottom);
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(getTag(), "regionForNormalizedCoord : " + activeArea.toString());
        }
        return new BaseCamera.Area(Settings3A.getScaleFactorMillis(), activeArea);
    }

    /**
     * Rotates a normalized point by the sensor orientation so it indexes the sensor array; any
     * value other than 0, 90, 180 or 270 throws. At 90 degrees, (0.5, 0.25) becomes (0.25, 0.5).
     */
    private PointF transformPortraitCoordinatesToSensorCoordinates(CameraInfoImpl2 cameraInfo,
                                                                   PointF point) {
        PointF result;
        int sensorOrientation = cameraInfo.getOrientation();
        switch (sensorOrientation) {
            case 0:
                result = point;
                break;
            case 90:
                result = new PointF(point.y, 1.0F - point.x);
                break;
            case 180:
                result = new PointF(1.0F - point.x, 1.0F - point.y);
                break;
            case 270:
                result = new PointF(1.0F - point.y, point.x);
                break;
            default:
                throw new IllegalArgumentException("Unsupported Sensor Orientation");
        }

        return result;
    }

    public void addOnFocusExposureStateListener(OnFocusExposureStateListener listener) {
        this.mOnFocusExposureStateListeners.add(listener);
    }

    /**
     * Of the camera status callbacks, only onCameraOpenSuccess and onCameraClosed act; the rest
     * have empty bodies.
     */
    @Override
    public void afterAspectRatioChanged(@NonNull BaseCamera.AspectRatio aspectRatio) {
        // do nothing
    }

    @Override
    public void afterCameraStartPreview() {
        // do nothing
    }

    @Override
    public void afterCameraStopPreview() {

    }

    @Override
    public void afterCaptureFrame() {

    }

    @Override
    public void afterSwitchCamera() {
        // do nothing
    }

    @Override
    public void beforeAspectRatioChanged(@NonNull BaseCamera.AspectRatio oldRatio, @NonNull BaseCamera.AspectRatio newRatio) {
        //do nothing
    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {
        // do nothing
    }

    @Override
    public void beforeCameraStopPreview() {
        // do nothing
    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void beforeSwitchCamera() {
        // do nothing
    }

    /**
     * Level 1 treats rect as the view size and uses width, height and weight. Any other level uses
     * only x, y and rect, and needs cameraInfo to be a CameraInfoImpl2, or the cast throws
     * ClassCastException.
     */
    public List<BaseCamera.Area> calculateFocusMeteringAreas(int x, int y, Rect rect, int width,
                                                             int height, int weight, BaseCamera.CameraInfo cameraInfo) {
        return mApiLevel == 1 ? calculateFocusMeteringAreasOne(x, y, rect, width, height, weight,
                cameraInfo) : calculateMeteringRectTwo(x, y, rect, (CameraInfoImpl2) cameraInfo);
    }

    /**
     * The call methods forward to the interface from setFocusExposureInterface and throw
     * NullPointerException if it was never set.
     */
    public void callAutoFocus(FocusExposureInterface.AutoFocusCallback autoFocusCallback) {
        mFocusExposureInterface.autoFocus(autoFocusCallback);
    }

    public void callCancelAutoFocus() {
        mFocusExposureInterface.cancelAutoFocus();
    }

    public void callLockAE(boolean isLock) {
        mFocusExposureInterface.lockAE(isLock);
    }

    public void callOnTriggerAutoFocusError() {
        this.mFocusExposureInterface.onTriggerAutoFocusError();
    }

    public boolean callUpdateFocusAndExposureParameters(boolean needFocus,
                                                          boolean focusAreaChanged, List<BaseCamera.Area> focusAreaList,
                                                          boolean meteringAreaChanged, List<BaseCamera.Area> meteringAreaList,
                                                          boolean needMetering, String mFocusMode) {
        // Listeners hear of new areas only when the interface reports the update applied; after a
        // failed update they keep the last areas they were told.
        boolean ret = mFocusExposureInterface.updateFocusAndExposureParameters(needFocus,
                focusAreaChanged, focusAreaList, meteringAreaChanged, meteringAreaList, needMetering,
                mFocusMode);
        if (ret) {
            notifyFocusAndMeteringAreaSet(focusAreaChanged, focusAreaList, meteringAreaChanged,
                    meteringAreaList);
        }
        return ret;
    }

    public abstract String getTag();

    public void notifyFocusAndMeteringAreaSet(boolean focusAreaChanged,
                                                List<BaseCamera.Area> focusAreas, boolean meteringAreaChanged,
                                                List<BaseCamera.Area> meteringAreaList) {
        // Each listener receives only the lists whose changed flag is true, focus before metering.
        if (!this.mOnFocusExposureStateListeners.isEmpty()) {
            for (OnFocusExposureStateListener onFocusExposureStateListener : this.mOnFocusExposureStateListeners) {
                if (focusAreaChanged) {
                    onFocusExposureStateListener.onFocusAreaSet(focusAreas);
                }

                if (meteringAreaChanged) {
                    onFocusExposureStateListener.onMeteringAreaSet(meteringAreaList);
                }
            }
        }
    }

    public void onAutoFocusCanceled() {
        // The field is copied to a local before the null check and call; the other autofocus
        // relays follow the same pattern.
        ICameraDevice.OnAutoFocusListener mAutoFocusListener = this.mAutoFocusListener;
        if (mAutoFocusListener != null) {
            mAutoFocusListener.onAutoFocusCanceled();
        }
    }

    public void onAutoFocusFailed() {
        ICameraDevice.OnAutoFocusListener mAutoFocusListener = this.mAutoFocusListener;
        if (mAutoFocusListener != null) {
            mAutoFocusListener.onAutoFocusFailed();
        }
    }

    public void onAutoFocusStart() {
        ICameraDevice.OnAutoFocusListener mAutoFocusListener = this.mAutoFocusListener;
        if (mAutoFocusListener != null) {
            mAutoFocusListener.onAutoFocusStart();
        }
    }

    public void onAutoFocusSuccess() {
        ICameraDevice.OnAutoFocusListener mAutoFocusListener = this.mAutoFocusListener;
        if (mAutoFocusListener != null) {
            mAutoFocusListener.onAutoFocusSuccess();
        }
    }

    @Override
    public void onCameraClosed() {
        // With the camera cleared, later thread helpers only log. Listeners are told both areas
        // are gone through null lists, so their handlers must accept null.
        this.mCamera = null;
        this.mCameraInfo = null;
        notifyFocusAndMeteringAreaSet(true, null,
                true, null);
    }

    @Override
    public void onCameraError(String s) {

    }

    @Override
    public void onCameraOpenFailed(String s) {
        //do nothing
    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo) {
        this.mCamera = camera;
        this.mCameraInfo = cameraInfo;
    }

    @Override
    public void onFirstFrameAvailable() {
        // do nothing
    }

    public void onResetAutoFocus() {
        ICameraDevice.OnAutoFocusListener mAutoFocusListener = this.mAutoFocusListener;
        if (mAutoFocusListener != null) {
            mAutoFocusListener.onAutoFocusReset();
        }

    }

    /**
     * Removes pending posts of this runnable from the camera handler's queue; with no camera or
     * handler it only logs.
     */
    public void removeOnCameraThread(Runnable runnable) {
        BaseCamera camera = this.mCamera;
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(getTag(), "removeOnCameraThread camera is null");
            }
        } else {
            Handler cameraHandler = camera.getHandler();
            if (cameraHandler == null) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled(getTag(), "removeOnCameraThread cameraHandler is null");
                }
            } else {

                cameraHandler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Queues work on the camera handler's thread; without an open camera or a handler, the
     * runnable is dropped and a line is logged only when logging is enabled.
     */
    public void runOnCameraThread(Runnable runnable) {
        BaseCamera camera = this.mCamera;
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(getTag(), "runOnCameraThread camera is null");
            }
        } else {
            Handler cameraHandler = camera.getHandler();
            if (cameraHandler == null) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled(getTag(), "runOnCameraThread cameraHandler is null");
                }
            } else {

                cameraHandler.post(runnable);
            }
        }
    }

    /**
     * Same as runOnCameraThread, but run after delay milliseconds through Handler.postDelayed.
     */
    public void runOnCameraThreadDelay(Runnable runnable, long delay) {
        BaseCamera camera = this.mCamera;
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(getTag(), "runOnCameraThreadDelay camera is null");
            }
        } else {
            Handler cameraHandler = camera.getHandler();
            if (cameraHandler == null) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled(getTag(), "runOnCameraThreadDelay cameraHandler is null");
                }
            } else {

                cameraHandler.postDelayed(runnable, delay);
            }
        }
    }

    @Override
    public void setFocusExposureInterface(int level,
                                          FocusExposureInterface focusExposureInterface) {
        // The level, the interface and the autofocus listener are all fixed here, so calculations
        // and relays follow a new interface only once it is set through this method.
        this.mApiLevel = level;
        this.mFocusExposureInterface = focusExposureInterface;
        this.mAutoFocusListener = focusExposureInterface.getAutoFocusListener();
    }

    /**
     * 测光和对焦状态接口
     */
    @Keep
    public interface OnFocusExposureStateListener {
        /**
         * 设置聚焦区域
         * @param focusAreaList   聚焦区域
         */
        void onFocusAreaSet(List<BaseCamera.Area> focusAreaList);
        /**
         * 设置测光区域
         * @param meteringAreaList 测光区域
         */
        void onMeteringAreaSet(List<BaseCamera.Area> meteringAreaList);
    }
}
