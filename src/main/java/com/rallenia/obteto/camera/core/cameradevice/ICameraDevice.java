/*
 * Defines the camera device contract the camera base drives: listener registration, facing and
 * open-state queries, the open, preview and close lifecycle, surface binding, focus and metering,
 * and JPEG capture. Parameters change through a chained editor taken from editParameters and ended
 * with apply. Callbacks come through nested interfaces whose annotations state the thread each
 * runs on: autofocus on the main thread, pictures, preview frames and shutter on worker threads,
 * and errors on any thread.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.annotation.AnyThread;
import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.preview.arch.annotation.CameraThread;

public interface ICameraDevice {

    /**
     * Named camera API levels for comparing with the result of getCameraApiLevel.
     */
    int CAMERA_API_ONE = 1;

    int CAMERA_API_TWO = 2;

    /**
     * The androidx annotation restricts this to the same library group, so code outside it should
     * not call this or its open counterpart.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    void tryClosePreviewCallbackWithBuffer();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    void tryOpenPreviewCallbackWithBuffer();

    /**
     * Listener add and remove calls are marked for the main thread, while the callbacks themselves
     * may arrive on other threads as their interfaces state.
     */
    @MainThread
    void addOnCameraStateChangedListener(
            CameraStateListener onCameraStateChangedListener);

    @MainThread
    void removeOnCameraStateChangedListener(
            CameraStateListener onCameraStateChangedListener);

    @MainThread
    void addOnTakeJpegPictureListener(PictureCallback onTakeJpegPictureListener);

    @MainThread
    void removeOnTakeJpegPictureListener(PictureCallback onTakeJpegPictureListener);

    @MainThread
    void addOnCameraErrorListener(CameraErrorListener onCameraErrorListener);

    @MainThread
    void removeOnCameraErrorListener(CameraErrorListener onCameraErrorListener);

    @MainThread
    void addOnAutoFocusListener(OnAutoFocusListener onAutoFocusListener);

    @MainThread
    void removeOnAutoFocusListener(OnAutoFocusListener onAutoFocusListener);

    @MainThread
    void addOnShutterListener(ShutterListener shutterListener);

    @MainThread
    void addOnPreviewFrameListener(PreviewFrameListener previewFrameListener);

    @MainThread
    boolean removeOnPreviewFrameListener(PreviewFrameListener previewFrameListener);

    int getCameraApiLevel();

    boolean hasFrontFacingCamera();

    boolean hasBackFacingCamera();

    boolean isBackFacingCameraOpened();

    boolean isFrontFacingCameraOpened();

    /**
     * Either id may be null, so callers must handle that case before storing or opening it.
     */
    @Nullable
    String getFrontFacingCameraId();

    @Nullable
    String getBackFacingCameraId();

    void setActivityOrientation(int activityOrientation);

    void setDisplayOrientation(int displayOrientation);

    void setDisplayRotation(int displayRotation);

    boolean isOpened();

    void onStart();

    void onStop();

    void release();

    /**
     * Open the camera device
     *
     * @param cameraId  camera with specific id
     */
    void openCamera(String cameraId);

    void openCamera(String cameraId, long delayMs);

    FocusExposureInterface getFocusExposureInterface();

    void closeCamera();

    void startPreview();

    void stopPreview();

    Handler getCameraHandler();

    /**
     * Returns an editor whose setters return the editor, so calls chain; apply ends a chain and
     * returns a boolean.
     */
    ParameterEditor editParameters();

    @CameraThread
    void setSurface(SurfaceTexture surfaceTexture);

    @CameraThread
    void setSurface(SurfaceHolder previewDisplayHolder);

    void autoFocus(int focusX, int focusY,
                   Rect currentViewRectangle,
                   int autoFocusStartDelay,
                   int minimumCancelAutoFocusDelayOnTouch,
                   boolean triggerRescan,
                   boolean waitForStartAutoFocusCallback);

    void autoMetering(int focusX, int focusY,
                      Rect currentViewRectangle,
                      int autoFocusStartDelay,
                      int minimumCancelAutoFocusDelayOnTouch,
                      boolean useMeteringSensors);

    void takeJpegPicture(
            int outputRotationDegree,
            boolean cropOutputToCurrentPictureAreaWhenAvailable,
            boolean saveExifData);

    interface ParameterEditor {

        /**
         * Update current previewSize
         * @param size New previewSize.
         */
        ParameterEditor set(BaseCamera.PreviewSize size);

        /**
         * Update current pictureSize
         * @param size New pictureSize.
         */
        ParameterEditor set(BaseCamera.PictureSize size);

        /**
         * Overloads are chosen by static argument type. A long such as 5L widens to float and
         * reaches set(float), not set(int). A bare null matches several reference overloads and
         * will not compile without a cast.
         */
        ParameterEditor set(String mode);

        ParameterEditor set(int mode);

        ParameterEditor set(boolean enable);
        ParameterEditor set(float length);
        /**
         * Takes an FPS range as an array. The two-int form after it has bounds of 10 to 24, which
         * lint checks at build time, not at run time.
         */
        ParameterEditor set(int[] fpsRange);

        /**
         * Set target FPS range
         * @param minFps Min FPS
         * @param maxFps Max FPS
         * @return To chain editor behaviors
         */
        ParameterEditor set(@IntRange(from = 10L, to = 24L) int minFps,
                            @IntRange(from = 10L, to = 24L) int maxFps);

        /**
         * A Boolean object selects this overload and a primitive boolean selects set(boolean),
         * since exact type matches win before boxing or unboxing.
         */
        ParameterEditor set(Boolean cp);

        ParameterEditor setValue(String mode);

        ParameterEditor setValue(int mode);

        ParameterEditor setValue(boolean enable);

        ParameterEditor setValue(Boolean cp);

        boolean apply();
    }

    /**
     * Working thread, might not be in main thread
     */
    @WorkerThread
    interface CameraStateListener {

        /**
         * The camera-thread tag marks open success, close, preview start and device attach or
         * detach. Failure, resume, idle and setting-change callbacks carry only the interface's
         * worker-thread tag.
         */
        @CameraThread
        void onCameraOpenSuccess2(ICameraDevice device, @NonNull BaseCamera.CameraInfo info);

        void onCameraOpenFailed2(ICameraDevice device, @NonNull String cameraId);

        void onCameraResumed(ICameraDevice device);

        @CameraThread
        void onCameraClosed2(ICameraDevice device);

        @CameraThread
        void onCameraStartingPreview(ICameraDevice device);

        @CameraThread
        void afterCameraStartPreview2(ICameraDevice device);

        void onPreviewIdle();

        @CameraThread
        void onCameraDeviceDetached(ICameraDevice device);

        @CameraThread
        void onCameraDeviceAttached(ICameraDevice device);

        void onFlashModeChanged(@NonNull String mode);

        void onFocusModeChanged(@NonNull String mode);

        void onPreviewSizeChanged(@NonNull BaseCamera.PreviewSize size);

        void onPictureSizeChanged(@NonNull BaseCamera.PictureSize size);
    }

    interface PreviewFrameListener {
        /**
         * Runs on a worker thread and receives the frame bytes with the frame's width and height.
         */
        @WorkerThread
        void onPreviewFrame(byte[] data, int width, int height);
    }

    /**
     * Main thread.
     */
    @MainThread
    interface OnAutoFocusListener {

        /**
         * All five autofocus callbacks run on the main thread, per the interface annotation.
         */
        void onAutoFocusCanceled();

        void onAutoFocusReset();

        void onAutoFocusStart();

        void onAutoFocusSuccess();

        void onAutoFocusFailed();
    }

    @WorkerThread
    interface PictureCallback {
        void onPictureStart();
        void onPictureTaken(BaseCamera.PictureInfo pictureInfo);
        void onPictureError();
        void onPictureEnd();
    }

    @AnyThread
    interface CameraErrorListener {
        /**
         * May be called on any thread, so an implementation that touches views must switch to the
         * main thread itself.
         */
        void onCameraError(String error);
    }

    @WorkerThread
    interface ShutterListener {
        void onShutter();
    }
}
