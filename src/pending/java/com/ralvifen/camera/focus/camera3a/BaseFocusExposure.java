/*
 * Turns a touch point on the preview into camera focus and metering regions, and drives focus and
 * exposure through an injected FocusExposureInterface. calculateFocusMeteringAreas picks a path by
 * mApiLevel. Level 1 maps a rectangle around the touch through an inverted view matrix into
 * [-1000,1000] camera coordinates. Any other level normalizes the point, rotates and mirrors it,
 * and places a square inside the zoom-cropped sensor active array. setFocusExposureInterface must
 * be called before the call* methods that forward to that interface. The camera from
 * onCameraOpenSuccess supplies the handler that the run/remove methods post to, and onCameraClosed
 * clears it and notifies listeners with null areas.
 */
package com.ralvifen.camera.focus.camera3a;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;

import androidx.annotation.Keep;

import com.ralvifen.camera.core.camerabase.BaseCamera;
import com.ralvifen.camera.core.cameradevice.v2.CameraInfoImpl2;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoFocusCallbacks;
import unnamed.CameraEventListener;
import unnamed.DebugLog;
import unnamed.FocusAreaUtils;
import unnamed.FocusExposureInterface;
import unnamed.NodesServer;
import unnamed.PreviewNode;

/**
 * 对焦和测光模块
 */
