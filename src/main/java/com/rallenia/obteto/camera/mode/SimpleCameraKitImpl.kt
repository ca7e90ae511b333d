/*
 * Implements ICameraKitProxy by passing each call to a single BaseCameraKit method. The
 * constructor either rebinds a supplied kit to the mode with setMode or builds a new BaseCameraKit
 * for it. Interface names do not always match the kit methods they reach; for example,
 * switchCamera calls pauseCamera and onDestroy calls restartCamera. Check the target before
 * relying on a name.
 */
package com.rallenia.obteto.camera.mode

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import com.rallenia.obteto.camera.core.camerabase.BaseCamera

open class SimpleCameraKitImpl(val mode: BaseMode, baseCameraKit: BaseCameraKit?) : ICameraKitProxy {

    /**
     * Public and reassignable, so every call uses ?. and does nothing if the kit has been set to
     * null.
     */
    var baseCameraKit: BaseCameraKit? = baseCameraKit

    init {
        // A supplied kit is reused and pointed at this mode; otherwise a new kit is created for
        // it.
        if (null != baseCameraKit) {
            baseCameraKit?.setMode(mode)
        } else {
            this.baseCameraKit = BaseCameraKit(mode)
        }
    }

    override fun enableBeauty(enable: Boolean) {
        baseCameraKit?.onPreviewStateChanged(enable)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        baseCameraKit?.bindViews(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        baseCameraKit?.saveState(outState)
    }

    override fun onTakePicture(captureOneFrame: Boolean) {
        baseCameraKit?.fadeCoverView(captureOneFrame)
    }

    override fun getDefaultBeautyParams(): SparseArray<Float>? {
        // Null when there is no kit; otherwise whatever createEmptyArray returns.
        return baseCameraKit?.createEmptyArray()
    }

    override fun isCameraAvailable(): Boolean {
        // False both when no kit is present and when its preview is not ready.
        return baseCameraKit?.isPreviewReady()?:false
    }

    override fun getCameraKit(): BaseCameraKit? {
        return baseCameraKit
    }

    override fun switchCamera() {
        baseCameraKit?.pauseCamera()
    }

    override fun switchAspectRatio(aspectRatio: BaseCamera.AspectRatio?) {
        baseCameraKit?.applyAspectRatio(aspectRatio)
    }

    override fun setFlashMode(flashMode: String) {
        baseCameraKit?.setFlashMode(flashMode)
    }

    override fun getAspectRatio(): BaseCamera.AspectRatio? {
        return baseCameraKit?.getAspectRatio()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Passes the hidden flag to setCameraRunning as it is, without inverting it.
        baseCameraKit?.setCameraRunning(hidden)
    }

    override fun onStart() {
        baseCameraKit?.onKitStart()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        baseCameraKit?.onKitCreate(savedInstanceState)
    }

    override fun onResume() {
        baseCameraKit?.onResumeCamera()
    }

    override fun onPause() {
        baseCameraKit?.resetCameraFocus()
    }

    override fun onStop() {
        baseCameraKit?.onKitStop()
    }

    override fun onDetach() {
        baseCameraKit?.onPreviewReady()
    }

    override fun onDestroy() {
        baseCameraKit?.restartCamera()
    }


}
