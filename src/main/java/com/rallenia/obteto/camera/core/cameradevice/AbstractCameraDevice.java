/*
 * Base for camera device implementations: it keeps one listener list per kind of event, the known
 * camera infos with front, back and current picks, and a dedicated HandlerThread for camera work.
 * Subclasses call the notify methods to fan an event out to each registered listener in turn. They
 * call dispatchPreviewFrame for each frame. Only the preview frame listeners are guarded by a
 * lock, and dispatch reads a snapshot of them that is rebuilt after the set changes. The thread
 * starts in the constructor and lasts until stopCameraThread, after which the posting helpers do
 * nothing.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import android.os.Handler;
import android.os.HandlerThread;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCameraDevice implements ICameraDevice {
    /**
     * All lists here are plain ArrayLists; only previewFrameListeners and previewFrameSnapshot are
     * touched under previewFrameLock, and the rest have no synchronization in this class.
     */
    public final List cameraErrorListeners = new ArrayList();
    public final List cameraStateListeners = new ArrayList();
    public final List jpegPictureListeners = new ArrayList();
    public final List previewFrameListeners = new ArrayList();
    /**
     * Copy of previewFrameListeners that dispatchPreviewFrame iterates, so frames are delivered
     * without holding previewFrameLock; it is rebuilt only when previewFrameListenersChanged is
     * set.
     */
    public final List previewFrameSnapshot = new ArrayList();
    public final List autoFocusListeners = new ArrayList();
    public final List shutterListeners = new ArrayList();

    public BaseCamera.CameraInfo backCameraInfo;
    public BaseCamera.CameraInfo currentCameraInfo;
    public Handler cameraHandler;
    /**
     * Every info passed to addCameraInfo, searched by findCameraInfoById; the front and back infos
     * are stored separately through their own setters.
     */
    public List cameraInfos = new ArrayList();
    public BaseCamera.CameraInfo frontCameraInfo;
    public HandlerThread cameraThread;
    /**
     * Set under previewFrameLock by add and remove; volatile so dispatchPreviewFrame can test it
     * on every frame without taking the lock in the common case where nothing changed.
     */
    public volatile boolean previewFrameListenersChanged = false;
    /**
     * Guards previewFrameListeners, previewFrameSnapshot and the changed flag together.
     */
    public final Object previewFrameLock = new Object();

    public AbstractCameraDevice() {
        // The thread and handler exist from construction on, so postCameraCallback and
        // runOnCameraThread work before any camera is opened.
        startCameraThread();
    }

    /**
     * Each notify method calls its listeners in registration order on the calling thread; a
     * listener added twice is called twice, and an exception thrown by one listener stops delivery
     * to the ones after it.
     */
    public void notifyAutoFocusSuccess() {
        for (int i = 0; i < autoFocusListeners.size(); i++) {
            ((ICameraDevice.OnAutoFocusListener) autoFocusListeners.get(i)).onAutoFocusSuccess();
        }
    }

    public void notifyCameraStateReset() {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onPreviewIdle();
        }
    }

    public void notifyCameraOpened() {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onCameraClosed2(this);
        }
    }

    public void notifyCameraClosed() {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onCameraResumed(this);
        }
    }

    public void notifyShutter() {
        for (int i = 0; i < shutterListeners.size(); i++) {
            ((ICameraDevice.ShutterListener) shutterListeners.get(i)).onShutter();
        }
    }

    public void notifyJpegPictureBegin() {
        for (int i = 0; i < jpegPictureListeners.size(); i++) {
            ((ICameraDevice.PictureCallback) jpegPictureListeners.get(i)).onPictureError();
        }
    }

    public boolean hasPreviewFrameListeners() {
        // Reads the live list, not the dispatch snapshot.
        return !this.previewFrameListeners.isEmpty();
    }

    public void startCameraThread() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("AbsBaseCamera", "Start camera thread.");
        }
        cameraThread = new HandlerThread("CameraThread");
        // The thread must be started before getLooper, which waits until the thread has prepared
        // its looper; the handler built on that looper then runs every posted runnable one after
        // another on CameraThread.
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("AbsBaseCamera", "startCameraThread cameraHandler obj:" + cameraHandler);
        }
    }

    public void stopCameraThread() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("AbsBaseCamera", "Stop camera thread.");
        }
        // quitSafely still delivers messages that are already due and drops delayed ones whose
        // time has not come, then ends the looper.
        cameraThread.quitSafely();
        cameraThread = null;
        // With the handler null, postCameraCallback, removeCameraCallback and runOnCameraThread
        // silently do nothing afterwards.
        cameraHandler = null;
    }

    public void notifyCameraStateAttached() {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).afterCameraStartPreview2(this);
        }
    }

    @Override
    public void addOnAutoFocusListener(ICameraDevice.OnAutoFocusListener onAutoFocusListener) {
        // Null is ignored and duplicates are not filtered here; only shutter and preview frame
        // listeners are deduplicated.
        if (onAutoFocusListener != null) {
            this.autoFocusListeners.add(onAutoFocusListener);
        }
    }

    @Override
    public void addOnCameraErrorListener(ICameraDevice.CameraErrorListener cameraErrorListener) {
        if (cameraErrorListener != null) {
            this.cameraErrorListeners.add(cameraErrorListener);
        }
    }

    @Override
    public void addOnCameraStateChangedListener(ICameraDevice.CameraStateListener cameraStateListener) {
        if (cameraStateListener != null) {
            this.cameraStateListeners.add(cameraStateListener);
        }
    }

    @Override
    public void addOnPreviewFrameListener(ICameraDevice.PreviewFrameListener previewFrameListener) {
        synchronized (this.previewFrameLock) {
            // Rejects null and listeners already registered, so only a real addition flags the
            // snapshot for a rebuild.
            if (!(previewFrameListener == null || this.previewFrameListeners.contains(previewFrameListener))) {
                this.previewFrameListeners.add(previewFrameListener);
                this.previewFrameListenersChanged = true;
            }
        }
    }

    @Override
    public void addOnShutterListener(ICameraDevice.ShutterListener shutterListener) {
        // Deduplicated with List.contains, but without any lock.
        if (shutterListener != null && !this.shutterListeners.contains(shutterListener)) {
            this.shutterListeners.add(shutterListener);
        }
    }

    @Override
    public void addOnTakeJpegPictureListener(ICameraDevice.PictureCallback pictureCallback) {
        if (pictureCallback != null) {
            this.jpegPictureListeners.add(pictureCallback);
        }
    }

    public void addCameraInfo(BaseCamera.CameraInfo cameraInfo) {
        this.cameraInfos.add(cameraInfo);
    }

    public void notifyJpegPictureTaken(BaseCamera.PictureInfo pictureInfo) {
        for (int i = 0; i < jpegPictureListeners.size(); i++) {
            ((ICameraDevice.PictureCallback) jpegPictureListeners.get(i)).onPictureTaken(pictureInfo);
        }
    }

    public void notifyPictureSizeChanged(BaseCamera.PictureSize pictureSize) {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onPictureSizeChanged(pictureSize);
        }
    }

    public void notifyPreviewSizeChanged(BaseCamera.PreviewSize previewSize) {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onPreviewSizeChanged(previewSize);
        }
    }

    public void removeCameraCallback(Runnable runnable) {
        // The field is read once into a local, so the null check and the call use the same
        // handler.
        Handler handler = cameraHandler;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Once the camera thread is stopped the runnable is dropped without notice.
     */
    public void postCameraCallback(Runnable runnable, long delayMillis) {
        Handler handler = cameraHandler;
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    public String getBackFacingCameraId() {
        BaseCamera.CameraInfo cameraInfo = backCameraInfo;
        // Null when no back-facing info has been set.
        return cameraInfo != null ? cameraInfo.getCameraId() : null;
    }

    @Override
    public Handler getCameraHandler() {
        return cameraHandler;
    }

    @Override
    public String getFrontFacingCameraId() {
        BaseCamera.CameraInfo cameraInfo = frontCameraInfo;
        return cameraInfo != null ? cameraInfo.getCameraId() : null;
    }

    public void notifyWhiteBalanceChanged(String whiteBalance) {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onCameraOpenFailed2(this, whiteBalance);
        }
    }

    @Override
    public boolean hasBackFacingCamera() {
        return backCameraInfo != null;
    }

    @Override
    public boolean hasFrontFacingCamera() {
        return frontCameraInfo != null;
    }

    public void dispatchPreviewFrame(byte[] data, int width, int height) {
        // Refresh the snapshot only after listeners were added or removed.
        if (this.previewFrameListenersChanged) {
            synchronized (this.previewFrameLock) {
                // Checked again inside the lock, because another thread may have rebuilt the
                // snapshot between the unlocked read and getting the lock.
                if (this.previewFrameListenersChanged) {
                    this.previewFrameSnapshot.clear();
                    if (this.previewFrameListeners != null) {
                        this.previewFrameSnapshot.addAll(this.previewFrameListeners);
                    }
                    // Cleared only after the copy, still inside the lock, so a change that arrives
                    // during the rebuild waits for the lock and sets the flag again for the next
                    // frame.
                    this.previewFrameListenersChanged = false;
                }
            }
        }
        // Runs outside the lock, so a callback may add or remove preview listeners without
        // blocking; such a change shows from the next frame. Example: listener A removes itself
        // during frame 5; it still gets frame 5 from the snapshot, and frame 6 rebuilds the
        // snapshot without A.
        for (int index = 0; index < previewFrameSnapshot.size(); index++) {
            ((ICameraDevice.PreviewFrameListener) previewFrameSnapshot.get(index)).onPreviewFrame(data, width, height);
        }
    }

    @Override
    public boolean isBackFacingCameraOpened() {
        // Compares by reference with the stored back info; currentCameraInfo is only read in this
        // class.
        return this.currentCameraInfo == backCameraInfo;
    }

    @Override
    public boolean isFrontFacingCameraOpened() {
        return this.currentCameraInfo == frontCameraInfo;
    }

    @Override
    public abstract boolean isOpened();

    public void notifyPreviewStarted() {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onCameraDeviceAttached(this);
        }
    }

    public void notifyCameraInfoChanged(BaseCamera.CameraInfo cameraInfo) {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onCameraOpenSuccess2(this, cameraInfo);
        }
    }

    public void runOnCameraThread(Runnable runnable) {
        if (cameraHandler != null) {
            // When already on CameraThread the runnable runs at once, ahead of anything still
            // queued on the handler; from any other thread it is queued behind pending work.
            if (Thread.currentThread() == cameraThread) {
                runnable.run();
            } else {
                cameraHandler.post(runnable);
            }
        }
    }

    public void notifyFlashModeChanged(String flashMode) {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onFlashModeChanged(flashMode);
        }
    }

    public void notifyJpegPictureStart() {
        for (int i = 0; i < jpegPictureListeners.size(); i++) {
            ((ICameraDevice.PictureCallback) jpegPictureListeners.get(i)).onPictureEnd();
        }
    }

    public void setBackCameraInfo(BaseCamera.CameraInfo cameraInfo) {
        this.backCameraInfo = cameraInfo;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void notifyFocusModeChanged(String focusMode) {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onFocusModeChanged(focusMode);
        }
    }

    public BaseCamera.CameraInfo findCameraInfoById(String cameraId) {
        // Linear search returning the first info whose id equals cameraId, or null when none
        // matches or the list is empty.
        for (BaseCamera.CameraInfo cameraInfo : (List<BaseCamera.CameraInfo>) this.cameraInfos) {
            if (cameraInfo.getCameraId().equals(cameraId)) {
                return cameraInfo;
            }
        }
        return null;
    }

    public void notifyPreviewStopped() {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onCameraStartingPreview(this);
        }
    }

    @Override
    public void release() {
        // The camera is closed first, directly on the calling thread, before the release work goes
        // to the camera thread.
        if (isOpened()) {
            closeCamera();
        }
        // Runs inline when release is called on CameraThread, and is dropped if the thread was
        // already stopped.
        runOnCameraThread(new ReleaseCameraRunnable(this));
    }

    @Override
    public void removeOnAutoFocusListener(ICameraDevice.OnAutoFocusListener onAutoFocusListener) {
        if (onAutoFocusListener != null) {
            // List.remove drops only the first equal entry, so a listener added twice stays
            // registered once.
            this.autoFocusListeners.remove(onAutoFocusListener);
        }
    }

    @Override
    public void removeOnCameraErrorListener(ICameraDevice.CameraErrorListener cameraErrorListener) {
        if (cameraErrorListener != null) {
            this.cameraErrorListeners.remove(cameraErrorListener);
        }
    }

    @Override
    public void removeOnCameraStateChangedListener(ICameraDevice.CameraStateListener cameraStateListener) {
        if (cameraStateListener != null) {
            this.cameraStateListeners.remove(cameraStateListener);
        }
    }

    @Override
    public boolean removeOnPreviewFrameListener(ICameraDevice.PreviewFrameListener previewFrameListener) {
        boolean remove;
        synchronized (this.previewFrameLock) {
            // Returns false and leaves the flag untouched when the listener is null or not
            // registered.
            if (previewFrameListener == null || !this.previewFrameListeners.contains(previewFrameListener)) {
                return false;
            }
            // Flag and removal happen under the same lock, so dispatch cannot rebuild the snapshot
            // between the two steps.
            this.previewFrameListenersChanged = true;
            remove = this.previewFrameListeners.remove(previewFrameListener);
        }
        return remove;
    }

    @Override
    public void removeOnTakeJpegPictureListener(ICameraDevice.PictureCallback pictureCallback) {
        if (pictureCallback != null) {
            this.jpegPictureListeners.remove(pictureCallback);
        }
    }

    public void setFrontCameraInfo(BaseCamera.CameraInfo cameraInfo) {
        this.frontCameraInfo = cameraInfo;
    }

    public void notifyCameraStateDisconnected() {
        for (int i = 0; i < cameraStateListeners.size(); i++) {
            ((ICameraDevice.CameraStateListener) cameraStateListeners.get(i)).onCameraDeviceDetached(this);
        }
    }

    public void notifyCameraError(String error) {
        for (int i = 0; i < cameraErrorListeners.size(); i++) {
            ((ICameraDevice.CameraErrorListener) cameraErrorListeners.get(i)).onCameraError(error);
        }
    }

    public void notifyJpegPictureEnded() {
        for (int i = 0; i < jpegPictureListeners.size(); i++) {
            ((ICameraDevice.PictureCallback) jpegPictureListeners.get(i)).onPictureStart();
        }
    }

    public void notifyAutoFocusCanceled() {
        for (int i = 0; i < autoFocusListeners.size(); i++) {
            ((ICameraDevice.OnAutoFocusListener) autoFocusListeners.get(i)).onAutoFocusCanceled();
        }
    }

    public void notifyAutoFocusFailed() {
        for (int i = 0; i < autoFocusListeners.size(); i++) {
            ((ICameraDevice.OnAutoFocusListener) autoFocusListeners.get(i)).onAutoFocusFailed();
        }
    }

    public void notifyAutoFocusReset() {
        for (int i = 0; i < autoFocusListeners.size(); i++) {
            ((ICameraDevice.OnAutoFocusListener) autoFocusListeners.get(i)).onAutoFocusReset();
        }
    }

    public void notifyAutoFocusStart() {
        for (int i = 0; i < autoFocusListeners.size(); i++) {
            ((ICameraDevice.OnAutoFocusListener) autoFocusListeners.get(i)).onAutoFocusStart();
        }
    }
}
