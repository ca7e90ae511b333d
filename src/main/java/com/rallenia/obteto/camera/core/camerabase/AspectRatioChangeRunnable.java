/*
 * Runs deferred work after a preview aspect-ratio change, using the flags fixed at construction.
 * It first refreshes the cover view if the aspect changed. With ZSL support and either post flag
 * set, it records which facing camera is open and stops the preview. With ZSL support and neither
 * flag, it clears the first-frame flag and posts a follow-up to the camera's handler. Without ZSL
 * support, only the cover refresh can happen.
 */
package com.rallenia.obteto.camera.core.camerabase;

import com.rallenia.obteto.camera.core.util.Logger;

class AspectRatioChangeRunnable implements Runnable {
    public final boolean aspectChanged;
    public final CameraImpl camera;
    public final boolean postCover;
    public final boolean postSurface;

   public AspectRatioChangeRunnable(CameraImpl camera, boolean aspectChanged, boolean postCover, boolean postSurface) {
        this.camera = camera;
        this.aspectChanged = aspectChanged;
        this.postCover = postCover;
        this.postSurface = postSurface;
    }

    @Override
    public void run() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("CameraImpl", "onAspectRatioChanged post run");
        }

        if (aspectChanged) {
            CameraImpl.accessUpdateCoverView(camera);
        }

        if (camera.isZslSupported() && (postCover || postSurface)) {
            // Remember the currently opened facing before the preview is stopped
            CameraImpl.accessSetOtherCameraId(camera, null);
            if (CameraImpl.accessPhoneAdapted(camera)) {
                if (CameraImpl.accessCameraDevice(camera).isFrontFacingCameraOpened()) {
                    CameraImpl.accessSetOtherCameraId(camera, CameraImpl.accessCameraDevice(camera).getFrontFacingCameraId());
                } else if (CameraImpl.accessCameraDevice(camera).isBackFacingCameraOpened()) {
                    CameraImpl.accessSetOtherCameraId(camera, CameraImpl.accessCameraDevice(camera).getBackFacingCameraId());
                }
            }
            CameraImpl.accessCameraDevice(camera).stopPreview();
        } else if (camera.isZslSupported()) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraImpl", "onAspectRatioChanged post firstFrameAvailable : " + CameraImpl.accessFirstFrameAvailable(camera).get());
            }

            // Cleared so that PreviewCoverShowRunnable's check treats the preview as having no
            // frame yet.
            CameraImpl.accessFirstFrameAvailable(camera).set(false);

            // A null layout or an unchanged display area posts PreviewRestartRunnable, which only
            // refreshes the cover. Otherwise PreviewFirstFrameRunnable re-lays out the surface
            // before the cover refresh.
            if (CameraImpl.accessCameraLayout(camera) != null && CameraImpl.accessCameraLayout(camera).isDisplayAreaChanged()) {
                CameraImpl.accessHandler(camera).post(new PreviewFirstFrameRunnable(this));
            } else {
                CameraImpl.accessHandler(camera).post(new PreviewRestartRunnable(this));
            }
        }
    }
}