@Keep
public abstract class BaseFocusExposure implements
        PreviewNode, CameraEventListener {
	public abstract NodesServer getNodesServer();

    public abstract String getTag();

    /**
     * Copied from the interface in setFocusExposureInterface; the onAutoFocus* methods forward to
     * it only when it is non-null.
     */
    public AutoFocusCallbacks.Listener mAutoFocusListener;

    @Keep
    public interface OnFocusExposureStateListener {

        public void onFocusAreaSet(List<BaseCamera.MeteringArea> meteringAreas);

        public void onMeteringAreaSet(List<BaseCamera.MeteringArea> meteringAreas);
    }

    /**
     * Notified in insertion order by notifyFocusAndMeteringAreaSet. A listener must not be added
     * from inside a callback, because the for-each iterator would then throw
     * ConcurrentModificationException.
     */
    public ArrayList<OnFocusExposureStateListener> mOnFocusExposureStateListeners = new ArrayList<>();

    public FocusExposureInterface mFocusExposureInterface;

    /**
     * Stays 1 until setFocusExposureInterface sets it, so calculateFocusMeteringAreas uses the
     * [-1000,1000] path by default.
     */
    public int mApiLevel = 1;

    @SuppressLint("RestrictedApi")
    private List<BaseCamera.MeteringArea> calculateFocusMeteringAreasOne(int x, int y,
                                                                          Rect previewRect,
                                                                          int areaWidth,
                                                                          int areaHeight,
                                                                          int meteringWeight,
                                                                          BaseCamera.CameraInfo cameraInfo) {
        // Returns null rather than an empty list, so callers passing the result on must handle
        // null.
        if(cameraInfo == null) {
            DebugLog.logWarning(getTag(), "calculateFocusAreas cameraInfo is null!");

            return null;
        }

        // 以触摸点为中心的区域，之后转换到相机坐标 [-1000,1000]
        RectF rectF = new RectF();
        // The box is 2*areaWidth by 2*areaHeight in view pixels, because areaWidth and areaHeight
        // are used as half-sizes around the touch.
        rectF.left = x - areaWidth;
        rectF.top = y - areaHeight;
        rectF.right = x + areaWidth;
        rectF.bottom = y + areaHeight;

        Rect rect = new Rect();

        // Front cameras flip the x axis inside prepareMatrix, so the touched side of a mirrored
        // preview maps to the matching sensor side.
        boolean mirror = "FRONT_FACING".equals(cameraInfo.getFacing());
        // 坐标转换
        Matrix matrix = prepareMatrix(mirror, cameraInfo.getSensorOrientation(),
                previewRect.width(), previewRect.height());
        // Example with a 1000x2000 preview, orientation 0 and no mirror: camera x = (view x - 500)
        // * 2 and camera y = view y - 1000. A touch at (500,1000) with half-sizes 100 maps to
        // (-200,-100,200,100). Only the preview's width and height are used, so x and y must be
        // relative to the preview's own origin.
        matrix.mapRect(rectF);
        rectF.round(rect);

        Rect rect1 = new Rect(-1000, -1000, 1000, 1000);
        int dx = 0;
        int dy = 0;

        // The rectangle is shifted, not shrunk, back inside the bounds. For example, left -1100
        // and right -900 give dx = 100, which moves it to (-1000..-800). Because of the else-if, a
        // left overflow is handled before a right one.
        if (rect.left < rect1.left) {
            dx += rect1.left - rect.left;
        } else if (rect.right > rect1.right) {
            dx += rect1.right - rect.right;
        }

        if (rect.top < rect1.top) {
            dy += rect1.top - rect.top;
        } else if (rect.bottom > rect1.bottom) {
            dy += rect1.bottom - rect.bottom;
        }

        rect.offset(dx, dy);

        List<BaseCamera.MeteringArea> meteringAreas = new ArrayList<>();
        meteringAreas.add(new BaseCamera.MeteringArea(meteringWeight, rect));

        return meteringAreas;
    }

    /**
     * 对焦大小转换
     * @param x
     * @param y
     * @param previewRect
     * @param cameraInfo
     * @return
     */
    private List<BaseCamera.MeteringArea> calculateMeteringRectTwo(int x, int y,
                                                                    Rect previewRect,
                                                         CameraInfoImpl2 cameraInfo) {

        // Normalizes the touch to [0,1] in both axes, which makes the rotation pivot (0.5,0.5) the
        // preview centre.
        float[] points = new float[2];
        points[0] = x / (float) previewRect.width();
        points[1] = y / (float) previewRect.height();

        // 以归一化坐标的中心旋转
        Matrix rotationMatrix = new Matrix();
        // The value from getHardwareLevel is used as the rotation angle in degrees.
        rotationMatrix.setRotate(cameraInfo.getHardwareLevel(), 0.5f, 0.5f);
        rotationMatrix.mapPoints(points);

        // For front-facing cameras, mirroring x after the rotation puts the point on the matching
        // side of the sensor.
        if("FRONT_FACING".equals(cameraInfo.getFacing())) {
            points[0] = 1 - points[0];
        }

        BaseCamera.MeteringArea meteringArea = regionForNormalizedCoord(cameraInfo,
                new PointF(points[0], points[1]),
                getCropRegion(cameraInfo));

        List<BaseCamera.MeteringArea> meteringAreas = new ArrayList<>();
        meteringAreas.add(meteringArea);

        return meteringAreas;
    }

    private int clamp(int x, int min, int max) {
        // Bounds are applied max-then-min, so min must not exceed max or the result is always max.
        return Math.min(Math.max(x, min), max);
    }

    /** 按缩放比例裁剪后的传感器有效区域 */
    private Rect getCropRegion(CameraInfoImpl2 cameraInfo) {
        // Example with a 4000x3000 active array and zoom 2: the centre is (2000,1500) and the
        // deltas are (1000,750), which gives Rect(1000,750,3000,2250). The centre comes from
        // width/2 and height/2, not from the array's left and top edges.
        float zoomRatio = cameraInfo.getZoomRatio();
        Rect full = cameraInfo.getCharacteristics().get(
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        int xCenter = full.width() / 2;
        int yCenter = full.height() / 2;

        // zoom 比例系数的宽度和高度
        int xDelta = (int) (full.width() * 0.5f / zoomRatio);
        int yDelta = (int) (full.height() * 0.5f / zoomRatio);

        return new Rect(xCenter - xDelta, yCenter - yDelta, xCenter + xDelta,
                yCenter + yDelta);
    }

    /**
     * Maps a normalized coordinate to an actual rectangle on the sensor
     */
    @SuppressLint("RestrictedApi")
	private BaseCamera.MeteringArea regionForNormalizedCoord(CameraInfoImpl2 cameraInfo,
                                                            PointF normCoord,
                                                            Rect cropRegion) {

        if (DebugLog.isDebugEnabled()) {
            DebugLog.logDebug(getTag(), "regionForNormalizedCoord : "
                    + normCoord.toString() + "/" + cropRegion.toString());
        }

		// 区域范围 取宽高最小值，0.5比例，按照这个面积计算正方形
        int size = (int) (FocusAreaUtils.getAreaRatio()
                * 0.5f * Math.min(cropRegion.width(), cropRegion.height()));

        // 转换到传感器的坐标
        normCoord = transformPortraitCoordinatesToSensorCoordinates(cameraInfo, normCoord);

        int xCenter = (int) (cropRegion.left + normCoord.x * (float) cropRegion.width());
        int yCenter = (int) (cropRegion.top + normCoord.y * (float) cropRegion.height());

        Rect touchRegion = new Rect(xCenter - size, yCenter - size, xCenter + size,
                yCenter + size);

		// 限制在裁剪区域内
        touchRegion.left = clamp(touchRegion.left, cropRegion.left, cropRegion.right);
        touchRegion.top = clamp(touchRegion.top, cropRegion.top, cropRegion.bottom);
        touchRegion.right = clamp(touchRegion.right, cropRegion.left, cropRegion.right);
        touchRegion.bottom = clamp(touchRegion.bottom, cropRegion.top, cropRegion.bottom);

        if (DebugLog.isDebugEnabled()) {
            DebugLog.logDebug(getTag(), "regionForNormalizedCoord : "
                    + touchRegion.toString());
        }

        // The weight always comes from FocusAreaUtils, so meteringWeight, areaWidth and areaHeight
        // from calculateFocusMeteringAreas have no effect on this path.
        BaseCamera.MeteringArea meteringArea = new BaseCamera.MeteringArea(FocusAreaUtils.getMeteringWeight(), touchRegion);
        return meteringArea;
    }

    /**
     * Converts Portrait Coordinates to the Sensor Coordinates
     */
    private PointF transformPortraitCoordinatesToSensorCoordinates(CameraInfoImpl2 cameraInfo,
                                                                   PointF point) {
        PointF newPoint;
        // Each case rotates the unit square about its centre. At 90, for example, (0.25,0.1)
        // becomes (0.1,0.75). Any other rotation throws IllegalArgumentException, which propagates
        // out of calculateFocusMeteringAreas.
        switch (cameraInfo.getRotation()) {
            case 0:
                newPoint = point;
                break;
            case 90:
                newPoint = new PointF(point.y, 1 - point.x);
                break;
            case 180:
                newPoint = new PointF(1 - point.x, 1 - point.y);
                break;
            case 270:
                newPoint = new PointF(1 - point.y, point.x);
                break;
            default:
                throw new IllegalArgumentException("Unsupported Sensor Orientation");
        }
        return newPoint;
    }

    public List<BaseCamera.MeteringArea> calculateFocusMeteringAreas(int x, int y, Rect previewRect,
                                                                      int areaWidth, int areaHeight,
                                                                      int meteringWeight,
                                                                      BaseCamera.CameraInfo cameraInfo) {
        if(mApiLevel == 1) {
            return calculateFocusMeteringAreasOne(x, y, previewRect, areaWidth, areaHeight, meteringWeight, cameraInfo);
        } else {
            // Any level other than 1 needs cameraInfo to be a CameraInfoImpl2, or the cast throws
            // ClassCastException.
            return calculateMeteringRectTwo(x, y,previewRect, (CameraInfoImpl2) cameraInfo);
        }
    }

    public void addOnFocusExposureStateListener(OnFocusExposureStateListener listener) {
        mOnFocusExposureStateListeners.add(listener);
    }

    public void notifyFocusAndMeteringAreaSet(boolean isSetFocusArea, List<BaseCamera.MeteringArea> focusAreas,
                                                 boolean isSetMeteringArea, List<BaseCamera.MeteringArea> meteringAreas) {
        // Each listener receives its focus callback before its metering callback, and only for the
        // flags that are true.
        if(!mOnFocusExposureStateListeners.isEmpty()) {
            for(OnFocusExposureStateListener listener: mOnFocusExposureStateListeners) {
                if(isSetFocusArea) {
                    listener.onFocusAreaSet(focusAreas);
                }

                if(isSetMeteringArea) {
                    listener.onMeteringAreaSet(meteringAreas);
                }

            }
        }
    }

    public void callCancelAutoFocus() {
        // Like the other call* methods, this throws NullPointerException if
        // setFocusExposureInterface has not been called yet.
        mFocusExposureInterface.cancelAutoFocus();
    }

    public boolean callUpdateFocusAndExposureParameters(boolean isCancelAutoFocus,
                                              boolean isSetFocus,
                                              List<BaseCamera.MeteringArea> focusAreas,
                                              boolean isSetMetering,
                                              List<BaseCamera.MeteringArea> meteringAreas,
                                              boolean meteringLock,
                                              String focusMode) {
        boolean isUpdate = mFocusExposureInterface.updateFocusAndExposureParameters(isCancelAutoFocus, isSetFocus, focusAreas,
                isSetMetering, meteringAreas, meteringLock, focusMode);

        // Listeners hear about new areas only when the interface reports that the parameters were
        // applied, so a rejected update leaves their last areas unchanged.
        if (isUpdate) {
            notifyFocusAndMeteringAreaSet(isSetFocus, focusAreas, isSetMetering, meteringAreas);
        }

        return isUpdate;
    }

    public void callLockAE(boolean lock) {
        mFocusExposureInterface.lockAE(lock);
    }

    public void callOnTriggerAutoFocusError() {
        mFocusExposureInterface.triggerAutoFocusError();
    }

    public void callAutoFocus(FocusExposureInterface.AutoFocusRequest autoFocusRequest) {
        mFocusExposureInterface.startAutoFocus(autoFocusRequest);
    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void afterCaptureFrame() {

    }

    @Override
    public void beforeAspectRatioChanged(BaseCamera.FrameSize sourceFrameSize, BaseCamera.FrameSize targetFrameSize) {

    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.FrameSize targetFrameSize) {

    }

    public void removeOnCameraThread(Runnable runnable) {
        // Reads the field once into a local, so the null check and the use below see the same
        // camera even if onCameraClosed clears the field in between.
        BaseCamera camera = mCamera;
        if(camera == null) {
            if (DebugLog.isDebugEnabled()) {
                DebugLog.logDebug(getTag(), "removeOnCameraThread camera is null");
            }

            return;
        }

        Handler cameraHandler = camera.getCameraHandler();
        if(cameraHandler == null) {
            if (DebugLog.isDebugEnabled()) {
                DebugLog.logDebug(getTag(), "removeOnCameraThread cameraHandler is null");
            }
            return;
        }

        // Removes the runnable only from the current camera's handler, so a runnable queued on an
        // earlier camera's handler is not removed here.
        cameraHandler.removeCallbacks(runnable);
    }

    /**
     * Run in Camera Thread
     * @param runnable
     */
    public void runOnCameraThread(Runnable runnable) {
        BaseCamera camera = mCamera;
        if(camera == null) {
            if (DebugLog.isDebugEnabled()) {
                DebugLog.logDebug(getTag(), "runOnCameraThread camera is null");
            }

            return;
        }

        Handler cameraHandler = camera.getCameraHandler();
        if(cameraHandler == null) {
            if (DebugLog.isDebugEnabled()) {
                DebugLog.logDebug(getTag(), "runOnCameraThread cameraHandler is null");
            }
            return;
        }

        // When there is no camera or handler, the runnable is dropped with only a debug log and
        // never runs.
        cameraHandler.post(runnable);
    }

    public void runOnCameraThreadDelay(Runnable runnable, long delayMillis) {
        BaseCamera camera = mCamera;
        if(camera == null) {
            if (DebugLog.isDebugEnabled()) {
                DebugLog.logDebug(getTag(), "runOnCameraThreadDelay camera is null");
            }

            return;
        }

        Handler cameraHandler = camera.getCameraHandler();
        if(cameraHandler == null) {
            if (DebugLog.isDebugEnabled()) {
                DebugLog.logDebug(getTag(), "runOnCameraThreadDelay cameraHandler is null");
            }
            return;
        }

        // Same fallback as runOnCameraThread: with no camera or handler, the delayed runnable is
        // silently dropped.
        cameraHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * @param x
     * @param y
     * @param previewRect 预览尺寸
     * @param areaWidth 对焦区域的宽度
     * @param areaHeight 对焦区域的高度
     * @param lockFocus 是否对焦锁定
     * @param lockMetering -- 是否测光锁定
     */
    @Override
    public abstract void autoFocus(int x, int y, Rect previewRect,
                           int areaWidth, int areaHeight,
                           boolean lockFocus, boolean lockMetering);

    @Override
    public abstract void autoMetering(int x, int y, Rect previewRect,
                              int areaWidth, int areaHeight,
                              boolean lockMetering);

    @Override
    public abstract void lockAE(boolean lock);

    @Override
    public abstract void bindServer(NodesServer server);

    /**
     * Set in onCameraOpenSuccess and cleared in onCameraClosed; while it is null, every run/remove
     * helper does nothing.
     */
    public BaseCamera mCamera;
    public BaseCamera.CameraInfo mCameraInfo;

    @Override
    public void onCameraOpenSuccess(BaseCamera camera,
                                    BaseCamera.CameraInfo cameraInfo) {
        // These two fields are the only camera state kept here; calculateFocusMeteringAreas takes
        // its camera info as a parameter instead.
        mCamera = camera;
        mCameraInfo = cameraInfo;
    }

    @Override
    public void onCameraOpenFailed(String reason) {

    }

    @Override
    public void onCameraClosed() {
        // After the references are cleared, listeners receive null for both focus and metering
        // areas, as opposed to the lists passed after a successful update.
        mCamera = null;
        mCameraInfo = null;
        notifyFocusAndMeteringAreaSet(true, null, true, null);
    }

    @Override
    public void onCameraError(String error) {

    }

    @Override
    public void onFirstFrameAvailable() {

    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void afterCameraStopPreview() {

    }

    @Override
    public void setFocusExposureInterface(int apiLevel,
                                             FocusExposureInterface focusExposureInterface) {
        // apiLevel selects the area calculation path, and the auto-focus listener is fetched once
        // here. A null interface throws NullPointerException at this point.
        mApiLevel = apiLevel;
        mFocusExposureInterface = focusExposureInterface;
        mAutoFocusListener = mFocusExposureInterface.getAutoFocusListener();
    }

    public void onAutoFocusStart() {
		// Each of these forwarders is a no-op when the interface returned no listener.
		if(mAutoFocusListener != null) {
			mAutoFocusListener.onAutoFocusStart();
		}
    }

    public void onAutoFocusSuccess() {
		if(mAutoFocusListener != null) {
			mAutoFocusListener.onAutoFocusSuccess();
		}
    }

    public void onAutoFocusFailed() {
		if(mAutoFocusListener != null) {
			mAutoFocusListener.onAutoFocusFailed();
		}
    }

    public void onAutoFocusCanceled() {
		if(mAutoFocusListener != null) {
			mAutoFocusListener.onAutoFocusCanceled();
		}
    }

    public void onResetAutoFocus() {
		if(mAutoFocusListener != null) {
			mAutoFocusListener.onResetAutoFocus();
		}
    }

    /**
     * Builds the camera-to-view transform and returns its inverse. Steps: mirror x, rotate, scale
     * the 2000-unit range to view pixels, then move (0,0) to the view centre. For example, in a
     * 1000x2000 view the inverse maps (1000,2000) to (1000,1000).
     */
    private Matrix prepareMatrix(boolean mirror, int displayOrientation, int viewWidth, int viewHeight) {
        Matrix matrix = new Matrix();
        Matrix invertMatrix = new Matrix();

        matrix.setScale(mirror ? -1 : 1, 1);
        // Rotation must come after the mirror and before scaling, so the flip happens in camera
        // space and the scale uses the view's own width and height.
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);

        // The return value of invert is ignored; if the matrix cannot be inverted, invertMatrix
        // keeps its initial value.
        matrix.invert(invertMatrix);
        return invertMatrix;
    }
}
